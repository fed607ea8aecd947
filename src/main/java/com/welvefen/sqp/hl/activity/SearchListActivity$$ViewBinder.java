/*
 * Copies views from the activity's layout into fields of a SearchListActivity. bind looks up each
 * view by its resource id and assigns it to the matching field; unbind sets the same seven fields
 * back to null. The swipe layout comes from the id home_xia_la, and title and left come from
 * head_title and head_left.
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

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent from the layout. The quoted field name labels
    // that failure, and castView converts the view to the field's declared type.
    target.home_text_1 = finder.castView((View) finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'"), R.id.home_text_1, "field 'home_text_1'");
    target.home_text_3 = finder.castView((View) finder.findRequiredView(source, R.id.home_text_3, "field 'home_text_3'"), R.id.home_text_3, "field 'home_text_3'");
    target.home_text_2 = finder.castView((View) finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'"), R.id.home_text_2, "field 'home_text_2'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'"), R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.home_scrollView = finder.castView((View) finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'"), R.id.home_scrollView, "field 'home_scrollView'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
    target.left = finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the binder holds no views after the activity is torn
    // down.
    target.home_text_1 = null;
    target.home_text_3 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
  }
}
