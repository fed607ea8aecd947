/*
 * Turns a list of team fan beans into list rows showing avatar, nickname, join time, direct-invite
 * count, group name, fan level, order count and three earnings values. getCount and getView read
 * the list passed to the constructor. getView either inflates a row and stores a ViewHolder in its
 * tag, or reuses a recycled row with its saved holder. It then rebinds every holder view from the
 * bean at that position. The registration time goes through the static getDate2String helper.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.FensListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FensQueryListAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as given; a null list gives zero rows.
     */
    private List<FensListBean.DataBeanX.TeamDataListBean.DataBean> mlist;

    public FensQueryListAdapter(Context context, List<FensListBean.DataBeanX.TeamDataListBean.DataBean> mlist){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }


    @Override
    public int getCount() {
        return  mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Not reached with a null list in normal use, because getCount then reports zero rows.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflation and the ten findViewById lookups happen only for a new row; recycled rows get
        // their holder back from the tag.
        if (view==null){
            view = inflater.inflate(R.layout.item_team_fan_adapter, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.item_team_name);//微信昵称
            holder.time = (TextView) view.findViewById(R.id.item_team_time);//注册时间
            holder.fanNumber = (TextView) view.findViewById(R.id.item_team_fanNumber);//直邀粉丝数量
            holder.orderNumber = (TextView) view.findViewById(R.id.item_team_orderNumber);//订单数量
            holder.grade = (TextView) view.findViewById(R.id.item_team_grade);//V几
            holder.identity = (TextView) view.findViewById(R.id.item_team_identity);//粉丝领级
            holder.monthMoney = (TextView) view.findViewById(R.id.item_team_monthMoney);//本月预估
            holder.todayMoney = (TextView) view.findViewById(R.id.item_team_todayMoney);//今日预估
            holder.previousMonthMoney = (TextView) view.findViewById(R.id.item_team_previousMonthMoney);//上月收益
            holder.showImage = (ImageView) view.findViewById(R.id.item_team_showImage);//粉丝头像
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // All ten holder views are set below, so nothing from a previously shown bean remains
        // visible on a recycled row.
        FensListBean.DataBeanX.TeamDataListBean.DataBean bean = mlist.get(i);
        Glide.with(context).load(bean.getAvatar()).into(holder.showImage);
        holder.name.setText(bean.getNickname());
        // regdate is treated as seconds and scaled by 1000L in long arithmetic, then formatted to
        // the second with the " 加入" suffix appended.
        holder.time.setText(getDate2String(bean.getRegdate()*1000L,"yyyy-MM-dd HH:mm:ss") + " 加入");
        // Counts are appended to fixed labels, so 5 direct invites show as "直邀粉丝 5".
        holder.fanNumber.setText("直邀粉丝 " + bean.getFirst_agent_sum());
        holder.grade.setText(bean.getGroup_name());
        holder.identity.setText(bean.getAgent_level()+"级粉丝");
        holder.orderNumber.setText("订单数量 " + bean.getOrder_num());
        holder.todayMoney.setText(bean.getToday_predict());
        holder.monthMoney.setText(bean.getThis_month_predict());
        holder.previousMonthMoney.setText(bean.getLast_month_settlement());
        return view;
    }



    /**
     * Formats a millisecond instant with the given pattern in the default locale and time zone,
     * using a new formatter on each call.
     */
    public static String getDate2String(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }


    /**
     * Caches the row's child views after inflation; getView assigns all ten of them.
     */
    public class ViewHolder {

        TextView grade;//V几
        ImageView showImage;//粉丝头像
        TextView name;//微信昵称
        TextView fanNumber;//直邀粉丝数量
        TextView orderNumber;//订单数量
        TextView identity;//粉丝领级 几级粉丝
        TextView monthMoney;//本月预估
        TextView todayMoney;//今日预估
        TextView previousMonthMoney;// 上月收益
        TextView time;//注册时间

    }
}
