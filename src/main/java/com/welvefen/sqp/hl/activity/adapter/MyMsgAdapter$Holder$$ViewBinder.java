/*
 * Binds the four view fields of MyMsgAdapter.Holder to views in a row by id, and clears them again
 * on unbind so the holder no longer references those views. ButterKnife.bind(holder, view) locates
 * this binder by the holder's class name plus the $$ViewBinder suffix, so the name must stay in
 * step with the holder.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class MyMsgAdapter$Holder$$ViewBinder<T extends MyMsgAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails, citing the quoted field description, if the id is absent from
		// the bound row, so each of the four ids must exist there.
		view = finder.findRequiredView(source, R.id.item_mymsg_title, "field 'title'");
		target.title = finder.castView(view, R.id.item_mymsg_title, "field 'title'");
		view = finder.findRequiredView(source, R.id.item_mymsg_time, "field 'time'");
		target.time = finder.castView(view, R.id.item_mymsg_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.item_mymsg_read, "field 'item_mymsg_read'");
        target.item_mymsg_read = finder.castView(view, R.id.item_mymsg_read, "field 'item_mymsg_read'");
		view = finder.findRequiredView(source, R.id.item_mymsg_lin, "field 'lin'");
		target.lin = finder.castView(view, R.id.item_mymsg_lin, "field 'lin'");
	}

	@Override public void unbind(T target) {
		target.title = null;
		target.time = null;
        target.item_mymsg_read = null;
		target.lin = null;
	}
}
