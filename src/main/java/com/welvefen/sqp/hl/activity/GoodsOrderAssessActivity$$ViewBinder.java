/*
 * Binds the three header views of GoodsOrderAssessActivity, the title text, the right-hand text
 * and the left layout, from the given source and clears them again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class GoodsOrderAssessActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.GoodsOrderAssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up as a required view and cast to the field's type; the quoted text names
    // the field in the error raised when the id is missing or of another type.
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = (TextView) finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the three references leaves the target holding no header views after unbind.
    target.title = null;
    target.head_right = null;
    target.left = null;
  }
}
