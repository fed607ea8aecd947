/*
 * Binds the seven view fields of SpecialXrActivity to views in its layout by resource id and
 * releases them again. bind looks up each required view in source and assigns it to the field,
 * cast to the field's type. unbind sets those fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SpecialXrActivity$$ViewBinder<T extends SpecialXrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from source, or one whose type does not fit the field, fails with the
   * description that names the field. initTitle and initData read these fields, so binding has to
   * come first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'");
    target.home_text_1 = finder.castView(view, R.id.home_text_1, "field 'home_text_1'");
    view = finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'");
    target.home_text_2 = finder.castView(view, R.id.home_text_2, "field 'home_text_2'");
    // The id home_xia_la feeds the field swipeRefreshLayout. Renaming either side means updating
    // both calls and the description.
    view = finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.home_xia_la, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'");
    target.home_scrollView = finder.castView(view, R.id.home_scrollView, "field 'home_scrollView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
  }

  /**
   * Clears every field that bind set, so the views are no longer held and later reads get null.
   */
  @Override public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
    target.head_right = null;
  }
}
