/*
 * Binds the pager, tab layout and header views of FanOrderActivity by id and casts each one to its
 * field's type. unbind sets those four fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FanOrderActivity$$ViewBinder<T extends FanOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required; if one is missing, binding stops with an error that names the field in
    // quotes, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.fanorder_viewPager, "field 'fragmentViewPager'");
    target.fragmentViewPager = finder.castView(view, R.id.fanorder_viewPager, "field 'fragmentViewPager'");
    view = finder.findRequiredView(source, R.id.fanorder_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.fanorder_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.fragmentViewPager = null;
    target.tabLayout = null;
    target.left = null;
    target.title = null;
  }
}
