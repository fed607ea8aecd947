/*
 * ButterKnife binder for SaveMoneyActivity. bind finds the required head_left view and casts it to
 * LinearLayout as the left field, and unbind clears that field.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SaveMoneyActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.SaveMoneyActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder,final T target,Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = (LinearLayout) finder.castView(view, R.id.head_left, "field 'left'");
    }

    @Override public void unbind(T target) {
        target.left = null;
    }
}
