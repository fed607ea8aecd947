/*
 * Lists the arrival types offered for a bank card withdrawal in a ListView; each row shows the
 * type text, its arrival time in brackets and a checkbox. The check state is read from each
 * TypeBean's isTrue flag on every getView, and a tap on a row's layout reports its position to a
 * MyListViewTrueClickListener. The adapter itself changes no bean, so the tap handler must update
 * the flags and refresh the list for the checkbox to move.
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

public class BackTakeTypeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> mlist;
    private BackTakeTypeListAdapter.MyListViewTrueClickListener myListViewTrueClickListener;


    public interface MyListViewTrueClickListener{
        public void itemClick (int position);
    }
    public void setMyListViewTrueClickListener(BackTakeTypeListAdapter.MyListViewTrueClickListener myListViewTrueClickListener) {
        this.myListViewTrueClickListener= myListViewTrueClickListener;
    }

    public BackTakeTypeListAdapter(Context context, List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> mlist) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row view is inflated only when no recycled one is offered; its child views are looked
        // up once and kept in a ViewHolder tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.back_take_type_list_view, null);
            holder = new ViewHolder();
            holder.back_cat_check_box = convertView.findViewById(R.id.back_cat_check_box);
            holder.back_cat_text = convertView.findViewById(R.id.back_cat_text);
            holder.back_cat_linear = convertView.findViewById(R.id.back_cat_linear);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean mList = mlist.get(position);
        // For example, text "T+1" with info "24h" gives "T+1（到账时间：24h）", where the bracketed part
        // labels the arrival time.
        holder.back_cat_text.setText(mList.getText() + "（到账时间：" + mList.getInfo() + "）");

        // Both branches set the checkbox because a recycled row may still be checked from the item
        // it showed before.
        if (mList.isTrue()) {
            holder.back_cat_check_box.setChecked(true);

        } else {
            holder.back_cat_check_box.setChecked(false);
        }

        holder.back_cat_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewTrueClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        LinearLayout back_cat_linear;
        CheckBox back_cat_check_box;
        TextView back_cat_text;
    }
}
