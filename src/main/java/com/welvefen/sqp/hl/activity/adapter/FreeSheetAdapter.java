/*
 * Binds a list of subsidized product records to rows of a list view and reuses inflated rows
 * through a holder kept in each row's tag. The adapter keeps the list reference passed to the
 * constructor, so the row count and row contents follow whatever that list holds when the view
 * asks. Each row shows the picture, title, subsidy, coupon and original price as given. It also
 * shows a net price computed from the price and subsidy strings.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.FreeSheetListBean;

import java.util.List;
import java.util.Locale;

public class FreeSheetAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor; a null list is reported as zero rows.
     */
    private List<FreeSheetListBean.DataBeanX.ProductClassifyListBean.DataBean> mlist;
    private Context context;

    public FreeSheetAdapter(Context context, List<FreeSheetListBean.DataBeanX.ProductClassifyListBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position ) {
        return mlist == null ? 0 : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; its six views are looked up
        // once and stored in the tag, so later binds of this row skip the lookups.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.free_sheet_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.free_sheet_img = convertView.findViewById(R.id.free_sheet_img);
            viewHolder.free_sheet_name = convertView.findViewById(R.id.free_sheet_name);
            viewHolder.free_sheet_price_bt = convertView.findViewById(R.id.free_sheet_price_bt);
            viewHolder.free_sheet_price_quan = convertView.findViewById(R.id.free_sheet_price_quan);
            viewHolder.free_sheet_price = convertView.findViewById(R.id.free_sheet_price);
            viewHolder.free_sheet_price_yj = convertView.findViewById(R.id.free_sheet_price_yj);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position must be below the list size, because the list is indexed here without a null or
        // bounds check.
        FreeSheetListBean.DataBeanX.ProductClassifyListBean.DataBean bean = mlist.get(position);
        Glide.with(context).load(bean.getThumb()).into(viewHolder.free_sheet_img);
        viewHolder.free_sheet_name.setText(bean.getTitle());
        viewHolder.free_sheet_price_bt.setText("补贴 ¥"+bean.getFree_price());
        viewHolder.free_sheet_price_quan.setText("券 ¥"+bean.getQuan_price());
        viewHolder.free_sheet_price_yj.setText("原价：¥"+bean.getGoods_price());
        // Both strings must parse as decimals; Double.parseDouble throws on non-numeric text or
        // null, and then the row is not bound.
        double price = Double.parseDouble(bean.getPrice());
        double free_price = Double.parseDouble(bean.getFree_price());
        // Shown value is price minus subsidy, e.g. 19.9 - 10.0 gives 9.9; it is shown rounded to
        // two decimals.
        double shouyi = price - free_price;
        // Locale.US keeps the decimal separator a dot, so a net of 9.9 formats as "9.90" and is
        // shown enlarged after the currency sign.
        viewHolder.free_sheet_price.setText(Html.fromHtml("¥ <font><big>"+String.format(Locale.US, "%.2f", shouyi)+"</big></font>"));
        return convertView;
    }

    /**
     * Caches the views of one row; one instance lives in the tag of each inflated row.
     */
    public class ViewHolder{
        ImageView free_sheet_img;
        TextView free_sheet_name;
        TextView free_sheet_price_bt;
        TextView free_sheet_price;
        TextView free_sheet_price_quan;
        TextView free_sheet_price_yj;
    }
}
