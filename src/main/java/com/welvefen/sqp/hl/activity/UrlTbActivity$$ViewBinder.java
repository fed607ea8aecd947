/*
 * Binds UrlTbActivity's header views (title text, back area, right icon) to its fields by view id.
 * A missing required view fails with the quoted field name.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UrlTbActivity$$ViewBinder<T extends UrlTbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = finder.castView(view, R.id.head_right, "field 'right'");
  }

  /**
   * Nulls all three bound fields so the activity no longer holds the header views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.right = null;
  }
}
