/*
 * Binds and unbinds the three views of a HomeMenuAdapter.Holder. bind looks up each view under
 * source by its id and casts it into the matching holder field, and unbind clears those fields
 * again.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeMenuAdapter$Holder$$ViewBinder<T extends HomeMenuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent, and the quoted field name is used in
    // that error.
    view = finder.findRequiredView(source, R.id.menu_item_showIcon, "field 'showIcon'");
    target.showIcon = finder.castView(view, R.id.menu_item_showIcon, "field 'showIcon'");
    view = finder.findRequiredView(source, R.id.menu_item_name, "field 'name'");
    target.name = finder.castView(view, R.id.menu_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.menu_item_lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.menu_item_lin, "field 'lin'");
  }

  @Override public void unbind(T target) {
    target.showIcon = null;
    target.name = null;
    target.lin = null;
  }
}
