/*
 * Binds the views of HomeTypeActivity's layout to its package-visible fields and releases them
 * again. bind looks up six required views by resource id and casts each to the declared field
 * type. The quoted field name is passed so a missing or mistyped view can be reported by field
 * name. unbind clears the same six fields.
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

public class HomeTypeActivity$$ViewBinder<T extends HomeTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'");
    target.home_text_1 = finder.<RelativeLayout>castView(view, R.id.home_text_1, "field 'home_text_1'");
    view = finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'");
    target.home_text_2 = finder.<TextView>castView(view, R.id.home_text_2, "field 'home_text_2'");
    view = finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'");
    target.home_scrollView = finder.<NestedScrollView>castView(view, R.id.home_scrollView, "field 'home_scrollView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.<LinearLayout>castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
  }
}
