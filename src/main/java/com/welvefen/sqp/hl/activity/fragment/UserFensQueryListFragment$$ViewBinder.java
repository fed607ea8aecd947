/*
 * Looks up five views by resource id in the given source and stores each, cast to its field's
 * type, in the matching field of UserFensQueryListFragment. unbind sets the same five fields back
 * to null, so code that reads them afterwards sees null.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserFensQueryListFragment$$ViewBinder<T extends UserFensQueryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the source, and the quoted field name goes
        // into that error. Field names and ids do not always match: swipeRefreshLayout comes from
        // home_xia_la and gridView from order_listView.
        target.home_text_1 = finder.castView((View)finder.findRequiredView(source, R.id.home_text_1, "field 'home_text_1'"), R.id.home_text_1, "field 'home_text_1'");
        target.home_text_2 = finder.castView((View)finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'"), R.id.home_text_2, "field 'home_text_2'");
        target.swipeRefreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'"), R.id.home_xia_la, "field 'swipeRefreshLayout'");
        target.home_scrollView = finder.castView((View)finder.findRequiredView(source, R.id.home_scrollView, "field 'home_scrollView'"), R.id.home_scrollView, "field 'home_scrollView'");
        target.gridView = finder.castView((View)finder.findRequiredView(source, R.id.order_listView, "field 'gridView'"), R.id.order_listView, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.home_text_1 = null;
        target.home_text_2 = null;
        target.swipeRefreshLayout = null;
        target.home_scrollView = null;
        target.gridView = null;
    }
}
