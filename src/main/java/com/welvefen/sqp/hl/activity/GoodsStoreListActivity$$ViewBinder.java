/*
 * Connects the activity's header, status and scroll views to its fields by resource id, and clears
 * them again. bind looks up each required view in source, casts it to the field's type and assigns
 * it. unbind sets the same six fields back to null, so the activity stops holding those views.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class GoodsStoreListActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.GoodsStoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails when the view has a different type.
    view = finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'");
    target.home_text_1 = (RelativeLayout) finder.castView(view, R.id.home_text_1, "field 'home_text_1'");
    view = finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'");
    target.home_text_2 = (TextView) finder.castView(view, R.id.home_text_2, "field 'home_text_2'");
    // The view with id home_xia_la goes into swipeRefreshLayout; the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'");
    target.home_scrollView = (NestedScrollView) finder.castView(view, R.id.home_scrollView, "field 'home_scrollView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Nulls exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
  }
}
