/*
 * Shows a ranked product list: the same rows and fields as the plain thematic list, using layout
 * special_phb_list. Each row also shows a rank number taken from its position and a badge image
 * for the first three positions. Rows are inflated only when no recycled view is given, and their
 * child views are cached in a ViewHolder stored as the tag. Every field is rebound from mlist on
 * each getView call, so a recycled row shows only the current item's data.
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

public class SpeciaPhbListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference. Its order is the ranking, because the rank text and the badges come from
     * the position, not from any field of the item.
     */
    private List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> mlist;

    public SpeciaPhbListAdapter(Context context, List<SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    private LayoutInflater inflater;


    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed Integer 0 when the list is null; otherwise returns the item at i.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it tracks the rank slot rather than the item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with no parent, so the XML root's layout parameters are not applied against
            // the list.
            view = inflater.inflate(R.layout.special_phb_list, null);
            holder = new ViewHolder();
            holder.special_phb_img = view.findViewById(R.id.special_phb_img);
            holder.special_phb_text = view.findViewById(R.id.special_phb_text);
            holder.special_img = view.findViewById(R.id.special_img);
            holder.special_icon = view.findViewById(R.id.special_icon);
            holder.special_name = view.findViewById(R.id.special_name);
            holder.special_content = view.findViewById(R.id.special_content);
            holder.special_yj_price = view.findViewById(R.id.special_yj_price);
            holder.special_sell_num = view.findViewById(R.id.special_sell_num);
            holder.special_qhj_price = view.findViewById(R.id.special_qhj_price);
            holder.special_commission = view.findViewById(R.id.special_commission);
            holder.special_quan_price = view.findViewById(R.id.special_quan_price);
            holder.special_text = view.findViewById(R.id.special_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Safe to index because the ListView requests only positions below getCount, which is
        // mlist.size().
        final SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean bean = mlist.get(i);

        Glide.with(context).load(bean.getThumb()).into(holder.special_img);
        Glide.with(context).load(bean.getSource_icon()).into(holder.special_icon);
        // The rank is the position plus one, so position 0 reads "1" and position 10 reads "11".
        holder.special_phb_text.setText("" + (i + 1));
        holder.special_name.setText(bean.getTitle());
        holder.special_content.setText(bean.getGoods_info());
        holder.special_yj_price.setText("原价：¥ " + bean.getGoods_price());
        holder.special_sell_num.setText("已售：" + bean.getSales_num());
        // The strike-through flag goes on the original-price text; it is set again on every bind,
        // including for recycled rows.
        holder.special_yj_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        holder.special_qhj_price.setText("¥ " + bean.getPrice());
        holder.special_commission.setText("分享赚 ¥ " + bean.getGet_commission());
        // A null coupon price renders as the text "null" because of the string concatenation.
        holder.special_quan_price.setText("" + bean.getQuan_price());

        // A 4-character coupon price such as "10.5" gets the four-space label, and a 5-character
        // one such as "10.50" gets the two-space label.
        if (bean.getQuan_price() .length() == 4) {
            holder.special_text.setText("领券：    ¥");

        } else  if (bean.getQuan_price() .length() == 5) {
            holder.special_text.setText("领券：  ¥");

        }

        // Only positions 0 to 2 load a badge. A recycled row moved to position 3 or later has
        // its badge image cleared.
        if (i == 0) {
            Glide.with(context).load(R.drawable.special_phb_one).into(holder.special_phb_img);
        } else if (i == 1) {
            Glide.with(context).load(R.drawable.special_phb_two).into(holder.special_phb_img);
        } else if (i == 2) {
            Glide.with(context).load(R.drawable.special_phb_three).into(holder.special_phb_img);
        } else {
            // Setting the drawable to null only removes the image; the badge view keeps its
            // visibility and place in the layout.
            holder.special_phb_img.setImageDrawable(null);
        }


        return view;
    }

    /**
     * Holds the rank badge and rank text as well as the product views shared with the plain list
     * row.
     */
    public class ViewHolder {
        public ImageView special_phb_img;
        public TextView special_phb_text;
        public ImageView special_img;
        public ImageView special_icon;
        public TextView special_name;
        public TextView special_content;
        public TextView special_yj_price;
        public TextView special_sell_num;
        public TextView special_qhj_price;
        public TextView special_commission;
        public TextView special_quan_price;
        public TextView special_text;
    }


}
