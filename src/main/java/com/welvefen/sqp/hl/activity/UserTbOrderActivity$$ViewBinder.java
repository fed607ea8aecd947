/*
 * Wires the order screen's views into UserTbOrderActivity. bind finds seven views by id in source
 * and casts each one to its field type: the tab bar, the view pager, the refresh text, and the
 * title, left, right and search header views. unbind clears all seven fields to null, so the
 * activity stops referring to those views.
 */
package com.welvefen.sqp.hl.activity;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserTbOrderActivity$$ViewBinder<T extends UserTbOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The tab bar and the pager come from the ids tb_community and vp_community. The layout
        // this activity uses must contain both ids, or binding fails.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tb_community, "field 'tabLayout'"), R.id.tb_community, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp_community, "field 'viewPager'"), R.id.vp_community, "field 'viewPager'");
        target.tb_order_ljsx = finder.castView(finder.findRequiredView(source, R.id.tb_order_ljsx, "field 'tb_order_ljsx'"), R.id.tb_order_ljsx, "field 'tb_order_ljsx'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        target.right = finder.castView(finder.findRequiredView(source, R.id.head_right, "field 'right'"), R.id.head_right, "field 'right'");
        target.head_search = finder.castView(finder.findRequiredView(source, R.id.head_search, "field 'head_search'"), R.id.head_search, "field 'head_search'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.tb_order_ljsx = null;
        target.title = null;
        target.left = null;
        target.right = null;
        target.head_search = null;
    }
}
