/*
 * Connects the detail screen's three header views to its fields: bind looks up and casts each
 * required id, and unbind sets the same three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class LifeQuanDetailsActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.LifeQuanDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field description. The detail body
   * views are not bound here; the activity's own initView looks them up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
