/*
 * Shows a ranked list of JD festival products, one row per bean. It uses the festival_list_view
 * layout, which the Pdd and Tb adapters use as well. getView recycles rows through a ViewHolder
 * kept in the view's tag. It then fills in the thumbnail, title, rank with popularity, the
 * after-coupon price as HTML, a struck-through original price and the coupon amount. The rank
 * comes from the list position, so the list order decides it.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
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
import com.welvefen.sqp.hl.data.bean.FestivalListBean;

import java.util.List;

public class FestivalListAdapterJd extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given to the constructor; its order decides each row's Top number.
     */
    private List<FestivalListBean.DataBeanX.Special815Bean.DataBean.JdBean> mlist;

    public FestivalListAdapterJd(Context context, List<FestivalListBean.DataBeanX.Special815Bean.DataBean.JdBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return  mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        ViewHolder holder;
        // A new row is inflated and its six child views are cached only when no recycled view is
        // offered.
        if (view == null) {
            view = inflater.inflate(R.layout.festival_list_view, null);
            holder = new ViewHolder();
            holder.festival_img = (ImageView) view.findViewById(R.id.festival_img);//图片
            holder.festival_title = (TextView) view.findViewById(R.id.festival_title);//title
            holder.festival_top_number = (TextView) view.findViewById(R.id.festival_top_number);//top
            holder.festival_yuan_price = (TextView) view.findViewById(R.id.festival_yuan_price);//原价
            holder.festival_price = (TextView) view.findViewById(R.id.festival_price);//券后价
            holder.festival_quan_price = (TextView) view.findViewById(R.id.festival_quan_price);//卷
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FestivalListBean.DataBeanX.Special815Bean.DataBean.JdBean bean = mlist.get(i);
            Glide.with(context).load(bean.getThumb()).into(holder.festival_img);
            holder.festival_title.setText(bean.getTitle());
            // Rank is position plus one, so the first row reads "Top1 人气" followed by the sales
            // count.
            holder.festival_top_number.setText("Top"+(i+1)+" "+"人气"+bean.getSales_num());
            // The price is wrapped in a big tag inside HTML, so Html.fromHtml renders the figure
            // larger than the "券后价 ¥" prefix.
            holder.festival_price.setText(Html.fromHtml("券后价 ¥ <font><big>"+bean.getPrice()+"</big></font>"));
            holder.festival_yuan_price.setText("¥" + bean.getGoods_price());
            // The strike-through is applied on every bind, so recycled rows also show the original
            // price as crossed out.
            holder.festival_yuan_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.festival_quan_price.setText("¥" + bean.getQuan_price());
        return view;
    }


    public class ViewHolder {

        ImageView festival_img;
        TextView festival_title;
        TextView festival_top_number;//TOP
        TextView festival_yuan_price;//原价
        TextView festival_price;//券后价
        TextView festival_quan_price;//卷

    }

}
