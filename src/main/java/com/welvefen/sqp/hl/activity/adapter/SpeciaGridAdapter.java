/*
 * Fills a grid with themed-activity goods. Each cell loads the thumbnail and source icon with
 * Glide, then shows the title, a struck-through original price, the sales count, the price, the
 * share commission and the coupon value. It only displays items and sets no click handling. Cells
 * reuse a ViewHolder stored in their tag. The coupon label is chosen from the length of the coupon
 * value.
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
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import java.util.List;

public class SpeciaGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The goods list is held by reference; a null list counts as an empty grid.
     */
    private List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> mlist;


    public SpeciaGridAdapter(Context context, List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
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
        // All nine child views are looked up once per inflated cell and then reused from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.special_mz_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.special_img = convertView.findViewById(R.id.special_img);
            viewHolder.special_icon = convertView.findViewById(R.id.special_icon);
            viewHolder.special_name = convertView.findViewById(R.id.special_name);
            viewHolder.special_yj_price = convertView.findViewById(R.id.special_yj_price);
            viewHolder.special_sell_num = convertView.findViewById(R.id.special_sell_num);
            viewHolder.special_qhj_price = convertView.findViewById(R.id.special_qhj_price);
            viewHolder.special_commission = convertView.findViewById(R.id.special_commission);
            viewHolder.special_quan_price = convertView.findViewById(R.id.special_quan_price);
            viewHolder.special_text = convertView.findViewById(R.id.special_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean bean = mlist.get(position);
        Glide.with(context).load(bean.getThumb()).into(viewHolder.special_img);
        Glide.with(context).load(bean.getSource_icon()).into(viewHolder.special_icon);
        viewHolder.special_name.setText(bean.getTitle());
        // Prices are shown with a yen sign in front of the raw value from the bean, with no number
        // formatting applied here.
        viewHolder.special_yj_price.setText("原价：¥ " + bean.getGoods_price());
        viewHolder.special_sell_num.setText("已售：" + bean.getSales_num());
        // setFlags replaces the paint's flags with only the strike-through flag instead of adding
        // it. It runs on every bind, so each recycled cell keeps the strike.
        viewHolder.special_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.special_qhj_price.setText("¥ " + bean.getPrice());
        viewHolder.special_commission.setText("分享赚 ¥ " + bean.getGet_commission());
        // Concatenating with an empty string turns the coupon value into text for display; the
        // same value's length is read just below.
        viewHolder.special_quan_price.setText("" + bean.getQuan_price());
        // The label's padding spaces depend on the coupon value's length. For example, "10.0" (4
        // characters) gets the wider gap and "100.0" (5 characters) the narrower one; any other
        // length leaves the label text unchanged.
        if (bean.getQuan_price().length() == 4) {
            viewHolder.special_text.setText("领券     ¥");
        } else if (bean.getQuan_price().length() == 5) {
            viewHolder.special_text.setText("领券   ¥");
        }


        return convertView;
    }


    /**
     * Caches the nine image and text views of one goods cell.
     */
    public class ViewHolder {
        public ImageView special_img;
        public ImageView special_icon;
        public TextView special_name;
        public TextView special_yj_price;
        public TextView special_sell_num;
        public TextView special_qhj_price;
        public TextView special_commission;
        public TextView special_quan_price;
        public TextView special_text;
    }

}
