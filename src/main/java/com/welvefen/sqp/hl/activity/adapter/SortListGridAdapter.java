/*
 * Lists top-level categories, with each row showing catname, a "more" view and a nested
 * MyGridViewS. Each grid is filled by a new SortGridAdapter over that category's children. Two
 * listeners leave this adapter: the more view reports the row position, and a tap on a child cell
 * reports the row position together with the child's position in that row. Both listeners are read
 * from fields at tap time, so they can be set after the list is shown. Rows reuse a ViewHolder
 * stored as the view tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.AllSortBean;

import java.util.List;

public class SortListGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The category list is held by reference; a null list counts as empty.
     */
    private List<AllSortBean.DataBeanX.GetAllListsBean.DataBean> mlist;
    //回调接口
    private MyListViewMoreClickListener myListViewMoreClickListener;
    //回调接口
    private MyGridViewOnItemClickListener myGridViewOnItemClickListener;

    public void setListViewMoreClickListener(MyListViewMoreClickListener myListViewMoreClickListener) {
        this.myListViewMoreClickListener = myListViewMoreClickListener;
    }

    public void setGridViewItemClickListener(MyGridViewOnItemClickListener myGridViewOnItemClickListener) {
        this.myGridViewOnItemClickListener = myGridViewOnItemClickListener;
    }

    public SortListGridAdapter(Context context, List<AllSortBean.DataBeanX.GetAllListsBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView never indexes into it.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Grid, title and more views are looked up only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sort_list, null);
            viewHolder = new ViewHolder();
            viewHolder.sort_grid = convertView.findViewById(R.id.sort_grid);
            viewHolder.sort_title = convertView.findViewById(R.id.sort_title);
            viewHolder.sort_more = convertView.findViewById(R.id.sort_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllSortBean.DataBeanX.GetAllListsBean.DataBean bean = mlist.get(position);
        final List<AllSortBean.DataBeanX.GetAllListsBean.DataBean.ChildrenBean> mlist2 =  mlist.get(position).getChildren();
        // A new SortGridAdapter on each bind keeps a recycled row from showing the previous
        // category's children.
        SortGridAdapter adapter=new SortGridAdapter(context,mlist2);
        viewHolder.sort_grid.setAdapter(adapter);

        viewHolder.sort_title.setText(bean.getCatname());
        // The row position is captured here. For example, tapping the third child in the second
        // row calls itemClick(1, 2).
        adapter.setGridViewClickListener(new SortGridAdapter.MyOnItemGridClickListener() {
            @Override
            public void itemClick(int postion) {
                myGridViewOnItemClickListener.itemClick(position,postion);
            }
        });

        // The listener is set on each bind so the captured position follows the category now in
        // this row.
        viewHolder.sort_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewMoreClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's nested grid, title and more views between recycles.
     */
    public class ViewHolder {
        public MyGridViewS sort_grid;
        public TextView sort_title;
        public TextView sort_more;
    }
    //定义接口
    public interface MyListViewMoreClickListener {
        /**
         * Receives the index of the category row whose more view was tapped.
         */
        void itemClick(int postion);
    }

    //定义接口
    public interface MyGridViewOnItemClickListener {
        /**
         * Receives the category row index and the index of the child cell inside that row.
         */
        void itemClick(int listpostion ,int gridpostion);
    }

}
