/*
 * Shows nearby discount shops in a RecyclerView, one row per NearbyBean, with an image, title,
 * address, distance, type and prestige text. refreshDatas replaces the list and redraws every row.
 * Taps on a row's container go, with the position, to an optional OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.NearbyBean;

import java.util.List;

public class DisecountNearbyAdapter extends RecyclerView.Adapter<DisecountNearbyAdapter.Holder> {
    Context context;
    List<NearbyBean> datas;

    public DisecountNearbyAdapter(Context context, List<NearbyBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void refreshDatas(List<NearbyBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_disecount_nearby, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Glide.with(context).load(datas.get(position).getShowImage()).into(holder.showImage);
        holder.title.setText(datas.get(position).getTitle());
        holder.address.setText(datas.get(position).getAdddress());
        // The distance is printed as given with a KM suffix; for example, 1.5 becomes "1.5KM".
        holder.distance.setText(datas.get(position).getDistance()+"KM");
        holder.type.setText(datas.get(position).getType());
        holder.prestige.setText(datas.get(position).getPrestige());
        // The handler is replaced on every bind so a recycled row reports its current position.
        // The null check lets rows be tapped while no listener is set.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before data arrives and filled
        // later through refreshDatas.
        return datas==null ? 0 :datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        LinearLayout lin;
        TextView title;
        TextView address;
        TextView type;
        TextView prestige;
        TextView distance;
        ImageView showImage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
