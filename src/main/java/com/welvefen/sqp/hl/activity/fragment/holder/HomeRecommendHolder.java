/*
 * Shows recommended items in a two-column vertical grid inside a home list row. The constructor
 * binds the view and sets up the grid and the adapter. refreshData forwards new items to the
 * adapter, and item clicks are passed on to the listener last set. Callers may also attach a
 * load-more scroll listener.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.RecommendBean;
import com.welvefen.sqp.hl.listener.EndLessOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendHolder  extends RecyclerView.ViewHolder {
    RecyclerView listView;
    HomeRecommendAdapter recommendAdapter;
    List<RecommendBean> datas;

    OnItemClickListener onItemClickListener;


    /**
     * Hands the list straight to the adapter; the datas field keeps the initial empty list.
     */
    public void refreshData(List<RecommendBean> datas){
        if(recommendAdapter == null){
            return;
        }
        recommendAdapter.refreshDatas(datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    private GridLayoutManager mGridLayoutManager;
    Context context;

    public HomeRecommendHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        initListView();

    }

    private void initListView() {


        // No orientation is set, so the grid is vertical and 2 is its column count.
        mGridLayoutManager = new GridLayoutManager(context, 2);
        listView.setLayoutManager(mGridLayoutManager);

        datas = new ArrayList();
        recommendAdapter = new HomeRecommendAdapter(context, datas);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View noteView, int position) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(noteView, position);
                }
            }
        });
        listView.setAdapter(recommendAdapter);


    }

    /**
     * Each call adds one more listener, so calling twice makes the list notify both.
     */
    public void addScrollLoadMoreListener(EndLessOnScrollListener scrollListener){
        listView.addOnScrollListener(scrollListener);
    }

}
