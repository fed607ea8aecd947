/*
 * Connects HomeFineHolder's list, image and text fields to layout views by id, and nulls them on
 * unbind. The list field is filled from the id home_fineListView even though the field is named
 * listView, so renaming either one means editing both places here.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeFineHolder$$ViewBinder<T extends HomeFineHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_fineListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.home_fineListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.color_hot_day_img, "field 'color_hot_day_img'");
    target.color_hot_day_img = finder.castView(view, R.id.color_hot_day_img, "field 'color_hot_day_img'");
    view = finder.findRequiredView(source, R.id.color_hot_day_text, "field 'color_hot_day_text'");
    target.color_hot_day_text = finder.castView(view, R.id.color_hot_day_text, "field 'color_hot_day_text'");
  }

  /**
   * Clears the three fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.color_hot_day_img = null;
    target.color_hot_day_text = null;
  }
}
