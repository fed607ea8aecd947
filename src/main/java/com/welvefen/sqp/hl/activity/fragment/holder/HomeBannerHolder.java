/*
 * Holds a home-list row that shows an auto-playing, rounded image carousel, a horizontal row of
 * page pointers and a background strip tinted with a colour taken from the banner data. The
 * constructor binds the views and runs initBanner, which gives the carousel and the pointer
 * adapter the same empty list and starts the carousel. refreshBanner then swaps in new data and
 * paints the first item's colour. Each page change moves the pointer highlight and repaints the
 * strip with that page's colour. Banner clicks and colour changes are passed to listeners the
 * owner sets.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.HomeBannerPointerAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.OnTitleBjClickListener;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by the ViewBinder from home_banner, home_banner_bj and home_banner_pointer; they stay
     * null until ButterKnife.bind runs in the constructor.
     */
    Banner mBanner;
    LinearLayout home_banner_bj;
    RecyclerView pointerListView;

    OnItemClickListener onItemClickListener;
    Context context;
    /**
     * Data for the current pages, replaced by refreshBanner and indexed by onPageSelected to find
     * the selected page's colour.
     */
    private List<BannerBean> bannerDatas;

    private HomeBannerPointerAdapter pointerAdapter;

    /**
     * Receives the colour string each time the strip is repainted, on refresh or on page change;
     * it may stay null.
     */
    private OnTitleBjClickListener titleBjClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void setListTitleBjClickListener(OnTitleBjClickListener listTitleBjClickListener) {
        this.titleBjClickListener = listTitleBjClickListener;
    }

    HomeBannerHolder(View view, Context context) {
        super(view);
        this.context = context;
        // Binding must come before initBanner, which dereferences mBanner and pointerListView.
        ButterKnife.bind(this, view);
        initBanner();
    }

    /**
     * 刷新Banner
     */
    void refreshBanner(List<BannerBean> bannerDatas) {
        // Keeps the caller's list itself, not a copy, so onPageSelected indexes exactly the list
        // the carousel was updated with.
        this.bannerDatas = bannerDatas;
        mBanner.update(this.bannerDatas);
        pointerAdapter.refreshData(bannerDatas);
        // Assumes a non-null colour. Only an empty list or an empty colour string skips the tint,
        // and any other value must parse as a colour or parseColor throws.
        if (!this.bannerDatas.isEmpty() && !this.bannerDatas.get(0).getBjColor().equals("")){
            home_banner_bj.setBackgroundColor(Color.parseColor(this.bannerDatas.get(0).getBjColor()));
            if (titleBjClickListener != null) titleBjClickListener.onClick(this.bannerDatas.get(0).getBjColor());
        }
    }

    private void initBanner() {
        bannerDatas = new ArrayList<>();
        // The pointer adapter gets the same empty list that setImages receives below; real content
        // arrives later through refreshBanner.
        pointerAdapter = new HomeBannerPointerAdapter(context, bannerDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pointerListView.setLayoutManager(layoutManager);
        pointerListView.setAdapter(pointerAdapter);
        // 使用ViewPager形式自定义圆角图片轮播器
        mBanner.setOffscreenPageLimit(3000);
        mBanner.isAutoPlay(true);
        mBanner.setImageLoader(new BannerLoader());
        //设置圆角角度
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                // Recomputes a rectangle with a 30 px corner radius from the view's current size
                // each time the outline is requested, so the rounding follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // Without clipping to the outline, the rounded outline would shape only the shadow, not
        // the drawn images.
        mBanner.setClipToOutline(true);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(mBanner, position);
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: when page 2 is selected, pointer 2 is highlighted, and if item 2's
                // colour is "#3366CC" the strip takes that colour and the listener receives the
                // string. An empty colour leaves the previous tint.
                if (pointerAdapter != null && context != null) {
                    pointerAdapter.pointerNotifyChanged(position);
                    if (!bannerDatas.get(position).getBjColor().equals("")){
                        home_banner_bj.setBackgroundColor(Color.parseColor(bannerDatas.get(position).getBjColor()));
                        if (titleBjClickListener != null) titleBjClickListener.onClick(bannerDatas.get(position).getBjColor());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置轮播要显示的数据
        mBanner.setImages(bannerDatas);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置指示器的位置(居中,左,右)
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    public void destroy() {
        // Clearing empties whatever list refreshBanner stored last, which is the caller's own
        // list.
        if (mBanner != null) mBanner = null;
        if (bannerDatas != null) bannerDatas.clear();
    }
}
