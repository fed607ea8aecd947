/*
 * Binds coupon entries to list rows for an AdapterView, reusing each row's child views through a
 * ViewHolder kept in the row's tag. getView loads the entry's image with Glide. It then writes the
 * title, an expiry date formatted by Constant.getDate2String, the category name and the hit count.
 * A null list yields zero rows.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.data.bean.LifeQuanListBean;

import java.util.List;

/**
 * 类描述：生活（优惠券列表）
 */
public class LifeQuanListAdapter extends BaseAdapter {

    private Context context;                                //上下文
    private LayoutInflater inflater;                        //填充布局
    /**
     * Backing list kept by reference; null is treated as having no entries.
     */
    private List<LifeQuanListBean.DataBeanX.ListBean.DataBean> mlist;         //集合

    public LifeQuanListAdapter(Context context, List<LifeQuanListBean.DataBeanX.ListBean.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = list;
    }


    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns the boxed Integer 0 rather than an entry.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {

            // Inflating against the parent with attachToRoot false keeps the layout root's
            // LayoutParams without attaching the row.
            view = inflater.inflate(R.layout.life_quan_list_view, viewGroup, false);
            holder = new ViewHolder();

            holder.life_list_img =  view.findViewById(R.id.life_list_img);
            holder.life_list_name =  view.findViewById(R.id.life_list_name);
            holder.life_list_end_time =  view.findViewById(R.id.life_list_end_time);
            holder.life_list_source =  view.findViewById(R.id.life_list_source);
            holder.life_list_sources =  view.findViewById(R.id.life_list_sources);
            holder.life_list_show_number =  view.findViewById(R.id.life_list_show_number);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        LifeQuanListBean.DataBeanX.ListBean.DataBean bean = mlist.get(i);

        Glide.with(context).load(bean.getImage()).into(holder.life_list_img);

        holder.life_list_name.setText(bean.getTitle());
        // The 1000L factor forces long multiplication, so even an int field cannot overflow here;
        // for example 1000 becomes 1000000. The 1 is passed to Constant.getDate2String unchanged.
        holder.life_list_end_time.setText("活动截止时间："+ Constant.getDate2String(bean.getCoupon_expire_time() * 1000L,1));
        holder.life_list_source.setText(bean.getCat_name());
        // The same category name is written to both source views.
        holder.life_list_sources.setText(bean.getCat_name());
        holder.life_list_show_number.setText("浏览:"+bean.getHits());


        return view;
    }

    //数据优化
    public class ViewHolder {
        /**
         * Cached row views, looked up once at inflation and reused on every later bind.
         */
        TextView  life_list_name,
                life_list_end_time,
                life_list_source,
                life_list_sources,
                life_list_show_number;

                RoundedImageView life_list_img;
    }


}
