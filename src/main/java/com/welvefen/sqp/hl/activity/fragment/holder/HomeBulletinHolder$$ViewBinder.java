/*
 * Connects HomeBulletinHolder to its scrolling notice text, its tag label and its icon. bind finds
 * each required view by id in the source and casts it into the matching field. unbind sets all
 * three fields back to null so the holder no longer references the views.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class HomeBulletinHolder$$ViewBinder<T extends HomeBulletinHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bulletin_text, "field 'detali'");
    target.detali = finder.castView(view, R.id.bulletin_text, "field 'detali'");
    view = finder.findRequiredView(source, R.id.title_notice, "field 'title_notice'");
    target.title_notice = finder.castView(view, R.id.title_notice, "field 'title_notice'");
    view = finder.findRequiredView(source, R.id.bulletin_icon, "field 'bulletin_icon'");
    target.bulletin_icon = finder.castView(view, R.id.bulletin_icon, "field 'bulletin_icon'");
  }

  @Override public void unbind(T target) {
    target.detali = null;
    target.title_notice = null;
    target.bulletin_icon = null;
  }
}
