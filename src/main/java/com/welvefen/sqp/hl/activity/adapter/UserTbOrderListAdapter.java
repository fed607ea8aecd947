/*
 * Binds a list of external orders to rows and fills each row's fields from the order's fields.
 * These fields are the thumbnail, the source icon, the order number, a status badge whose text and
 * background follow the status code, the title, the total and commission amounts, and the creation
 * time. Several optional lines are shown or hidden depending on free-order flags, free-card flags,
 * the deposit, the status and an app-wide is_js setting. Three click targets forward the row
 * position to listeners that callers register through setters: the whole row, the "show" view and
 * the "play" view. getDate2String formats the Unix-second timestamps as text.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.UserTbOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserTbOrderListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> mlist;

    public UserTbOrderListAdapter(Context context, List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    /**
     * A null list yields zero rows.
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
     * Visibility is set on every bind because recycled rows keep the visibility state of their
     * previous item. Where several blocks touch the same view, the later block wins.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_tb_order_list_view, null);
            holder = new ViewHolder();
            holder.tb_order_linear = (LinearLayout)convertView.findViewById(R.id.tb_order_linear);
            holder.tb_order_img = (ImageView)convertView.findViewById(R.id.tb_order_img);
            holder.tb_order_num = (TextView)convertView.findViewById(R.id.tb_order_num);
            holder.tb_order_state = (TextView)convertView.findViewById(R.id.tb_order_state);
            holder.tb_order_name = (TextView)convertView.findViewById(R.id.tb_order_name);
            holder.tb_order_price = (TextView)convertView.findViewById(R.id.tb_order_price);
            holder.tb_order_right_price = (TextView)convertView.findViewById(R.id.tb_order_right_price);
            holder.tb_order_time = (TextView)convertView.findViewById(R.id.tb_order_time);
            holder.tb_order_name_img = (ImageView)convertView.findViewById(R.id.tb_order_name_img);
            holder.tb_order_need_content = (TextView)convertView.findViewById(R.id.tb_order_need_content);
            holder.tb_order_need_show = (TextView)convertView.findViewById(R.id.tb_order_need_show);
            holder.tb_order_need_play = (TextView)convertView.findViewById(R.id.tb_order_need_play);
            holder.tb_order_sale_price = (TextView)convertView.findViewById(R.id.tb_order_sale_price);
            holder.tb_order_free_price = (TextView)convertView.findViewById(R.id.tb_order_free_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        UserTbOrderListBean.DataBeanX.OrderListBean.DataBean bean = mlist.get(position);
        // The value is read from the application-wide appInfo map on every bind. Concatenating it
        // with the empty string turns a missing entry into the text "null", so the equals("1")
        // check below runs without a null check.
        String is_js = "" + MyApplication.getApplication().appInfo.get("is_js");
        Glide.with(context).load(bean.getThumb()).into(holder.tb_order_img);
        Glide.with(context).load(bean.getSource_icon()).into(holder.tb_order_name_img);
        holder.tb_order_num.setText("订单号： " + bean.getOrder_sn());
        // Status codes 0 to 5 each choose a label and a background drawable for the badge, and
        // statuses 1, 3 and 4 share the same drawable. Any other code leaves the badge as it was.
        if (bean.getStatus() == 0) {
            holder.tb_order_state.setText("已失效");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hui);
            holder.tb_order_state.setBackgroundDrawable(right);
        } else if (bean.getStatus() == 1) {
            holder.tb_order_state.setText("未付款");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(right);
        } else if (bean.getStatus() == 2) {
            holder.tb_order_state.setText("已付款");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hong);
            holder.tb_order_state.setBackgroundDrawable(right);
        } else if (bean.getStatus() == 3) {
            holder.tb_order_state.setText("待收货");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(right);
        } else if (bean.getStatus() == 4) {
            holder.tb_order_state.setText("待结算");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(right);
        } else if (bean.getStatus() == 5) {
            holder.tb_order_state.setText("已结算");
            Drawable right = context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_lv);
            holder.tb_order_state.setBackgroundDrawable(right);
        }
        holder.tb_order_name.setText(bean.getTitle());
        holder.tb_order_price.setText("¥" + bean.getTotal_price());
        holder.tb_order_right_price.setText("¥" + bean.getCommission());
        // create_time holds seconds. The 1000L literal makes the multiplication long, because a
        // value such as 1,600,000,000 × 1000 would overflow int, whose maximum is 2,147,483,647.
        holder.tb_order_time.setText("下单时间： " + getDate2String(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // The non-short-circuit | evaluates all three status comparisons but gives the same result
        // as ||. The play view is shown when the order is not free, at least one free card is
        // available and the status is 2, 3 or 4.
        if (bean.getIs_free() == 0 && bean.getHas_free_card() > 0 && (bean.getStatus() == 2 | bean.getStatus() == 3 | bean.getStatus() == 4)) {
            holder.tb_order_need_play.setVisibility(View.VISIBLE);
        } else {
            holder.tb_order_need_play.setVisibility(View.GONE);
        }
        // Throws NumberFormatException on an empty or non-numeric deposit string. The view is
        // shown only when a deposit was paid.
        if (Double.valueOf(bean.getDeposit_price()) > 0.0) {
            holder.tb_order_sale_price.setVisibility(View.VISIBLE);
            holder.tb_order_sale_price.setText("双11预售订单 已支付定金 " + bean.getDeposit_price() + "元 11月11日 01:00 开始支付尾款");
        } else {
            holder.tb_order_sale_price.setVisibility(View.GONE);
        }
        // Shown only for free orders.
        if (bean.getIs_free() == 1) {
            holder.tb_order_free_price.setText(bean.getIs_free_str());
            holder.tb_order_free_price.setVisibility(View.VISIBLE);
        } else {
            holder.tb_order_free_price.setVisibility(View.GONE);
        }
        // For status 4 the show view is made visible only when is_js is "1"; with status 4 and any
        // other is_js value its visibility is not changed here.
        if (bean.getStatus() == 4) {
            if (is_js.equals("1"))
                holder.tb_order_need_show.setVisibility(View.VISIBLE);
        } else {
            holder.tb_order_need_show.setVisibility(View.GONE);
        }
        // When a free card has already been used, this block hides the play view again, overriding
        // the decision above, and shows the content line instead. Html.fromHtml colors the
        // free-card tag and both amounts, commission and need_reward_price, in #F83737. In the
        // other branch the text is set on a view that this same branch has just hidden.
        if (bean.getIs_use_free_card() == 1) {
            holder.tb_order_need_content.setVisibility(View.VISIBLE);
            holder.tb_order_need_content.setText(Html.fromHtml("<font color='#F83737'>免单卡  </font>已使用免单卡,订单完成预计返利 <font color='#F83737'>" +
                    bean.getCommission() + "</font> + <font color='#F83737'>" + bean.getNeed_reward_price() + "</font> 元"));
            holder.tb_order_need_play.setVisibility(View.GONE);
        } else {
            holder.tb_order_need_content.setVisibility(View.GONE);
            holder.tb_order_need_content.setText("使用免单卡,享更多返利!");
        }
        // Listeners are replaced on every bind so that each click reports the current position;
        // the matching setter must be called before the first click.
        holder.tb_order_need_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewShowClickListener.itemClick(position);
            }
        });
        holder.tb_order_need_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewPlayClickListener.itemClick(position);
            }
        });
        holder.tb_order_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewOrderClickListener.itemClick(position);
            }
        });
        return convertView;
    }

    /**
     * Formats a millisecond timestamp using the device's default locale and time zone. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between callers.
     */
    public static String getDate2String(long timeStamp, String format) {
        Date d = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(d);
    }

    public class ViewHolder {
        public LinearLayout tb_order_linear;
        public ImageView tb_order_img;
        public TextView tb_order_num;
        public TextView tb_order_state;
        public TextView tb_order_name;
        public TextView tb_order_price;
        public TextView tb_order_right_price;
        public TextView tb_order_time;
        public ImageView tb_order_name_img;
        public TextView tb_order_need_content;
        public TextView tb_order_need_show;
        public TextView tb_order_need_play;
        public TextView tb_order_sale_price;
        public TextView tb_order_free_price;
    }

    /**
     * Called when the show view is clicked, with the row position.
     */
    private MyListViewShowClickListener myListViewShowClickListener;
    public interface MyListViewShowClickListener {
        void itemClick(int position);
    }
    public void setListViewShowClickListener(MyListViewShowClickListener myListViewShowClickListener) {
        this.myListViewShowClickListener = myListViewShowClickListener;
    }

    /**
     * Called when the play view is clicked, with the row position.
     */
    private MyListViewPlayClickListener myListViewPlayClickListener;
    public interface MyListViewPlayClickListener {
        void itemClick(int position);
    }
    public void setListViewPlayClickListener(MyListViewPlayClickListener myListViewPlayClickListener) {
        this.myListViewPlayClickListener = myListViewPlayClickListener;
    }

    /**
     * Called when the row's outer layout is clicked, with the row position.
     */
    private MyListViewOrderClickListener myListViewOrderClickListener;
    public interface MyListViewOrderClickListener {
        void itemClick(int position);
    }
    public void setListViewOrderClickListener(MyListViewOrderClickListener myListViewOrderClickListener) {
        this.myListViewOrderClickListener = myListViewOrderClickListener;
    }
}
