/*
 * Fills the activity's header views: bind looks up head_title and head_left in the source, casts
 * them into title and left, and fails with the quoted field name if either is absent. unbind nulls
 * both fields so the activity no longer holds the views.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BandWxAndTbActivity$$ViewBinder<T extends BandWxAndTbActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
