/*
 * Shows a row of countdown entries in a RecyclerView, each with a time string and a status label;
 * entries whose isShow flag is true are drawn highlighted. refeshDatas swaps in a new list and
 * redraws every row. Taps on a row's container are forwarded, with the row's position, to an
 * optional OnItemClickListener.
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
import com.welvefen.sqp.hl.data.bean.CountDownBean;

import java.util.List;

/**
 * name:倒计时
 */
public class CountdownAdapter extends RecyclerView.Adapter<CountdownAdapter.Holder> {
    Context context;
    List<CountDownBean> datas;
    public CountdownAdapter(Context context, List<CountDownBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Keeps the caller's list reference, then notifies so that every visible row binds again
     * against it.
     */
    public void refeshDatas(List<CountDownBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CountdownAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_countdown, null);
        return new CountdownAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final CountdownAdapter.Holder holder, final int position) {
        // A shown entry gets red text and the selected background, and any other entry gets white
        // text and the normal background. Both branches set all three values, so a recycled row
        // never keeps an old highlight.
        boolean bl = datas.get(position).isShow();
        holder.time.setText(datas.get(position).getCountdownStr());
        holder.status.setText(datas.get(position).getStatus());
        //去赋值
      holder.status.setTextColor(context.getResources().getColor(bl?R.color.colorRed1:R.color.colorWhite));
      holder.time.setTextColor(context.getResources().getColor(bl?R.color.colorRed1:R.color.colorWhite));
      holder.lin.setBackgroundResource(bl?R.drawable.back_countdown_select:R.drawable.back_countdown_normal);
      // The position is captured at bind time. Because notifyDataSetChanged makes every row bind
      // again, it stays current after a refresh.
      holder.lin.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              //单击试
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
        TextView time;
        TextView status;
        LinearLayout lin;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
