/*
 * Connects the menu holder's fields to its layout: the list is looked up by id and cast, the line
 * is kept as a plain View, and both are required. unbind sets both back to null.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyRecyclerView;

public class HomeMenuHolder$$ViewBinder<T extends HomeMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_menuListView, "field 'menuListView'");
    target.menuListView = (MyRecyclerView) finder.castView(view, R.id.home_menuListView, "field 'menuListView'");
    view = finder.findRequiredView(source, R.id.main_line, "field 'mLine'");
    // No cast is needed because the field is a plain View.
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.menuListView = null;
    target.mLine = null;
  }
}
