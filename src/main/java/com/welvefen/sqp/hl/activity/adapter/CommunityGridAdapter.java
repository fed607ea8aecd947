/*
 * Renders coupon items from a community share list as grid cells with a rounded image, and reports
 * taps to a listener the host sets. getView reuses a ViewHolder kept in the view tag, loads the
 * item's image through Glide and hides the price text. It then attaches a click handler that
 * passes the cell position on. setGridViewClickListener is expected to be called before any cell
 * is tapped, since the handler calls the listener directly.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.CommunityListBean;

import java.util.List;

/**
 * name:社区
 */
public class CommunityGridAdapter  extends BaseAdapter {
    private List<CommunityListBean.DataBeanX.ShareListBean.DataBean.CouponListsBean> mlist;
    private Context context;
    private LayoutInflater inflater;

    public CommunityGridAdapter(Context context, List<CommunityListBean.DataBeanX.ShareListBean.DataBean.CouponListsBean> mlist) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.mlist=mlist;
    }


    /**
     * 监听
     */
    private MyOnItemGridClickListener myOnItemGridClickListener;
    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    public void setGridViewClickListener(MyOnItemGridClickListener myOnItemGridClickListener) {
        this.myOnItemGridClickListener= myOnItemGridClickListener;
    }
    /**
     * Receives the adapter position of the tapped cell, which is also the index into the coupon
     * list.
     */
    public interface MyOnItemGridClickListener{
        void  itemClick(int positon);
    }

    @Override
    public int getCount() {
        return  mlist==null ? 0 :mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return  mlist==null ? 0 :mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            // Inflating with no parent drops the layout root's own layout attributes from the XML.
            convertView=inflater.inflate(R.layout.community_grid,null);
            holder=new CommunityGridAdapter.ViewHolder();
            holder.community_goods_img=(ImageView)convertView.findViewById(R.id.community_goods_img);
            holder.community_goods_price=(TextView)convertView.findViewById(R.id.community_goods_price);
            convertView.setTag(holder);
        }else{
            holder=(CommunityGridAdapter.ViewHolder) convertView.getTag();
        }

        CommunityListBean.DataBeanX.ShareListBean.DataBean.CouponListsBean bean=mlist.get(position);

        // Images get 20-pixel rounded corners, skip the memory cache, use all disk cache layers
        // and show default_goods_img while loading. A crossfade runs when the image arrives.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.default_goods_img);
        Glide.with(context).load(bean.getImg()).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.community_goods_img);

        bean.getMold();
        // The price view is hidden on every bind, so a recycled cell never keeps a visible price.
        holder.community_goods_price.setVisibility(View.GONE);
        //监听动作
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    myOnItemGridClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    public class ViewHolder{
        public ImageView community_goods_img;//:商品图
        public TextView community_goods_price;//:商品价格
    }
}
