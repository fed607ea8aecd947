/*
 * Wires the seven views of a nearby-shop row into DisecountNearbyAdapter.Holder. bind looks up
 * each view by id in the inflated row and assigns it, cast to the field's type; unbind sets the
 * fields back to null. The holder reaches this class through ButterKnife.bind, so a field renamed
 * or retyped there must change here too.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class DisecountNearbyAdapter$Holder$$ViewBinder<T extends DisecountNearbyAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops the bind at that view and names the field in the error. lin must be a
   * LinearLayout and showImage an ImageView for the casts to succeed.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.lin = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_lin, "field \'lin\'"), R.id.item_discount_nearby_lin, "field \'lin\'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_title, "field \'title\'"), R.id.item_discount_nearby_title, "field \'title\'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_address, "field \'address\'"), R.id.item_discount_nearby_address, "field \'address\'");
    target.type = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_type, "field \'type\'"), R.id.item_discount_nearby_type, "field \'type\'");
    target.prestige = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_prestige, "field \'prestige\'"), R.id.item_discount_nearby_prestige, "field \'prestige\'");
    target.distance = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_distance, "field \'distance\'"), R.id.item_discount_nearby_distance, "field \'distance\'");
    target.showImage = finder.castView((View) finder.findRequiredView(source, R.id.item_discount_nearby_showImage, "field \'showImage\'"), R.id.item_discount_nearby_showImage, "field \'showImage\'");
  }

  @Override
  public void unbind(T target) {
    target.lin = null;
    target.title = null;
    target.address = null;
    target.type = null;
    target.prestige = null;
    target.distance = null;
    target.showImage = null;
  }
}
