/*
 * Binds DiscountFragment's views. bind stores the required RecyclerView in listView and attaches a
 * click listener to each of three header views, the QR button, the search row and the card, and
 * every listener forwards the click to onClikc. Clicks pass through DebouncingOnClickListener,
 * which drops a click that comes right after another debounced click. unbind only clears listView,
 * so the click listeners stay on their views.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvefen.sqp.hl.R;

public class DiscountFragment$$ViewBinder<T extends DiscountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discount_listView, "field 'listView'");
    target.listView = finder.<RecyclerView>castView(view, R.id.discount_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.head_search_qr, "method 'onClikc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClikc(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.head_search_searchLin, "method 'onClikc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClikc(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.head_search_card, "method 'onClikc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClikc(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
