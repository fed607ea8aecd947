/*
 * Binds the title, image and price views of a brand flash item row to a
 * BrandFlashBannerItemAdapter.Holder by id, casting each one to its field's type. unbind nulls the
 * same three fields.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

@SuppressWarnings("unchecked")
public class BrandFlashBannerItemAdapter$Holder$$ViewBinder<T extends BrandFlashBannerItemAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout that lacks one of these ids fails at bind time, and
   * the message names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_brandflash_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_brandflash_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_brandflash_item_showImage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.item_brandflash_item_showImage, "field 'showImage'");
    view = finder.findRequiredView(source, R.id.item_brandflash_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_brandflash_item_price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.showImage = null;
    target.price = null;
  }
}
