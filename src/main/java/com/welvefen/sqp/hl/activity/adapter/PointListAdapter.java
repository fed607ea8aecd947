/*
 * Feeds a ListView with point-history rows, reusing the wallet-balance row layout. Each row shows
 * the time string, the cause and the amount of one record. Rows are inflated only when no recycled
 * view is offered, and their TextViews are cached in a ViewHolder kept as the view's tag. A static
 * helper formats a millisecond timestamp with a given pattern.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.PointListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PointListAdapter  extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean> mlist;

    private Context context;

    /**
     * The list is kept as passed; a null list yields zero rows.
     */
    public PointListAdapter(Context context, List<PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean> list) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.mlist=list;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_wallet_balance_list_view, null);
            holder = new ViewHolder();
            holder.balance_listView_status = (TextView)convertView. findViewById(R.id.balance_listView_status);
            holder.balance_listView_name = (TextView)convertView. findViewById(R.id.balance_listView_name);
            holder.balance_listView_time =(TextView) convertView.findViewById(R.id.balance_listView_time);
            holder.balance_listView_num =(TextView)convertView. findViewById(R.id.balance_listView_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The time is shown as the record's ready-made string, not through getDate2String.
        PointListBean.DataBeanX.PointDetailListBean.DataBean.ListBean model=mlist.get(position);
        holder.balance_listView_time.setText(model.getDateline_str());
        holder.balance_listView_name.setText(model.getCause());
        holder.balance_listView_num.setText(model.getNum());

        return convertView;
    }

    /**
     * Public fields hold the four TextViews looked up once at inflation.
     */
    public  class ViewHolder {
        public TextView balance_listView_status;
        public TextView balance_listView_name;
        public TextView balance_listView_time;
        public TextView balance_listView_num;
    }

    /**
     * 按给定格式把毫秒时间戳转换为字符串
     */
    public static String getDate2String(long milSecond, String pattern) {
        // Takes milliseconds since the epoch; the pattern follows SimpleDateFormat syntax and the
        // result is in the default time zone.
        Date date = new Date(milSecond);
        // Creating a formatter per call keeps calls from sharing SimpleDateFormat's mutable state
        // across threads; the default locale decides month and day names.
        SimpleDateFormat format = new SimpleDateFormat(pattern,
                Locale.getDefault());
        return format.format(date);
    }

}
