/*
 * Binds the festival page's title bar views to the activity's fields, and clears those fields
 * again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FestivalActivity$$ViewBinder<T extends FestivalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and then cast to the field's declared type, so a missing id or
    // a mismatched type fails during bind.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the views.
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
