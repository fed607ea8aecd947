/*
 * Binds the order list fragment's four view fields to views found by id in the given source, and
 * clears them again on unbind. Each lookup uses findRequiredView, so a missing id fails the bind
 * instead of leaving a field null, and castView then checks the view's type.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTheOrderListFragment$$ViewBinder<T extends UserTheOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'");
    target.home_text_1 = (RelativeLayout) finder.castView(view, R.id.home_text_1, "field 'home_text_1'");
    view = finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'");
    target.home_text_2 = (TextView) finder.castView(view, R.id.home_text_2, "field 'home_text_2'");
    // The swipeRefreshLayout field is filled from the home_xia_la id, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'");
    target.home_scrollView = (NestedScrollView) finder.castView(view, R.id.home_scrollView, "field 'home_scrollView'");
  }

  /**
   * Nulls the same four fields that bind sets, so the fragment keeps no references to these views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
  }
}
