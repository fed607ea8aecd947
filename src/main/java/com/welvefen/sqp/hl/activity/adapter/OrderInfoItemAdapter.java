/*
 * Supplies a RecyclerView with order rows. Each row shows the product image loaded by Glide, the
 * name, title, price and item count, and a platform label, plus share, pay-again and delete
 * controls. All three controls report to the one shared OnItemClickListener with the clicked view
 * and the row index, so the listener tells the actions apart by the view it receives. refreshDatas
 * swaps the whole list and redraws every row.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.FanOrderInfoBean;

import java.util.List;

public class OrderInfoItemAdapter extends RecyclerView.Adapter<OrderInfoItemAdapter.Holder> {
    Context context;
    List<FanOrderInfoBean> datas;
    OnItemClickListener onItemClickListener;

    public OrderInfoItemAdapter(Context context, List<FanOrderInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference, not its contents; notifyDataSetChanged makes every visible row
     * rebind, since no per-item change is known.
     */
    public void refreshDatas(List<FanOrderInfoBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fanorder, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int i) {
        // Glide loads asynchronously into the recycled ImageView, and a new load into the same
        // view replaces its previous request.
        Glide.with(context).load(datas.get(i).getImageUrl()).into(holder.showImage);
        holder.name.setText(datas.get(i).getName());
        holder.title.setText(datas.get(i).getTitle());
        holder.price.setText("￥" + datas.get(i).getPrice());
        holder.number.setText("共" + datas.get(i).getNumber() + "件商品　实付款: ");

        // getType must be non-null; the value "2" selects the Taobao label and any other value the
        // Tmall one.
        holder.type.setBackgroundResource(datas.get(i).getType().equals("2") ? R.drawable.ic_label_taobao : R.drawable.ic_label_tmall);

        // Each listener captures the index i from this bind and is replaced on the next bind, so a
        // click reports the position last bound to the row.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, i);
                }

            }
        });
        holder.againPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, i);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, e.g. before any data is supplied, gives an empty view.
        return datas == null ? 0 : datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_fanorder_name)
        TextView name;
        @Bind(R.id.item_fanorder_title)
        TextView title;
        @Bind(R.id.item_fanorder_price)
        TextView price;
        @Bind(R.id.item_fanorder_number)
        TextView number;
        @Bind(R.id.item_fanorder_type)
        ImageView type;
        @Bind(R.id.item_fanorder_delete)
        ImageView delete;
        @Bind(R.id.showImage)
        ImageView showImage;
        @Bind(R.id.item_fanorder_againPay)
        Button againPay;
        @Bind(R.id.item_fanorder_share)
        Button share;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
