/*
 * Binds UrlTypeActivity's header title, back area and right icon to title, left and head_right by
 * view id, failing with the quoted field name if a view is absent, and nulls those three fields in
 * unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UrlTypeActivity$$ViewBinder<T extends UrlTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.head_right = null;
  }
}
