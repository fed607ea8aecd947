/*
 * Binds the three header views of GoodsOrderAgainPaymentActivity. bind looks each one up by id,
 * casts it to its field's type and assigns it, and ButterKnife fails the lookup if a view is
 * absent. unbind nulls the same fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class GoodsOrderAgainPaymentActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.GoodsOrderAgainPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Clears exactly the three fields that bind set, dropping the activity's references to the
   * header views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
