/*
 * Looks up head_left, head_title and head_right in source through ButterKnife's Finder, casts them
 * and assigns them to ProxyWalletActivity's left, title and right; unbind sets all three back to
 * null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class ProxyWalletActivity$$ViewBinder<T extends ProxyWalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView needs each id in the bound layout, and the "field '...'" text names the
        // field in its failure message.
        target.left= (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.head_left,"field 'left'"),R.id.head_left,"field 'left'");
        target.title= (TextView) finder.castView((View) finder.findRequiredView(source,R.id.head_title,"field 'title'"),R.id.head_title,"field 'title'");
        target.right= (TextView) finder.castView((View) finder.findRequiredView(source,R.id.head_right,"field 'right'"),R.id.head_right,"field 'right'");
    }

    @Override
    public void unbind(T target) {
        target.left=null;
        target.title=null;
        target.right=null;
    }
}
