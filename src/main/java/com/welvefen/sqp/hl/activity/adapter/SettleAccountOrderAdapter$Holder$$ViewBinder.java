/*
 * Generated ButterKnife binder that fills the eight view fields of
 * SettleAccountOrderAdapter.Holder from a settlement-item row and clears them again. Holder's
 * constructor triggers bind through ButterKnife.bind, and unbind drops the references.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

/**
 * The type parameter ties this binder to Holder, whose package-visible fields it assigns directly.
 */
public class SettleAccountOrderAdapter$Holder$$ViewBinder<T extends SettleAccountOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_settleaccount_originalPrice, "field 'originalPrice'");
    target.originalPrice = finder.<TextView>castView(view, R.id.item_settleaccount_originalPrice, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_add, "field 'add'");
    target.add = finder.<ImageView>castView(view, R.id.item_settleaccount_add, "field 'add'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_less, "field 'less'");
    target.less = finder.<ImageView>castView(view, R.id.item_settleaccount_less, "field 'less'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.item_settleaccount_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_number, "field 'number'");
    target.number = finder.<TextView>castView(view, R.id.item_settleaccount_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_maker, "field 'maker'");
    target.maker = finder.<EditText>castView(view, R.id.item_settleaccount_maker, "field 'maker'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_showImage, "field 'showImage'");
    target.showImage = finder.<ImageView>castView(view, R.id.item_settleaccount_showImage, "field 'showImage'");
    view = finder.findRequiredView(source, R.id.item_settleaccount_price, "field 'price'");
    target.price = finder.<TextView>castView(view, R.id.item_settleaccount_price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    target.originalPrice = null;
    target.add = null;
    target.less = null;
    target.title = null;
    target.number = null;
    target.maker = null;
    target.showImage = null;
    target.price = null;
  }
}
