/*
 * Feeds a ListView with the free-card entries of the new-member gift package, one row per card
 * showing its price, name, description and validity period. The list is kept by reference as
 * passed in. getView inflates a row only when no recycled view is offered. It caches the row's
 * TextViews in a ViewHolder stored as the view's tag, so later rebinds skip the lookups.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.NewPackageBean;

import java.util.List;

/**
 * 新人大礼包
 */
public class NewPackageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.FreeCardBean> mlist;
    private Context context;

    /**
     * The list may be null; getCount then reports 0, so no row is requested.
     */
    public NewPackageAdapter(Context context, List<NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.FreeCardBean> list) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.mlist=list;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_package_list_view, null);
            holder = new ViewHolder();
            holder.new_package_list_view_num = (TextView)convertView. findViewById(R.id.new_package_list_view_num);
            holder.new_package_list_view_name = (TextView)convertView. findViewById(R.id.new_package_list_view_name);
            holder.new_package_list_view_content = (TextView)convertView. findViewById(R.id.new_package_list_view_content);
            holder.new_package_list_view_time = (TextView)convertView. findViewById(R.id.new_package_list_view_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All four texts are set below, so a recycled row never keeps values from the card it
        // showed before.
        NewPackageBean.DataBeanX.MemberGiftConfigBean.DataBean.FreeCardBean model=mlist.get(position);
        holder.new_package_list_view_num.setText("¥"+model.getNeed_reward_price());
        holder.new_package_list_view_name.setText(model.getNeed_reward_name());
        holder.new_package_list_view_content.setText(model.getNeed_reward_description());
        // A positive day count is shown as the remaining days, e.g. 7 gives the label followed by
        // 7天; zero or a negative count shows the expired text instead.
        if (model.getNeed_reward_day()>0)
        {
            holder.new_package_list_view_time.setText("使用有效期："+model.getNeed_reward_day()+"天");
        }else {
            holder.new_package_list_view_time.setText("使用有效期：已过期");
        }

        return convertView;
    }

    /**
     * Holds the row's four TextViews, found once when the row is inflated.
     */
    public class ViewHolder {
        TextView new_package_list_view_num;
        TextView new_package_list_view_name;
        TextView new_package_list_view_content;
        TextView new_package_list_view_time;
    }
}
