/*
 * Connects the annotated view fields of ContactActivity to views found by id in the given source,
 * and clears them again on unbind. bind looks up each id with findRequiredView and then casts the
 * view to the field's declared type with castView. The quoted field name is used in the error
 * message when an id is absent from the layout. unbind sets the same ten fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so one missing id stops binding at that point and leaves the fields
   * after it unset. Each field's type must match the view found for its id, or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.about_app_name, "field 'about_app_name'");
    target.about_app_name = finder.castView(view, R.id.about_app_name, "field 'about_app_name'");
    view = finder.findRequiredView(source, R.id.team_wx_node, "field 'team_wx_node'");
    target.team_wx_node = finder.castView(view, R.id.team_wx_node, "field 'team_wx_node'");
  }

  /**
   * Mirrors bind field for field, so the activity stops holding its views; none of them may be
   * used after this runs.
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
    target.about_app_name = null;
    target.team_wx_node = null;
  }
}
