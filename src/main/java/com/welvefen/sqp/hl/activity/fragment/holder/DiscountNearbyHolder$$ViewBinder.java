/*
 * Binds the vertical list from a nearby-items layout to the holder's listView field by resource
 * id. unbind clears that reference.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class DiscountNearbyHolder$$ViewBinder<T extends DiscountNearbyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the field in the error.
    view = finder.findRequiredView(source, R.id.discount_holder_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.discount_holder_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
