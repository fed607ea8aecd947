/*
 * Binds a list of home recommendation product beans to rows of the home_item_recommend layout for
 * a ListView or GridView. getView inflates a row only when no recycled view is passed in, caches
 * the row's child views in a ViewHolder stored as the view's tag, and then rebinds every field. On
 * each bind it reads the "color" entry from the application's appInfo map to pick one of six
 * accent colors and their matching background drawables. It then loads the product and source
 * images with Glide and fills in the source label, the padded title and the price texts. The
 * adapter keeps only the list reference it was given, so the caller changes the data through that
 * list.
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
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;

import java.util.List;

/**
 * 适配器
 */

public class HomeRecommendAdapterS extends BaseAdapter {
    /**
     * Used both to fetch the theme drawables from resources and as the Glide request context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored as passed, not copied; getCount and getView read it on every call, so edits to the
     * caller's list show up after notifyDataSetChanged.
     */
    private List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> mlist;

    public HomeRecommendAdapterS(Context context, List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView, which calls mlist.get without a null check,
        // is never reached.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns a boxed Integer 0 rather than a bean, so a caller that
        // casts the result to the bean type should only do so while getCount is above zero.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids follow positions and do not stay with an item
        // when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Passing the parent with attachToRoot false applies the row's root layout params
            // without adding the view to the parent here; the AdapterView adds it itself.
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
            holder.recommend_item_showImage_is = view.findViewById(R.id.recommend_item_showImage_is);
            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups; the
            // else branch depends on every view this adapter creates carrying this tag.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean bean = mlist.get(i);
        // Appending an empty string turns a missing key's null into the text "null", which matches
        // no case below. The switch then leaves the row's colors and backgrounds as they were:
        // layout defaults on a fresh row, or the last theme applied to a recycled one.
        String app_color = MyApplication
                .getApplication().appInfo.get("color") + "";
        // Each theme value sets the same three text colors (source label, discounted price,
        // commission) and the same three backgrounds (source label, voucher, commission); for
        // example "2" paints them #FF4400 with the color_2_* drawables.
        switch (app_color) {
            case "0":
                holder.title_source.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F83737"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F83737"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj));  //来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_shou_yi_bj)); //收益
                break;
            case "1":
                holder.title_source.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF0036"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF0036"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj));//来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_shou_yi_bj)); //收益
                break;
            case "2":
                holder.title_source.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF4400"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF4400"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj));//来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_shou_yi_bj)); //收益
                break;
            case "3":
                holder.title_source.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#FF8800"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#FF8800"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj));  //来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_shou_yi_bj)); //收益
                break;
            case "4":
                holder.title_source.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#F10180"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#F10180"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj));  //来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_shou_yi_bj)); //收益
                break;
            case "5":
                holder.title_source.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_discountPrice.setTextColor(Color.parseColor("#00AFA4"));
                holder.recommend_item_commission.setTextColor(Color.parseColor("#00AFA4"));
                holder.title_source.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj));  //来源
                holder.recommend_item_voucher.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_quan_bj));//卷
                holder.recommend_item_commission.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_shou_yi_bj)); //收益
                break;
        }
        // thumbnail(0.1f) makes Glide first show a copy at one tenth of the full size while the
        // full image loads.
        Glide.with(context).load(bean.getThumb()).thumbnail(0.1f).into(holder.recommend_item_showImage);
        Glide.with(context).load(bean.getSource_icon()).thumbnail(0.1f).into(holder.title_ima); //来源
        // Reset on every bind because a recycled row may still show the badge from an earlier
        // item; only the JD branch below turns it back on.
        holder.recommend_item_showImage_is.setVisibility(View.GONE);
        // Source codes map 1 to 淘宝, 2 to 天猫, 4 to 拼多多 and 3 to 京东. The title gets ten leading
        // spaces for the two-character labels and thirteen for the three-character one. Any other
        // code sets neither the label nor the title, so a recycled row keeps its previous text.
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
            //是否秒杀
            if (bean.getIs_seckill() == 1) {
                holder.recommend_item_showImage_is.setVisibility(View.VISIBLE);
            }
        }
        holder.recommend_item_commission.setText("预估收益 ¥ " + bean.getGet_commission());
        holder.recommend_item_voucher.setText("券  ¥" + bean.getQuan_price());
        // Html.fromHtml with a big tag renders the discounted price larger than the surrounding
        // text size.
        holder.recommend_item_discountPrice.setText(Html.fromHtml("<font><big>¥ " + bean.getPrice() + "</big></font>"));//券后价
        holder.recommend_item_price.setText("¥" + bean.getGoods_price());                   //原价
        // setFlags replaces the paint's whole flag set with only the strike-through flag, so any
        // other flags the TextView's paint had are cleared.
        holder.recommend_item_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);       //中间横线
        holder.recommend_item_buyNumber.setText("已售 " + bean.getSales_num());
        return view;
    }

    /**
     * Holds the row's child views, found once in getView; as a non-static inner class, each
     * instance keeps a reference to its adapter.
     */
    public class ViewHolder {
        ImageView recommend_item_showImage, title_ima, recommend_item_showImage_is;
        TextView recommend_item_title, recommend_item_voucher, title_source, recommend_item_commission,
                recommend_item_discountPrice, recommend_item_price, recommend_item_buyNumber;
    }
}
