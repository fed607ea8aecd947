/*
 * Lists discounted products in a RecyclerView. onBindViewHolder fills each row from a
 * CountdownCommodityBean with image, title, prices, coupon value, estimated income and purchase
 * count, and chooses a Tmall or Taobao label. refrehsData swaps the list and redraws all rows. A
 * tap on a row's go button is passed, with its position, to an optional OnItemClickListener.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.CountdownCommodityBean;

import java.util.List;

public class CountdownCommodityAdapter extends RecyclerView.Adapter<CountdownCommodityAdapter.Holder> {

    Context context;
    List<CountdownCommodityBean> datas;

    public CountdownCommodityAdapter(Context context, List<CountdownCommodityBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Keeps the caller's list as given and redraws all rows; later edits to that list appear only
     * after another notify.
     */
    public void refrehsData(List<CountdownCommodityBean> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }
  OnItemClickListener onItemClickListener;
  public void setOnItemClickListener(OnItemClickListener onItemClickListener){
      this.onItemClickListener=onItemClickListener;
  }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the row root's own layout attributes from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_countdown, null);
        return new Holder(view);
    }

    /**
     * Every value comes from the bean at this position. A brand of "0" selects the Tmall price
     * wording and label, and any other value, such as "1", selects Taobao. Amounts are shown
     * exactly as the bean returns them, after a ¥ prefix.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //加载显现的图片
        Glide.with(context).load(datas.get(position).getImageUrl()).into(holder.showImage);
        //标题
        holder.title.setText(datas.get(position).getTitle());
        //标签 --参考标题
        holder.tag.setText(datas.get(position).getTitle());
        //价格
        holder.price.setText("¥" + datas.get(position).getPrice());
        //其他的价格 --
        holder.otherPrice.setText((datas.get(position).getBrand().equals("0") ? "天猫价格" : "淘宝价格") + "¥" + datas.get(position).getOtherPrice());
        //优惠券
        holder.voucher.setText("¥" + datas.get(position).getVoucher());
        //收益
        holder.income.setText("预估收益:" + "¥" + datas.get(position).getIncome());
        //购买人数
        holder.buyNumber.setText("已抢" + datas.get(position).getBuyNumber());
        //  淘宝 天猫
        holder.brand.setBackgroundResource(datas.get(position).getBrand().equals("0") ? R.drawable.ic_label_tmall : R.drawable.ic_label_taobao);
        //去购买（领取）
     holder.go.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //去点击
             if(onItemClickListener!=null){
                 // Passes the position captured when this row was bound.
                 onItemClickListener.onClick(v,position);
             }
         }
     });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * Holder$$ViewBinder class, so their names and types must stay in step with that class.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tag;
        TextView buyNumber;
        ImageView showImage;
        ImageView brand;
        TextView voucher;
        TextView income;
        TextView price;
        TextView otherPrice;
        TextView go;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
