/*
 * A list row that shows nearby entries in a vertical list and relays item clicks to a listener set
 * on the holder. The constructor binds the view, then builds the adapter over an empty list.
 * refreshData replaces that list.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.activity.adapter.DisecountNearbyAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.data.bean.NearbyBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountNearbyHolder extends RecyclerView.ViewHolder {
    RecyclerView listView;
    Context context;
    List<NearbyBean> datas;
    DisecountNearbyAdapter adapter;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshData(List<NearbyBean> datas) {
        // The list is stored even if no adapter exists yet, and the same object is then shared
        // with the adapter.
        this.datas = datas;
        if (adapter == null) {
            return;
        }
        adapter.refreshDatas(this.datas);
    }

    public DiscountNearbyHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        init();
    }

    private void init() {
        datas = new ArrayList<>();
        // A default LinearLayoutManager stacks entries vertically, one per row.
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DisecountNearbyAdapter(context, datas);
        // The relay reads onItemClickListener when a click happens, so a listener set after
        // construction receives later clicks.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (null != onItemClickListener) {
                    onItemClickListener.onClick(view, position);
                }

            }
        });
        listView.setAdapter(adapter);
    }
}
