/*
 * Butter Knife binder that assigns UserFansActivity's list, title and back-area fields from views
 * found by id, and nulls them again in unbind. findRequiredView fails if an id is missing, and
 * castView converts each view to the field's declared type.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class UserFansActivity$$ViewBinder<T extends UserFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.team_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  /**
   * Clearing the three references lets the views be released once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.title = null;
    target.left = null;
  }
}
