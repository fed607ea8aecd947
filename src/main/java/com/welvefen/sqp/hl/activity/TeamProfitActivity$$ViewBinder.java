/*
 * Binds the team profit screen's tab strip, pager, header title and back area to the activity's
 * fields by layout id, and clears those fields again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class TeamProfitActivity$$ViewBinder<T extends TeamProfitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is absent from the source, and the quoted field description goes
   * into the error message, so a layout change that drops one of these ids fails at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_community, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tb_community, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_community, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_community, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.left = null;
  }
}
