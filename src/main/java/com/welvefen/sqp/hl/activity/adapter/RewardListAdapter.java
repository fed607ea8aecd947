/*
 * Binds award log entries to rows of a list view, one row per entry showing the award content, the
 * award number and a formatted time. getView reuses recycled rows through a holder stored in each
 * row's tag. It converts each entry's second-based timestamp to milliseconds before formatting it
 * with the static helper.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.RewardListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RewardListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference as passed in; a null list yields zero rows through getCount, so getView is
     * never asked for a row.
     */
    private List<RewardListBean.DataBeanX.AwardLogBean.DataBean> mlist;

    public RewardListAdapter(Context context, List<RewardListBean.DataBeanX.AwardLogBean.DataBean> mlist) {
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
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its three text views are looked up once; a recycled row
        // already carries its holder in the tag, so the lookups are skipped.
        if (convertview == null) {
            convertview = inflater.inflate(R.layout.user_wallet_balance_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.balance_listView_name = (TextView) convertview.findViewById(R.id.balance_listView_name);
            viewHolder.balance_listView_time = (TextView) convertview.findViewById(R.id.balance_listView_time);
            viewHolder.balance_listView_num = (TextView) convertview.findViewById(R.id.balance_listView_num);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        RewardListBean.DataBeanX.AwardLogBean.DataBean info = mlist.get(position);
        // input_time is treated as seconds: 1700000000 times 1000L gives 1700000000000
        // milliseconds, which is then shown as year-month-day hours:minutes:seconds on a 24-hour
        // clock.
        viewHolder.balance_listView_time.setText(getDate2String(info.getInput_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        viewHolder.balance_listView_name.setText(info.getAward_content());
        viewHolder.balance_listView_num.setText(info.getAward_number());
        return convertview;
    }

    /**
     * 时间戳转时间的方法
     *
     * @param milliseconds 时间戳
     * @param format       需要转化的格式 如yyyy年MM月dd日
     * @return 格式化后的时间
     */
    public static String getDate2String(long milliseconds, String format) {
        // A new formatter is built on each call using the device's default locale, so the output
        // follows the user's locale and time zone, and an invalid pattern makes this constructor
        // throw IllegalArgumentException.
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public class ViewHolder {
        public TextView balance_listView_name, balance_listView_time, balance_listView_num;
    }
}
