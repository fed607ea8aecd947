/*
 * Shows brand flash items in a RecyclerView; each row has a title, an image loaded by Glide from
 * the item's URL, and a price prefixed with the yen sign. refreshData swaps in a new list and
 * redraws every row. Row taps go to an optional OnItemClickListener together with the position.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;

import java.util.List;

public class BrandFlashBannerItemAdapter extends RecyclerView.Adapter<BrandFlashBannerItemAdapter.Holder> {
    Context context;
    List<BrandFlashItemData> datas;
    OnItemClickListener onItemClickListener;

    public BrandFlashBannerItemAdapter(Context context, List<BrandFlashItemData> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * without item change animations.
     */
    public void refreshData(List<BrandFlashItemData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public BrandFlashBannerItemAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.brandflashbanneritem, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BrandFlashBannerItemAdapter.Holder holder, final int position) {
        holder.title.setText(datas.get(position).getTitle());
        // Glide.with(context) ties the load to that context's lifecycle, and loading into the
        // holder's ImageView cancels any earlier request on that view, so a recycled row does not
        // later show an image from a previous item.
        Glide.with(context).load(datas.get(position).getIamgeUrl()).into(holder.showImage);
        holder.price.setText("\u00a5"+datas.get(position).getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView showImage;
        TextView price;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
