/*
 * Shows a list of already decoded bitmaps as image rows, one per list entry, with no loading step.
 * The bitmaps come from the list handed to the constructor. Each bitmap is set on an image view
 * that is reused through a holder in each row's tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvefen.sqp.hl.R;

import java.util.List;

public class GoodsOrderAssessImgListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Stored by reference; count and binds read it each time, so the caller's later edits appear
     * once the list view refreshes.
     */
    private List<Bitmap> mlist;
    private Context context;

    public GoodsOrderAssessImgListAdapter(Context context, List<Bitmap> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated and their image view is found once; recycled rows reuse the holder
        // from the tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.goods_order_assess_img_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.goods_order_assess_list_img = convertView.findViewById(R.id.goods_order_assess_list_img);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Bitmap bitmap = mlist.get(position);
        // The bitmap goes straight onto the recycled image view and replaces whatever the row
        // showed before.
        viewHolder.goods_order_assess_list_img.setImageBitmap(bitmap);
        return convertView;
    }

    public class ViewHolder{
        ImageView goods_order_assess_list_img;
    }
}
