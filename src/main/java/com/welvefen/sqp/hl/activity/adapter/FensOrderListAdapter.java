/*
 * Turns a list of fan order beans into list rows, one inflated row per order. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag. It loads three images with Glide,
 * maps the numeric order status to a label and background, and fills in title, prices, fan name
 * and level. The creation time is converted from seconds by the static getDate2String helper.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.FensOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FensOrderListAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given to the constructor; a null list yields zero rows.
     */
    private List<FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean> mlist;

    public FensOrderListAdapter(Context context, List<FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean> mlist){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // getCount is 0 when the list is null, so the list view never reaches the fallback branch
        // in normal use.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Rows are inflated only when no recycled view is offered; the holder is attached as the
        // tag so that later reuse skips the eleven findViewById lookups.
        if (view==null){
            view = inflater.inflate(R.layout.fragment_fans_order_list_view, null);
            holder = new ViewHolder();
            holder.tb_order_img = (ImageView) view.findViewById(R.id.tb_order_img);//商品图片
            holder.tb_order_name_img = (ImageView) view.findViewById(R.id.tb_order_name_img);// 商品去那个平台图片
            holder.fans_img = (ImageView) view.findViewById(R.id.fans_img);//粉丝头像
            holder.tb_order_num = (TextView) view.findViewById(R.id.tb_order_num);//订单编号
            holder.tb_order_state = (TextView) view.findViewById(R.id.tb_order_state);//订单状态
            holder.tb_order_name = (TextView) view.findViewById(R.id.tb_order_name);//商品title
            holder.tb_order_price = (TextView) view.findViewById(R.id.tb_order_price);//订单付款金额
            holder.tb_order_right_price = (TextView) view.findViewById(R.id.tb_order_right_price);//粉丝收益
            holder.tb_order_time = (TextView) view.findViewById(R.id.tb_order_time);// 下单时间
            holder.fans_name = (TextView) view.findViewById(R.id.fans_name);//粉丝名字
            holder.fans_grade = (TextView) view.findViewById(R.id.fans_grade);//几级粉丝
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }


        FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean dataBean = mlist.get(i);
        // Glide, bound to the adapter's context, loads the product thumbnail, the source platform
        // icon and the fan avatar into the recycled image views.
        Glide.with(context).load(dataBean.getThumb()).into(holder.tb_order_img);
        Glide.with(context).load(dataBean.getSource_icon()).into(holder.tb_order_name_img);
        Glide.with(context).load(dataBean.getAgent_avatar()).into(holder.fans_img);

        holder.tb_order_num.setText("订单号： "+dataBean.getOrder_sn());


        // The status code chooses both the label text and its background drawable. Codes 1, 3 and
        // 4 share the same drawable, while 0, 2 and 5 each use a different one.
        if (dataBean.getStatus()==0){
            holder.tb_order_state.setText("已失效");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hui);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }else if (dataBean.getStatus()==1) {
            holder.tb_order_state.setText("未付款");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }else if (dataBean.getStatus()==2){
            holder.tb_order_state.setText("已付款");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_hong);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }else if (dataBean.getStatus()==3){
            holder.tb_order_state.setText("待收货");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }else if (dataBean.getStatus()==4){
            holder.tb_order_state.setText("待结算");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_jin);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }else if (dataBean.getStatus()==5){
            holder.tb_order_state.setText("已结算");
            Drawable drawable= context.getResources().getDrawable(R.drawable.back_item_buygo_commodity_lv);
            holder.tb_order_state.setBackgroundDrawable(drawable);
        }

        holder.tb_order_name.setText(dataBean.getTitle());
        // Amounts are shown by string concatenation with a yuan sign in front, so a price of 12.5
        // appears as "¥12.5", with no rounding done here.
        holder.tb_order_price.setText("¥"+dataBean.getTotal_price());
        holder.tb_order_right_price.setText("¥"+dataBean.getCommission_share_pre());
        holder.fans_name.setText(dataBean.getAgent_nickname());
        holder.fans_grade.setText(dataBean.getAgent_level()+"级粉丝");
        // create_time is treated as seconds and multiplied by 1000L. The long literal keeps the
        // product in long arithmetic, so a value of 3000000 becomes 3000000000 ms instead of
        // overflowing an int.
        holder.tb_order_time.setText("下单时间： "+getDate2String(dataBean.getCreate_time()*1000L,"yyyy-MM-dd HH:mm:ss") );
        return view;
    }


    /**
     * Builds a new SimpleDateFormat per call using the default locale and time zone, so no
     * formatter state is shared between rows.
     */
    public static String getDate2String(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

   /**
    * Holds the row's child views found once at inflation and reached again through the row's tag.
    */
   public class ViewHolder {

       public ImageView tb_order_img;
       public ImageView tb_order_name_img;
       public ImageView fans_img;
       public TextView tb_order_num;
       public TextView tb_order_state;
       public TextView tb_order_name;
       public TextView tb_order_price;
       public TextView tb_order_right_price;
       public TextView tb_order_time;
       public TextView fans_name;
       public TextView fans_grade;
    }
}
