/*
 * Binds the header views of ModifyPhoneActivity. bind finds the required head_title and head_left
 * views in source and casts them into the target's title and left fields. unbind sets both fields
 * back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyPhoneActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.<LinearLayout>castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.left = null;
  }
}
