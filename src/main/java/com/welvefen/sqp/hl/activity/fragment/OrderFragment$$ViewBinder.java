/*
 * Binds and releases OrderFragment's listView. bind looks up the required view
 * fanorder_item_listView and casts it into the field, and unbind sets that field back to null.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanorder_item_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.fanorder_item_listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
