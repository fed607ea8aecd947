/*
 * Looks up head_title and head_left in source through ButterKnife's Finder, casts them and stores
 * them in NewUserPackageActivity's title and left; unbind sets both back to null.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;

public class NewUserPackageActivity$$ViewBinder<T extends NewUserPackageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView needs this id in the bound layout, and the "field 'title'" text names
        // the field in its failure message.
        target.title= (TextView) finder.castView((View) finder.findRequiredView(source,R.id.head_title,"field 'title'"),R.id.head_title,"field 'title'");
        target.left= (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.head_left,"field 'left'"),R.id.head_left,"field 'left'");
    }

    @Override
    public void unbind(T target) {
        target.title=null;
        target.left=null;
    }
}
