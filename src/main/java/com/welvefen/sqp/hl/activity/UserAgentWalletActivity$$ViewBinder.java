/*
 * Binds the header views of UserAgentWalletActivity. bind finds the title, right label and left
 * area by id in the source and casts each into its target field. unbind sets all of those fields
 * back to null, so the activity stops holding the views.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserAgentWalletActivity$$ViewBinder<T extends UserAgentWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, the description string becomes part of the lookup
        // error.
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.head_right, "field 'right'");
        target.right = finder.castView(view, R.id.head_right, "field 'right'");
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.right = null;
        target.left = null;
    }
}
