/*
 * Feeds a list of image URL strings to an AdapterView, one ImageView row per string, reusing rows
 * through a ViewHolder kept in each view's tag. Whether a row loads its own URL or a fixed
 * drawable depends on an index stored under "img_int" in the application-wide appInfo map, so that
 * value has to be set before rows are drawn.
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
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import java.util.List;

public class CommodityImgAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> mlist;
    public CommodityImgAdapter(Context context, List<String> mlist) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.mlist=mlist;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return  mlist==null ? 0 :mlist.size();

    }

    @Override
    public Object getItem(int position) {
        return mlist==null ? 0 :mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            // Passing parent with attachToRoot false applies the parent's layout params to the row
            // without adding it to the parent.
            convertView=inflater.inflate(R.layout.commodity_img_list_view,parent,false);
                holder=new ViewHolder();
            holder.commodity_list_view_img =(ImageView)convertView.findViewById(R.id.commodity_list_view_img);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        String url=mlist.get(position);
        int mPosition = (Integer) MyApplication.getApplication().appInfo.get("img_int");
        // Rows at or below the stored index load their URL. For example, with img_int at 2, rows 0
        // to 2 show their images and row 3 onward shows default_goods_img.
        if(position<=mPosition){
            //  小图
            Glide.with(context).load(url).into(holder.commodity_list_view_img);
        }else{//加载不显示
            Glide.with(context).load(R.drawable.default_goods_img).into(holder.commodity_list_view_img);
        }
        return convertView;
    }
    public class ViewHolder{
        ImageView commodity_list_view_img; }
}
