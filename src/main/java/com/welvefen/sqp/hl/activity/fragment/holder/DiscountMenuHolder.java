/*
 * A list row that shows menu entries in a five-column grid and relays item clicks to a listener
 * set on the holder. refreshMenuDatas hands each new list to the adapter.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.HomeMenuAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountMenuHolder extends RecyclerView.ViewHolder {
    RecyclerView menuListView;
    HomeMenuAdapter menuAdapter;
    List<MenuBean> menuDatas;
    Context context;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshMenuDatas(List<MenuBean> menuDatas) {
        this.menuDatas = menuDatas;
        // Has no null guard; menuAdapter is always set by the constructor, so this is safe only
        // after construction completes.
        menuAdapter.refreshDatas(this.menuDatas);
    }

    public DiscountMenuHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        initListView();
    }

    private void initListView() {
        menuDatas = new ArrayList<>();
        // Five columns means, for example, 7 menu items lay out as one full row of 5 and a second
        // row of 2.
        menuListView.setLayoutManager(new GridLayoutManager(context, 5));
        menuAdapter = new HomeMenuAdapter(context, menuDatas);
        // Reads the holder field at click time, so a listener set later still works and earlier
        // clicks are dropped.
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(view, position);
                }

            }
        });
        menuListView.setAdapter(menuAdapter);
    }


}
