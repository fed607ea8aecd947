/*
 * Feeds a RecyclerView with message rows showing time, title and an unread marker. Taps and long
 * presses on each row are forwarded to listeners together with the row's position. The list can be
 * replaced through refreshData, which redraws every row. The views in each holder are bound by
 * ButterKnife when the holder is built.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.MsgBean;

import java.util.List;

public class MyMsgAdapter extends RecyclerView.Adapter<MyMsgAdapter.Holder> {

	List<MsgBean> datas;
	Context context;
	OnItemClickListener onItemClickListener;
	OnItemClickListener mLongClickListener;

	public MyMsgAdapter(Context context, List<MsgBean> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void refreshData(List<MsgBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setLongClickListener(OnItemClickListener mLongClickListener) {
		this.mLongClickListener = mLongClickListener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_mymsg, null);
		return new Holder(v);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		holder.time.setText(datas.get(position).getTimeStr());
		holder.title.setText(datas.get(position).getTitle());

		// Status 0 marks a message as unread; any other value clears the label, which a recycled
		// holder would otherwise keep from its earlier row.
		if (datas.get(position).getStatus() == 0) {
			holder.item_mymsg_read.setText("未读");
		} else {
			holder.item_mymsg_read.setText("");
		}

		// Listeners are replaced on every bind so a reused holder reports the position it now
		// shows; the captured position is the one at bind time.
		holder.lin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null)
					onItemClickListener.onClick(v, position);
			}
		});
		holder.lin.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				mLongClickListener.onClick(v, position);
				// Returning true consumes the long press, so the ordinary click listener is not
				// also run for it.
				return true;
			}
		});

	}

	@Override
	public int getItemCount() {
		return datas == null ? 0 : datas.size();
	}

	class Holder extends RecyclerView.ViewHolder {
		@Bind(R.id.item_mymsg_title)
		TextView title;
		@Bind(R.id.item_mymsg_time)
		TextView time;
        @Bind(R.id.item_mymsg_read)
        TextView item_mymsg_read;
		@Bind(R.id.item_mymsg_lin)
		LinearLayout lin;

		public Holder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
