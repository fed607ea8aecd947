/*
 * Binds MyMsgActivity's view fields to the inflated layout and sends clicks on the two tab views
 * to the activity's onClick. bind looks up nine views by id and stores each in its matching field.
 * Two of those views also get a click listener. unbind nulls the same nine fields, so the activity
 * no longer refers to the views after unbinding.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvefen.sqp.hl.R;

public class MyMsgActivity$$ViewBinder<T extends MyMsgActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with the given description if the id is missing from
     * source. castView then converts the found View to the declared type of the target field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.home_text_2 = finder.castView(finder.findRequiredView(source, R.id.home_text_2, "field 'home_text_2'"), R.id.home_text_2, "field 'home_text_2'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.home_xia_la, "field 'swipeRefreshLayout'"), R.id.home_xia_la, "field 'swipeRefreshLayout'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.mymsg_listView, "field 'listView'"), R.id.mymsg_listView, "field 'listView'");
        target.listView_My = finder.castView(finder.findRequiredView(source, R.id.mymsg_listView_My, "field 'listView_My'"), R.id.mymsg_listView_My, "field 'listView_My'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        target.head_right = finder.castView(finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        // The tab view is kept in the local variable so the same instance both fills the field and
        // receives the listener attached just below.
        view = finder.findRequiredView(source, R.id.user_msg_left, "field 'user_msg_left' and method 'onClick'");
        target.user_msg_left = finder.castView(view, R.id.user_msg_left, "field 'user_msg_left'");
        // DebouncingOnClickListener collapses clicks that are posted together into one doClick
        // call, so a burst of taps on a tab runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second tab is wired the same way as the first. Both tabs call the same onClick,
        // which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.user_msg_right, "field 'user_msg_right' and method 'onClick'");
        target.user_msg_right = finder.castView(view, R.id.user_msg_right, "field 'user_msg_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.home_text_2 = null;
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.listView_My = null;
        target.title = null;
        target.left = null;
        target.head_right = null;
        target.user_msg_left = null;
        target.user_msg_right = null;
    }
}
