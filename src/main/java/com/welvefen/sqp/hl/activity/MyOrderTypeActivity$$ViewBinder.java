/*
 * Looks up the order screen's view pager, tab strip, header title and left container in the source
 * and assigns them to the activity's fields, failing on any missing id. unbind nulls all four
 * fields so the activity no longer holds those views.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class MyOrderTypeActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.MyOrderTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myorder_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.myorder_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.myorder_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.myorder_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
    }

    /**
     * Only the fields that bind assigned are cleared; listeners set on those views elsewhere are
     * left in place.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.title = null;
        target.left = null;
    }
}
