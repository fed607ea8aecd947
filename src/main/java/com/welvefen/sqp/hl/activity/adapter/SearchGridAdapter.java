/*
 * Binds search result products to cards in a grid, each card showing a main image, a source icon
 * and label, the title, coupon value, discounted and original prices, sales count and estimated
 * earnings. getView reuses recycled cards through a holder kept in each card's tag. It then
 * recolours the label, price and earnings views from the application's "color" setting, loads both
 * images with Glide and fills the text fields from the entry. Because cards are recycled, any view
 * that a bind does not set keeps whatever an earlier item left on it.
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
import com.welvefen.sqp.hl.data.bean.SearchListBean;

import java.util.List;

public class SearchGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; a null list yields zero cards through getCount, so getView's
     * direct get is only reached when the list exists.
     */
    private List<SearchListBean.DataBeanX.SearchListsBean.DataBean> mlist;

    public SearchGridAdapter(Context context, List<SearchListBean.DataBeanX.SearchListsBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and the ten findViewById lookups happen only for a new card; the holder is
        // then stored as the tag so that later binds of the same recycled card read it back
        // instead.
        if (convertview == null) {
            convertview = inflater.inflate(R.layout.home_item_recommend, null);
            viewHolder = new ViewHolder();
            viewHolder.title_ima = (ImageView) convertview.findViewById(R.id.title_ima);
            viewHolder.title_source = (TextView) convertview.findViewById(R.id.title_source);
            viewHolder.recommend_item_commission = (TextView) convertview.findViewById(R.id.recommend_item_commission);
            viewHolder.recommend_item_showImage = (ImageView) convertview.findViewById(R.id.recommend_item_showImage);
            viewHolder.recommend_item_title = (TextView) convertview.findViewById(R.id.recommend_item_title);
            viewHolder.recommend_item_voucher = (TextView) convertview.findViewById(R.id.recommend_item_voucher);
            viewHolder.recommend_item_discountPrice = (TextView) convertview.findViewById(R.id.recommend_item_discountPrice);
            viewHolder.recommend_item_price = (TextView) convertview.findViewById(R.id.recommend_item_price);
            viewHolder.recommend_item_buyNumber = (TextView) convertview.findViewById(R.id.recommend_item_buyNumber);
            viewHolder.recommend_item_showImage_is = (ImageView) convertview.findViewById(R.id.recommend_item_showImage_is);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        SearchListBean.DataBeanX.SearchListsBean.DataBean info = mlist.get(position);


        // Concatenating with an empty string turns whatever the setting holds into text, so a
        // number 3 becomes "3" and a null becomes "null"; the switch below compares these strings.
        String colorNum = MyApplication.getApplication().appInfo.get("color")+"";

        // Each of the six cases applies one accent colour to the source label, the discounted
        // price and the earnings text, and picks the matching numbered drawables for the label,
        // coupon and earnings backgrounds. Any other value, including "null", matches no case, so
        // a recycled card keeps the colours and backgrounds from its previous bind and a fresh
        // card keeps its layout defaults.
        switch (colorNum) {
            case "0":
                viewHolder.title_source.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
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
                viewHolder.title_source.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                break;
            case "3":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                break;
            case "4":
                viewHolder.title_source.setTextColor(Color.parseColor("#F10180"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F10180"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                break;
            case "5":
                viewHolder.title_source.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                viewHolder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                break;
        }


        // 商品主图
        Glide.with(context).load(info.getThumb()).into(viewHolder.recommend_item_showImage);
        // 1：淘宝;2:天猫;3:京东;4:拼多多
        Glide.with(context).load(info.getSource_icon()).into(viewHolder.title_ima);
        // Cleared on every bind before the source check, because a recycled card that showed the
        // badge for an earlier item would otherwise keep showing it.
        viewHolder.recommend_item_showImage_is.setVisibility(View.GONE);
        // Sources 1 to 4 set both the label text and the title; the title is padded with leading
        // spaces, with more of them for source 4. A source outside 1 to 4 sets neither, so a
        // recycled card keeps the previous item's label and title.
        if (info.getSource() == 1) {
            viewHolder.title_source.setText("淘宝");
            viewHolder.recommend_item_title.setText("          " + info.getTitle());
        } else if (info.getSource() == 2) {
            viewHolder.title_source.setText("天猫");
            viewHolder.recommend_item_title.setText("          " + info.getTitle());
        } else if (info.getSource() == 4) {
            viewHolder.title_source.setText("拼多多");
            viewHolder.recommend_item_title.setText("             " + info.getTitle());
        } else if (info.getSource() == 3) {
            viewHolder.title_source.setText("京东");
            viewHolder.recommend_item_title.setText("          " + info.getTitle());
            // The seckill badge is made visible only for source 3 with is_seckill equal to 1. It is
            // hidden above for every other card.
            if (info.getIs_seckill() == 1) {
                viewHolder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
            }
        }

        // 预估收益
        viewHolder.recommend_item_commission.setText("预估收益 ¥ " + info.getGet_commission());
        // 优惠券
        viewHolder.recommend_item_voucher.setText("券  ¥" + info.getQuan_price());
        // 优惠券后价格
        viewHolder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>¥ " + info.getPrice() + "</big></font>"));
        // 商品原价
        viewHolder.recommend_item_price.setText("¥" + info.getGoods_price());
        // 中划线
        viewHolder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 累计销售量
        viewHolder.recommend_item_buyNumber.setText("已售 " + info.getSales_num());
        return convertview;
    }

    /**
     * Holds the card's child views found once at inflation, so that each later bind of a recycled
     * card can reach them without searching the view tree again.
     */
    public class ViewHolder {
        ImageView recommend_item_showImage, recommend_item_showImage_is, title_ima;
        TextView recommend_item_title, recommend_item_voucher, recommend_item_discountPrice;
        TextView recommend_item_price, recommend_item_buyNumber, recommend_item_commission;
        TextView title_source;
    }
}
