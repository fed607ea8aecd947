/*
 * Binds a list of image items to grid cells, each showing one image with a title line and an info
 * line. A cell is inflated only when the grid supplies no recycled view, and its child views are
 * cached in a ViewHolder kept as the view's tag. Every call to getView rebinds the holder with the
 * item at that position.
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
import com.welvefen.sqp.hl.data.bean.UserOperatorBean;

import java.util.List;

public class UserOperatorGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ImagesBean> mlist;

    public UserOperatorGridAdapter(Context context, List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ImagesBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    /**
     * A null list counts as empty, so the grid shows no cells instead of failing.
     */
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public Object getItem(int position) {
        return mlist == null ? 0 : mlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates and looks up child views only for a new cell; a recycled cell reuses the holder
     * from its tag and is only rebound.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_operator_grid_view, null);
            holder = new ViewHolder();
            holder.text_img = (ImageView)convertView.findViewById(R.id.text_img);
            holder.text_1 = (TextView)convertView.findViewById(R.id.text_1);
            holder.text_2 = (TextView)convertView.findViewById(R.id.text_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ImagesBean bean = mlist.get(position);
        // Glide loads the image asynchronously into the cached ImageView, so the row's text is set
        // without waiting for the image.
        Glide.with(context).load(bean.getImg()).into(holder.text_img);
        holder.text_1.setText(bean.getTitle());
        holder.text_2.setText(bean.getInfo());
        return convertView;
    }

    public class ViewHolder {
        ImageView text_img;
        TextView text_1;
        TextView text_2;
    }
}
