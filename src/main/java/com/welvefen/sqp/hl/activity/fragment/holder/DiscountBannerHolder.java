/*
 * A list row holding an auto-playing image banner and a horizontal pointer list that tracks the
 * current page. Both are created over one shared list. refreshBanner pushes new data into both so
 * they stay in step. Each page change tells the pointer adapter which position is selected. Banner
 * clicks are relayed to onItemClickListener with the banner as the view. destroy drops the banner
 * reference and empties the data list.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.HomeBannerPointerAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountBannerHolder extends RecyclerView.ViewHolder {
    List<BannerBean> bannerDatas;
    Banner mBanner;
    RecyclerView pointerListView;
    HomeBannerPointerAdapter pointerAdapter;
    Context context;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiscountBannerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        initBanner();
    }

    /**
     * Callers must not invoke this after destroy, because mBanner is then null and update throws
     * NullPointerException.
     */
    public void refreshBanner(List<BannerBean> datas) {
        this.bannerDatas = datas;
        // The banner and the pointer adapter get the same list object, so both see the same item
        // count.
        mBanner.update(bannerDatas);
        pointerAdapter.refreshData(bannerDatas);
    }

    private void initBanner() {
        bannerDatas = new ArrayList<BannerBean>();
        // Shares bannerDatas with the banner, so both start empty together.
        pointerAdapter = new HomeBannerPointerAdapter(context, bannerDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pointerListView.setLayoutManager(manager);
        pointerListView.setAdapter(pointerAdapter);

        mBanner.setOffscreenPageLimit(2000);
        mBanner.isAutoPlay(true);
        // This loader casts each item to BannerBean, which matches the BannerBean list used here.
        mBanner.setImageLoader(new BannerLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(mBanner, position);
                }
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pointerAdapter != null) {
                    // Passes the selected page position so the pointer adapter can mark it. This
                    // keeps the pointer list in step as auto-play advances every 3000 ms.
                    pointerAdapter.pointerNotifyChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.setImages(bannerDatas);
        mBanner.setDelayTime(3000);
        //设置指示器样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);

        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    public void destroy() {
        if (null != mBanner) {
            mBanner = null;
        }
        if (null != bannerDatas) {
            // Clears the list in place; after refreshBanner this is the caller's own list, which
            // is emptied too.
            bannerDatas.clear();
        }
    }
}
