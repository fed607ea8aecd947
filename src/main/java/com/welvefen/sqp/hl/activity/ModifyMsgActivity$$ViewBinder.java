/*
 * Copies the message screen's five views into the target's fields and clears them on unbind. These
 * are the title, time and content views plus the shared header title and back button.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyMsgActivity$$ViewBinder<T extends ModifyMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a missing view or a type that does not fit the field fails with the
   * quoted name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msg_title'");
    target.msg_title = finder.castView(view, R.id.msg_title, "field 'msg_title'");
    view = finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'");
    target.msg_time = finder.castView(view, R.id.msg_time, "field 'msg_time'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'msg_content'");
    target.msg_content = finder.castView(view, R.id.msg_content, "field 'msg_content'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Nulls every field bound above.
   */
  @Override public void unbind(T target) {
    target.msg_title = null;
    target.msg_time = null;
    target.msg_content = null;
    target.title = null;
    target.left = null;
  }
}
