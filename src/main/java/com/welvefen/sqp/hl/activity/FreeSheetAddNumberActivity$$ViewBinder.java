/*
 * Binds the header title text and the back-button container from the layout into the activity's
 * title and left fields by view id, failing if either view is absent; unbind sets both fields back
 * to null.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FreeSheetAddNumberActivity$$ViewBinder<T extends FreeSheetAddNumberActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.left = null;
    }
}
