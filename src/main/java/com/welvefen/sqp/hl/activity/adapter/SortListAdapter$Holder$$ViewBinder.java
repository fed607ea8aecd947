/*
 * Binds SortListAdapter.Holder's name and lin fields to the item_sort_name and item_sort_lin views
 * found under the source, and sets both back to null on unbind.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SortListAdapter$Holder$$ViewBinder<T extends SortListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are resolved in this order, and a missing id fails with the quoted field description
    // before the next field is set.
    view = finder.findRequiredView(source, R.id.item_sort_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_sort_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_sort_lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.item_sort_lin, "field 'lin'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.lin = null;
  }
}
