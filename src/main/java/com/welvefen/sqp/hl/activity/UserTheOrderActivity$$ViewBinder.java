/*
 * Binds the order screen's tab strip, pager, header title and back area from the layout source
 * into UserTheOrderActivity's package-visible fields, and clears them again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTheOrderActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserTheOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to its field type, with the quoted field
    // name passed so that a missing id or a wrong type is reported against that field.
    view = finder.findRequiredView(source, R.id.tb_community, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tb_community, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_community, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.vp_community, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the four fields set in bind.
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.left = null;
  }
}
