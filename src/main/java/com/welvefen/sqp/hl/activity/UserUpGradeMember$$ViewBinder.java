/*
 * Binds the three header views of UserUpGradeMember to its left, title and right fields. bind
 * looks each one up by id in the source and casts it to the field's type. unbind sets the same
 * three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserUpGradeMember$$ViewBinder<T extends UserUpGradeMember> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent, and the quoted field text is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = (TextView) finder.castView(view, R.id.head_right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    target.left = null;
    target.title = null;
    target.right = null;
  }
}
