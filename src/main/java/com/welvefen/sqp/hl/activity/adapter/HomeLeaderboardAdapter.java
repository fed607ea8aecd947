/*
 * Feeds a RecyclerView with leaderboard rows built from LeaderboardBean items, each showing an
 * image, title, original and discounted price and a coupon amount, with accent colours picked from
 * the app-wide "color" setting. Holders are inflated from home_item_leaderboard and their fields
 * are wired by ButterKnife through the companion $$ViewBinder class. Taps on a row's lin view go
 * to an optional OnItemClickListener along with the row position. refreshData swaps in a whole new
 * list and redraws.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.LeaderboardBean;

import java.util.List;

public class HomeLeaderboardAdapter extends RecyclerView.Adapter<HomeLeaderboardAdapter.Holder> {
    /**
     * Read on every bind and by getItemCount, so it must not be null once the adapter is attached.
     */
    List<LeaderboardBean> datas;
    Context context;
    /**
     * May stay null, in which case row taps do nothing.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HomeLeaderboardAdapter(Context context, List<LeaderboardBean> datas) {
        this.context = context;
        this.datas = datas;
    }
    /**
     * Keeps the passed list itself rather than a copy and redraws every row; later edits to that
     * list show only after another notify call.
     */
    public void refreshData(List<LeaderboardBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    @Override
    public HomeLeaderboardAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_item_leaderboard, null);
        HomeLeaderboardAdapter.Holder holder = new HomeLeaderboardAdapter.Holder(v);
        return holder;
    }
    /**
     * The $$ViewBinder class assigns these fields by name and type, so renaming a field or
     * changing its type here needs the same change there.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;//原价
        TextView discountPrice;//到手价
        TextView leader_item_quan_price;//优惠券
        ImageView showImage;//图片
        LinearLayout parting;//分割线
        LinearLayout lin;
        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    @Override
    public void onBindViewHolder(HomeLeaderboardAdapter.Holder holder, final int position) {
        String x = "";
        MyApplication app = MyApplication.getApplication();
        // Concatenation turns the setting into text, so a null value becomes "null" and, like
        // anything other than the digits 0 to 5, maps to code -1.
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
        // Codes 0 to 5 each set one text colour on both the discounted price and the coupon text,
        // and give the coupon a matching background; for example "2" gives code 2 and
        // color_2_hot_quan_bj. Code -1 matches no case, so those views keep whatever colours they
        // already had.
        switch (code){
            case 0:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#F83737"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#F83737"));
                drawable= context.getResources().getDrawable(R.drawable.color_0_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
            case 1:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#FF0036"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#FF0036"));
                drawable= context.getResources().getDrawable(R.drawable.color_1_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
            case 2:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#FF4400"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#FF4400"));
                drawable= context.getResources().getDrawable(R.drawable.color_2_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
            case 3:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#FF8800"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#FF8800"));
                drawable= context.getResources().getDrawable(R.drawable.color_3_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
            case 4:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#F10180"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#F10180"));
                drawable= context.getResources().getDrawable(R.drawable.color_4_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
            case 5:{
                Drawable drawable;
                holder.discountPrice.setTextColor(android.graphics.Color.parseColor("#00AFA4"));
                holder.leader_item_quan_price.setTextColor(android.graphics.Color.parseColor("#00AFA4"));
                drawable= context.getResources().getDrawable(R.drawable.color_5_hot_quan_bj);
                holder.leader_item_quan_price.setBackgroundDrawable(drawable);
                break;
            }
        }
        // Every field is read by position from datas on each bind; both prices get a ¥ prefix and
        // the coupon amount a 元券 suffix.
        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.showImage);
        holder.discountPrice.setText("¥"+datas.get(position).getDiscountPrice() + "");
        holder.leader_item_quan_price.setText(datas.get(position).getQuan_price()+" 元券");
        holder.price.setText("¥"+datas.get(position).getPrice()+"");
        HomeFineAdatper.setCrossLineText(holder.price);
        holder.title.setText(datas.get(position).getTitle());
        // A new listener is set on each bind and captures this position, while itemClickListener
        // is read only when the tap happens, so a listener set after binding still receives it.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通过接口回调来实现RecyclerView的点击事件
                if(itemClickListener!=null){
                    itemClickListener.onClick(view, position);
                }
            }
        });
        // The divider is hidden only under the last row; the else branch is needed because a
        // recycled holder may come from a last row whose divider was hidden.
        if (position == datas.size()-1){
            holder.parting.setVisibility(View.INVISIBLE);
        }else {
            holder.parting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
