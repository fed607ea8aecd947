/*
 * A list row that combines an auto-playing image banner with a horizontal menu list. The
 * constructor binds the views, then configures the banner, then the list, because both setup steps
 * use the bound views and the context. Banner clicks go to onItemClickListener with the banner as
 * the view. Menu clicks go to onItemClickListenerS. Callers push content later through
 * refreshBannerDatas and refreshMuneDatas. Until then the banner starts on an empty list.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.BrandFlashBannerItemAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BrandFlashHolder extends RecyclerView.ViewHolder {

    Banner mBanner;
    RecyclerView listView;
    /**
     * Starts as the empty list handed to the banner at setup and is replaced by whatever list
     * refreshBannerDatas receives.
     */
    List<BannerBean> datas;
    List<BrandFlashItemData> itemDatas;
    BrandFlashBannerItemAdapter itemAdapter;
    Context context;
    /**
     * Receives banner clicks; read at click time, so it may be set any time after construction.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Receives clicks from the horizontal menu items, kept apart from the banner listener.
     */
    OnItemClickListener onItemClickListenerS;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListenerS(OnItemClickListener onItemClickListenerS) {
        this.onItemClickListenerS = onItemClickListenerS;
    }

    public BrandFlashHolder(View itemView, Context context) {
        super(itemView);
        // Binding must come before initBanner and initRecycler, which dereference mBanner and
        // listView.
        ButterKnife.bind(this, itemView);
        this.context = context;
        initBanner();
        initRecycler();
    }

    private void initRecycler() {
        itemDatas = new ArrayList<>();
        itemAdapter = new BrandFlashBannerItemAdapter(context, itemDatas);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(manager);
        // Forwards through the holder field rather than capturing a listener now, so a listener
        // set later still receives clicks, and clicks before that are dropped.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListenerS) {
                    onItemClickListenerS.onClick(view, position);
                }
            }
        });
        listView.setAdapter(itemAdapter);
    }

    private void initBanner() {
        datas = new ArrayList<>();
        mBanner.setOffscreenPageLimit(2000);
        // Auto-play advances pages every 3000 ms, the delay set below.
        mBanner.isAutoPlay(true);
        // This loader casts each image item to BannerBean, so only BannerBean lists may reach
        // setImages or update.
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

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner starts with no images; real content arrives through refreshBannerDatas.
        mBanner.setImages(datas);
        mBanner.setDelayTime(3000);
        //设置指示器样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);

        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * 刷新轮播数据
     */
    public void refreshBannerDatas(List<BannerBean> datas) {
        this.datas = datas;
        if (null != mBanner) {
            // update swaps the banner's images for the new list; the null guard skips this once
            // the banner reference is gone.
            mBanner.update(datas);
        }
    }
    public void refreshMuneDatas(List<BrandFlashItemData> datas) {
       // The adapter gets this same list object, so the holder and adapter share it after refresh.
       this.itemDatas=datas;
        if(null==itemAdapter){
            return;
        }
        itemAdapter.refreshData(this.itemDatas);
    }
}
