/*
 * Adapts cart item beans to ListView rows, reusing recycled rows through a ViewHolder tag. Each
 * getView call refills a row from the bean at that position, including the check state from
 * isTrue, and attaches new listeners that report that position. The adapter never changes the
 * beans itself: a check change or a spec, minus or plus tap is only reported. The owner must
 * update the bean, or the old quantity and check state return the next time the row is bound.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.CarListBean;

import java.util.List;

/**
 * Shopping cart rows: check box, image, name, chosen spec, price and a -/+ quantity stepper. Check
 * changes go to MyListViewTrueClickListener; taps on the spec, minus and plus views go to
 * OnItemClickListener with the tapped view, so the owner tells them apart by id.
 */
public class CarListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CarListBean.DataBeanX.GetCartListBean.DataBean> mlist;
    private MyListViewTrueClickListener myListViewTrueClickListener;
    private OnItemClickListener onItemClickListener;

    public CarListAdapter(Context context, List<CarListBean.DataBeanX.GetCartListBean.DataBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setMyListViewTrueClickListener(MyListViewTrueClickListener clickListener) {
        this.myListViewTrueClickListener = clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row looks up its views; a reused one takes them from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.car_list_view, null);
            holder = new ViewHolder();
            holder.check = (CheckBox) convertView.findViewById(R.id.car_item_check);
            holder.image = (ImageView) convertView.findViewById(R.id.car_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.car_item_name);
            holder.props = (TextView) convertView.findViewById(R.id.car_item_props);
            holder.price = (TextView) convertView.findViewById(R.id.car_item_price);
            holder.minus = (TextView) convertView.findViewById(R.id.car_item_minus);
            holder.num = (TextView) convertView.findViewById(R.id.car_item_num);
            holder.plus = (TextView) convertView.findViewById(R.id.car_item_plus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarListBean.DataBeanX.GetCartListBean.DataBean bean = mlist.get(position);
        Glide.with(context).load(bean.getThumb()).into(holder.image);
        holder.name.setText(bean.getGoods_name());
        // A null props shows nothing; otherwise info and size are joined by one space, e.g. "red"
        // and "XL" give "red XL".
        holder.props.setText(bean.getProps() == null ? "" : bean.getProps().getProp_info() + " " + bean.getProps().getProp_size());
        holder.price.setText("¥ " + bean.getPrice());
        // Converted to a String because setText with an int would look it up as a string resource
        // id.
        holder.num.setText(String.valueOf(bean.getGoods_num()));

        // The old row's check listener is removed first, so setting the recycled box's state is
        // not reported as a user change.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(bean.isTrue());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (myListViewTrueClickListener != null) {
                    // Reports the new checked state with the row position; nothing happens without
                    // a listener.
                    myListViewTrueClickListener.itemClick(b, position);
                }
            }
        });
        // One listener serves all three views; the receiver gets the tapped view and the position
        // captured at this bind.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        };
        holder.props.setOnClickListener(click);
        holder.minus.setOnClickListener(click);
        holder.plus.setOnClickListener(click);
        return convertView;
    }

    class ViewHolder {
        CheckBox check;
        ImageView image;
        TextView name;
        TextView props;
        TextView price;
        TextView minus;
        TextView num;
        TextView plus;
    }

    /**
     * Reports a row's check box change with the row position; UserCollectionListAdapter uses it
     * too.
     */
    public interface MyListViewTrueClickListener {
        void itemClick(boolean b, int i);
    }
}
