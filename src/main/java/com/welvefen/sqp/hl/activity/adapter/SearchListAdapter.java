/*
 * Binds search-result products from a list of SearchListBean entries into rows of a ListView,
 * recycling row views through a ViewHolder stored in each view's tag. Each time a row is shown,
 * getView styles the labels according to the app-wide "color" setting held in MyApplication's
 * appInfo. It then loads the source icon and thumbnail with Glide and fills in the source label,
 * title, sales count, prices, voucher and estimated commission. The list reference passed to the
 * constructor is read directly on every call, so changes made by the caller to that list appear
 * after the adapter is notified.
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

public class SearchListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Product entries shown by this adapter; it may be null, in which case the list reports zero
     * rows.
     */
    private List<SearchListBean.DataBeanX.SearchListsBean.DataBean> mlist;
    private LayoutInflater inflater;

    public SearchListAdapter(Context context, List<SearchListBean.DataBeanX.SearchListsBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;

    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in that case.
        return mlist == null? 0:mlist.size();

    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed Integer 0 rather than a list entry, so callers
        // casting the result to the bean type must only call it while the list is set.
        return mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        if(convertView== null){
            // The layout is inflated without a parent, so its root layout parameters are not
            // applied against the ListView.
            convertView = inflater.inflate(R.layout.item_homechild_linear,null);

            viewHolder = new ViewHolder();

            //获取控件
            viewHolder.Thumb = (ImageView) convertView.findViewById(R.id.recommend_item_showImage);
            viewHolder.title_ima =  (ImageView) convertView.findViewById(R.id.title_ima);
            viewHolder.title_source = (TextView) convertView.findViewById(R.id.title_source);
            viewHolder.recommend_item_commission = (TextView) convertView.findViewById(R.id.recommend_item_commission);
            viewHolder.Already_num = (TextView) convertView.findViewById(R.id.recommend_item_buyNumber);
            viewHolder.Title = (TextView) convertView.findViewById(R.id.recommend_item_title);
            viewHolder.Price = (TextView) convertView.findViewById(R.id.recommend_item_discountPrice);
            viewHolder.Goods_price = (TextView) convertView.findViewById(R.id.recommend_item_price);
            viewHolder.Quan_price = (TextView) convertView.findViewById(R.id.recommend_item_voucher);

            viewHolder.recommend_item_showImage_is = (ImageView) convertView.findViewById(R.id.recommend_item_showImage_is);

            // Storing the holder in the tag lets later calls with this view skip the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SearchListBean.DataBeanX.SearchListsBean.DataBean dataBean= mlist.get(position);
        // The concatenation with "" turns a missing entry into the string "null". That value, and
        // any value outside "0" to "5", matches no case below, so the row keeps whatever colours
        // the layout or its previous binding left.
        String color = MyApplication.getApplication().appInfo.get("color")+"";

        // Each theme case applies one text colour to the source label, price and commission, and
        // it picks the matching color_N drawables for the label, voucher and commission
        // backgrounds. For example, "2" gives text colour #FF4400 and uses the color_2_
        // backgrounds.
        switch (color){
            case "0":
                viewHolder.title_source.setTextColor(Color.parseColor("#F83737"));
                viewHolder.Price.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj));
                break;
            case "1":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF0036"));
                viewHolder.Price.setTextColor(Color.parseColor("#FF0036"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));

                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj));
                break;
            case "2":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.Price.setTextColor(Color.parseColor("#FF4400"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));

                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj));
                break;
            case "3":
                viewHolder.title_source.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.Price.setTextColor(Color.parseColor("#FF8800"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));

                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj));
                break;
            case "4":
                viewHolder.title_source.setTextColor(Color.parseColor("#F10180"));
                viewHolder.Price.setTextColor(Color.parseColor("#F10180"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));

                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj));
                break;
            case "5":
                viewHolder.title_source.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.Price.setTextColor(Color.parseColor("#00AFA4"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));

                viewHolder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));
                viewHolder.Quan_price.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));
                viewHolder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj));
                break;
        }

        //绑定数据
        Glide.with(context).load(dataBean.getSource_icon()).into(viewHolder.Thumb == null ? null : viewHolder.title_ima);
        Glide.with(context).load(dataBean.getThumb()).into(viewHolder.Thumb);

       // The flash-sale badge is hidden first on every bind, so a recycled row does not keep a
       // badge from an earlier item. Only source 3 with is_seckill equal to 1 turns it back on.
       viewHolder.recommend_item_showImage_is.setVisibility(View.GONE);
       // A source value outside 1 to 4 matches no branch, so title_source and Title keep the text
       // from the view's previous binding.
       if (dataBean.getSource() == 1) {
            viewHolder.title_source.setText("淘宝");
            // Leading spaces indent the title. The source-4 branch, whose label has three
            // characters instead of two, pads with three extra spaces.
            viewHolder.Title.setText("          "+dataBean.getTitle());
        } else if (dataBean.getSource() == 2) {
            viewHolder.title_source.setText("天猫");
            viewHolder.Title.setText("          "+dataBean.getTitle());
        } else if (dataBean.getSource() == 4) {
            viewHolder.title_source.setText("拼多多");
            viewHolder.Title.setText("             "+dataBean.getTitle());
        } else if (dataBean.getSource() == 3) {
            viewHolder.title_source.setText("京东");
            viewHolder.Title.setText("          "+dataBean.getTitle());
            //1 秒杀
           if (dataBean.getIs_seckill() == 1){
               viewHolder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
           }
        }

        viewHolder.Already_num.setText("已售 "+dataBean.getSales_num());
        // Wrapping the price in a big tag through Html.fromHtml makes it render larger than the
        // surrounding text. A price of 9.9 shows as "¥ 9.9".
        viewHolder.Price.setText(Html.fromHtml("<font><big>¥ "+dataBean.getPrice()+"</big></font>"));
        viewHolder.Goods_price.setText("¥"+ dataBean.getGoods_price());
        //添加删除线
        viewHolder.Goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.Quan_price.setText("券  ¥"+dataBean.getQuan_price());
        viewHolder.recommend_item_commission.setText("预估收益 ¥ "+dataBean.getGet_commission());

        return convertView;
    }

    /**
     * Holds the child views looked up once per inflated row. It is an inner, non-static class, so
     * each instance keeps a reference to the adapter.
     */
    public class ViewHolder{
        ImageView Thumb;
        TextView title_source;
        ImageView title_ima;
        TextView Already_num;
        TextView Title;
        TextView Price;
        TextView Goods_price;
        TextView Quan_price;
        TextView recommend_item_commission;

        ImageView recommend_item_showImage_is;
    }

}
