/*
 * Binds a list of condition items to rows, each showing the condition's text, a done amount and a
 * held amount with their unit, a bar sized by the completion percentage and a marker for completed
 * items. Child views are looked up once per inflated row and cached in a ViewHolder stored as the
 * view's tag. getView rebinds every field on each call so that recycled rows match their new item.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.UserOperatorBean;

import java.util.List;

public class UserOperatorListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ConditionBean> mlist;

    public UserOperatorListAdapter(Context context, List<UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ConditionBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    /**
     * A null list is reported as zero rows.
     */
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public Object getItem(int position) {
        return mlist == null ? 0 : mlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Sets the bar view's layout width on every bind, because a recycled row still carries the
     * width from its previous item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_operator_list_view, null);
            holder = new ViewHolder();
            holder.text_tj_1 = (TextView)convertView.findViewById(R.id.text_tj_1);
            holder.text_tj_2 = (TextView)convertView.findViewById(R.id.text_tj_2);
            holder.text_tj_3 = (TextView)convertView.findViewById(R.id.text_tj_3);
            holder.text_tj_4 = (TextView)convertView.findViewById(R.id.text_tj_4);
            holder.text_tj_5 = (TextView)convertView.findViewById(R.id.text_tj_5);
            holder.text_tj_line = (TextView)convertView.findViewById(R.id.text_tj_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        UserOperatorBean.DataBeanX.UserOperatorListsBean.DataBean.ConditionBean bean = mlist.get(position);
        holder.text_tj_1.setText(bean.getInfo());
        // The leading string literal makes the whole expression a left-to-right concatenation, so
        // done and unit are joined as text and passed to setText as a CharSequence.
        holder.text_tj_2.setText("" + bean.getDone() + bean.getUnit());
        holder.text_tj_4.setText("" + bean.getHas() + bean.getUnit());
        // The full width is the device's screen width in pixels, taken from display metrics rather
        // than from the row or its parent, so the bar scales against the screen.
        int width = holder.text_tj_line.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = holder.text_tj_5.getLayoutParams();
        // At 100 the bar takes the full screen width. Otherwise the width is scaled with integer
        // division, for example 1080 px at 37 gives 1080 * 37 / 100 = 399 px. Multiplying before
        // dividing keeps the precision that dividing first would lose.
        if (bean.getComplete_point() == 100) {
            lp.width = width;
            holder.text_tj_5.setLayoutParams(lp);
        } else {
            lp.width = width * bean.getComplete_point() / 100;
            holder.text_tj_5.setLayoutParams(lp);
        }
        // Shown for completed conditions and hidden otherwise, so a recycled row does not keep it
        // visible from an earlier item.
        if (bean.getComplete_point() >= 100)
            holder.text_tj_3.setVisibility(View.VISIBLE);
        else
            holder.text_tj_3.setVisibility(View.GONE);
        return convertView;
    }

    public class ViewHolder {
        TextView text_tj_1;
        TextView text_tj_2;
        TextView text_tj_3;
        TextView text_tj_4;
        TextView text_tj_5;
        TextView text_tj_line;
    }
}
