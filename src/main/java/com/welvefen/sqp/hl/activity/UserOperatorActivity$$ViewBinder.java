/*
 * Copies views from a source into the three header fields of a UserOperatorActivity, and clears
 * them again. bind looks up each required view by its id and casts it to the type of its field.
 * unbind sets the same three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserOperatorActivity$$ViewBinder <T extends UserOperatorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so each of these
        // three views must exist in the source.
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
        target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.head_right = null;
        target.left = null;
    }
}
