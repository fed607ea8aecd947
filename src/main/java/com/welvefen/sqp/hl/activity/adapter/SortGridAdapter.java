/*
 * Fills a grid with the subcategories of one category. Each cell loads its image with Glide and
 * shows catname below it. The whole cell is clickable, and a click passes its position to the
 * MyOnItemGridClickListener set through setGridViewClickListener. Cells reuse a ViewHolder stored
 * as their tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.AllSortBean;

import java.util.List;

public class SortGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The child list is held by reference; null is treated as an empty grid.
     */
    private List<AllSortBean.DataBeanX.GetAllListsBean.DataBean.ChildrenBean> mlist;
    //回调接口
    private MyOnItemGridClickListener myOnItemGridClickListener;


    public SortGridAdapter(Context context, List<AllSortBean.DataBeanX.GetAllListsBean.DataBean.ChildrenBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setGridViewClickListener(MyOnItemGridClickListener myOnItemGridClickListener) {
        this.myOnItemGridClickListener=myOnItemGridClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells instead of failing.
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
        ViewHolder viewHolder;
        // Child views are looked up only when a cell is first inflated; recycled cells get them
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sort_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.sort_img = convertView.findViewById(R.id.sort_img);
            viewHolder.sort_text = convertView.findViewById(R.id.sort_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AllSortBean.DataBeanX.GetAllListsBean.DataBean.ChildrenBean bean = mlist.get(position);
        Glide.with(context).load(bean.getImage())
                .into(viewHolder.sort_img);
        viewHolder.sort_text.setText(bean.getCatname());

        // The listener is reset on every bind so a recycled cell reports the position it now
        // shows. The listener field is read at click time, so setting it after binding still takes
        // effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnItemGridClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    //定义接口
    public interface MyOnItemGridClickListener {
        /**
         * Receives the index of the tapped subcategory in this grid's list.
         */
        void itemClick(int postion);
    }

    /**
     * Caches the image and text views of one cell.
     */
    public class ViewHolder {
        public ImageView sort_img;
        public TextView sort_text;
    }

}
