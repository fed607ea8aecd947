/*
 * Binds ShowImageAdapter.Holder's showImage field to the item_showimage view found under the given
 * source, and sets it back to null on unbind.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ShowImageAdapter$Holder$$ViewBinder<T extends ShowImageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if item_showimage is absent, so the
    // field is never left half-bound.
    view = finder.findRequiredView(source, R.id.item_showimage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.item_showimage, "field 'showImage'");
  }

  @Override public void unbind(T target) {
    target.showImage = null;
  }
}
