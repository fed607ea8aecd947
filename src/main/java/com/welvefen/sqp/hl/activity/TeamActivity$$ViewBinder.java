/*
 * Binds three views of TeamActivity by resource id through ButterKnife's Finder: bind looks up
 * each view and casts it into the matching target field, and unbind sets the same fields back to
 * null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class TeamActivity$$ViewBinder<T extends com.welvefen.sqp.hl.activity.TeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.team_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.team_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'title'");
    target.title = finder.castView(view, R.id.head_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_left, "field 'left'");
    target.left = finder.castView(view, R.id.head_left, "field 'left'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.title = null;
    target.left = null;
  }
}
