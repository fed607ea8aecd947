/*
 * Binds the earnings report screen's pager, tab strip, back area and title onto the activity's
 * fields. Each one is found by resource id as a required view and cast to its field's type. unbind
 * sets all four fields back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserEarningsReportActivity$$ViewBinder<T extends UserEarningsReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Uses the same ids as the earnings screen's binder, because both activities inflate the
        // same layout.
        target.fragmentViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.fanorder_viewPager, "field 'fragmentViewPager'"), R.id.fanorder_viewPager, "field 'fragmentViewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.fanorder_tab, "field 'tabLayout'"), R.id.fanorder_tab, "field 'tabLayout'");
        target.left = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
    }

    /**
     * Clears every field that bind assigned.
     */
    @Override public void unbind(T target) {
        target.fragmentViewPager = null;
        target.tabLayout = null;
        target.left = null;
        target.title = null;
    }
}
