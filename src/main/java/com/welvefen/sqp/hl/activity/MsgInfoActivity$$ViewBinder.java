/*
 * Binds the header title and back button plus the message title, time and content TextViews of
 * MsgInfoActivity by view id, failing the bind if any required view is missing from the layout.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class MsgInfoActivity$$ViewBinder<T extends MsgInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to the field's declared type, and the quoted text names the
   * field in the error if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msg_title'");
    target.msg_title = finder.castView(view, R.id.msg_title, "field 'msg_title'");
    view = finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'");
    target.msg_time = finder.castView(view, R.id.msg_time, "field 'msg_time'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msg_content'");
    target.msg_content = finder.castView(view, R.id.msg_content, "field 'msg_content'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views once unbind runs.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.msg_title = null;
    target.msg_time = null;
    target.msg_content = null;
  }
}
