/*
 * Looks up each required view by id in the source and stores it in the matching field of a
 * SpecialLsActivity, then sets those fields back to null on unbind. bind and unbind cover the same
 * seven fields, so after unbind none of them still points at a view.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SpecialLsActivity$$ViewBinder<T extends SpecialLsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, naming the quoted field in the
   * message. castView converts to the field's declared type, so the layout's view types must match
   * the fields.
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
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
  }

  /**
   * Sets each field bound above back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
    target.head_right = null;
  }
}
