/*
 * Binds the three header views of GoodsOrderActivity for ButterKnife. bind looks up the required
 * head_title, head_right and head_left views in source, casts each one to its field type and
 * stores it on the target. unbind clears the same three fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class GoodsOrderActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.GoodsOrderActivity> implements ButterKnife.ViewBinder<T>{
    public GoodsOrderActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        Object view = finder.findRequiredView(source, R.id.head_title, "field \'title\'");
        target.title = (TextView)finder.castView((View)view, R.id.head_title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.head_right, "field \'head_right\'");
        target.head_right = (TextView)finder.castView((View)view, R.id.head_right, "field \'head_right\'");
        view = finder.findRequiredView(source, R.id.head_left, "field \'left\'");
        target.left = (LinearLayout)finder.castView((View)view, R.id.head_left, "field \'left\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, so the target no longer
        // points at any of them after unbinding.
        target.title = null;
        target.head_right = null;
        target.left = null;
    }
}
