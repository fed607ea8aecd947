/*
 * Renders cart entries for an order screen: a picture loaded with Glide, the name, a size and info
 * line, the quantity, and a line total. Rows are reused through a holder in the view tag. The
 * total is computed on each bind from the entry's price string and its count, so the adapter
 * stores no totals.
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
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.CarListBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsOrderListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference from the constructor; a null list counts as empty.
     */
    private List<CarListBean.DataBeanX.GetCartListBean.DataBean> mlist;
    private Context context;

    public GoodsOrderListAdapter(Context context, List<CarListBean.DataBeanX.GetCartListBean.DataBean> mlist) {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and the five view lookups happen only for a new row; recycled rows fetch the
        // holder from their tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.goods_order_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.goods_order_goods_img = convertView.findViewById(R.id.goods_order_goods_img);
            viewHolder.goods_order_goods_name = convertView.findViewById(R.id.goods_order_goods_name);
            viewHolder.goods_order_goods_size = convertView.findViewById(R.id.goods_order_goods_size);
            viewHolder.goods_order_goods_num = convertView.findViewById(R.id.goods_order_goods_num);
            viewHolder.goods_order_goods_price = convertView.findViewById(R.id.goods_order_goods_price);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CarListBean.DataBeanX.GetCartListBean.DataBean bean = mlist.get(position);
        Glide.with(context).load(bean.getThumb()).into(viewHolder.goods_order_goods_img);
        viewHolder.goods_order_goods_name.setText(bean.getGoods_name());
        // Props must be present on every entry; size and info are joined with two spaces.
        viewHolder.goods_order_goods_size.setText(bean.getProps().getProp_size()+"  "+bean.getProps().getProp_info());
        viewHolder.goods_order_goods_num.setText("数量  "+bean.getGoods_num());
        // The price string must be numeric or parseDouble throws. BigDecimal.valueOf goes through
        // Double.toString, so "10" becomes 10.0, and times 2 it prints "20.0", keeping one decimal
        // place.
        double price = Double.parseDouble(bean.getPrice());
        // Line total is unit price times quantity, e.g. 12.5 * 3 shows "¥ 37.5"; decimal arithmetic
        // keeps the amount exact.
        viewHolder.goods_order_goods_price.setText("¥ "+BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(bean.getGoods_num())).toPlainString());
        return convertView;
    }

    /**
     * Holds the five views of one row; one instance is kept in the tag of each row.
     */
    public class ViewHolder{
        ImageView goods_order_goods_img;
        TextView goods_order_goods_name;
        TextView goods_order_goods_size;
        TextView goods_order_goods_num;
        TextView goods_order_goods_price;
    }
}
