/*
 * Binds recommended goods to RecyclerView items inflated from item_homechild_linear, reusing the
 * holder type of HomeRecommendAdapter. Each bind loads the image with Glide and sets the source
 * label, padded title, prices, voucher, sales and commission texts. It also installs a click
 * listener that forwards to the optional OnItemClickListener, and shows one of two dividers
 * depending on whether the position is even or odd.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.RecommendBean;

import java.util.List;

public class HomeChildLinearAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.Holder>{
    Context context;
    List<RecommendBean> datas;
    OnItemClickListener onItemClickListener;
    public HomeChildLinearAdapter(Context context,List<RecommendBean> datas){
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in a new list and rebinds every item, which also renews the positions captured by the
     * click listeners.
     */
    public void refreshDatas(List<RecommendBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public HomeRecommendAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(context).inflate(R.layout.item_homechild_linear, null);
        return new HomeRecommendAdapter.Holder(viewitem);
    }

    @Override
    public void onBindViewHolder(HomeRecommendAdapter.Holder holder, final int position) {
        Glide.with(context).load(datas.get(position).getImagUrl()).into(holder.showImage);
        // Each of source codes 1 to 4 sets a label and a title padded with spaces: 13 before the
        // three-character label and 10 before the two-character ones. Any other code leaves both
        // views as they were.
        if (datas.get(position).getSource() == 1) {
            holder.title_source.setText("淘宝");
            holder.title.setText("          "+datas.get(position).getTitle());
        } else if (datas.get(position).getSource() == 2) {
            holder.title_source.setText("天猫");
            holder.title.setText("          "+datas.get(position).getTitle());
        } else if (datas.get(position).getSource() == 3){
            holder.title_source.setText("拼多多");
            holder.title.setText("             "+datas.get(position).getTitle());
        } else if (datas.get(position).getSource() ==4) {
            holder.title_source.setText("京东");
            holder.title.setText("          "+datas.get(position).getTitle());
        }
        // The original price goes into price and that view is passed to
        // HomeFineAdatper.setCrossLineText. The discounted price is wrapped in big-font markup
        // through Html.fromHtml.
        holder.price.setText("¥" + datas.get(position).getPrice());

        HomeFineAdatper.setCrossLineText(holder.price);
        holder.discountPrice.setText(Html.fromHtml("<font><big>¥ " + datas.get(position).getDiscountPrice() + "</big></font>"));
        holder.voucher.setText("¥" + datas.get(position).getVoucher());
        holder.business.setText("已售 " + datas.get(position).getBusiness());
        holder.recommend_item_commission.setText("预估收益 ¥ "+datas.get(position).getRecommend_item_commission());
        // A new listener replaces the old one on each bind and captures the position from that
        // bind. A click does nothing when no OnItemClickListener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(v,position);
                }
            }
        });
        // Cases 0 and 1 give the same result as the parity test in default: even positions show
        // PartingRight and odd ones show partingLeft. For example, position 4 shows the right
        // divider and position 7 the left. Both views are set each time because holders are
        // recycled.
        switch (position) {
            case 0:
                holder.PartingRight.setVisibility(View.VISIBLE);
                holder.partingLeft.setVisibility(View.GONE);
                break;
            case 1:
                holder.partingLeft.setVisibility(View.VISIBLE);
                holder.PartingRight.setVisibility(View.GONE);
                break;
            default:
                if (position % 2 == 0) {
                    holder.PartingRight.setVisibility(View.VISIBLE);
                    holder.partingLeft.setVisibility(View.GONE);
                } else {
                    holder.PartingRight.setVisibility(View.GONE);
                    holder.partingLeft.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
