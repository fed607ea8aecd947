/*
 * Connects the leaderboard holder's two fields to views in its item layout. bind looks up each id
 * in the source view and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyRecyclerView;

public class HomeLeaderboardHolder$$ViewBinder<T extends HomeLeaderboardHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a missing id or a view of the wrong type fails, and the message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.home_leaderboardListView, "field 'listView'");
    target.listView = (MyRecyclerView) finder.castView(view, R.id.home_leaderboardListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.color_hot_list_img, "field 'color_hot_list_img'");
    target.color_hot_list_img = (ImageView) finder.castView(view, R.id.color_hot_list_img, "field 'color_hot_list_img'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.color_hot_list_img = null;
  }
}
