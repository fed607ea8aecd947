/*
 * Binds a list of product entries to recommended-product rows for an AdapterView, reusing each
 * row's inflated child views through a ViewHolder stored as the row's tag. For each row, getView
 * first applies one of six color themes chosen by the application-wide "color" setting. It then
 * loads the product image and source icon with Glide and sets a source label from the numeric
 * source code. Last, it writes the commission, coupon, discounted price, original price and sales
 * count. The list is kept by reference, and a null list yields zero rows.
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
import com.welvefen.sqp.hl.data.bean.HomeListContentBean;

import java.util.List;

/**
 * 类描述：推荐
 */
public class LayoutSwitchAdapter extends BaseAdapter {

    private Context context;                //上下文
    private LayoutInflater inflater;        //填充布局
    /**
     * Backing list, stored as passed in; it may be null, which getCount and getItem treat as
     * having no entries.
     */
    private List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> mlist;       //集合

    public LayoutSwitchAdapter(Context context, List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> list) {
        this.context = context;
        // The inflater is built once from the same context later used for Glide and resource
        // lookups, so that context has to outlive the adapter's use.
        inflater = LayoutInflater.from(context);
        this.mlist = list;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is requested from getView.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the boxed Integer 0 rather than an entry; otherwise
        // list.get throws IndexOutOfBoundsException for a position outside the list.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so an id follows the position and not the entry when
        // the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convert view means no recycled row is available, so a new row is inflated and its
        // children are looked up once; a recycled row takes its holder back from the tag instead.
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the layout root's own LayoutParams
            // while leaving the actual attaching to the AdapterView.
            view = inflater.inflate(R.layout.home_item_recommend, viewGroup, false);

            holder = new ViewHolder();

            holder.title_ima = view.findViewById(R.id.title_ima);

            holder.title_source = view.findViewById(R.id.title_source);
            holder.recommend_item_commission = view.findViewById(R.id.recommend_item_commission);
            holder.recommend_item_showImage = view.findViewById(R.id.recommend_item_showImage);
            holder.recommend_item_title = view.findViewById(R.id.recommend_item_title);
            holder.recommend_item_voucher = view.findViewById(R.id.recommend_item_voucher);
            holder.recommend_item_discountPrice = view.findViewById(R.id.recommend_item_discountPrice);
            holder.recommend_item_price = view.findViewById(R.id.recommend_item_price);
            holder.recommend_item_buyNumber = view.findViewById(R.id.recommend_item_buyNumber);


            // Storing the holder as the tag is what lets the else branch skip every findViewById
            // on reuse.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Entry for this position; every view is rewritten below because the row may be a recycled
        // one still showing an earlier entry.
        HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean dataBean = mlist.get(i);



        // Concatenating with "" turns a missing key into the string "null", which matches no case,
        // so no theme is applied and a recycled row keeps the colors it had before.
        String str = MyApplication.getApplication().appInfo.get("color") + "";
        // Values "0" to "5" select the six themes; each sets one shared text color on the source
        // label, discounted price and commission, plus theme-numbered backgrounds for the source
        // label, coupon and commission.
        switch (str) {
            case "0":
                //第一套
                holder.title_source.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj));

                break;
            case "1":
                //第二套
                holder.title_source.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj));

                break;
            case "2":
                //第三套
                holder.title_source.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));

                break;
            case "3":
                //第四套
                holder.title_source.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));

                break;
            case "4":
                //第五套
                holder.title_source.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));

                break;
            case "5":
                //第六套
                holder.title_source.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));

                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));

                break;
        }


        //加载图片
        Glide.with(context)
                .load(dataBean.getThumb())
                .thumbnail(0.1f)           //加载1/10大小的logo图，降低图片质量
                .into(holder.recommend_item_showImage);

        // The platform logo is loaded from the source_icon picture URL.
        Glide.with(context)
                .load(dataBean.getSource_icon())
                .thumbnail(0.1f)           //加载1/10大小的logo图，降低图片质量
                .into(holder.title_ima);


        // Source codes 1 to 4 each get their own label, and the title gets leading spaces:
        // thirteen for code 4, whose label is three characters long, and ten for the others. Any
        // other code leaves both label and title unchanged, so a recycled row keeps the previous
        // entry's values.
        if (dataBean.getSource() == 1) {
            holder.title_source.setText("淘宝");
            holder.recommend_item_title.setText("          " + dataBean.getTitle());
        } else if (dataBean.getSource() == 2) {
            holder.title_source.setText("天猫");
            holder.recommend_item_title.setText("          " + dataBean.getTitle());
        } else if (dataBean.getSource() == 4) {
            holder.title_source.setText("拼多多");
            holder.recommend_item_title.setText("             " + dataBean.getTitle());
        } else if (dataBean.getSource() == 3) {
            holder.title_source.setText("京东");
            holder.recommend_item_title.setText("          " + dataBean.getTitle());
        }


        // Commission, coupon amount, discounted price, original price and sales count are written
        // on every bind, so none of them carry over from a recycled row.
        holder.recommend_item_commission.setText("预估收益 ¥ " + dataBean.getGet_commission());
        holder.recommend_item_voucher.setText("券  ¥" + dataBean.getQuan_price());
        // Html.fromHtml turns the big tag into a relative size span, so the discounted price is
        // drawn larger than the other text in the row.
        holder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>" + "¥ " + dataBean.getPrice() + "</big></font>"));
        holder.recommend_item_price.setText("¥" + dataBean.getGoods_price());
        // setFlags replaces the paint's whole flag set with just the strike-through flag, so the
        // original price is drawn crossed out; the same flag is set again on each bind of a
        // recycled view.
        holder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.recommend_item_buyNumber.setText("已售 "+dataBean.getSales_num());


        return view;
    }

    //数据优化
    public class ViewHolder {
        /**
         * Cached child views of one row, filled once at inflation and reused for every later bind
         * of that row.
         */
        ImageView recommend_item_showImage  ;
        ImageView title_ima;

        TextView
                recommend_item_title,
                recommend_item_commission,
                recommend_item_voucher,//优惠卷
                recommend_item_discountPrice,//优惠之后的价格
                recommend_item_price,//原价
                recommend_item_buyNumber,
                title_source;
    }
}
