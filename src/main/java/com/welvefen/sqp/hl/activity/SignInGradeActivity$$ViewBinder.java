/*
 * ButterKnife binder for SignInGradeActivity. bind looks up the three header views by id and
 * stores them in the activity's fields, and unbind sets the same three fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SignInGradeActivity$$ViewBinder<T extends SignInGradeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if source lacks the id, and the error message names the quoted
        // field, so the layout must contain all three header views.
        target.title=finder.castView((View) finder.findRequiredView(source,R.id.head_title,"field 'title'"), R.id.head_title, "field 'title'");
        target.head_right = finder.castView((View) finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        target.left = finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title=null;
        target.head_right = null;
        target.left = null;
    }
}
