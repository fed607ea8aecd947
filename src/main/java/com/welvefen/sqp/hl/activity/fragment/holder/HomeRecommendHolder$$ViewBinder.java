/*
 * Binds the recommend list view by id and casts it to RecyclerView, failing if the id is absent or
 * the type is wrong. unbind clears the field so the holder no longer refers to the view.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeRecommendHolder$$ViewBinder<T extends HomeRecommendHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recommendListView, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.home_recommendListView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
