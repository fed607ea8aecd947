/*
 * Binds a list of the user's own orders to rows that show the store icon and name, the goods
 * thumbnail and title, the item count, the amount paid and two action buttons. The button labels
 * depend on the order status. Clicks on the delete icon and on the two buttons are not handled
 * here: each is forwarded, with the row position, to one of three listener interfaces, and callers
 * register those through the setters. The listener fields are read when a click happens rather
 * than when a row is bound.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.UserTheOrderListBean;

import java.util.List;

public class UserOrderListAdapter extends BaseAdapter {
    private Context context;
    private List<UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean> mlist;
    private LayoutInflater inflater;

    public UserOrderListAdapter(Context context, List<UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    /**
     * A null list is treated as empty.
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
     * The position is final so that the anonymous click listeners below can capture it.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_order_list_view, null);
            holder = new ViewHolder();
            holder.order_goods_logo = (ImageView)convertView.findViewById(R.id.order_goods_logo);
            holder.order_goods_logo_title = (TextView)convertView.findViewById(R.id.order_goods_logo_title);
            holder.order_goods_delete = (ImageView)convertView.findViewById(R.id.order_goods_delete);
            holder.order_goods_img = (ImageView)convertView.findViewById(R.id.order_goods_img);
            holder.order_goods_title = (TextView)convertView.findViewById(R.id.order_goods_title);
            holder.order_goods_number = (TextView)convertView.findViewById(R.id.order_goods_number);
            holder.order_goods_price = (TextView)convertView.findViewById(R.id.order_goods_price);
            holder.order_goods_share = (Button)convertView.findViewById(R.id.order_goods_share);
            holder.order_goods_buy = (Button)convertView.findViewById(R.id.order_goods_buy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The goods thumbnail and title come from the nested goods_info → introdu objects, so both
        // levels must be present for each item.
        UserTheOrderListBean.DataBeanX.SelfOrderListBean.DataBean bean = mlist.get(position);
        // Throws if the icon is null; when empty, the logo is cleared so a recycled row shows no
        // image.
        if (!bean.getSource_icon().equals(""))
            Glide.with(context).load(bean.getSource_icon()).into(holder.order_goods_logo);
        else
            Glide.with(context).load((String) null).into(holder.order_goods_logo);
        Glide.with(context).load(bean.getGoods_info().getIntrodu().getThumb()).into(holder.order_goods_img);
        holder.order_goods_logo_title.setText(bean.getStore_name());
        holder.order_goods_title.setText(bean.getGoods_info().getIntrodu().getTitle());
        // The count is placed inside a fixed label that ends with the paid-amount caption, and the
        // price view beside it shows the amount after a currency sign.
        holder.order_goods_number.setText("共" + bean.getGoods_info().getCount_all_num() + "件商品  实付款：");
        holder.order_goods_price.setText("¥" + bean.getPay_money());
        // Status codes 0 to 4 each choose a label pair for the share and buy buttons. For status
        // 4, is_comment == 1 picks the first share label and any other value picks the second. A
        // status outside 0 to 4 changes neither label.
        if (bean.getStatus() == 0) {
            holder.order_goods_share.setText("已关闭");
            holder.order_goods_buy.setText("重新购买");
        } else if (bean.getStatus() == 1) {
            holder.order_goods_share.setText("关闭订单");
            holder.order_goods_buy.setText("去付款");
        } else if (bean.getStatus() == 2) {
            holder.order_goods_share.setText("提醒发货");
            holder.order_goods_buy.setText("再次购买");
        } else if (bean.getStatus() == 3) {
            holder.order_goods_share.setText("再次购买");
            holder.order_goods_buy.setText("确认收货");
        } else if (bean.getStatus() == 4) {
            if (bean.getIs_comment() == 1) {
                holder.order_goods_share.setText("已评价");
            } else {
                holder.order_goods_share.setText("晒单评价");
            }
            holder.order_goods_buy.setText("再次购买");
        }
        // New listeners are attached on every bind so that each one reports the position this row
        // holds now, not the position a recycled row held before.
        holder.order_goods_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewDeleteClickListener.itemClick(position);
            }
        });
        holder.order_goods_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewShareClickListener.itemClick(position);
            }
        });
        holder.order_goods_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewBuyClickListener.itemClick(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView order_goods_logo;
        public TextView order_goods_logo_title;
        public ImageView order_goods_delete;
        public ImageView order_goods_img;
        public TextView order_goods_title;
        public TextView order_goods_number;
        public TextView order_goods_price;
        public Button order_goods_share;
        public Button order_goods_buy;
    }
    /**
     * The delete listener is stored here and called from the delete icon's click handler; the
     * matching setter must be called before the first click on that icon.
     */
    private MyListViewDeleteClickListener myListViewDeleteClickListener;
    public interface MyListViewDeleteClickListener {
        void itemClick(int position);
    }
    public void setListViewDeleteClickListener(MyListViewDeleteClickListener myListViewDeleteClickListener) {
        this.myListViewDeleteClickListener = myListViewDeleteClickListener;
    }
    
    /**
     * The share listener is called from the share button's click handler with the row position.
     */
    private MyListViewShareClickListener myListViewShareClickListener;
    public interface MyListViewShareClickListener {
        void itemClick(int position);
    }
    public void setListViewShareClickListener(MyListViewShareClickListener myListViewShareClickListener) {
        this.myListViewShareClickListener = myListViewShareClickListener;
    }
    
    /**
     * The buy listener is called from the buy button's click handler with the row position.
     */
    private MyListViewBuyClickListener myListViewBuyClickListener;
    public interface MyListViewBuyClickListener {
        void itemClick(int position);
    }
    public void setListViewBuyClickListener(MyListViewBuyClickListener myListViewBuyClickListener) {
        this.myListViewBuyClickListener = myListViewBuyClickListener;
    }
}
