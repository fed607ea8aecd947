/*
 * Fills a ListView with balance detail entries, one row per ListBean, showing its cause, amount
 * text and time. getView reuses rows through a ViewHolder kept in the view's tag, and
 * getDate2String turns the entry's dateline into a formatted local time.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BalanceLeftBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BalanceListLeftAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean> mlist;

    public BalanceListLeftAdapter(Context context, List<BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean> mlist) {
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
        ViewHolder holder = null;
        // Child views are found once, when a row is first inflated, and cached in the tag; a
        // recycled convertView gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_wallet_balance_list_view, null);
            holder = new ViewHolder();

            holder.balance_listView_name = convertView.findViewById(R.id.balance_listView_name);
            holder.balance_listView_time = convertView.findViewById(R.id.balance_listView_time);
            holder.balance_listView_num = convertView.findViewById(R.id.balance_listView_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BalanceLeftBean.DataBeanX.MoneyDetailListBean.DataBean.ListBean detailListBean = mlist.get(position);

        // The dateline is scaled from seconds to the milliseconds Date expects, so 1500000000
        // becomes 1500000000000 and is then formatted in the device's time zone; if getDateline
        // returns an int, the L suffix keeps the product from overflowing int.
        String date = getDate2String(detailListBean.getDateline() * 1000L, "yyyy-MM-dd HH:mm:ss");
        holder.balance_listView_time.setText(date);
        holder.balance_listView_name.setText(detailListBean.getCause());
        holder.balance_listView_num.setText(detailListBean.getNum());

        return convertView;
    }

    public class ViewHolder {
        public TextView balance_listView_name;
        public TextView balance_listView_time;
        public TextView balance_listView_num;
    }

    /**
     * long类型时间格式化
     */
    public static String getDate2String(long time, String pattern) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls; the pattern is applied with the default locale and time zone.
        Date date = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }
}
