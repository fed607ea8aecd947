/*
 * Hosts a nested RecyclerView that lists recommended items inside a home-list row. initListView
 * builds a linear adapter and a two-column grid adapter over one shared empty list, but attaches
 * only the layout and adapter that showType selects. refresh passes new data to both adapters, and
 * item clicks from the linear adapter go to the listener the owner sets.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.HomeChildLinearAdapter;
import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class HomeChildHolder extends RecyclerView.ViewHolder {

    RecyclerView listView;

    List<RecommendBean> datas;
    HomeChildLinearAdapter childLinearAdapter;
    HomeRecommendAdapter recommendAdapter;
    OnItemClickListener onItemClickListener;

    /**
     * 0 selects the linear layout with HomeChildLinearAdapter, and any other value selects the
     * grid with HomeRecommendAdapter. It is read only in initListView during construction, when it
     * still holds its initial 0.
     */
    int showType = 0;
    Context context;

    public HomeChildHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        initListView();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both adapters receive the list, including the one that is not attached.
     */
    public void refresh(List<RecommendBean> datas) {
        if (recommendAdapter != null) recommendAdapter.refreshDatas(datas);
        if (childLinearAdapter != null) childLinearAdapter.refreshDatas(datas);
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        listView.setLayoutManager(showType == 0 ? linearLayoutManager : layoutManager);
        datas = new ArrayList<>();
        childLinearAdapter = new HomeChildLinearAdapter(context, datas);
        recommendAdapter = new HomeRecommendAdapter(context, datas);
        listView.setAdapter(showType == 0 ? childLinearAdapter : recommendAdapter);
        // Only the linear adapter's clicks are forwarded; the grid adapter gets no listener here.
        childLinearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (onItemClickListener != null)
                    onItemClickListener.onClick(v, position);
            }
        });
    }
}
