/*
 * Shows a list of image URL strings in a grid, one ImageView per cell. On each bind, Glide loads
 * the URL at that position into the recycled cell's view. The list is kept by reference, and a
 * null list means no cells.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;

import java.io.Serializable;
import java.util.List;

public class LiveStudioImgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> mlist;

    public LiveStudioImgAdapter(Context context, List<String> list) {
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
        // The cast to Serializable only changes the static type, since String is Serializable; a
        // null list returns the boxed Integer 0.
        return mlist == null ? 0 : (Serializable) mlist.get(i);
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
            view = inflater.inflate(R.layout.live_studio_img_grid_view,null);
            holder = new ViewHolder();
            holder.clive_studio_img = view.findViewById(R.id.clive_studio_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String str = mlist.get(i);  //拿到集合中的第i位
        // Each bind starts a new Glide load into the recycled ImageView, which replaces any load
        // still pending for that view.
        Glide.with(context).load(str).into(holder.clive_studio_img);
        return view;
    }

    public class ViewHolder {
        public ImageView clive_studio_img;
    }
}
