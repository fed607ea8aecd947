/*
 * Wires the holder's annotated views and its click handler. bind looks up each view id in source,
 * casts it to the field's type and stores it on the target. It then attaches debounced click
 * listeners to the brand and countdown sections, and both call target.onClick. unbind clears the
 * eight view fields, but the click listeners set in bind stay on the views.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvefen.sqp.hl.R;

public class HomeDoingHolder$$ViewBinder<T extends HomeDoingHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source and names the field from the
        // description string. A layout missing any of these ids therefore fails at bind time, not
        // later with a null field.
        view = finder.findRequiredView(source, R.id.holder_sg_text, "field 'holder_sg_text'");
        target.holder_sg_text = finder.castView(view, R.id.holder_sg_text, "field 'holder_sg_text'");
        view = finder.findRequiredView(source, R.id.holder_pin_pai_go, "field 'holder_pin_pai_go'");
        target.holder_pin_pai_go = finder.castView(view, R.id.holder_pin_pai_go, "field 'holder_pin_pai_go'");
        view = finder.findRequiredView(source, R.id.holder_qg_text, "field 'holder_qg_text'");
        target.holder_qg_text = finder.castView(view, R.id.holder_qg_text, "field 'holder_qg_text'");
        view = finder.findRequiredView(source, R.id.qg_time_text, "field 'qg_time_text'");
        target.qg_time_text = finder.castView(view, R.id.qg_time_text, "field 'qg_time_text'");
        view = finder.findRequiredView(source, R.id.doing_img_1, "field 'doing_img_1'");
        target.doing_img_1 = finder.castView(view, R.id.doing_img_1, "field 'doing_img_1'");
        view = finder.findRequiredView(source, R.id.doing_img_2, "field 'doing_img_2'");
        target.doing_img_2 = finder.castView(view, R.id.doing_img_2, "field 'doing_img_2'");
        view = finder.findRequiredView(source, R.id.doing_img_3, "field 'doing_img_3'");
        target.doing_img_3 = finder.castView(view, R.id.doing_img_3, "field 'doing_img_3'");
        view = finder.findRequiredView(source, R.id.doing_img_4, "field 'doing_img_4'");
        target.doing_img_4 = finder.castView(view, R.id.doing_img_4, "field 'doing_img_4'");
        // The brand and countdown views are looked up only to attach listeners and are not stored.
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
        view = finder.findRequiredView(source, R.id.doing_brand, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.doing_countdown, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled, so bind must run again before the holder's views are
        // used.
        target.holder_sg_text = null;
        target.holder_pin_pai_go = null;
        target.holder_qg_text = null;
        target.qg_time_text = null;
        target.doing_img_1 = null;
        target.doing_img_2 = null;
        target.doing_img_3 = null;
        target.doing_img_4 = null;
    }
}
