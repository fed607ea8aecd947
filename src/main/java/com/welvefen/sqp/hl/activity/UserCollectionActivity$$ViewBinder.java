/*
 * Binds the six header and selection-bar views of the favourites screen onto the activity's
 * fields. bind looks up each view by resource id as a required view and casts it to the field's
 * type. The description string names the field, so a missing view or a wrong type can be reported
 * against it. unbind sets the same six fields back to null so the activity stops holding the
 * views.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each call passes the id and the field description to both findRequiredView and castView, so
     * either step can report which field failed.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'title'"), R.id.head_title, "field 'title'");
        target.left = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_left, "field 'left'"), R.id.head_left, "field 'left'");
        target.head_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_right, "field 'head_right'"), R.id.head_right, "field 'head_right'");
        target.collection_delete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collection_delete, "field 'collection_delete'"), R.id.collection_delete, "field 'collection_delete'");
        target.collection_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.collection_linear, "field 'collection_linear'"), R.id.collection_linear, "field 'collection_linear'");
        target.collection_check_box = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.collection_check_box, "field 'collection_check_box'"), R.id.collection_check_box, "field 'collection_check_box'");
    }

    /**
     * Clears every field that bind assigned. Any handler that reads these views after unbind would
     * see null.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.left = null;
        target.head_right = null;
        target.collection_delete = null;
        target.collection_linear = null;
        target.collection_check_box = null;
    }
}
