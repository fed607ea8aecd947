/*
 * Copies the help screen's six views into the target's fields by id and clears them on unbind. The
 * question list view is not bound here; the activity looks it up itself.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyHelpActivity$$ViewBinder<T extends ModifyHelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to its field's type, so a missing id or a wrong type fails with
   * the quoted field name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.help_do_phone, "field 'help_do_phone'");
    target.help_do_phone = finder.castView(view, R.id.help_do_phone, "field 'help_do_phone'");
    view = finder.findRequiredView(source, R.id.help_copy, "field 'help_copy'");
    target.help_copy = finder.castView(view, R.id.help_copy, "field 'help_copy'");
    view = finder.findRequiredView(source, R.id.help_qq, "field 'help_qq'");
    target.help_qq = finder.castView(view, R.id.help_qq, "field 'help_qq'");
    view = finder.findRequiredView(source, R.id.help_phone, "field 'help_phone'");
    target.help_phone = finder.castView(view, R.id.help_phone, "field 'help_phone'");
  }

  /**
   * Nulls exactly the six fields bound above.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.help_do_phone = null;
    target.help_copy = null;
    target.help_qq = null;
    target.help_phone = null;
  }
}
