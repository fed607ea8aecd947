/*
 * Looks up the three header views by id in the given source, casts each into the matching field of
 * the target activity, and clears those fields again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ServiceContentActivity2$$ViewBinder<T extends ServiceContentActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when a required view is absent.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Nulling each field drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
