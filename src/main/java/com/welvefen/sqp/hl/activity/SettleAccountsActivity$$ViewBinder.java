/*
 * Generated binder that stores seven views from the settle-accounts layout on the target activity
 * and routes clicks on the select-address and pay views to its onClick. findRequiredView fails
 * when an id is not in the source, so every listed id must exist in the layout.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvefen.sqp.hl.R;

public class SettleAccountsActivity$$ViewBinder<T extends SettleAccountsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.address = finder.castView((View) finder.findRequiredView(source, R.id.settleAccounts_address, "field 'address'"), R.id.settleAccounts_address, "field 'address'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.settleAccounts_name, "field 'name'"), R.id.settleAccounts_name, "field 'name'");
        target.total = finder.castView((View) finder.findRequiredView(source, R.id.settleAccounts_total, "field 'total'"), R.id.settleAccounts_total, "field 'total'");
        target.phone = finder.castView((View) finder.findRequiredView(source, R.id.settleAccounts_phone, "field 'phone'"), R.id.settleAccounts_phone, "field 'phone'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.settleAccounts_listView, "field 'listView'"), R.id.settleAccounts_listView, "field 'listView'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.settleAccounts_selectAddress, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // re-enable, so a quick double tap triggers the handler once. Both views share one target
        // method, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
        view = (View) finder.findRequiredView(source, R.id.settleAccounts_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.address = null;
        target.name = null;
        target.total = null;
        target.phone = null;
        target.listView = null;
        target.title = null;
        target.left = null;
    }
}
