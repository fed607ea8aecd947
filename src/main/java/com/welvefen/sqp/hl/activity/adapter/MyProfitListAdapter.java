/*
 * Lists other-income entries, one my_profit_list row per bean, showing its remarks, a count
 * followed by 人 and a price prefixed with ¥. Row views are found once on inflation, kept in the
 * tag, and refilled from the bean on every call.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.MyProfitListBean;

import java.util.List;

public class MyProfitListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> mlist;

	public MyProfitListAdapter(Context context, List<MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean> mlist) {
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
		// Returns the boxed Integer 0 rather than a bean when the list is null.
		return mlist == null ? 0 : mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_profit_list, null);
			holder = new ViewHolder();

			holder.my_profit_list_name = (TextView) convertView.findViewById(R.id.my_profit_list_name);    // 名称
			holder.my_profit_list_num = (TextView) convertView.findViewById(R.id.my_profit_list_num);    // 数量
			holder.my_profit_list_price = (TextView) convertView.findViewById(R.id.my_profit_list_price); // 价格

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean bean = mlist.get(position);

		holder.my_profit_list_name.setText(bean.getRemarks());
		// String concatenation formats the values with their default string form, so a count of 3
		// reads 3人 and a price getter returning 12.5 reads ¥12.5.
		holder.my_profit_list_num.setText(bean.getNum() + "人");
		holder.my_profit_list_price.setText("¥" + bean.getPrice());

		return convertView;
	}

	public class ViewHolder {
		public TextView my_profit_list_name;
		public TextView my_profit_list_num;
		public TextView my_profit_list_price;

	}
}
