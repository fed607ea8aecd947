/*
 * Copies four views of the search-order layout into SearchOrderActivity's fields by id, and on
 * unbind sets those fields back to null, so bind has to run before the activity touches any of
 * them.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SearchOrderActivity$$ViewBinder<T extends SearchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted field description when the id is
    // absent from source, so a layout without head_title stops binding here.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.search_order_edit, "field 'search_order_edit'");
    target.search_order_edit = finder.castView(view, R.id.search_order_edit, "field 'search_order_edit'");
    view = finder.findRequiredView(source, R.id.search_order_img, "field 'search_order_img'");
    target.search_order_img = finder.castView(view, R.id.search_order_img, "field 'search_order_img'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so any access after unbind
   * sees null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.search_order_edit = null;
    target.search_order_img = null;
  }
}
