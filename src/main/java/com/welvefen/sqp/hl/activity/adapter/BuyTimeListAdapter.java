/*
 * Adapts a list of timed-sale goods beans to ListView rows. Recycled rows are reused through a
 * ViewHolder stored as the row's tag, so view lookups run only when a row is first inflated. Each
 * getView call refills every field from the bean at its position, loading the image with Glide.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BuyTimeListBean;

import java.util.List;

/**
 * Goods rows of one timed-sale slot: image, title, price after coupon, struck-out original price,
 * coupon value and number sold.
 */
public class BuyTimeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean> mlist;

    public BuyTimeListAdapter(Context context, List<BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // stored in a new holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_homechild_linear, null);
            holder = new ViewHolder();
            holder.Thumb = (ImageView) convertView.findViewById(R.id.recommend_item_showImage);
            holder.Title = (TextView) convertView.findViewById(R.id.recommend_item_title);
            holder.Price = (TextView) convertView.findViewById(R.id.recommend_item_discountPrice);
            holder.Goods_price = (TextView) convertView.findViewById(R.id.recommend_item_price);
            holder.Quan_price = (TextView) convertView.findViewById(R.id.recommend_item_voucher);
            holder.Already_num = (TextView) convertView.findViewById(R.id.recommend_item_buyNumber);
            // Set once on creation; the flag stays on the paint of a reused TextView, so rebinding
            // does not need to set it again.
            holder.Goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean bean = mlist.get(position);
        // Glide takes over the recycled ImageView, replacing any load started for the row's
        // earlier bean.
        Glide.with(context).load(bean.getThumb()).into(holder.Thumb);
        holder.Title.setText(bean.getTitle());
        holder.Price.setText("¥ " + bean.getPrice());
        holder.Goods_price.setText("¥" + bean.getGoods_price());
        // Values are concatenated as given, e.g. a coupon value of 5 shows as "5元券".
        holder.Quan_price.setText(bean.getQuan_price() + "元券");
        holder.Already_num.setText("已抢 " + bean.getAlready_num());
        return convertView;
    }

    class ViewHolder {
        ImageView Thumb;
        TextView Title;
        TextView Price;
        TextView Goods_price;
        TextView Quan_price;
        TextView Already_num;
    }
}
