/*
 * Binds the back LinearLayout and header title TextView of MsgManageSettingsActivity by view id,
 * and unbind clears both; findRequiredView fails the bind if either view is missing from the
 * layout.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class MsgManageSettingsActivity$$ViewBinder<T extends MsgManageSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.left = null;
    target.title = null;
  }
}
