/*
 * Fills a ListView with collected products. Each row shows a thumbnail, a source icon, the sold
 * count, the title, the price after coupon, a struck-through original price and the coupon value.
 * Its checkbox appears only when the item's isShow flag is set and reflects the item's isTrue
 * flag. Toggling the checkbox reports the new state and the position to a listener. The adapter
 * does not write either flag back to the item.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.UserCollectionListBean;

import java.util.List;

public class UserCollectionListAdapter extends BaseAdapter {

    /**
     * Typed with CarListAdapter's interface, whose itemClick takes a boolean and a position in the
     * call below. It must be set before any checkbox is toggled.
     */
    private CarListAdapter.MyListViewTrueClickListener myListViewTrueClickListener;
    private Context context;
    /**
     * Held by reference; a null list counts as empty in getCount and getItem.
     */
    private List<UserCollectionListBean.DataBeanX.CollectListBean.DataBean> mlist;

    public UserCollectionListAdapter(Context context, List<UserCollectionListBean.DataBeanX.CollectListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    private LayoutInflater inflater;

    public void setMyListViewTrueClickListener(CarListAdapter.MyListViewTrueClickListener clickListener) {
        this.myListViewTrueClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed Integer 0 when the list is null.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The row view and its eight child lookups are created only when no recycled view is
            // offered.
            view = inflater.inflate(R.layout.user_collection_list_view, null);
            holder = new ViewHolder();
            holder.collection_check_box = view.findViewById(R.id.collection_check_box);
            // Several ids carry recommend_item names from the shared item layout; the holder
            // fields map them onto this row's data.
            holder.Thumb = view.findViewById(R.id.recommend_item_showImage);
            holder.title_ima = view.findViewById(R.id.title_ima);
            holder.Already_num = view.findViewById(R.id.recommend_item_buyNumber);
            holder.Title = view.findViewById(R.id.recommend_item_title);
            holder.Price = view.findViewById(R.id.recommend_item_discountPrice);
            holder.Goods_price = view.findViewById(R.id.recommend_item_price);
            holder.Quan_price = view.findViewById(R.id.recommend_item_voucher);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final UserCollectionListBean.DataBeanX.CollectListBean.DataBean bean = mlist.get(i);

        Glide.with(context).load(bean.getThumb()).into(holder.Thumb);
        Glide.with(context).load(bean.getSource_icon()).into(holder.title_ima);

        // 已售 means sold; 券后价 below is the price after the coupon, and 原价 is the original price.
        holder.Already_num.setText("已售 " + bean.getAlready_num());
        holder.Title.setText(bean.getTitle());
        holder.Price.setText("券后价： ¥" + bean.getPrice());
        holder.Goods_price.setText("原价： ¥" + bean.getGoods_price());
        holder.Goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // Concatenation with "" turns the coupon value into text, so a null value shows as "null".
        holder.Quan_price.setText("" + bean.getQuan_price());


        // Visibility is set in both branches, so a recycled row cannot carry over the previous
        // item's shown or hidden checkbox.
        if (bean.isShow()) {
            holder.collection_check_box.setVisibility(View.VISIBLE);
        } else {
            holder.collection_check_box.setVisibility(View.GONE);
        }

        // The listener from the previous bind is detached here, so setChecked cannot report this
        // row's new state under that earlier row's position.
        holder.collection_check_box.setOnCheckedChangeListener(null);
        // The checkbox is checked while no listener is attached, so this sync triggers no
        // itemClick.
        if (bean.isTrue()) {
            holder.collection_check_box.setChecked(true);
        } else {
            holder.collection_check_box.setChecked(false);
        }

        // Attached only after the state is set. The handler captures the final i, so a user toggle
        // reports the new checked value and this row's current position.
        holder.collection_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                myListViewTrueClickListener.itemClick(b, i);
            }
        });
        return view;
    }

    /**
     * Public fields, filled once per inflated row and reused while that row is recycled.
     */
    public class ViewHolder {
        public CheckBox collection_check_box;
        public ImageView Thumb;
        public ImageView title_ima;
        public TextView Already_num;
        public TextView Title;
        public TextView Price;
        public TextView Goods_price;
        public TextView Quan_price;
    }

    public interface MyListViewTrueClickListener {
        void itemClick(boolean b, int i);
    }
}
