/*
 * Binds the list, back button and title views of a CategoriesListActivity to ids in its layout and
 * clears them. bind finds each required view in the source and casts it to the field's type;
 * unbind nulls the same three fields.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class CategoriesListActivity$$ViewBinder<T extends CategoriesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.categories_listView, "field 'listView'"), R.id.categories_listView, "field 'listView'");
    // The header ids head_left and head_title are the same ones the brand flash binder looks up.
    target.left = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.left = null;
    target.title = null;
  }
}
