/*
 * Binds the header title text view and the left header container of HomeTypeActivityNew by
 * resource id, and sets both fields back to null on unbind.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeTypeActivityNew$$ViewBinder<T extends HomeTypeActivityNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when a view is missing from the layout; the quoted text only
        // names the field in that failure.
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.left = null;
    }
}
