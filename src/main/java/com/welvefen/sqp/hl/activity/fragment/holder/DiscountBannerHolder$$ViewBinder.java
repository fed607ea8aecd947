/*
 * Binds the banner and its horizontal pointer list from a banner row layout to the holder's fields
 * by resource id. unbind clears both.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class DiscountBannerHolder$$ViewBinder<T extends DiscountBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted field name appears in
    // that error.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.home_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.home_banner_pointer, "field 'pointerListView'");
    target.pointerListView = finder.castView(view, R.id.home_banner_pointer, "field 'pointerListView'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
    target.pointerListView = null;
  }
}
