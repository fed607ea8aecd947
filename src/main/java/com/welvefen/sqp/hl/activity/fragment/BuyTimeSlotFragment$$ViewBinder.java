/*
 * Wires a BuyTimeSlotFragment to its layout: bind looks up the required list view by its id and
 * stores it in listView, and unbind sets that field back to null.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BuyTimeSlotFragment$$ViewBinder<T extends BuyTimeSlotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_time_list_view, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.buy_time_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
