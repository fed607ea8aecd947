/*
 * Binds the three views of a countdown row holder. bind finds each required view by id in the
 * source and casts it to the type of the matching holder field, and unbind sets those fields back
 * to null. ButterKnife.bind in CountdownAdapter.Holder reaches this class by its name.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class CountdownAdapter$Holder$$ViewBinder<T extends CountdownAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.countdown_item_time, "field \'time\'"), R.id.countdown_item_time, "field \'time\'");
    target.status = finder.castView((View) finder.findRequiredView(source, R.id.countdown_item_stauts, "field \'status\'"), R.id.countdown_item_stauts, "field \'status\'");
    target.lin = finder.castView((View) finder.findRequiredView(source, R.id.countdown_item_lin, "field \'lin\'"), R.id.countdown_item_lin, "field \'lin\'");
  }

  @Override
  public void unbind(T target) {
    target.time = null;
    target.status = null;
    target.lin = null;
  }
}
