/*
 * Supplies order-settlement rows to a RecyclerView from a list of OrderBean values.
 * onCreateViewHolder inflates item_settleaccount_order and wraps it in a Holder whose fields
 * ButterKnife fills from the generated ViewBinder. onBindViewHolder then copies the image, maker
 * text, number, prices and title of the entry at that position into those fields.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.OrderBean;

import java.util.List;

public class SettleAccountOrderAdapter extends RecyclerView.Adapter<SettleAccountOrderAdapter.Holder>{
    private Context context;

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private List<OrderBean> datas;

    public SettleAccountOrderAdapter(Context context, List<OrderBean> datas){
        this.context = context;
        this.datas = datas;
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the RecyclerView.
        View convertView =  LayoutInflater.from(context).inflate(R.layout.item_settleaccount_order,null);
        return new Holder(convertView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.showImage);
        holder.maker.setText(datas.get(position).getMakerStr());
        holder.number.setText(datas.get(position).getNumber());
        // Both prices are prefixed with a fullwidth yuan sign, so 12.5 shows as "￥12.5".
        holder.originalPrice.setText("￥"+datas.get(position).getOriginalPrice());
        holder.price.setText("￥"+datas.get(position).getPrice());
        holder.title.setText(datas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The size of the list passed to the constructor. A null list here throws a
        // NullPointerException.
        return datas.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        // bound by SettleAccountOrderAdapter$Holder$$ViewBinder
        TextView originalPrice;
        ImageView add;
        ImageView less;
        TextView title;
        TextView number;
        EditText maker;
        ImageView showImage;
        TextView price;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before the holder is first bound to
            // data.
            ButterKnife.bind(this,itemView);
        }
    }

}
