/*
 * Binds the activity's header views: bind looks up each required view by id in the source and
 * casts it into the target's left and title fields, and unbind clears both references.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserUpPayment$$ViewBinder<T extends UserUpPayment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // both header views must exist in any layout this binder serves.
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.left = null;
    target.title = null;
  }
}
