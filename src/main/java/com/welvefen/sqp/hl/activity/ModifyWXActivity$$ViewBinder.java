/*
 * Copies four views out of the activity's layout into the target's fields and clears them again on
 * unbind, so bind must run before the activity touches those fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyWXActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.ModifyWXActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent, and castView
    // casts to the field's type, so a layout lacking any of these ids stops binding.
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.app_name, "field 'app_name'");
    target.app_name = finder.castView(view, R.id.app_name, "field 'app_name'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.modify_pwd_submit, "field 'modify_pwd_submit'");
    target.modify_pwd_submit = finder.castView(view, R.id.modify_pwd_submit, "field 'modify_pwd_submit'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.app_name = null;
    target.left = null;
    target.modify_pwd_submit = null;
  }
}
