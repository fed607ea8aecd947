/*
 * Shows a list of image address strings in a RecyclerView, one ImageView per string, with each
 * loaded through Glide. The list passed to the constructor or to refreshData is kept by reference
 * and read directly for both the count and each bind. refreshData swaps in a new list and redraws
 * every row. Each Holder gets its showImage view through ButterKnife binding.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;

import java.util.List;

public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.Holder> {

    Context context;
    List<String> datas;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;

    public void refreshData(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public ShowImageAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing a null parent means the item root's layout params are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_showimage, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The string at this position is handed to Glide as the load source, and the image goes
        // into the holder's bound view.
        Glide.with(context).load(datas.get(position)).into(holder.showImage);

    }


    @Override
    public int getItemCount() {
        // The count follows whichever list was last given, so datas must be set before the first
        // layout.
        return datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView showImage;

        public Holder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }


}
