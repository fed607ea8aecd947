/*
 * Looks up the header title, right-hand label and left container in the given source and assigns
 * them to the activity's title, head_right and left fields; unbind sets the same three fields back
 * to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class MyCardActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.MyCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description in its message when the id is
        // absent from the layout.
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
