/*
 * Copies the about screen's eight views into the target activity's fields and later clears them.
 * bind looks up each id in source, then casts the found view to the field's type. The quoted text
 * names the field in the error raised when an id is missing or the type does not fit. unbind nulls
 * the same eight fields, so the activity no longer refers to its views.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ModifyAboutActivity$$ViewBinder<T extends ModifyAboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'about_version'");
    target.about_version = finder.castView(view, R.id.about_version, "field 'about_version'");
    view = finder.findRequiredView(source, R.id.about_qq, "field 'about_qq'");
    target.about_qq = finder.castView(view, R.id.about_qq, "field 'about_qq'");
    view = finder.findRequiredView(source, R.id.about_phone, "field 'about_phone'");
    target.about_phone = finder.castView(view, R.id.about_phone, "field 'about_phone'");
    view = finder.findRequiredView(source, R.id.about_name, "field 'about_name'");
    target.about_name = finder.castView(view, R.id.about_name, "field 'about_name'");
    view = finder.findRequiredView(source, R.id.about_code_img, "field 'about_code_img'");
    target.about_code_img = finder.castView(view, R.id.about_code_img, "field 'about_code_img'");
    view = finder.findRequiredView(source, R.id.about_icon_img, "field 'about_icon_img'");
    target.about_icon_img = finder.castView(view, R.id.about_icon_img, "field 'about_icon_img'");
  }

  /**
   * Mirrors bind field for field, so a binding added in bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.about_version = null;
    target.about_qq = null;
    target.about_phone = null;
    target.about_name = null;
    target.about_code_img = null;
    target.about_icon_img = null;
  }
}
