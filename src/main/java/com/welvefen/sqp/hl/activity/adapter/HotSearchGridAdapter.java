/*
 * Shows the hot search history terms as a grid of single TextView cells inflated from
 * hot_search_grid_top. Cells are reused through a ViewHolder tag, and each bean's message becomes
 * the cell's text.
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
import com.welvefen.sqp.hl.data.bean.HotSearchBean;

import java.util.List;

/**
 * 热搜记录的适配器
 */

public class HotSearchGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> mlist;

    public HotSearchGridAdapter(Context context, List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // A null list returns a boxed Integer 0 instead of a bean, so a cast to the bean type is
        // only valid while getCount is above zero.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the root layout params in hot_search_grid_top are
            // not applied to the cell.
            view = inflater.inflate(R.layout.hot_search_grid_top, null);
            holder = new ViewHolder();
            holder.hot_search_grid_top_text = view.findViewById(R.id.hot_search_grid_top_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HotSearchBean.DataBeanX.HotHistoricalBean.DataBean bean = mlist.get(i);
        holder.hot_search_grid_top_text.setText(bean.getMessage());
        // Only position 0 is painted #F83737; no branch sets a color for the other positions.
        if (i == 0) {
            holder.hot_search_grid_top_text.setTextColor(Color.parseColor("#F83737"));
        }

        return view;
    }

    public class ViewHolder {
        public TextView hot_search_grid_top_text;
    }
}
