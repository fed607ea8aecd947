/*
 * Binds the three header views of a UserUpGradeNext screen (the left LinearLayout, the title and
 * the right TextView) to the target's fields by id, casting each to the field's type; a missing
 * view fails the bind, and unbind clears all three fields to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserUpGradeNext$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserUpGradeNext> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.<LinearLayout>castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = finder.<TextView>castView(view, R.id.head_right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    target.left = null;
    target.title = null;
    target.right = null;
  }
}
