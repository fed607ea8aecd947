/*
 * Connects the view fields of HomeDynamicHolder to the views of a layout by resource id, and
 * releases them again. bind looks up each id under the source through the Finder, which requires
 * the view to exist, and casts it to the field's declared type. unbind sets all seventeen fields
 * back to null. HomeDynamicHolder's constructor calls ButterKnife.bind before initSpecial, so
 * every field is filled by the time initSpecial dereferences it.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

/**
 * The type parameter lets the same binder serve HomeDynamicHolder or any subclass of it, since
 * only its package-visible fields are touched.
 */
public class HomeDynamicHolder$$ViewBinder<T extends HomeDynamicHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view with one id under source and then casts it into the matching
   * field. The quoted string only names that field in the error raised when the view is missing or
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_1, "field 'special_1'");
    target.special_1 = finder.castView(view, R.id.special_1, "field 'special_1'");
    view = finder.findRequiredView(source, R.id.special_2, "field 'special_2'");
    target.special_2 = finder.castView(view, R.id.special_2, "field 'special_2'");
    view = finder.findRequiredView(source, R.id.special_3, "field 'special_3'");
    target.special_3 = finder.castView(view, R.id.special_3, "field 'special_3'");
    view = finder.findRequiredView(source, R.id.special_4, "field 'special_4'");
    target.special_4 = finder.castView(view, R.id.special_4, "field 'special_4'");
    view = finder.findRequiredView(source, R.id.special_5, "field 'special_5'");
    target.special_5 = finder.castView(view, R.id.special_5, "field 'special_5'");
    view = finder.findRequiredView(source, R.id.special_6, "field 'special_6'");
    target.special_6 = finder.castView(view, R.id.special_6, "field 'special_6'");
    view = finder.findRequiredView(source, R.id.special_7, "field 'special_7'");
    target.special_7 = finder.castView(view, R.id.special_7, "field 'special_7'");
    view = finder.findRequiredView(source, R.id.special_8, "field 'special_8'");
    target.special_8 = finder.castView(view, R.id.special_8, "field 'special_8'");
    view = finder.findRequiredView(source, R.id.special_9, "field 'special_9'");
    target.special_9 = finder.castView(view, R.id.special_9, "field 'special_9'");
    view = finder.findRequiredView(source, R.id.special_10, "field 'special_10'");
    target.special_10 = finder.castView(view, R.id.special_10, "field 'special_10'");
    view = finder.findRequiredView(source, R.id.special_11, "field 'special_11'");
    target.special_11 = finder.castView(view, R.id.special_11, "field 'special_11'");
    view = finder.findRequiredView(source, R.id.special_12, "field 'special_12'");
    target.special_12 = finder.castView(view, R.id.special_12, "field 'special_12'");
    view = finder.findRequiredView(source, R.id.special_13, "field 'special_13'");
    target.special_13 = finder.castView(view, R.id.special_13, "field 'special_13'");
    view = finder.findRequiredView(source, R.id.special_14, "field 'special_14'");
    target.special_14 = finder.castView(view, R.id.special_14, "field 'special_14'");
    view = finder.findRequiredView(source, R.id.special_15, "field 'special_15'");
    target.special_15 = finder.castView(view, R.id.special_15, "field 'special_15'");
    view = finder.findRequiredView(source, R.id.special_16, "field 'special_16'");
    target.special_16 = finder.castView(view, R.id.special_16, "field 'special_16'");
    // The last binding fills the LinearLayout field; the sixteen before it fill the ImageViews
    // special_1 to special_16 in order.
    view = finder.findRequiredView(source, R.id.user_zt_bj, "field 'user_zt_bj'");
    target.user_zt_bj = finder.castView(view, R.id.user_zt_bj, "field 'user_zt_bj'");
  }

  /**
   * Clearing every field drops the holder's references to the views. After this, initSpecial on
   * the same holder would hit null fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.special_1 = null;
    target.special_2 = null;
    target.special_3 = null;
    target.special_4 = null;
    target.special_5 = null;
    target.special_6 = null;
    target.special_7 = null;
    target.special_8 = null;
    target.special_9 = null;
    target.special_10 = null;
    target.special_11 = null;
    target.special_12 = null;
    target.special_13 = null;
    target.special_14 = null;
    target.special_15 = null;
    target.special_16 = null;
    target.user_zt_bj = null;
  }
}
