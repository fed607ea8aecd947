/*
 * Connects the three view fields of a BrandFlashActivity to views in its layout and lets them go
 * again. bind finds each required id in the source through the finder and casts the view to the
 * field's type; unbind sets the same three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BrandFlashActivity$$ViewBinder<T extends BrandFlashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted string names the field in the error ButterKnife reports when the id is not found
    // in the source.
    target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.brandflash_listview, "field 'listView'"), R.id.brandflash_listview, "field 'listView'");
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
