/*
 * Connects the ten views of a countdown commodity row to the fields of
 * CountdownCommodityAdapter.Holder, which reaches this class through ButterKnife.bind in its
 * constructor. bind runs once per holder with the inflated row as source, and unbind reverses it
 * so the holder no longer references those views.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class CountdownCommodityAdapter$Holder$$ViewBinder<T extends CountdownCommodityAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout missing any of these ids makes
   * binding fail with the quoted field name in the message. castView then casts to the field's
   * declared type, such as ImageView for showImage and brand.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_title, "field \'title\'"), R.id.item_commodity_title, "field \'title\'");
    target.tag = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_tag, "field \'tag\'"), R.id.item_commodity_tag, "field \'tag\'");
    target.buyNumber = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_buyNumber, "field \'buyNumber\'"), R.id.item_commodity_buyNumber, "field \'buyNumber\'");
    target.showImage = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_showImage, "field \'showImage\'"), R.id.item_commodity_showImage, "field \'showImage\'");
    target.brand = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_brand, "field \'brand\'"), R.id.item_commodity_brand, "field \'brand\'");
    target.voucher = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_voucher, "field \'voucher\'"), R.id.item_commodity_voucher, "field \'voucher\'");
    target.income = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_income, "field \'income\'"), R.id.item_commodity_income, "field \'income\'");
    target.price = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_price, "field \'price\'"), R.id.item_commodity_price, "field \'price\'");
    target.otherPrice = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_otherPrice, "field \'otherPrice\'"), R.id.item_commodity_otherPrice, "field \'otherPrice\'");
    target.go = finder.castView((View) finder.findRequiredView(source, R.id.item_commodity_go, "field \'go\'"), R.id.item_commodity_go, "field \'go\'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.tag = null;
    target.buyNumber = null;
    target.showImage = null;
    target.brand = null;
    target.voucher = null;
    target.income = null;
    target.price = null;
    target.otherPrice = null;
    target.go = null;
  }
}
