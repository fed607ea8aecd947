/*
 * Generated binding code that looks up the three header views of a ServiceContentActivity layout
 * by id, stores them in the activity's fields, and later clears those fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ServiceContentActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.ServiceContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout, so binding cannot leave a field silently null.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references.
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
