/*
 * Binds store product records to grid cells that show the picture, platform logo and label, title,
 * price, coupon, estimated earnings, crossed-out original price and sales count. Each bind first
 * applies a theme chosen by the app-wide "color" setting. It then fills the cell from the record,
 * and for flagged entries with source code 3 it replaces the price. Views are looked up once per
 * cell and cached in a holder in the tag. Because of this, every bind must reset any state a
 * previous record could have left, such as the marker's visibility.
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
import com.welvefen.sqp.hl.data.bean.GoodsStoreListBean;

import java.util.List;

public class GoodsStoreGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor; a null list counts as empty.
     */
    private List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> mlist;
    private Context context;

    public GoodsStoreGridAdapter(Context context, List<GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean> mlist) {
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

    /**
     * Ids are positions, so an id does not stay tied to a record if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a cell, applies the theme, then fills it from the record at position. The
     * order matters because the source branch overrides the price and marker set just before it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null){
            // Passing parent with attachToRoot false applies the cell root's layout params without
            // attaching the cell, which the grid does itself.
            convertView = inflater.inflate(R.layout.home_item_recommend,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.recommend_item_showImage_is = convertView.findViewById(R.id.recommend_item_showImage_is);
            viewHolder.title_ima = convertView.findViewById(R.id.title_ima);
            viewHolder.title_source = convertView.findViewById(R.id.title_source);
            viewHolder.recommend_item_commission = convertView.findViewById(R.id.recommend_item_commission);
            viewHolder.recommend_item_showImage = convertView.findViewById(R.id.recommend_item_showImage);
            viewHolder.recommend_item_title = convertView.findViewById(R.id.recommend_item_title);
            viewHolder.recommend_item_voucher = convertView.findViewById(R.id.recommend_item_voucher);
            viewHolder.recommend_item_discountPrice = convertView.findViewById(R.id.recommend_item_discountPrice);
            viewHolder.recommend_item_price = convertView.findViewById(R.id.recommend_item_price);
            viewHolder.recommend_item_buyNumber = convertView.findViewById(R.id.recommend_item_buyNumber);
            // The ten views found above are stored in the tag, so recycled cells skip
            // findViewById.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position must be below the list size; the list is indexed here without a null check.
        GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean bean = mlist.get(position);

        // The theme key is read from a map on the application object; string concatenation turns a
        // missing entry into the text "null" instead of throwing.
        String color = ""+MyApplication.getApplication().appInfo.get("color");

        // Each case from "0" to "5" sets the same three text colors and three backgrounds, with
        // one colour and one drawable family per theme. Any other value, including "null", matches
        // no case and leaves the cell's styling as it was.
        switch (color){
            case "0":
                viewHolder.title_source.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                viewHolder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
                // The label, coupon and earnings backgrounds take the drawables of this theme's
                // family.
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

        // Glide loads the product picture asynchronously into the cell's image view; a later load
        // into the same recycled view replaces the earlier request.
        Glide.with(context).load(bean.getThumb()).into(viewHolder.recommend_item_showImage);
        // The platform logo comes from the source_icon picture URL; getSource is compared with
        // ints below.
        Glide.with(context).load(bean.getSource_icon()).into(viewHolder.title_ima);
        // Default price for every source: the record's price string, enlarged by the big tag
        // inside the HTML.
        viewHolder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>¥ "+bean.getPrice()+"</big></font>"));
        viewHolder.recommend_item_showImage_is.setVisibility(View.GONE);
        // Source codes 1, 2, 3 and 4 each get a fixed label and leading spaces before the title.
        // Code 4 gets a longer run of spaces, and only code 3 checks the seckill flag.
        if (bean.getSource() == 1){
            viewHolder.title_source.setText("淘宝");
            viewHolder.recommend_item_title.setText("          "+bean.getTitle());
        }else if (bean.getSource() == 2){
            viewHolder.title_source.setText("天猫");
            viewHolder.recommend_item_title.setText("          "+bean.getTitle());
        }else if (bean.getSource() == 4){
            viewHolder.title_source.setText("拼多多");
            viewHolder.recommend_item_title.setText("             "+bean.getTitle());
        }else if (bean.getSource() == 3){
            viewHolder.title_source.setText("京东");
            viewHolder.recommend_item_title.setText("          "+bean.getTitle());
            // An is_seckill of 1 swaps in the seckill price; any other value keeps the regular
            // price set above.
            if (bean.getIs_seckill() == 1){
                viewHolder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>¥ "+bean.getSeckill_price()+"</big></font>"));
                // The marker is hidden on every bind above and shown only here; the seckill price
                // stays until the price is reset on the next bind.
                viewHolder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
            }
        }
        // Earnings, coupon, original price and sales are filled for every record regardless of
        // source, using the record's values as text.
        viewHolder.recommend_item_commission.setText("预估收益 ¥ "+bean.getGet_commission());
        viewHolder.recommend_item_voucher.setText("券  ¥"+bean.getQuan_price());
        viewHolder.recommend_item_price.setText("¥"+bean.getGoods_price());
        // setFlags replaces the paint's whole flag set with the strike-through flag, so the
        // original price is drawn crossed out on every bind.
        viewHolder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The sales count follows its label as given; it is not formatted here.
        viewHolder.recommend_item_buyNumber.setText("已售 "+bean.getSales_num());

        return convertView;

    }

    /**
     * Caches the ten views of one cell; one instance is kept in the tag of each inflated cell.
     */
    public class ViewHolder{
        ImageView recommend_item_showImage_is;
        ImageView title_ima;
        TextView title_source;
        TextView recommend_item_commission;
        ImageView recommend_item_showImage;
        TextView recommend_item_title;
        TextView recommend_item_voucher;
        TextView recommend_item_discountPrice;
        TextView recommend_item_price;
        TextView recommend_item_buyNumber;
    }

}
