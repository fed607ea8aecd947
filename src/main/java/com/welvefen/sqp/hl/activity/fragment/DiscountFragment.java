/*
 * Builds the discount page as a RecyclerView of four fixed sections: banner, menu, entrance and
 * nearby. initData creates the section holders through HolderManager, hands them to
 * HomeShowAdapter and registers a click handler for each section. It then fills the banner, menu
 * and nearby sections with local data from InitClass. Header clicks reach onClikc through
 * DiscountFragment$$ViewBinder.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.MyCommodityInfoActivity;
import com.welvefen.sqp.hl.activity.QRCodeActivity;
import com.welvefen.sqp.hl.activity.adapter.HomeShowAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.fragment.holder.HolderManager;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.InitClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠fragment
 */

public class DiscountFragment extends BaseFragment {

    /**
     * Set by DiscountFragment$$ViewBinder.bind and cleared by its unbind.
     */
    RecyclerView listView;

    //适配器
    HomeShowAdapter showAdapter;
    /**
     * Holds ready-made view holders, one per section, rather than data items; the order of the
     * list is the order given to the adapter.
     */
    List<RecyclerView.ViewHolder> showDatas;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_discount, null);
    }

    /**
     * Only the QR button id has a case, and it opens QRCodeActivity.
     */
    void onClikc(View v) {
        switch (v.getId()) {
            case R.id.head_search_qr:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
        }
    }

    @Override
    public void initData() {

        //初始化RecyclerView相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            // A view that has no layout params gets full width and wrap-content height from this
            // override, so the sections stretch across the list.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        listView.setLayoutManager(layoutManager);

        showDatas = new ArrayList<>();
        // Banner, menu, entrance and nearby are added in this order and reach HomeShowAdapter in
        // the same order.
        showDatas.add(HolderManager.initDiscountBannerHolder(getActivity()));
        showDatas.add(HolderManager.initDiscountMenuHolder(getActivity()));
        showDatas.add(HolderManager.initDiscountEntranceHolder(getActivity()));
        showDatas.add(HolderManager.initDiscountNearbyHolder(getActivity()));
        showAdapter = new HomeShowAdapter(getActivity(), showDatas);
        listView.setAdapter(showAdapter);

        // The handlers are registered before the data arrives, so the sections are clickable as
        // soon as they are filled.
        initClick();

        HolderManager.refreshDiscountBannerData(InitClass.initBannerData());
        HolderManager.refreshDiscountMenuData(InitClass.initMenuData());
        // The nearby section gets the list that InitClass.initDiscountNearyData builds for the
        // argument 8; the entrance section gets no refresh call here.
        HolderManager.refreshDiscountNearbyData(InitClass.initDiscountNearyData(8));

    }

    private void initClick() {
        //菜单栏
        HolderManager.setDiscountMenuOnClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Toast.makeText(getContext(), position + "", Toast.LENGTH_SHORT).show();
            }
        });

        //轮播图
        HolderManager.setDiscountBannerOnClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Toast.makeText(getContext(), position + "", Toast.LENGTH_SHORT).show();
            }
        });

        //特惠入口
        HolderManager.setDiscountEntranceItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Toast.makeText(getContext(), position + "", Toast.LENGTH_SHORT).show();
            }
        });

        //附近
        HolderManager.setDiscountNearbyItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Every nearby item opens MyCommodityInfoActivity with the same "goods" extra,
                // "2504", whatever the position.
                Intent intent = new Intent();
                intent.putExtra("goods", "2504");
                intent.setClass(getActivity(), MyCommodityInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void destroyView() {

    }
}
