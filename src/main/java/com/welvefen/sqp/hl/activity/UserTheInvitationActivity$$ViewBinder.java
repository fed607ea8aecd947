/*
 * Binds the header title and back-button views of UserTheInvitationActivity through ButterKnife:
 * bind looks up each required view by id and casts it into the target's field, and unbind sets
 * both fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTheInvitationActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserTheInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
  }
}
