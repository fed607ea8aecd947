/*
 * Feeds a list view with ledger entries, one row per entry, showing its cause, a ready-made time
 * string and its amount. Rows are inflated once and reused through a holder kept in the view tag.
 * The list passed to the constructor is read live on every count and bind. A static helper formats
 * epoch milliseconds with a date pattern the caller supplies.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.GoldListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoldListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean> mlist;
    private Context context;

    public GoldListAdapter(Context context, List<GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean> mlist) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are shown.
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
        // Only a missing convertView triggers inflation and the three view lookups; recycled rows
        // take their holder back from the tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.user_wallet_balance_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.balance_listView_name = convertView.findViewById(R.id.balance_listView_name);
            viewHolder.balance_listView_time = convertView.findViewById(R.id.balance_listView_time);
            viewHolder.balance_listView_num = convertView.findViewById(R.id.balance_listView_num);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position must be below the list size; the time column uses the entry's own string rather
        // than the date helper below.
        GoldListBean.DataBeanX.GoldDetailListBean.DataBean.ListBean bean = mlist.get(position);
        viewHolder.balance_listView_time.setText(bean.getDateline_str());
        viewHolder.balance_listView_name.setText(bean.getCause());
        viewHolder.balance_listView_num.setText(bean.getNum());
        return convertView;
    }

    public class ViewHolder{
        public TextView balance_listView_name;
        public TextView balance_listView_time;
        public TextView balance_listView_num;
    }

    /**
     * Treats when as milliseconds since the epoch and formats it in the default time zone and
     * locale; for example, 0 with "yyyy-MM-dd" gives 1970-01-01 in UTC. Each call builds its own
     * formatter, so no SimpleDateFormat instance is shared between callers.
     */
    public static String getDate2String(long when, String pattern) {
        Date date = new Date(when);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }
}
