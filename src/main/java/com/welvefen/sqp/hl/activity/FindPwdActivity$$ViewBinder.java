/*
 * Finds the head_title and head_left views in the source through the ButterKnife finder, casts
 * them and stores them in the target's title and left fields; unbind sets both back to null.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
    target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
  }
}
