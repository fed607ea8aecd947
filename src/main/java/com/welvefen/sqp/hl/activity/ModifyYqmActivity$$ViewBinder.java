/*
 * Binds the title text view and the back-button layout of the invitation-code screen into the
 * activity and nulls both on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyYqmActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.ModifyYqmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name instead of leaving the
    // field null.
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
