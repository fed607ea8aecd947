/*
 * Shows receipt addresses in a RecyclerView, one row per ReceiptAddressBean, with a default
 * marker, name, phone and address. Delete and edit taps both reach one OnItemClickListener with
 * the row position, so the listener tells the two apart by the view it receives.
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

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.ReceiptAddressBean;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.Holder> {
    private List<ReceiptAddressBean> datas;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public AddressManageAdapter(Context context, List<ReceiptAddressBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AddressManageAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_addressmanage, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AddressManageAdapter.Holder holder, final int position) {
        // The default label is shown only when the bean's isSelect is true and is set to GONE
        // otherwise, so a recycled holder does not keep the label from an earlier row.
        holder.defultText.setVisibility(datas.get(position).isSelect()? View.VISIBLE: View.GONE);
        holder.name.setText(datas.get(position).getName());
        holder.phone.setText(datas.get(position).getPhone());
        holder.address.setText(datas.get(position).getAddress());
        // The listener is set again on every bind so that it carries this row's position; the null
        // check means taps do nothing until setOnItemClickListener has been called.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        ImageView delete;
        TextView defultText;
        ImageView edit;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
