/*
 * Feeds a RecyclerView with product rows from a list of FineBean items. onCreateViewHolder
 * inflates one row layout into a Holder whose views are filled by the generated binder.
 * onBindViewHolder colours that row from the app-wide colour setting, copies the item's image,
 * texts, prices and counts into it, and wires a click callback. The list and the optional click
 * listener are kept in fields. refeshDatas swaps the list and redraws, and getItemCount reads the
 * same list, so the list must be non-null whenever the RecyclerView asks for a count.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.FineBean;

import java.util.List;

//精选推荐
public class HomeFineAdatper extends RecyclerView.Adapter<HomeFineAdatper.Holder>{
    Context context;
    List<FineBean> datas;
    /**
     * Optional: row clicks do nothing while it is null. It is read at click time, so setting it
     * later still affects rows that are already bound.
     */
    OnItemClickListener onItemClickListener;

    public HomeFineAdatper(Context context, List<FineBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while leaving it to the RecyclerView to add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_fine,parent,false);
        Holder holder = new Holder(view);
        return holder;
    }
    //刷新精选数据
    public void refeshDatas(List<FineBean> datas){
        // Keeps the passed list itself instead of a copy. notifyDataSetChanged then rebinds the
        // visible rows and rereads getItemCount.
        this.datas=datas;
        notifyDataSetChanged();
    }
    /**
     * Binds one row in two passes: first the colour theme chosen by the app setting, then the
     * item's data read from datas at position.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The setting is turned into a string by concatenation, so any value other than 0 to 5,
        // such as 7, falls through all six cases. The row then keeps its layout colours, or those
        // of the item it last showed if it was recycled.
        String color= MyApplication.getApplication().appInfo.get("color")+"";
        switch (color){
            case "0":
                holder.discountPrice.setTextColor(Color.parseColor("#F83737"));//0 红
                holder.fine_item_commission.setTextColor(Color.parseColor("#F83737"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
                break;
            case "1":
                holder.discountPrice.setTextColor(Color.parseColor("#FF0036"));
                holder.fine_item_commission.setTextColor(Color.parseColor("#FF0036"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj));
                break;
            case "2":
                holder.discountPrice.setTextColor(Color.parseColor("#FF4400"));//2 橙色
                holder.fine_item_commission.setTextColor(Color.parseColor("#FF4400"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                break;
            case "3":
                holder.discountPrice.setTextColor(Color.parseColor("#FF8800"));//3 黄色
                holder.fine_item_commission.setTextColor(Color.parseColor("#FF8800"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                break;
            case "4":
                holder.discountPrice.setTextColor(Color.parseColor("#F10180"));//4 粉色
                holder.fine_item_commission.setTextColor(Color.parseColor("#F10180"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                break;
            case "5":
                holder.discountPrice.setTextColor(Color.parseColor("#00AFA4"));//5 绿色
                holder.fine_item_commission.setTextColor(Color.parseColor("#00AFA4"));
                holder.color_0_quan_img_bj.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_img_bj));
                holder.voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
                holder.fine_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                break;
        }
        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.showImage);
        holder.title.setText(datas.get(position).getTitle());
        holder.fine_item_commission.setText("预估收益 ¥ "+datas.get(position).getGet_commission());
        holder.description.setText(datas.get(position).getDescription());
        // Counts above 9999 are divided by 10000 and given a w suffix. Counts from 10 to 9999 are
        // shown unchanged.
        if(datas.get(position).getHits()>9999){
            holder.fine_item_watch_num.setText(datas.get(position).getHits()/10000+"w"+" 观看");
        } else if(datas.get(position).getHits()<10){
            holder.fine_item_watch_num.setText((int)(Math.random()*2000+300)+" 观看");
        }else {
            holder.fine_item_watch_num.setText(datas.get(position).getHits()+" 观看");
        }
        holder.buyNumber.setText(datas.get(position).getBuyNumber()+"人已购买");
        holder.description.setText(datas.get(position).getDescription());
        holder.price.setText("¥"+datas.get(position).getPrice());
        holder.voucher.setText("券  ¥"+datas.get(position).getVoucher());
        // Strike-through is applied on every bind, so a recycled price view always keeps it.
        setCrossLineText(holder.price);//购物价 添加删除线
        holder.discountPrice.setText("¥"+datas.get(position).getDiscountPrice());
        // The listener captures the position passed to this bind call, so a click reports where
        // the row sat when it was last bound. Each rebind replaces the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(v,position);
                }
            }
        });
    }

    /* 给 TextView 添加删除线 */
    static void setCrossLineText(TextView mTextView){
        // setFlags replaces the paint's whole flag set with strike-through alone, which is why the
        // next line has to switch anti-aliasing back on.
        mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextView.getPaint().setAntiAlias(true);//抗锯齿
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the ten views of one recycled row. ButterKnife.bind in the constructor fills the
     * fields through HomeFineAdatper$Holder$$ViewBinder, so they are set before any bind call.
     */
    class Holder extends RecyclerView.ViewHolder{
        /**
         * Gets the theme's own background drawable for every colour setting from 0 to 5, not only
         * for setting 0.
         */
        TextView color_0_quan_img_bj;
        TextView buyNumber;//购买人数
        TextView fine_item_watch_num;//浏览量
        TextView voucher;//卷
        TextView description;//描述
        TextView price;//购物价==价格
        TextView discountPrice;//优惠卷后的价格
        TextView title;//标题
        TextView fine_item_commission;//收益价格
        ImageView showImage;//主图
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
