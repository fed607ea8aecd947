/*
 * Provides grid cells for life-category entries of LifeQuanClassBean, each showing its image
 * through Glide and its category name. Cells are inflated from life_class_grid_view, which uses
 * the goods_grid_view_image and goods_grid_view_name ids, and a ViewHolder kept in the view tag
 * lets recycled cells skip the lookups.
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
import com.welvefen.sqp.hl.data.bean.LifeQuanClassBean;

import java.util.List;

public class HomeLifeClassAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private  List<LifeQuanClassBean.DataBeanX.CategoryListBean.DataBean> mlist ;
    private Context context;

    public HomeLifeClassAdapter(Context context , List<LifeQuanClassBean.DataBeanX.CategoryListBean.DataBean> mlist){
        this.context = context;
        this.inflater  = LayoutInflater.from(this.context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is never asked for a position.
        return mlist == null? 0: mlist.size();
    }
    @Override
    public Object getItem(int position) {
        return  mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.life_class_grid_view, parent, false);
            holder = new ViewHolder();
            holder.userImage = (ImageView) convertView.findViewById(R.id.goods_grid_view_image);
            holder.userName = (TextView) convertView.findViewById(R.id.goods_grid_view_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is read by position on every call, so a recycled cell always shows the entry
        // for its current position.
        LifeQuanClassBean.DataBeanX.CategoryListBean.DataBean nodeInfo = mlist.get(position);
        Glide.with(context).load(nodeInfo.getImage()).into(holder.userImage);
        holder.userName.setText(nodeInfo.getCatname());

        return convertView;
    }

    public class ViewHolder {
        public ImageView userImage;
        public TextView userName;

    }

}
