package com.welvefen.sqp.hl.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows pre-built holders, one per position in list order; each position is its own view type, so
 * every holder is handed out once and fills itself.
 */
public class BrandFlashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecyclerView.ViewHolder> hoderDatas;

    public BrandFlashAdapter(List<RecyclerView.ViewHolder> hoderDatas) {
        this.hoderDatas = hoderDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never recycled into another position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the position, so this returns that position's prebuilt holder.
        return hoderDatas.get(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return hoderDatas == null ? 0 : hoderDatas.size();
    }
}
