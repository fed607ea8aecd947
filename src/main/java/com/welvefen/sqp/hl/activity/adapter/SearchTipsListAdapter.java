/*
 * Feeds search-suggestion entries from SearchTipsListBean into a ListView, one text line per
 * entry. getView inflates a row only when no recycled view is offered and keeps its TextView in a
 * ViewHolder tag for reuse.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SearchTipsListBean;

import java.util.List;

public class SearchTipsListAdapter extends BaseAdapter {

    private Context context;
    private List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> mlist;
    private LayoutInflater inflater;

    public SearchTipsListAdapter(Context context, List<SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;

    }
    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mlist == null? 0:mlist.size();

    }

    @Override
    public Object getItem(int position) {
        // A null list makes this return the boxed Integer 0 instead of an entry.
        return mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        if(convertView== null){
            convertView = inflater.inflate(R.layout.search_tips_list_view,null);

            viewHolder = new ViewHolder();

            //获取控件
            viewHolder.hot_search_grid_top_text = (TextView) convertView.findViewById(R.id.hot_search_grid_top_text);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean dataBean= mlist.get(position);

        //绑定数据
        viewHolder.hot_search_grid_top_text.setText(dataBean.getMessage());

        return convertView;
    }

    public class ViewHolder {
        public TextView hot_search_grid_top_text;
    }

}
