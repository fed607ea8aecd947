/*
 * Wires the three views of a banner row into a HomeBannerHolder and clears them again. bind looks
 * up each required view by its resource id in the source, casts it to the field's type and stores
 * it, with the quoted field name used when the finder reports a missing or mistyped view. unbind
 * nulls the same three fields.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.youth.banner.Banner;

public class HomeBannerHolder$$ViewBinder<T extends HomeBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.home_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.home_banner_bj, "field 'home_banner_bj'");
    target.home_banner_bj = finder.castView(view, R.id.home_banner_bj, "field 'home_banner_bj'");
    view = finder.findRequiredView(source, R.id.home_banner_pointer, "field 'pointerListView'");
    target.pointerListView = finder.castView(view, R.id.home_banner_pointer, "field 'pointerListView'");
  }

  /**
   * Nulls the fields that bind filled, so the holder stops referencing those views.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.home_banner_bj = null;
    target.pointerListView = null;
  }
}
