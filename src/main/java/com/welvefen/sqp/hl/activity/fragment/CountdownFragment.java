/*
 * Lists countdown sale products in a vertical RecyclerView. initData attaches a
 * CountdownCommodityAdapter to an empty list, then builds the items locally with InitClass and
 * passes them in through refrehsData, without any network request.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.CountdownCommodityAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.InitClass;
import com.welvefen.sqp.hl.data.bean.CountdownCommodityBean;

import java.util.ArrayList;
import java.util.List;

public class CountdownFragment extends BaseFragment {


    /**
     * Set by CountdownFragment$$ViewBinder.bind and cleared by its unbind.
     */
    RecyclerView listView;

    CountdownCommodityAdapter commodityAdapter;
    List<CountdownCommodityBean> datas;
    View itemView;

    @Override
    public View initView(LayoutInflater inflater) {
        itemView = inflater.inflate(R.layout.fragment_countdown, null);
        return itemView;
    }

    @Override
    public void initData() {

        datas = new ArrayList<>();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts over the empty list, so the list shows no rows until refrehsData
        // runs.
        commodityAdapter = new CountdownCommodityAdapter(getActivity(), datas);
        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

            }
        });

        listView.setAdapter(commodityAdapter);

        // datas now points to a new list; the adapter only sees it through the refrehsData call
        // that follows.
        datas = InitClass.initCountdownCommodityData();

        commodityAdapter.refrehsData(datas);

    }


    /**
     * The bundle is empty, so getArguments returns a bundle with no entries rather than null.
     */
    public static CountdownFragment newInstance() {
        Bundle bundle = new Bundle();
        CountdownFragment countdownFragment = new CountdownFragment();
        countdownFragment.setArguments(bundle);
        return countdownFragment;
    }


    @Override
    public void destroyView() {

    }
}
