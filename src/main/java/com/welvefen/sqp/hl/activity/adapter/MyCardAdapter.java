/*
 * Renders a list of reward cards. Each row shows the usage message, the price prefixed with ¥, the
 * name, the description and an expiry line, then picks the action label and card background from
 * the bean's status. Rows use the holder pattern: views are looked up once when a row is inflated
 * and are reached through the view's tag afterwards.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.data.bean.MyCardListBean;

import java.util.List;

public class MyCardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<MyCardListBean.DataBeanX.ListBean.DataBean> mlist;

	public MyCardAdapter(Context context, List<MyCardListBean.DataBeanX.ListBean.DataBean> mlist) {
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
		return mlist == null ? 0 : mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// seven views are looked up once and kept in the tag; later calls only read the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_package_list_view, null);
			holder = new ViewHolder();

			holder.new_package_list_view_num = (TextView) convertView.findViewById(R.id.new_package_list_view_num);
			holder.new_package_list_view_name = (TextView) convertView.findViewById(R.id.new_package_list_view_name);
			holder.new_package_list_view_content = (TextView) convertView.findViewById(R.id.new_package_list_view_content);
			holder.new_package_list_view_time = (TextView) convertView.findViewById(R.id.new_package_list_view_time);
			holder.new_package_list_view_play = (TextView) convertView.findViewById(R.id.new_package_list_view_play);
			holder.new_package_list_view_bj = (LinearLayout) convertView.findViewById(R.id.new_package_list_view_bj);
			holder.new_package_list_view_show = (TextView) convertView.findViewById(R.id.new_package_list_view_show);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getCount returns 0 for a null list, so the list view asks for rows only while mlist
		// holds them, and position stays below mlist.size().
		final MyCardListBean.DataBeanX.ListBean.DataBean bean = mlist.get(position);

		holder.new_package_list_view_show.setText(bean.getUse_msg());
		holder.new_package_list_view_num.setText("¥" + bean.getNeed_reward_price());
		holder.new_package_list_view_name.setText(bean.getNeed_reward_name());
		holder.new_package_list_view_content.setText(bean.getNeed_reward_description());
		// End_time is multiplied by the long literal 1000L, so the product is computed in long;
		// for example 1700000000 * 1000 is 1700000000000, far beyond the int maximum of
		// 2147483647.
		holder.new_package_list_view_time.setText("有效期截止：" + Constant.getDate2String(bean.getEnd_time() * 1000L, 2));

		// Each branch sets both the label and the card background of the possibly recycled row.
		// Status -1 gives 已过期 (expired) and status 1 gives 已使用 (used), both on the _no background.
		// Every other status, such as 0, falls to the last branch, which shows a two-line use-now
		// label on the _se background.
		if (bean.getStatus() == -1) {
			holder.new_package_list_view_play.setText("  已过期");
			Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
			holder.new_package_list_view_bj.setBackgroundDrawable(drawable);
		} else if (bean.getStatus() == 1) {
			holder.new_package_list_view_play.setText("  已使用");
			Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
			holder.new_package_list_view_bj.setBackgroundDrawable(drawable);
		} else {
			holder.new_package_list_view_play.setText("  立即\n  使用");
			Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_se);
			holder.new_package_list_view_bj.setBackgroundDrawable(drawable);
		}

		return convertView;
	}

	public class ViewHolder {
		TextView new_package_list_view_num;  // 价格
		TextView new_package_list_view_name; // 名称
		TextView new_package_list_view_content; // 介绍
		TextView new_package_list_view_time; // 时间
		TextView new_package_list_view_play; // 使用
		TextView new_package_list_view_show; // 使用文字
		LinearLayout new_package_list_view_bj;
	}
}
