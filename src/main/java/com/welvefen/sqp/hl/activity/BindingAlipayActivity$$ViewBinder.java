/*
 * Binds the Alipay screen's header: bind takes head_left, then head_title, from the source and
 * casts them into left and title, failing with the quoted field name if one is missing. unbind
 * sets both fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class BindingAlipayActivity$$ViewBinder<T extends BindingAlipayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
    }
    
    @Override
    public void unbind(T target) {
        target.left = null;
        target.title = null;
    }
}
