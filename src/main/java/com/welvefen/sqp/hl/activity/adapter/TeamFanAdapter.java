/*
 * Feeds a RecyclerView with team-fan rows from a list of FanBean. onCreateViewHolder inflates
 * item_team_fan_adapter. Holder's constructor has ButterKnife fill its view fields through the
 * companion binder. onBindViewHolder copies the bean at each position into those views.
 * refreshData swaps the list and asks the RecyclerView to rebind every row.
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
import com.welvefen.sqp.hl.data.bean.FanBean;

import java.util.List;

public class TeamFanAdapter extends RecyclerView.Adapter<TeamFanAdapter.Holder> {
    private Context context;
    /**
     * Held by reference; null is allowed and counts as zero items.
     */
    private List<FanBean> datas;
    private OnItemClickListener onItemClickListener;

    public TeamFanAdapter(Context context, List<FanBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all visible rows are rebound
     * from the new list. Passing null empties the view.
     */
    public void refreshData(List<FanBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's XML layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_team_fan_adapter, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // position is below getItemCount, so datas.get cannot go out of range while the list is
        // unchanged.
        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.showImage);
        holder.name.setText(datas.get(position).getName());
        holder.time.setText(datas.get(position).getCreateTime());
        // 直邀粉丝 labels the count of directly invited fans, and 订单数量 below labels the order count.
        holder.fanNumber.setText("直邀粉丝 " + datas.get(position).getFanNumber());
        holder.grade.setText(datas.get(position).getGrade());
        holder.identity.setText(datas.get(position).getIdentity());
        holder.orderNumber.setText("订单数量 " + datas.get(position).getOrderNumber());
        holder.todayMoney.setText(datas.get(position).getTodayMoney());
        holder.monthMoney.setText(datas.get(position).getMonthMoney());
        holder.previousMonthMoney.setText(datas.get(position).getPreviousMonthMoney());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Its fields are package-private so that the binder in the same package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView name;
        TextView time;
        TextView fanNumber;
        TextView orderNumber;
        TextView grade;
        TextView identity;
        TextView monthMoney;
        TextView todayMoney;
        TextView previousMonthMoney;
        ImageView showImage;

        public Holder(View itemView) {
            super(itemView);
            // Binding here, in the constructor, fills every field before onBindViewHolder reads
            // any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
