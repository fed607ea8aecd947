/*
 * Binds the six views of one address row to the fields of an AddressManageAdapter.Holder and
 * clears them again. bind looks each view up by id in the source and casts it to the type of its
 * field. unbind nulls the same fields, so the holder no longer references the row's views.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

@SuppressWarnings("unchecked")
public class AddressManageAdapter$Holder$$ViewBinder<T extends AddressManageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and the quoted field name in its message tells
   * which one, so every listed id must exist in the row layout; castView casts to the type of the
   * field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_address_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_address_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_address_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.item_address_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.item_address_address, "field 'address'");
    target.address = finder.castView(view, R.id.item_address_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.item_address_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.item_address_delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.item_address_defult, "field 'defultText'");
    target.defultText = finder.castView(view, R.id.item_address_defult, "field 'defultText'");
    view = finder.findRequiredView(source, R.id.item_address_edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.item_address_edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.address = null;
    target.delete = null;
    target.defultText = null;
    target.edit = null;
  }
}
