/*
 * Shows order entries in a RecyclerView. listView is filled in by OrderFragment$$ViewBinder, and
 * initData gives it a vertical LinearLayoutManager and an OrderInfoItemAdapter over the list that
 * InitClass.initFanOrderInfoData(6) returns.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.OrderInfoItemAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.InitClass;
import com.welvefen.sqp.hl.data.bean.FanOrderInfoBean;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    /**
     * Set by OrderFragment$$ViewBinder.bind and cleared by its unbind; initData expects it to be
     * bound already.
     */
    RecyclerView listView;

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    OrderInfoItemAdapter adapter;
    List<FanOrderInfoBean> datas;
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        return view;
    }

    @Override
    public void initData() {
        // A RecyclerView lays out no items until it has a layout manager.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        datas = new ArrayList<>();
        datas = InitClass.initFanOrderInfoData(6);
        adapter = new OrderInfoItemAdapter(getActivity(), datas);
        // The listener switches on the clicked view's id but has no cases, so clicks have no
        // effect.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()){

                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void destroyView() {

    }
}
