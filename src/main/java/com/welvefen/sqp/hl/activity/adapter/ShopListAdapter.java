/*
 * Renders shop goods from ShopListBean entries as ListView rows, with an image loaded through
 * Glide plus title, prices, sales count and share commission. Row views are inflated only when no
 * recycled view is offered, and their child views are cached in a ViewHolder kept in the view's
 * tag.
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
import com.welvefen.sqp.hl.data.bean.ShopListBean;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {

    private Context context;
    private List<ShopListBean.DataBeanX.GoodsListBean.DataBean> mlist;
    private LayoutInflater inflater;

    public ShopListAdapter(Context context, List<ShopListBean.DataBeanX.GoodsListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;

    }
    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mlist == null? 0:mlist.size();

    }

    @Override
    public Object getItem(int position) {
        // A null list makes this return the boxed Integer 0 instead of a goods entry.
        return mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        if(convertView== null){
            convertView = inflater.inflate(R.layout.shop_list,null);

            viewHolder = new ViewHolder();

            //获取控件
            viewHolder.shop_img = (ImageView) convertView.findViewById(R.id.shop_img);
            viewHolder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
            viewHolder.shop_content = (TextView) convertView.findViewById(R.id.shop_content);
            viewHolder.shop_qhj_price = (TextView) convertView.findViewById(R.id.shop_qhj_price);
            viewHolder.shop_yj_price = (TextView) convertView.findViewById(R.id.shop_yj_price);
            viewHolder.shop_sell_num = (TextView) convertView.findViewById(R.id.shop_sell_num);
            viewHolder.shop_share = (TextView) convertView.findViewById(R.id.shop_share);
            viewHolder.shop_buy = (TextView) convertView.findViewById(R.id.shop_buy);

            // The tag carries the holder, so the else branch can cast it back without repeating
            // the lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShopListBean.DataBeanX.GoodsListBean.DataBean dataBean= mlist.get(position);
        //绑定数据
        Glide.with(context).load(dataBean.getThumb()).into(viewHolder.shop_img);
        viewHolder.shop_name.setText(dataBean.getTitle());
        viewHolder.shop_qhj_price.setText("¥ "+dataBean.getGoods_price());
        viewHolder.shop_yj_price.setText("¥ "+dataBean.getGoods_price());
        // setFlags replaces the paint's flags with strike-through alone, crossing out this price
        // label.
        viewHolder.shop_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A sales count of 120 renders as "已售：120件".
        viewHolder.shop_sell_num.setText("已售："+dataBean.getSales_num()+"件");
        // The share commission is shown with a "¥ " prefix, so 3.5 displays as "分享得 ¥ 3.5".
        viewHolder.shop_share.setText("分享得 ¥ "+dataBean.getShare_commission());

        return convertView;
    }

    /**
     * Caches the eight child views found when the row was inflated.
     */
    public class ViewHolder{
        public ImageView shop_img;
        public TextView shop_name;
        public TextView shop_content;
        public TextView shop_qhj_price;
        public TextView shop_yj_price;
        public TextView shop_sell_num;
        public TextView shop_share;
        public TextView shop_buy;
    }

}
