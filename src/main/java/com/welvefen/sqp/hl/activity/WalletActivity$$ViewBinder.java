/*
 * Generated ButterKnife binder for WalletActivity. bind finds the header views head_left,
 * head_title and head_right in the source, fails if any is absent, and casts each one into the
 * left, title and right fields. unbind sets those three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = finder.castView(view, R.id.head_right, "field 'right'");
  }

  @Override public void unbind(T target) {
    target.left = null;
    target.title = null;
    target.right = null;
  }
}
