/*
 * Renders reward cards for picking one to apply, with the same row fields and expiry line as the
 * plain card list but a different layout and a selection state. A card is offered only when its
 * status is neither -1 nor 1 and its use_status is 1. Such a card shows a check icon when the
 * bean's isTrue flag is set and another icon otherwise, with no label text. Every other card shows
 * 不可用 (unavailable) on the text_bj_6 background. The caller sets isTrue and redraws; the adapter
 * never changes a flag.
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

public class MyCardAdapterS extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<MyCardListBean.DataBeanX.ListBean.DataBean> mlist;

	public MyCardAdapterS(Context context, List<MyCardListBean.DataBeanX.ListBean.DataBean> mlist) {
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
		// Returns the boxed Integer 0 when there is no list, not a card bean.
		return mlist == null ? 0 : mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating and caching the views in the tag happens only for a fresh row; a recycled row
		// reuses the holder it was given the first time.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_package_list_view_s, null);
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

		final MyCardListBean.DataBeanX.ListBean.DataBean bean = mlist.get(position);

		holder.new_package_list_view_show.setText(bean.getUse_msg());
		holder.new_package_list_view_num.setText("¥" + bean.getNeed_reward_price());
		holder.new_package_list_view_name.setText(bean.getNeed_reward_name());
		holder.new_package_list_view_content.setText(bean.getNeed_reward_description());
		// The 1000L factor keeps the product in long arithmetic; 1700000000 * 1000 would exceed
		// the int maximum of 2147483647.
		holder.new_package_list_view_time.setText("有效期截止：" + Constant.getDate2String(bean.getEnd_time() * 1000L, 2));

		// Status -1 and status 1 render identically. The label, the card background and the label
		// background are all set, so nothing from a recycled selectable row remains.
		if (bean.getStatus() == -1) {
			holder.new_package_list_view_play.setText("  不可用");
			Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
			holder.new_package_list_view_bj.setBackgroundDrawable(drawable);

			Drawable drawable2 = context.getResources().getDrawable(R.drawable.text_bj_6);
			holder.new_package_list_view_play.setBackgroundDrawable(drawable2);

		} else if (bean.getStatus() == 1) {
			holder.new_package_list_view_play.setText("  不可用");
			Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
			holder.new_package_list_view_bj.setBackgroundDrawable(drawable);

			Drawable drawable2 = context.getResources().getDrawable(R.drawable.text_bj_6);
			holder.new_package_list_view_play.setBackgroundDrawable(drawable2);

		} else {
			// The label text is cleared because the selectable states show only an icon; a
			// recycled unavailable row would otherwise keep its 不可用 text over the icon.
			holder.new_package_list_view_play.setText("");
            // For example, status 0 with use_status 1 and isTrue true gives the _se card with the
            // check icon. The same card with isTrue false gives the _org icon on the _no card.
            // Status 0 with use_status 0 falls to the unavailable branch below.
            if (bean.getUse_status() == 1) {
                if (bean.isTrue()) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_se);
                    holder.new_package_list_view_bj.setBackgroundDrawable(drawable);

                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.new_package_card_gou);// 打钩
                    holder.new_package_list_view_play.setBackgroundDrawable(drawable2);

                } else {
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.new_package_card_org);
                    holder.new_package_list_view_play.setBackgroundDrawable(drawable2);

                    Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
                    holder.new_package_list_view_bj.setBackgroundDrawable(drawable);
                }
            } else {

                holder.new_package_list_view_play.setText("  不可用");
                Drawable drawable = context.getResources().getDrawable(R.drawable.new_package_card_bj_no);
                holder.new_package_list_view_bj.setBackgroundDrawable(drawable);

                Drawable drawable2 = context.getResources().getDrawable(R.drawable.text_bj_6);
                holder.new_package_list_view_play.setBackgroundDrawable(drawable2);
            }
		}

		return convertView;
	}

	public class ViewHolder {
		TextView new_package_list_view_num;     // 价格
		TextView new_package_list_view_name;    // 名字
		TextView new_package_list_view_content; // 内容
		TextView new_package_list_view_time;    // 时间
		TextView new_package_list_view_play;    // 使用
		LinearLayout new_package_list_view_bj;
		TextView new_package_list_view_show; // 使用文字
	}
}
