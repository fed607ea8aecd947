/*
 * Binds the web screen's header title, back area and right-hand image to the activity's fields,
 * and clears them on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UrlActivity$$ViewBinder<T extends UrlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups throw on a missing id with the quoted field in the message; castView returns the view
   * as the type the target field declares, so head_right comes back as an ImageView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.left = null;
    target.head_right = null;
  }
}
