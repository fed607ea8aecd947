/*
 * Wires the row views of a HomeFineAdatper.Holder to the views of an inflated item layout, and
 * releases them again. bind looks up each of the ten views by its resource id in source, casts it
 * to the type of the matching Holder field and stores it there. unbind sets the same ten fields
 * back to null. The Holder constructor reaches bind through ButterKnife.bind, so the fields are
 * filled before onBindViewHolder uses them.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeFineAdatper$Holder$$ViewBinder<T extends HomeFineAdatper.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every one of these views must exist in the item layout. castView fails the same
    // way when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.color_0_quan_img_bj, "field 'color_0_quan_img_bj'");
    target.color_0_quan_img_bj = finder.castView(view, R.id.color_0_quan_img_bj, "field 'color_0_quan_img_bj'");
    view = finder.findRequiredView(source, R.id.fine_item_buyNumber, "field 'buyNumber'");
    target.buyNumber = finder.castView(view, R.id.fine_item_buyNumber, "field 'buyNumber'");
    view = finder.findRequiredView(source, R.id.fine_item_watch_num, "field 'fine_item_watch_num'");
    target.fine_item_watch_num = finder.castView(view, R.id.fine_item_watch_num, "field 'fine_item_watch_num'");
    view = finder.findRequiredView(source, R.id.fine_item_voucher, "field 'voucher'");
    target.voucher = finder.castView(view, R.id.fine_item_voucher, "field 'voucher'");
    view = finder.findRequiredView(source, R.id.fine_item_description, "field 'description'");
    target.description = finder.castView(view, R.id.fine_item_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.fine_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.fine_item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.fine_item_discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.fine_item_discountPrice, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.fine_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.fine_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fine_item_commission, "field 'fine_item_commission'");
    target.fine_item_commission = finder.castView(view, R.id.fine_item_commission, "field 'fine_item_commission'");
    view = finder.findRequiredView(source, R.id.fine_item_showImage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.fine_item_showImage, "field 'showImage'");
  }

  @Override public void unbind(T target) {
    // Clearing each field drops the holder's references to the views; a holder used after unbind
    // finds every one of them null.
    target.color_0_quan_img_bj = null;
    target.buyNumber = null;
    target.fine_item_watch_num = null;
    target.voucher = null;
    target.description = null;
    target.price = null;
    target.discountPrice = null;
    target.title = null;
    target.fine_item_commission = null;
    target.showImage = null;
  }
}
