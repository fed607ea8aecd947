/*
 * Generated ButterKnife binder that finds the header title, right-hand text and left button in the
 * source and assigns them to the activity's fields. It also clears those fields again on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTheWalletTakeActivity$$ViewBinder<T extends UserTheWalletTakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = finder.castView(view, R.id.head_right, "field 'right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields drops the activity's references to the header views after unbind.
    target.title = null;
    target.right = null;
    target.left = null;
  }
}
