/*
 * Binds the activity's app_name text, header title and left header views by layout id into its
 * fields, failing with the quoted field name when one is missing; unbind sets all three fields
 * back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyTBActivity$$ViewBinder<T extends ModifyTBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_name, "field 'app_name'");
    target.app_name = finder.castView(view, R.id.app_name, "field 'app_name'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * After unbind the activity must not touch these views, since each field is null.
   */
  @Override public void unbind(T target) {
    target.app_name = null;
    target.title = null;
    target.left = null;
  }
}
