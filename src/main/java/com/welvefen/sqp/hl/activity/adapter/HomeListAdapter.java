/*
 * Builds product rows for a list from MenuDetailsBean product entries, each with a thumbnail,
 * source logo and label, title, final price, struck-through original price, coupon amount, sales
 * count and estimated earnings. Rows are inflated from item_homechild_linear only when there is
 * none to reuse, and a ViewHolder kept in the view tag spares later lookups. On every bind the
 * app-wide "color" setting picks text colours and backgrounds for the label, price and earnings
 * views. The numeric source code picks the label text and title padding, and source 3 can replace
 * the price with a seckill price.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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

public class HomeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference; a null list reports zero rows.
     */
    private  List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> mlist ;
    private Context context;

    public HomeListAdapter(Context context , List<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> mlist){
        this.context = context;
        this.inflater  = LayoutInflater.from(this.context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null? 0: mlist.size();
    }
    @Override
    public Object getItem(int position) {
        return  mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Order matters here: the price is set before the source branch may overwrite it, and the
     * seckill marker is hidden before that branch may show it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A row is inflated and its ten views looked up only when there is no view to reuse;
        // otherwise the holder stored by setTag is read back.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_homechild_linear, null );
            holder = new ViewHolder();

            // Ids of the recommend_item_ family fill fields with other names; for example
            // recommend_item_discountPrice goes to Price and recommend_item_price to Goods_price.
            holder.recommend_item_showImage_is = (ImageView) convertView.findViewById(R.id.recommend_item_showImage_is);
            holder.Thumb = (ImageView) convertView.findViewById(R.id.recommend_item_showImage);
            holder.title_ima = (ImageView) convertView.findViewById(R.id.title_ima);
            holder.title_source = (TextView) convertView.findViewById(R.id.title_source);
            holder.recommend_item_commission  = (TextView) convertView.findViewById(R.id.recommend_item_commission);
            holder.Already_num = (TextView) convertView.findViewById(R.id.recommend_item_buyNumber);
            holder.Title = (TextView) convertView.findViewById(R.id.recommend_item_title);
            holder.Price =  (TextView) convertView.findViewById(R.id.recommend_item_discountPrice);
            holder.Goods_price = (TextView) convertView.findViewById(R.id.recommend_item_price);
            holder.Quan_price = (TextView) convertView.findViewById(R.id.recommend_item_voucher);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean productClassifyListBean = mlist.get(position);
        String x = "";
        MyApplication app = MyApplication.getApplication();
        // Concatenation turns the setting into text; only the strings "0" to "5" give a theme
        // code, and any other text, such as "null" from a null value, gives -1.
        x = app.appInfo.get("color") + "";
        int code;
        switch (x){
            case "0":
                code = 0;
                break;
            case "1":
                code = 1;
                break;
            case "2":
                code = 2;
                break;
            case "3":
                code = 3;
                break;
            case "4":
                code = 4;
                break;
            case "5":
                code = 5;
                break;
            default:
                code = -1;
                break;
        }
        // Each theme code sets one text colour on the source label, price and earnings, and
        // applies color_N_hot_quan_bj, color_N_quan_bj and color_N_shou_yi_bj to the label, coupon
        // and earnings backgrounds; code 4, for instance, takes all three from the color_4_ set.
        // Code -1 matches no case, so the row keeps its current colours, which on a recycled row
        // are those set by its last bind.
        switch (code){
            case 0:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#F83737"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#F83737"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#F83737"));
                drawable= context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_0_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
            case 1:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#FF0036"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#FF0036"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#FF0036"));
                drawable= context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_1_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
            case 2:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#FF4400"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#FF4400"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#FF4400"));
                drawable= context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_2_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
            case 3:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#FF8800"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#FF8800"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#FF8800"));
                drawable= context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_3_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
            case 4:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#F10180"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#F10180"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#F10180"));
                drawable= context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_4_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
            case 5:{
                Drawable drawable;
                holder.title_source.setTextColor(android.graphics.Color.parseColor("#00AFA4"));
                holder.Price .setTextColor(android.graphics.Color.parseColor("#00AFA4"));
                holder.recommend_item_commission .setTextColor(android.graphics.Color.parseColor("#00AFA4"));
                drawable= context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_5_quan_bj);
                holder.Quan_price.setBackgroundDrawable(drawable);
                drawable= context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable);
                break;
            }
        }
        // Both images are loaded on each bind into the reused ImageViews, replacing what the row
        // showed before.
        Glide.with(context).load(productClassifyListBean.getThumb()).into(holder.Thumb);
        Glide.with(context).load(productClassifyListBean.getSource_icon()).into(holder.title_ima);
        // The price is set first as HTML in big text; a seckill item of source 3 overwrites it
        // below with the seckill price.
        holder.Price.setText(Html.fromHtml("<font><big>" + "¥ "+ productClassifyListBean.getPrice() + "</big></font>"));
        holder.recommend_item_showImage_is.setVisibility(View.GONE);
        // getSource() is compared as a number here; the logo above comes from getSource_icon().
        if (productClassifyListBean.getSource() == 1){
            // Each source code gives a fixed label and prefixes the title with spaces; code 4,
            // whose label has three characters rather than two, gets a longer run of spaces. The
            // checks run in the order 1, 2, 4, 3, which does not matter since each one tests for
            // equality.
            holder.title_source.setText("淘宝");
            holder.Title.setText("          " + productClassifyListBean.getTitle());
        }else if(productClassifyListBean.getSource() == 2){
            holder.title_source.setText("天猫");
            holder.Title.setText("          " + productClassifyListBean.getTitle());
        }else if(productClassifyListBean.getSource() == 4){
            holder.title_source.setText("拼多多");
            holder.Title.setText("             " + productClassifyListBean.getTitle());
        }else if(productClassifyListBean.getSource() == 3){
            holder.title_source.setText("京东");
            holder.Title.setText("          " + productClassifyListBean.getTitle());
            // Only source 3 checks getIs_seckill; a value of 1 swaps in the seckill price, in the
            // same HTML form as the normal price.
            if (productClassifyListBean.getIs_seckill() == 1){
                holder.Price.setText(Html.fromHtml("<font><big>" + "¥ "+ productClassifyListBean.getSeckill_price() + "</big></font>"));
                // The seckill marker is hidden above for every row and shown here only for
                // seckill items.
                holder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
            }
        }
        // Sales count and coupon amount are appended to fixed Chinese labels; the coupon text
        // reads 券 followed by ¥ and the amount.
        holder.Already_num.setText("已售 "+productClassifyListBean.getSales_num()+"");
        holder.Goods_price.setText("¥"+productClassifyListBean.getGoods_price());
        // The strike-through is applied on every bind through the TextView's own paint, and
        // setFlags replaces that paint's whole flag set with this single flag.
        holder.Goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        holder.Quan_price.setText("券  ¥" + productClassifyListBean.getQuan_price()+"" );
        // The earnings value is shown as getGet_commission returns it, with no formatting.
        holder.recommend_item_commission .setText("预估收益 ¥ " + productClassifyListBean.getGet_commission());
        return convertView;
    }

    /**
     * Holds the ten views found once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder {
        ImageView Thumb ;//图片
        TextView Already_num ;//已售数
        TextView title_source ;//来源
        ImageView title_ima ;//来源 图片
        ImageView recommend_item_showImage_is ;//是否是秒杀
        TextView Title ;//标题
        TextView Price ;//到手价
        TextView Goods_price ;//原价
        TextView Quan_price ;//券
        TextView recommend_item_commission ;//收益

    }

}
