/*
 * Attaches CountdownFragment's RecyclerView: bind finds the required view
 * R.id.countdown_fragment_listview and casts it into listView, and unbind sets listView back to
 * null.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class CountdownFragment$$ViewBinder<T extends CountdownFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.countdown_fragment_listview, "field 'listView'");
    target.listView = finder.<RecyclerView>castView(view, R.id.countdown_fragment_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
