/*
 * Binds the views of the wallet balance activity's layout to that activity's fields, and clears
 * them again on unbind. bind looks up each required view by id in source through the Finder, casts
 * it to the field's type and assigns it. The string passed with each lookup names the target
 * field. Ids and field names differ in places: home_xia_la fills swipeRefreshLayout, head_title
 * fills title and head_left fills left.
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

public class UserWalletBalanceListActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserWalletBalanceListActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.home_text_1 = (android.widget.RelativeLayout) finder.castView(
        (android.view.View) finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'"),
         R.id.home_text_1, "field 'home_text_1'");
    
    target.home_text_2 = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'"), R.id.home_text_2, "field 'home_text_2'");
    
    target.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'"), R.id.home_xia_la, "field 'swipeRefreshLayout'");
    
    target.home_scrollView = (android.support.v4.widget.NestedScrollView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'"), R.id.home_scrollView, "field 'home_scrollView'");
    
    target.title = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
    
    target.left = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    
  }

  /**
   * Nulling the same six fields drops the activity's hold on the views, so any use of them after
   * this needs a new bind.
   */
  public void unbind(T target) {
    target.home_text_1 = null;
    target.home_text_2 = null;
    target.swipeRefreshLayout = null;
    target.home_scrollView = null;
    target.title = null;
    target.left = null;
  }
}
