/*
 * Binds the menu grid from a menu row layout to the holder's menuListView field by resource id.
 * unbind clears it.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class DiscountMenuHolder$$ViewBinder<T extends DiscountMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in the error.
    view = finder.findRequiredView(source, R.id.home_menuListView, "field 'menuListView'");
    target.menuListView = finder.castView(view, R.id.home_menuListView, "field 'menuListView'");
  }

  @Override public void unbind(T target) {
    target.menuListView = null;
  }
}
