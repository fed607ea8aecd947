/*
 * Generated view binder that looks up the title, the right-hand header text and the left header
 * container by id in the source, casts each one and stores it on the target activity.
 * findRequiredView fails when an id is missing, and unbind clears the same three fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SelectAddressModifyActivity$$ViewBinder<T extends SelectAddressModifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.head_right = finder.castView((View) finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        target.left = finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.head_right = null;
        target.left = null;
    }
}
