/*
 * Shows sort options as a RecyclerView list of named buttons, styling each one by its SortTypeBean
 * select flag. Row taps go to an optional OnItemClickListener. The list is held by reference, and
 * refreshData replaces it and redraws every row so that changed select flags show. Holder fields
 * are filled by ButterKnife binding.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SortTypeBean;

import java.util.List;

public class SortListAdapter extends RecyclerView.Adapter<SortListAdapter.Holder> {

    List<SortTypeBean> datas;
    Context context;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OnItemClickListener onItemClickListener;

    public SortListAdapter(Context context, List<SortTypeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void refreshData(List<SortTypeBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent skips resolving the item root's layout params against the
        // list.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.name.setText(datas.get(position).getName());
        // Selected rows get the select background and white text, and other rows get the normal
        // background and colorTextBlack. Both are set on every bind so that recycled rows take the
        // current state.
        holder.name.setBackgroundResource(datas.get(position).isSelect() ? R.drawable.back_sortype_but_select : R.drawable.back_sortype_but_normal);
        holder.name.setTextColor(context.getResources().getColor(datas.get(position).isSelect() ? R.color.white : R.color.colorTextBlack));
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list show and accept taps before any listener is set;
                // the field is read at tap time.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list, so datas must not be null when the list lays out.
        return datas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout lin;

        public Holder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
