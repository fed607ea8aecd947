/*
 * Connects ManagementActivity to its layout for ButterKnife. bind looks up the header's left and
 * title views and stores them in the activity's fields. It also attaches a click listener to each
 * of nine rows, and every listener calls the activity's single onClick, which switches on the view
 * id. unbind clears only the two fields.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvefen.sqp.hl.R;

public class ManagementActivity$$ViewBinder<T extends ManagementActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted description, when the id is absent from source, so
     * every id used here must exist in the inflated layout. castView then converts the view to the
     * field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
        target.left = finder.castView(view, R.id.head_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
        target.title = finder.castView(view, R.id.head_title, "field 'title'");
        // Each row gets its own debouncing listener, which drops a second click that arrives
        // before the current one has been handled, so one quick double tap cannot open two screens
        // or two dialogs.
        view = finder.findRequiredView(source, R.id.user_operator_member, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_contact, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_fanOrder, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_teamFan, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_operator_set, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_operator_list, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_the_invitation, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_earnings_report, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_the_wallet, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only the two fields are nulled. The listeners attached in bind capture target and stay on
     * their views until those views are released.
     */
    @Override public void unbind(T target) {
        target.left = null;
        target.title = null;
    }
}
