/*
 * Supplies an AdapterView with one choice_item cell per size property of a cart entry, showing the
 * size text and highlighting a cell when its bean's isTrue flag is set. The caller owns the list
 * and its selection flags, and the adapter only reads them. To move the highlight, the caller
 * changes isTrue on the beans and then has the adapter redraw.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.CarListBean;

import java.io.Serializable;
import java.util.List;

public class MyCarSizeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean> mlist;

	public MyCarSizeAdapter(Context context, List<CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean> mlist) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		// With no list this returns the boxed Integer 0 instead of a bean, so a caller that casts
		// the result needs a non-null list.
		return mlist == null ? 0 : (Serializable) mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choice_item, null);
			holder = new ViewHolder();

			holder.tv_choice = (TextView) convertView.findViewById(R.id.tv_choice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CarListBean.DataBeanX.GetCartListBean.DataBean.AllPropsBean bean = mlist.get(position);

		holder.tv_choice.setText(bean.getProp_size());

		// Both branches set the text color and the background, because a recycled cell keeps
		// whatever the previous row left on it.
		if (bean.isTrue()) {
			holder.tv_choice.setTextColor(Color.parseColor("#F83737"));
			holder.tv_choice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_goods_bj_three));
		} else {
			holder.tv_choice.setTextColor(Color.parseColor("#333333"));
			holder.tv_choice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_goods_bj_for));
		}

		return convertView;
	}

	public class ViewHolder {
		TextView tv_choice;
	}
}
