/*
 * Binds the checkout activity's three header views by id into its title, head_right and left
 * fields through ButterKnife's finder, which throws when a required view is missing. unbind sets
 * those same three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class GoodsOrderActivityS$$ViewBinder<T extends com.welvefen.sqp.hl.activity.GoodsOrderActivityS> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
