/*
 * Connects the seven view fields of HomeLeaderboardAdapter.Holder to the views of one leaderboard
 * row, and later clears them. ButterKnife.bind in the Holder constructor finds this class by the
 * holder's class name with $$ViewBinder appended, so that name has to stay as it is.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeLeaderboardAdapter$Holder$$ViewBinder<T extends HomeLeaderboardAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the row layout,
    // and castView then casts to the field's declared type, so every id and field type here must
    // match the layout.
    view = finder.findRequiredView(source, R.id.leader_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.leader_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.leader_item_price, "field 'price'");
    target.price = finder.castView(view, R.id.leader_item_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.leader_item_discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.leader_item_discountPrice, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.leader_item_quan_price, "field 'leader_item_quan_price'");
    target.leader_item_quan_price = finder.castView(view, R.id.leader_item_quan_price, "field 'leader_item_quan_price'");
    view = finder.findRequiredView(source, R.id.leader_item_showImage, "field 'showImage'");
    target.showImage = finder.castView(view, R.id.leader_item_showImage, "field 'showImage'");
    view = finder.findRequiredView(source, R.id.leader_item_parting, "field 'parting'");
    target.parting = finder.castView(view, R.id.leader_item_parting, "field 'parting'");
    view = finder.findRequiredView(source, R.id.leader_item_lin, "field 'lin'");
    target.lin = finder.castView(view, R.id.leader_item_lin, "field 'lin'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.discountPrice = null;
    target.leader_item_quan_price = null;
    target.showImage = null;
    target.parting = null;
    target.lin = null;
  }
}
