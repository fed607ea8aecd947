/*
 * Binds the header title, the right-hand header text button and the back-button container into the
 * activity's title, head_right and left fields by view id, failing if any of them is absent.
 * unbind sets all three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class FreeSheetCartExplainActivity$$ViewBinder<T extends FreeSheetCartExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.head_right = finder.castView(finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.head_right = null;
        target.left = null;
    }
}
