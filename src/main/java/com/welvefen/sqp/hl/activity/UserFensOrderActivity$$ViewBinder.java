/*
 * Butter Knife binder for UserFensOrderActivity. bind looks up the tab strip, view pager, title,
 * back area and right-hand header text by id, casts each to its field type and assigns it; unbind
 * nulls the same five fields. findRequiredView fails when an id is missing, so the layout must
 * contain all five ids.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserFensOrderActivity$$ViewBinder<T extends UserFensOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_community, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tb_community, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_community, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_community, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = finder.castView(view, R.id.head_right, "field 'right'");
  }

  /**
   * Dropping the references lets the views be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.left = null;
    target.right = null;
  }
}
