/*
 * Binds the two header views of a UserUpGrade screen to its fields: bind looks up each required
 * view by id and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserUpGrade$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserUpGrade> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.<LinearLayout>castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.head_title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.left = null;
    target.title = null;
  }
}
