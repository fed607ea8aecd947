/*
 * Supplies grid cells for a list of NodeInfo entries, each showing an image loaded with Glide from
 * the entry's image field and its catname as text. A cell is inflated from goods_grid_view only
 * when there is none to reuse, and its ViewHolder is kept in the view's tag so that later binds
 * skip the view lookups.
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
import com.welvefen.sqp.hl.http.bean.NodeInfo;

import java.util.List;

public class HomeGridViewAdapterNew extends BaseAdapter {
    private LayoutInflater inflater;
    private  List<NodeInfo> mlist ;
    private Context context;

    public HomeGridViewAdapterNew(Context context , List<NodeInfo> mlist){
        this.context = context;
        this.inflater  = LayoutInflater.from(this.context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells instead of reaching
        // mlist.get.
        return mlist == null? 0: mlist.size();
    }
    @Override
    public Object getItem(int position) {
        return  mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On a recycled view the holder stored by setTag is read back, so both branches leave
        // holder set before binding starts.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.goods_grid_view, parent, false);
            holder = new ViewHolder();
            holder.userImage = (ImageView) convertView.findViewById(R.id.goods_grid_view_image);
            holder.userName = (TextView) convertView.findViewById(R.id.goods_grid_view_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        NodeInfo nodeInfo = mlist.get(position);
        Glide.with(context).load(nodeInfo.image).into(holder.userImage);
        holder.userName.setText(nodeInfo.catname);

        return convertView;
    }

    public class ViewHolder {
        public ImageView userImage;
        public TextView userName;

    }

}
