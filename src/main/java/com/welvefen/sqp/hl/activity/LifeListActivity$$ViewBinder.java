/*
 * Connects the list screen's layout views to its fields. bind looks up each of seven view ids in
 * the source and casts it into the matching field, and unbind sets the same seven fields back to
 * null. The activity's header, loading and scroll code reads these fields, so bind must have run
 * before that code touches them.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class LifeListActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.LifeListActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the inflated layout, findRequiredView fails
   * with the quoted field description. A layout change that drops one of these ids therefore
   * breaks the screen at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'");
    target.home_text_1 = finder.castView(view, R.id.home_text_1, "field 'home_text_1'");
    view = finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'");
    target.home_text_2 = finder.castView(view, R.id.home_text_2, "field 'home_text_2'");
    view = finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'");
    target.home_scrollView = finder.castView(view, R.id.home_scrollView, "field 'home_scrollView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds the views after unbinding;
   * a field added to bind belongs here too.
   */
  @Override public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
