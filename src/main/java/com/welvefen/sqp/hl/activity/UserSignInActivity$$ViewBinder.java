/*
 * Connects the sign-in screen's header views to UserSignInActivity. bind finds the title text, the
 * right header text and the left header layout in source by id and casts each one to its field's
 * type. unbind sets those three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserSignInActivity$$ViewBinder<T extends UserSignInActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description names the field in the error that is raised when the layout lacks
        // the id.
        target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.head_right = finder.castView(finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.head_right = null;
        target.left = null;
    }
}
