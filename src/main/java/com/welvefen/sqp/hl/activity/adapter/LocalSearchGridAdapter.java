/*
 * Binds hot-search entries to grid cells that each show one text, the entry's message. The cell's
 * TextView is reused through a ViewHolder kept in its tag. A null list yields no cells, and the
 * list is kept by reference.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.HotSearchBean;

import java.util.List;

/**
 * 类描述：搜索页底部列表
 */
public class LocalSearchGridAdapter extends BaseAdapter {

    private Context context;                                //上下文
    private LayoutInflater inflater;                        //填充布局
    /**
     * Backing list; null is treated as having no entries.
     */
    private List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> mlist;         //集合

    public LocalSearchGridAdapter(Context context, List<HotSearchBean.DataBeanX.HotHistoricalBean.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = list;
    }


    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the boxed Integer 0 rather than an entry.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null root drops the layout root's own LayoutParams, so the grid
            // applies its defaults to the cell.
            view = inflater.inflate(R.layout.hot_search_grid_bottom,null);
            holder = new ViewHolder();

            holder.hot_search_grid_top_text = view.findViewById(R.id.hot_search_grid_top_text);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        HotSearchBean.DataBeanX.HotHistoricalBean.DataBean bean = mlist.get(i);

        // Only the message is used, and it is written on every bind, so a recycled cell does not
        // keep its previous text.
        holder.hot_search_grid_top_text.setText(bean.getMessage());


        return view;
    }

    //数据优化
    public class ViewHolder {
        /**
         * Looked up once at inflation and reused on each later bind of the same cell.
         */
        public TextView hot_search_grid_top_text;
    }


}
