/*
 * Binds product beans of a home category list to rows of the item_homechild_linear layout for a
 * ListView or GridView. getView inflates a row only when no recycled view is given, caches its
 * children in a ViewHolder kept as the view's tag, and rebinds every field on each call. Every
 * bind reads the "color" entry from the application's appInfo map to choose one of six accent
 * colors and their background drawables. It then loads the product image with Glide and fills in
 * the source label, the padded title and the price texts. The caller's list reference is kept as
 * is, so the data changes through that list.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.welvefen.sqp.hl.data.bean.HomeListContentBean;

import java.util.List;

/**
 * 适配器
 */

public class LayoutListAdapter extends BaseAdapter {
    /**
     * Used to fetch the theme drawables and as the Glide request context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; getCount and getView read it on every call.
     */
    private List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> mlist;

    public LayoutListAdapter(Context context, List<HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView, which reads mlist without a null check, is not
        // reached.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns a boxed Integer 0 rather than a bean when the list is null, so a cast to the
        // bean type is only valid while getCount is above zero.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids stay with positions rather than with items when the list
        // changes order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // The parent is given with attachToRoot false so the row's root layout params are
            // used, while the AdapterView does the adding itself.
            view = inflater.inflate(R.layout.item_homechild_linear, viewGroup, false);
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
            // The tag carries the holder so recycled rows skip findViewById; the else branch
            // assumes every row from this adapter has it.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean bean = mlist.get(i);
        // Appending an empty string turns a missing entry's null into "null", which matches no
        // case, so the switch then changes nothing. A fresh row keeps its layout colors, and a
        // recycled row keeps the last theme applied to it.
        String app_color = MyApplication
                .getApplication().appInfo.get("color") + "";
        // Every theme sets the same three text colors (source label, discounted price, commission)
        // and three backgrounds (source label, voucher, commission); for example "4" uses #F10180
        // with the color_4_* drawables. Each drawable local gets its own name because all cases
        // share one switch scope, where two declarations of the same name would not compile.
        switch (app_color) {
            case "0":
                holder.title_source.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
                Drawable drawable = context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable);                       //来源
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.color_0_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable1);         //卷
                Drawable drawable2 = context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable2);  //收益
                break;
            case "1":
                holder.title_source.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));
                Drawable drawable3 = context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable3);//来源
                Drawable drawable4 = context.getResources().getDrawable(R.drawable.color_1_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable4);  //卷
                Drawable drawable5 = context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable5); //收益
                break;
            case "2":
                holder.title_source.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));
                Drawable drawable6 = context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable6);//来源
                Drawable drawable7 = context.getResources().getDrawable(R.drawable.color_2_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable7);//卷
                Drawable drawable8 = context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable8); //收益
                break;
            case "3":
                holder.title_source.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));
                Drawable drawable9 = context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable9);  //来源
                Drawable drawable10 = context.getResources().getDrawable(R.drawable.color_3_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable10);//卷
                Drawable drawable11 = context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable11); //收益
                break;
            case "4":
                holder.title_source.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));
                Drawable drawable12 = context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable12);  //来源
                Drawable drawable13 = context.getResources().getDrawable(R.drawable.color_4_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable13);//卷
                Drawable drawable14 = context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable14); //收益
                break;
            case "5":
                holder.title_source.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));
                Drawable drawable15 = context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj);
                holder.title_source.setBackgroundDrawable(drawable15);  //来源
                Drawable drawable16 = context.getResources().getDrawable(R.drawable.color_5_quan_bj);
                holder.recommend_item_voucher.setBackgroundDrawable(drawable16);//卷
                Drawable drawable17 = context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj);
                holder.recommend_item_commission.setBackgroundDrawable(drawable17); //收益
                break;
        }
        // thumbnail(0.1f) has Glide show a one-tenth-size copy first while the full image loads.
        Glide.with(context).load(bean.getThumb()).thumbnail(0.1f).into(holder.recommend_item_showImage);
        // Source codes map 1 to 淘宝, 2 to 天猫, 4 to 拼多多 and 3 to 京东; the title gets ten leading
        // spaces for the two-character labels and thirteen for the three-character one. Any other
        // code leaves the label and title unset, so a recycled row shows the text of the item it
        // last held.
        if (bean.getSource() == 1) {
            holder.title_source.setText("淘宝");
            holder.recommend_item_title.setText("          " + bean.getTitle());
        } else if (bean.getSource() == 2) {
            holder.title_source.setText("天猫");
            holder.recommend_item_title.setText("          " + bean.getTitle());
        } else if (bean.getSource() == 4) {
            holder.title_source.setText("拼多多");
            holder.recommend_item_title.setText("             " + bean.getTitle());
        } else if (bean.getSource() == 3) {
            holder.title_source.setText("京东");
            holder.recommend_item_title.setText("          " + bean.getTitle());
        }
        // Commission and voucher values are concatenated as the getters return them, so the shown
        // text follows their string form.
        holder.recommend_item_commission.setText("预估收益 ¥ " + bean.getGet_commission());
        holder.recommend_item_voucher.setText("券  ¥" + bean.getQuan_price());
        // The big tag in Html.fromHtml renders the discounted price larger than the base text
        // size.
        holder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>¥ " + bean.getPrice() + "</big></font>"));//券后价
        holder.recommend_item_price.setText("¥" + bean.getGoods_price());                           //原价
        // setFlags replaces the paint's whole flag set with only strike-through, clearing any
        // other flags the TextView's paint carried.
        holder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中间横线
        holder.recommend_item_buyNumber.setText("已售 " + bean.getSales_num());
        return view;
    }

    /**
     * Caches the row's child views after the first lookup; as a non-static inner class, each
     * instance holds a reference to its adapter.
     */
    public class ViewHolder {
        ImageView recommend_item_showImage, title_ima;
        TextView recommend_item_title, recommend_item_voucher, title_source, recommend_item_commission,
                recommend_item_discountPrice, recommend_item_price, recommend_item_buyNumber;
    }
}
