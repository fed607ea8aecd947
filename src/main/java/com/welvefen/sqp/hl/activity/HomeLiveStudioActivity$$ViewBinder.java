/*
 * Wires the activity's annotated view fields to the inflated layout and clears them again. bind
 * looks up thirteen ids in source through the finder, then casts each view and stores it in the
 * matching field of target. unbind sets those same thirteen fields back to null, so any field
 * added to one method must also be added to the other. The quoted strings only label the field in
 * the error the finder raises when an id is missing.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

/**
 * Generic in T so the same binder serves HomeLiveStudioActivity and any subclass of it. It writes
 * the activity's fields directly, which works because they are package-private and the binder sits
 * in the same package.
 */
public class HomeLiveStudioActivity$$ViewBinder<T extends HomeLiveStudioActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each view is cast and stored before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails straight away when the id is absent from source, so a layout
        // without head_title stops binding here instead of leaving title null.
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        // castView turns the plain View into the field's declared type, TextView for title, so a
        // view of the wrong type fails during bind rather than at first use.
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
        target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
        // The notice row and the four advertisement rows are bound here; the texts inside them
        // follow after live_studio_notice.
        view = finder.findRequiredView(source, R.id.live_studio_notice_linear, "field 'live_studio_notice_linear'");
        target.live_studio_notice_linear = finder.castView(view, R.id.live_studio_notice_linear, "field 'live_studio_notice_linear'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement1, "field 'live_studio_advertisement1'");
        target.live_studio_advertisement1 = finder.castView(view, R.id.live_studio_advertisement1, "field 'live_studio_advertisement1'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement2, "field 'live_studio_advertisement2'");
        target.live_studio_advertisement2 = finder.castView(view, R.id.live_studio_advertisement2, "field 'live_studio_advertisement2'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement3, "field 'live_studio_advertisement3'");
        target.live_studio_advertisement3 = finder.castView(view, R.id.live_studio_advertisement3, "field 'live_studio_advertisement3'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement4, "field 'live_studio_advertisement4'");
        target.live_studio_advertisement4 = finder.castView(view, R.id.live_studio_advertisement4, "field 'live_studio_advertisement4'");
        view = finder.findRequiredView(source, R.id.live_studio_notice, "field 'live_studio_notice'");
        target.live_studio_notice = finder.castView(view, R.id.live_studio_notice, "field 'live_studio_notice'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement_text_1, "field 'live_studio_advertisement_text_1'");
        target.live_studio_advertisement_text_1 = finder.castView(view, R.id.live_studio_advertisement_text_1, "field 'live_studio_advertisement_text_1'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement_text_2, "field 'live_studio_advertisement_text_2'");
        target.live_studio_advertisement_text_2 = finder.castView(view, R.id.live_studio_advertisement_text_2, "field 'live_studio_advertisement_text_2'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement_text_3, "field 'live_studio_advertisement_text_3'");
        target.live_studio_advertisement_text_3 = finder.castView(view, R.id.live_studio_advertisement_text_3, "field 'live_studio_advertisement_text_3'");
        view = finder.findRequiredView(source, R.id.live_studio_advertisement_text_4, "field 'live_studio_advertisement_text_4'");
        target.live_studio_advertisement_text_4 = finder.castView(view, R.id.live_studio_advertisement_text_4, "field 'live_studio_advertisement_text_4'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order, so after unbind the activity holds
        // no references to the old views and any later use of these fields meets null.
        target.title = null;
        target.left = null;
        target.head_right = null;
        target.live_studio_notice_linear = null;
        target.live_studio_advertisement1 = null;
        target.live_studio_advertisement2 = null;
        target.live_studio_advertisement3 = null;
        target.live_studio_advertisement4 = null;
        target.live_studio_notice = null;
        target.live_studio_advertisement_text_1 = null;
        target.live_studio_advertisement_text_2 = null;
        target.live_studio_advertisement_text_3 = null;
        target.live_studio_advertisement_text_4 = null;
    }
}
