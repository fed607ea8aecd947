/*
 * Binds the single RecyclerView with id child_holder_listView into HomeChildHolder.listView, with
 * the finder failing if it is missing, and nulls that field again in unbind.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeChildHolder$$ViewBinder<T extends HomeChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_holder_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.child_holder_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
