/*
 * Connects three views of the goods detail layout to the activity's banner, lin and but_info
 * fields. bind looks each view up by id with findRequiredView, casts it to the field's type with
 * castView and stores it. unbind sets the same three fields back to null. The quoted string in
 * each call names the field being bound.
 */
package com.welvefen.sqp.hl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.youth.banner.Banner;

public class MyCommodityInfoActivity$$ViewBinder<T extends MyCommodityInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        t.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.info_banner, "field 'banner'"),
                R.id.info_banner, "field 'banner'");
        t.lin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_banner_lin, "field 'lin'"),
                R.id.info_banner_lin, "field 'lin'");
        t.but_info = (Button) finder.castView((View) finder.findRequiredView(source, R.id.info_banner_info, "field 'but_info'"),
                R.id.info_banner_info, "field 'but_info'");
    }

    @Override
    public void unbind(T t) {
        t.banner = null;
        t.lin = null;
        t.but_info = null;
    }
}
