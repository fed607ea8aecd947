/*
 * Binds a list of order records into list rows, reusing each inflated row through a ViewHolder
 * kept in the view's tag. getCount and getView read the list reference passed to the constructor,
 * so the caller owns that list and must call notifyDataSetChanged after changing it. For each row,
 * getView loads two images with Glide, maps the numeric status to a label and a background, and
 * formats the creation time through getDate2String. It also picks the rebate message by whether a
 * free card was used. Click callbacks set through the setters receive only the row position, never
 * the record itself.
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
import com.welvefen.sqp.hl.data.bean.UserTbOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserTbOrderSearchListAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list reference is stored as given, so rows always reflect the caller's current list
     * contents once the adapter is notified.
     */
    private List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> mlist;
    /**
     * Listeners stay null until the matching setter is called; the click handlers in getView call
     * them directly.
     */
    private MyListViewShowClickListener myListViewShowClickListener;
    private MyListViewPlayClickListener myListViewPlayClickListener;
    private MyListViewOrderClickListener myListViewOrderClickListener;

    public UserTbOrderSearchListAdapter(Context context, List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> mlist) {
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.mlist=mlist;
    }
    public void setListViewOrderClickListener(MyListViewOrderClickListener myListViewOrderClickListener) {
        this.myListViewOrderClickListener = myListViewOrderClickListener;
    }
    public void setListViewShowClickListener(MyListViewShowClickListener myListViewShowClickListener) {
        this.myListViewShowClickListener = myListViewShowClickListener;
    }
    public void setListViewPlayClickListener(MyListViewPlayClickListener myListViewPlayClickListener) {
        this.myListViewPlayClickListener = myListViewPlayClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows and never calls getView.
        return mlist==null?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist==null? 0 :mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The layout is inflated and its views are looked up only for a new row; a recycled row
        // gets its cached holder from the tag, which skips the findViewById calls.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.fragment_tb_order_list_view, null);
            vh = new ViewHolder();
            vh.tb_order_linear = (LinearLayout) convertView.findViewById(R.id.tb_order_linear);
            vh.tb_order_img = (ImageView) convertView.findViewById(R.id.tb_order_img);
            vh.tb_order_num = (TextView)convertView.findViewById(R.id.tb_order_num);
            vh.tb_order_state = (TextView) convertView.findViewById(R.id.tb_order_state);
            vh.tb_order_name = (TextView) convertView.findViewById(R.id.tb_order_name);
            vh.tb_order_price = (TextView) convertView.findViewById(R.id.tb_order_price);
            vh.tb_order_right_price = (TextView) convertView.findViewById(R.id.tb_order_right_price);
            vh.tb_order_time = (TextView) convertView.findViewById(R.id.tb_order_time);
            vh.tb_order_name_img = (ImageView) convertView.findViewById(R.id.tb_order_name_img);
            vh.tb_order_need_content = (TextView) convertView.findViewById(R.id.tb_order_need_content);//提成消息
            vh.tb_order_need_show = (TextView) convertView.findViewById(R.id.tb_order_need_show);
            vh.tb_order_need_play = (TextView) convertView.findViewById(R.id.tb_order_need_play);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        // Position is always below getCount here, so the list is non-null and the index is in
        // range.
        final UserTbOrderListBean.DataBeanX.OrderListBean.DataBean listBean = mlist.get(position);
        // Glide loads asynchronously into the recycled ImageView and replaces any earlier request
        // on that view, so a fast scroll does not leave an old row's image in place.
        Glide.with(context).load(listBean.getThumb()).into(vh.tb_order_img);
        Glide.with(context).load(listBean.getSource_icon()).into(vh.tb_order_name_img);
        vh.tb_order_num.setText("订单号： "+listBean.getOrder_sn());
        // Statuses 0 to 5 each get their own label. Statuses 1, 3 and 4 share one background
        // drawable, while 0, 2 and 5 each use a different one.
        if(listBean.getStatus() == 0){
            vh.tb_order_state.setText("已失效");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hui);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }else if (listBean.getStatus() == 1){
            vh.tb_order_state.setText("未付款");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }else if (listBean.getStatus() == 2){
            vh.tb_order_state.setText("已付款");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hong);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }else if (listBean.getStatus() == 3){
            vh.tb_order_state.setText("待收货");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }else if (listBean.getStatus() == 4){
            vh.tb_order_state.setText("待结算");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }else if (listBean.getStatus() == 5){
            vh.tb_order_state.setText("已结算");
            final Drawable dra=context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_lv);
            vh.tb_order_state.setBackgroundDrawable(dra);
        }
        vh.tb_order_name.setText(listBean.getTitle());
        // Both amounts are shown exactly as the getters return them, with only a currency sign
        // prepended and no rounding or formatting.
        vh.tb_order_price.setText("¥"+listBean.getTotal_price());
        vh.tb_order_right_price.setText("¥"+listBean.getCommission());
        // Creation time is in seconds and Date needs milliseconds. Multiplying by 1000L does the
        // arithmetic in long, so 2,000,000,000 seconds becomes 2,000,000,000,000 ms without int
        // overflow.
        vh.tb_order_time.setText("下单时间： "+ getDate2String(listBean.getCreate_time()*1000L, "yyyy-MM-dd HH:mm:ss"));
        // The play view is hidden on every bind, so a recycled row never keeps it visible from an
        // earlier item.
        vh.tb_order_need_play.setVisibility(View.GONE);
        if(listBean.getStatus()==4){
            vh.tb_order_need_show.setVisibility(View.GONE);
        }else {
            vh.tb_order_need_show.setVisibility(View.GONE);
        }
        //1:使用  0:未使用
        if(listBean.getIs_use_free_card() == 1){
            // With the flag at 1, the message is built as HTML so Html.fromHtml can colour the
            // label and the two amounts with font tags. For example, a commission of 5 and a
            // reward of 3 appear as two red figures joined by a plus sign.
            vh.tb_order_need_content.setVisibility(View.VISIBLE);
            vh.tb_order_need_content.setText(Html.fromHtml("<font color='#F83737'>" + "免单卡  " + "</font>" + "已使用免单卡,订单完成预计返利 "+"<font color='#F83737'>"+listBean.getCommission()+"</font>"+" + "+"<font color='#F83737'>"+listBean.getNeed_reward_price()+"</font>"+" 元"));
            vh.tb_order_need_play.setVisibility(View.GONE);
        }else{
            // Any flag value other than 1 shows the plain promotional text. Both branches set the
            // view visible, so recycled rows end in the same state either way.
            vh.tb_order_need_content.setVisibility(View.VISIBLE);
            vh.tb_order_need_content.setText("使用免单卡,享更多返利!");
        }
        // Listeners are reattached on every bind and capture the final position, so a recycled
        // view reports the row it currently shows.
        vh.tb_order_need_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewShowClickListener.itemClick(position);
            }
        });
        vh.tb_order_need_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewPlayClickListener.itemClick(position);
            }
        });
        return convertView;
    }

    /**
     * A new SimpleDateFormat is built on each call, using the device's default locale and time
     * zone. For example, a timestamp of 0 prints the epoch start as seen in the local zone.
     */
    public static String getDate2String(long timeStamp, String formatType) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Holds the row's child views found once at inflation; one instance exists per inflated row
     * and travels with it as the view tag.
     */
    public class ViewHolder{
        public LinearLayout tb_order_linear;
        public ImageView tb_order_img,tb_order_name_img;
        public TextView tb_order_num,tb_order_state,tb_order_name,tb_order_price,tb_order_right_price,tb_order_time,
                tb_order_need_content,tb_order_need_show,tb_order_need_play;
    }

    /**
     * All three callback types pass only the position, so the receiver must look the record up in
     * its own copy of the list.
     */
    public interface MyListViewOrderClickListener {
        void itemClick(int position);
    }
    public interface MyListViewShowClickListener {
        void itemClick(int position);
    }
    public interface MyListViewPlayClickListener {
        void itemClick(int position);
    }

}
