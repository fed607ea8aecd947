/*
 * Connects the ten view fields of TeamFanAdapter.Holder to children of a row view, by resource id,
 * and releases them again. bind looks up each id in source through the ButterKnife Finder, casts
 * the view to the field's type and stores it. findRequiredView fails with an error naming the
 * field when an id is absent from the row. unbind sets the same ten fields back to null, so the
 * holder stops referencing the views.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

/**
 * T may be Holder or a subclass, so one binder serves both.
 */
public class TeamFanAdapter$Holder$$ViewBinder<T extends TeamFanAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted string such as "field 'name'" is only the description used in the failure message
    // for that id.
    target.name = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_name, "field 'name'"), R.id.item_team_name, "field 'name'"));
    target.time = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_time, "field 'time'"), R.id.item_team_time, "field 'time'"));
    target.fanNumber = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_fanNumber, "field 'fanNumber'"), R.id.item_team_fanNumber, "field 'fanNumber'"));
    target.orderNumber = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_orderNumber, "field 'orderNumber'"), R.id.item_team_orderNumber, "field 'orderNumber'"));
    target.grade = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_grade, "field 'grade'"), R.id.item_team_grade, "field 'grade'"));
    target.identity = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_identity, "field 'identity'"), R.id.item_team_identity, "field 'identity'"));
    target.monthMoney = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_monthMoney, "field 'monthMoney'"), R.id.item_team_monthMoney, "field 'monthMoney'"));
    target.todayMoney = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_todayMoney, "field 'todayMoney'"), R.id.item_team_todayMoney, "field 'todayMoney'"));
    target.previousMonthMoney = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_previousMonthMoney, "field 'previousMonthMoney'"), R.id.item_team_previousMonthMoney, "field 'previousMonthMoney'"));
    // showImage is cast to ImageView; every other field is cast to TextView.
    target.showImage = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_team_showImage, "field 'showImage'"), R.id.item_team_showImage, "field 'showImage'"));
  }

  /**
   * Clears exactly the fields bind set, leaving the holder object itself reusable.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.fanNumber = null;
    target.orderNumber = null;
    target.grade = null;
    target.identity = null;
    target.monthMoney = null;
    target.todayMoney = null;
    target.previousMonthMoney = null;
    target.showImage = null;
  }
}
