/*
 * Fills the register screen's header: bind finds head_title and head_left in the source and casts
 * them into title and left, failing with the quoted field name if either view is missing. unbind
 * clears both references.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BandWxAndTbRegisterActivity$$ViewBinder<T extends BandWxAndTbRegisterActivity> implements ButterKnife.ViewBinder<T> {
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
