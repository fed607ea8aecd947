/*
 * Serves a fixed set of view holders built by the caller, one per position, to a RecyclerView.
 * getItemViewType makes each of positions 0 to 7 its own type, onCreateViewHolder returns the
 * holder at that index, and onBindViewHolder does nothing, so all content must be set before the
 * list is passed in.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页的 总 适配器
 */

public class HomeShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mContext;
    List<RecyclerView.ViewHolder> holders;

    public HomeShowAdapter(Activity mContext, List<RecyclerView.ViewHolder> holders) {
        this.mContext = mContext;
        this.holders = holders;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past 7 fall through to the default type 0, so they would be given the holder
        // at index 0.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return holders.get(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        return holders == null ? 0 : holders.size();
    }
}
