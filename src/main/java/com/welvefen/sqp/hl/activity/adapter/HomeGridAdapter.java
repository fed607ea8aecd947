/*
 * Supplies grid cells for a list of category product items, reusing each cell's looked-up views
 * through a ViewHolder kept in the view's tag. getView first styles the cell from the app-wide
 * colour setting. It then loads the product image and the source icon with Glide, and fills in the
 * prices, title, source label, voucher, commission and sales count. A source code from 1 to 4
 * picks the label and the title indent, and source 3 items flagged as seckill swap in the seckill
 * price and show the seckill marker.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.MenuDetailsBean;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null. getCount and getItem check for that, while getView reads the list without a
     * check.
     */
    private List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> mlist;
    private LayoutInflater inflater;

    public HomeGridAdapter(Context context, List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> mlist) {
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
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is nothing to recycle: inflate the cell, look up its ten views
        // once and keep them in the tag. A recycled view already carries its holder there.
        if (view == null){
            view = inflater.inflate(R.layout.home_item_recommend, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.recommend_item_showImage_is=view.findViewById(R.id.recommend_item_showImage_is);
            viewHolder.title_ima = view.findViewById(R.id.title_ima);
            viewHolder.title_source = view.findViewById(R.id.title_source);
            viewHolder.recommend_item_commission=view.findViewById(R.id.recommend_item_commission);
            viewHolder.recommend_item_showImage=view.findViewById(R.id.recommend_item_showImage);
            viewHolder.recommend_item_title=view.findViewById(R.id.recommend_item_title);
            viewHolder.recommend_item_voucher=view.findViewById(R.id.recommend_item_voucher);
            viewHolder.recommend_item_discountPrice=view.findViewById(R.id.recommend_item_discountPrice);
            viewHolder.recommend_item_price=view.findViewById(R.id.recommend_item_price);
            viewHolder.recommend_item_buyNumber=view.findViewById(R.id.recommend_item_buyNumber);
            // The else branch casts this tag back to ViewHolder, so nothing else may replace the
            // tag on these cells.
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean dataBean = mlist.get(position);
        // Same colour switch as in HomeFineAdatper. A value outside 0 to 5 matches no case, and
        // the cell keeps the colours of its layout or of the item it last showed.
        String color= MyApplication.getApplication().appInfo.get("color")+"";
        switch (color){
            case "0":
                viewHolder.title_source.setTextColor(Color.parseColor("#F83737"));//0 红
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
                // Each case styles the same three views (source label, voucher and commission)
                // with the drawable set whose names carry the theme number.
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
                break;
            case "1":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF0036"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF0036"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj));
                break;
            case "2":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF4400"));//2 橙色
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                break;
            case "3":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF8800"));//3 黄色
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                break;
            case "4":
                viewHolder.title_source.setTextColor(Color.parseColor("#F10180"));//4 粉色
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F10180"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                break;
            case "5":
                viewHolder.title_source.setTextColor(Color.parseColor("#00AFA4"));//5 绿色
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                break;
        }
        Glide.with(context).load(dataBean.getThumb()).into(viewHolder.recommend_item_showImage);
        Glide.with(context).load(dataBean.getSource_icon()).into(viewHolder.title_ima);
        // The big tag enlarges the price text. This price is set first so that the seckill branch
        // below can overwrite it.
        viewHolder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>"+"¥ "+dataBean.getPrice()+"</big></font>"));//优惠卷后的价格
        // Views are recycled, so the marker is hidden again on every call. Without this, a cell
        // that once showed a seckill item would keep the marker for a non-seckill one.
        viewHolder.recommend_item_showImage_is.setVisibility(View.GONE);
        // Sources 1, 2 and 3 get a two-character label and ten leading spaces before the title;
        // source 4 gets a three-character label and thirteen spaces. Any other source sets
        // neither, so a recycled cell keeps its previous label and title text.
        if(dataBean.getSource()==1){
            viewHolder.title_source.setText("淘宝");
            viewHolder.recommend_item_title.setText("          "+dataBean.getTitle());
        }else if(dataBean.getSource()==2){
            viewHolder.title_source.setText("天猫");
            viewHolder.recommend_item_title.setText("          "+dataBean.getTitle());
        }else if(dataBean.getSource()==4){
            viewHolder.title_source.setText("拼多多");
            viewHolder.recommend_item_title.setText("             "+dataBean.getTitle());
        }else if(dataBean.getSource()==3){
            viewHolder.title_source.setText("京东");
            viewHolder.recommend_item_title.setText("          "+dataBean.getTitle());
            // Only source 3 checks the seckill flag. An item from another source with the flag set
            // still shows the normal price and no marker.
            if(dataBean.getIs_seckill()==1){
                //设置秒杀
                viewHolder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>"+"¥ "+dataBean.getSeckill_price()+"</big></font>"));
                viewHolder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.recommend_item_commission.setText("预估收益 ¥ "+dataBean.getGet_commission());
        viewHolder.recommend_item_voucher.setText("券  ¥"+dataBean.getQuan_price());
        viewHolder.recommend_item_price.setText("¥"+dataBean.getGoods_price());//购物价
        // setFlags replaces all paint flags with strike-through alone; unlike setCrossLineText in
        // HomeFineAdatper, anti-aliasing is not switched back on here.
        viewHolder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        viewHolder.recommend_item_buyNumber.setText("已售 "+dataBean.getSales_num());
        return view;
    }

    /**
     * Per-cell cache of the views found at inflation, kept in the cell's tag so that findViewById
     * runs once per cell rather than on every getView call.
     */
    public class ViewHolder {
        ImageView recommend_item_showImage_is;//秒杀标识
        ImageView title_ima;//图片标题
        ImageView recommend_item_showImage;//主图
        TextView title_source;//哪个店
        TextView recommend_item_title;//标题
        TextView recommend_item_voucher;//优惠券金额
        TextView recommend_item_discountPrice;//券后价
        TextView recommend_item_price;//原价
        TextView recommend_item_buyNumber;//已售数量
        TextView recommend_item_commission;//预估收益
    }
}
