/*
 * Binds the order-retrieval screen's title text and back button to the activity's fields, and sets
 * them to null on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FindOrderActivity$$ViewBinder<T extends FindOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing, and the quoted field name appears in that
    // failure message.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.left = null;
  }
}
