/*
 * Binds the wallet screen's header title, right-hand text, back area and two footer notice texts
 * into UserTheWalletActivity's fields, and clears them on unbind. The other wallet views are not
 * bound here; the activity looks them up itself with findViewById.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTheWalletActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.UserTheWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
    target.right = (TextView) finder.castView(view, R.id.head_right, "field 'right'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
    // The two footer texts are required views as well, so the layout must contain both ids or
    // binding fails for that field.
    view = finder.findRequiredView(source, R.id.payment_buttom_text, "field 'payment_buttom_text'");
    target.payment_buttom_text = (TextView) finder.castView(view, R.id.payment_buttom_text, "field 'payment_buttom_text'");
    view = finder.findRequiredView(source, R.id.payment_buttom_text_two, "field 'payment_buttom_text_two'");
    target.payment_buttom_text_two = (TextView) finder.castView(view, R.id.payment_buttom_text_two, "field 'payment_buttom_text_two'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the five fields set in bind.
    target.title = null;
    target.right = null;
    target.left = null;
    target.payment_buttom_text = null;
    target.payment_buttom_text_two = null;
  }
}
