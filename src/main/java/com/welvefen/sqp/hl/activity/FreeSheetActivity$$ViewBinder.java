/*
 * Looks up six required views by id in the source through the ButterKnife finder: the header title
 * and back layout, a fallback text, a WebView, a button layout and a grid. It casts each to its
 * field's type and stores it in the target, and unbind sets the same six fields to null.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FreeSheetActivity$$ViewBinder<T extends FreeSheetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the bound
   * layout, so that layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
    target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    target.free_sheet_content_text = finder.castView(finder.findRequiredView(source, R.id.free_sheet_content_text, "field 'free_sheet_content_text'"), R.id.free_sheet_content_text, "field 'free_sheet_content_text'");
    target.free_sheet_content_webView = finder.castView(finder.findRequiredView(source, R.id.free_sheet_content_webView, "field 'free_sheet_content_webView'"), R.id.free_sheet_content_webView, "field 'free_sheet_content_webView'");
    target.free_sheet_button = finder.castView(finder.findRequiredView(source, R.id.free_sheet_button, "field 'free_sheet_button'"), R.id.free_sheet_button, "field 'free_sheet_button'");
    target.free_sheet_list_view = finder.castView(finder.findRequiredView(source, R.id.free_sheet_list_view, "field 'free_sheet_list_view'"), R.id.free_sheet_list_view, "field 'free_sheet_list_view'");
  }

  /**
   * Nulls the six view references so the target no longer holds them after unbinding; listeners
   * set on those views are left untouched.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.free_sheet_content_text = null;
    target.free_sheet_content_webView = null;
    target.free_sheet_button = null;
    target.free_sheet_list_view = null;
  }
}
