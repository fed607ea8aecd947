/*
 * Binds the views of an order row holder. For each annotated field it finds the view by id in the
 * row and casts it to the field's type. unbind clears all nine references again. ButterKnife looks
 * this class up by name when the holder calls ButterKnife.bind.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class OrderInfoItemAdapter$Holder$$ViewBinder<T extends OrderInfoItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted field text
    // is used in that error message.
    view = finder.findRequiredView(source, R.id.item_fanorder_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_fanorder_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_fanorder_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_fanorder_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_fanorder_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_fanorder_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.item_fanorder_number, "field 'number'");
    target.number = finder.castView(view, R.id.item_fanorder_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.item_fanorder_type, "field 'type'");
    target.type = finder.castView(view, R.id.item_fanorder_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.item_fanorder_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.item_fanorder_delete, "field 'delete'");
    // This id lacks the item_fanorder prefix, so the row layout must define it under exactly this
    // name.
    view = finder.findRequiredView(source, R.id.showImage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.showImage, "field 'showImage'");
    view = finder.findRequiredView(source, R.id.item_fanorder_againPay, "field 'againPay'");
    target.againPay = finder.castView(view, R.id.item_fanorder_againPay, "field 'againPay'");
    view = finder.findRequiredView(source, R.id.item_fanorder_share, "field 'share'");
    target.share = finder.castView(view, R.id.item_fanorder_share, "field 'share'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views, so the holder no longer
   * keeps them reachable.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.title = null;
    target.price = null;
    target.number = null;
    target.type = null;
    target.delete = null;
    target.showImage = null;
    target.againPay = null;
    target.share = null;
  }
}
