/*
 * Connects the activity's views to its fields and releases them again. bind looks up seven views
 * in the source by resource id through the Finder, which requires each view to be present, and
 * casts each one to the type of the target field. unbind sets the same seven fields back to null,
 * so the activity holds none of them afterwards.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class SpecialMyActivity$$ViewBinder<T extends SpecialMyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.home_text_1 = finder.castView((View) finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'"), R.id.home_text_1, "field 'home_text_1'");
        target.home_text_2 = finder.castView((View) finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'"), R.id.home_text_2, "field 'home_text_2'");
        // The field swipeRefreshLayout is bound to the id home_xia_la, not to an id with the same
        // name.
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'"), R.id.home_xia_la, "field 'swipeRefreshLayout'");
        target.home_scrollView = finder.castView((View) finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'"), R.id.home_scrollView, "field 'home_scrollView'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        target.head_right = finder.castView((View) finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, in the same order.
        target.home_text_1 = null;
        target.home_text_2 = null;
        target.swipeRefreshLayout = null;
        target.home_scrollView = null;
        target.title = null;
        target.left = null;
        target.head_right = null;
    }
}
