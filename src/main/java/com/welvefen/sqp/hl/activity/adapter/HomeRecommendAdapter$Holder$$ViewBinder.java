/*
 * Binds the eleven views of a HomeRecommendAdapter.Holder. bind finds each required view under
 * source by id and casts it into the holder field, and unbind sets the same eleven fields back to
 * null. The field names in the quoted strings appear in the error raised when a view is missing.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeRecommendAdapter$Holder$$ViewBinder<T extends HomeRecommendAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the Holder constructor's ButterKnife.bind call, so each lookup fails at holder
   * creation if the inflated item layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_item_showImage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.recommend_item_showImage, "field 'showImage'");
    view = finder.findRequiredView(source, R.id.title_ima, "field 'title_ima'");
    target.title_ima = finder.castView(view, R.id.title_ima, "field 'title_ima'");
    view = finder.findRequiredView(source, R.id.recommend_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.recommend_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_source, "field 'title_source'");
    target.title_source = finder.castView(view, R.id.title_source, "field 'title_source'");
    view = finder.findRequiredView(source, R.id.recommend_item_commission, "field 'recommend_item_commission'");
    target.recommend_item_commission = finder.castView(view, R.id.recommend_item_commission, "field 'recommend_item_commission'");
    view = finder.findRequiredView(source, R.id.recommend_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.recommend_item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.recommend_item_discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.recommend_item_discountPrice, "field 'discountPrice'");
    // The view with id recommend_item_buyNumber goes into the field business, which the adapter
    // fills with the sold count.
    view = finder.findRequiredView(source, R.id.recommend_item_buyNumber, "field 'business'");
    target.business = finder.castView(view, R.id.recommend_item_buyNumber, "field 'business'");
    view = finder.findRequiredView(source, R.id.recommend_item_voucher, "field 'voucher'");
    target.voucher = finder.castView(view, R.id.recommend_item_voucher, "field 'voucher'");
    view = finder.findRequiredView(source, R.id.recommend_item_partingLeft, "field 'partingLeft'");
    target.partingLeft = finder.castView(view, R.id.recommend_item_partingLeft, "field 'partingLeft'");
    // The id recommend_item_partingRight maps to the capitalised field PartingRight.
    view = finder.findRequiredView(source, R.id.recommend_item_partingRight, "field 'PartingRight'");
    target.PartingRight = finder.castView(view, R.id.recommend_item_partingRight, "field 'PartingRight'");
  }

  /**
   * Clears every field bind set, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.showImage = null;
    target.title_ima = null;
    target.title = null;
    target.title_source = null;
    target.recommend_item_commission = null;
    target.price = null;
    target.discountPrice = null;
    target.business = null;
    target.voucher = null;
    target.partingLeft = null;
    target.PartingRight = null;
  }
}
