/*
 * Binds HomeBannerPointerAdapter.Holder for ButterKnife. bind looks up the required view
 * item_home_banner_pointer in the source and casts it into the holder's pointer field; unbind
 * clears that field again.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeBannerPointerAdapter$Holder$$ViewBinder<T extends HomeBannerPointerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_banner_pointer, "field 'pointer'");
    target.pointer = finder.castView(view, R.id.item_home_banner_pointer, "field 'pointer'");
  }

  @Override public void unbind(T target) {
    target.pointer = null;
  }
}
