/*
 * Lists withdrawal types for a bank card, each row a checkbox and a text. The label prefix is
 * chosen by position, with the item's info shown as the arrival time. The checkbox mirrors the
 * item's isTrue flag. A tap on the row's layout reports the position to a listener. The adapter
 * never changes isTrue itself, so a tap shows only once the caller updates the items and refreshes
 * the list.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.AddBackCatListBean;

import java.util.List;

public class TextAdapter extends BaseAdapter {

    /**
     * Must be set through the setter before the first tap, because the click handler calls it
     * without a null check.
     */
    private MyListViewTrueClickListener myListViewTrueClickListener;
    private Context context;
    private List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> mlist;

    public TextAdapter(Context context, List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    private LayoutInflater inflater;

    public void setMyListViewTrueClickListener(TextAdapter.MyListViewTrueClickListener clickListener) {
        this.myListViewTrueClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed Integer 0 when the list is null.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the XML root's layout parameters are not applied
            // against the list.
            view = inflater.inflate(R.layout.back_take_type_list_view, null);
            holder = new ViewHolder();
            holder.back_cat_check_box = view.findViewById(R.id.back_cat_check_box);
            holder.back_cat_text = view.findViewById(R.id.back_cat_text);
            holder.back_cat_linear = view.findViewById(R.id.back_cat_linear);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean bean = mlist.get(i);

        // The prefix follows the position, not the item: index 0 reads 普通 (normal), 1 reads 一般
        // (general), 2 reads 快速 (fast), and index 3 or beyond reads 其他 (other).
        if (i == 0) {
            holder.back_cat_text.setText("普通提现（到账时间：" + bean.getInfo() + "）");
        } else if (i == 1) {
            holder.back_cat_text.setText("一般提现（到账时间：" + bean.getInfo() + "）");
        } else if (i == 2) {
            holder.back_cat_text.setText("快速提现（到账时间：" + bean.getInfo() + "）");
        } else {
            holder.back_cat_text.setText("其他提现（到账时间：" + bean.getInfo() + "）");
        }

        // Both branches set the checkbox, so a recycled row never keeps the previous item's check
        // state.
        if (bean.isTrue()) {
            holder.back_cat_check_box.setChecked(true);
        } else {
            holder.back_cat_check_box.setChecked(false);
        }
        // A new listener is attached on every bind and captures the final i. This replaces the one
        // left by the earlier use of this row, so a tap reports the current position.
        holder.back_cat_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myListViewTrueClickListener.itemClick(i);
            }
        });

        return view;
    }

    /**
     * Fields stay package-visible and are filled once per inflated row.
     */
    public class ViewHolder {
        CheckBox back_cat_check_box;
        TextView back_cat_text;
        LinearLayout back_cat_linear;
    }

    /**
     * Implemented by the caller to react to a tapped position i.
     */
    public interface MyListViewTrueClickListener {
        void itemClick(int i);
    }
}
