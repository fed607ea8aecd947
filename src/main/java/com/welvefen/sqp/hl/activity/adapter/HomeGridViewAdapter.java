/*
 * Supplies grid cells for the home page's column categories, each showing an image and a name
 * taken from one list item. getView inflates a cell only when no view is offered for reuse, and
 * keeps the cell's two views in a ViewHolder stored in its tag. It refills them with Glide and
 * setText on every call, and a null list gives zero cells.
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
import com.welvefen.sqp.hl.data.bean.HomeColumnBean;

import java.util.List;

/**
 *首页栏目分类
 */

public class HomeGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null. getCount and getItem check for that, while getView does not.
     */
    private List<HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean> mlist;
    private LayoutInflater inflater;

    public HomeGridViewAdapter(Context context, List<HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled cells come back with their holder in the tag, so only new cells pay for
        // inflation and view lookups.
        if (view == null){
            view = inflater.inflate(R.layout.goods_grid_view, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.userImage = view.findViewById(R.id.goods_grid_view_image);
            viewHolder.userName = view.findViewById(R.id.goods_grid_view_name);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean dataBean = mlist.get(position);
        Glide.with(context).load(dataBean.getImage()).into(viewHolder.userImage);
        viewHolder.userName.setText(dataBean.getCatname());
        return view;
    }

    public class ViewHolder {
        public ImageView userImage;
        public TextView userName;
    }
}
