/*
 * Binds the banner and the horizontal menu list from a brand-flash row layout. It finds each one
 * by resource id on the source and assigns it to the holder's package-visible fields. unbind
 * clears both references.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BrandFlashHolder$$ViewBinder<T extends BrandFlashHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.brandflash_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.brandflash_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.brandflash_mune, "field 'listView'");
    target.listView = finder.castView(view, R.id.brandflash_mune, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.mBanner = null;
    target.listView = null;
  }
}
