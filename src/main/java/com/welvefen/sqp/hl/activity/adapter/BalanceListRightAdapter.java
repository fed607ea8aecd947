/*
 * Fills a ListView with withdrawal records, one row per ListBean. Each row is labelled as a
 * withdrawal and shows a minus-signed amount, the input time and a status text. Rows are reused
 * through a ViewHolder kept in the view's tag, and getDate2String formats the record's
 * seconds-based time as a local date string.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BalanceRightBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BalanceListRightAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean> mlist;

    public BalanceListRightAdapter(Context context, List<BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean> mlist) {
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
        // A new row and its holder are made only when no recycled view is given; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_wallet_balance_right_list_view, null);
            holder = new ViewHolder();

            holder.balance_listView_status = convertView.findViewById(R.id.balance_listView_status);
            holder.balance_listView_name = convertView.findViewById(R.id.balance_listView_name);
            holder.balance_listView_time = convertView.findViewById(R.id.balance_listView_time);
            holder.balance_listView_num = convertView.findViewById(R.id.balance_listView_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BalanceRightBean.DataBeanX.MoneyWithdrawalListBean.DataBean.ListBean detailListBean = mlist.get(position);

        // inputtime is treated as seconds and scaled to the milliseconds Date expects; for
        // example, 1600000000 becomes 1600000000000.
        String date = getDate2String(detailListBean.getInputtime() * 1000L, "yyyy-MM-dd HH:mm:ss");
        holder.balance_listView_time.setText(date);

        // The status codes map to text as follows: 0 is pending review, 1 is withdrawal succeeded,
        // -1 is review rejected, -2 is cancelled and -3 is processing. Any other code sets no
        // status text.
        if (detailListBean.getStatus() == 0){
            holder.balance_listView_status.setText("待审核");
        }else if (detailListBean.getStatus() == 1){
            holder.balance_listView_status.setText("提现成功");
        }else if (detailListBean.getStatus() == -1){
            holder.balance_listView_status.setText("审核未通过");
        }else if (detailListBean.getStatus() == -2){
            holder.balance_listView_status.setText("已撤销 ");
        }else if (detailListBean.getStatus() == -3){
            holder.balance_listView_status.setText("正在处理 ");
        }

        holder.balance_listView_name.setText("提现");
        // Every row here is a withdrawal, so the amount is prefixed with "- "; for example, money
        // 50.00 shows as "- 50.00".
        holder.balance_listView_num.setText("- "+detailListBean.getMoney());

        return convertView;
    }

    public class ViewHolder {
        public TextView balance_listView_status;
        public TextView balance_listView_name;
        public TextView balance_listView_time;
        public TextView balance_listView_num;
    }

    /**
     * long类型时间格式化
     */
    public static String getDate2String(long time, String pattern) {
        // The pattern is applied with the default locale and time zone, and building a fresh
        // formatter on each call means no instance is shared.
        Date date = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }
}
