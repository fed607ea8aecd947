/*
 * Binds the tab strip, pager and header views of CountdownActivity by id and casts each to its
 * field's type. unbind clears the same four fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class CountdownActivity$$ViewBinder<T extends CountdownActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab field takes the view with id tb_home and viewPager the one with vp_home; a missing
    // id makes binding fail at that point.
    view = finder.findRequiredView(source, R.id.tb_home, "field 'tab'");
    target.tab = finder.castView(view, R.id.tb_home, "field 'tab'");
    view = finder.findRequiredView(source, R.id.vp_home, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_home, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.tab = null;
    target.viewPager = null;
    target.left = null;
    target.title = null;
  }
}
