/*
 * Turns a list of operator-team member beans into rows of an Android list view. The list view
 * sizes itself with getCount, then calls getView for each visible position. getView inflates a new
 * row and caches its child views in a ViewHolder stored as the view's tag, or it reuses a recycled
 * row and reads the holder back from that tag. It then fills in the avatar, nickname, fan level,
 * order count and three earnings figures from the bean at that position. The constructor keeps the
 * given list as is, and every call reads from that same list.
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
import com.welvefen.sqp.hl.data.bean.FensOperatorListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FensOperatorQueryListAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * Row source for every call; a null list makes getCount report zero rows instead of throwing.
     */
    private List<FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean> mlist;

    public FensOperatorQueryListAdapter(Context context, List<FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean> mlist){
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
        // Because getCount is 0 for a null list, the list view requests no items in that case, so
        // the bean branch is the one used in practice.
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and the child
        // lookups are done once; on reuse, the holder saved in the tag avoids repeating those
        // findViewById calls.
        if (view==null){
            view = inflater.inflate(R.layout.user_operator_query_activity, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.item_team_name);//微信昵称
            holder.orderNumber = (TextView) view.findViewById(R.id.item_team_orderNumber);//订单数量
            holder.identity = (TextView) view.findViewById(R.id.item_team_identity);//粉丝领级 几级粉丝
            holder.monthMoney = (TextView) view.findViewById(R.id.item_team_monthMoney);//本月预估
            holder.todayMoney = (TextView) view.findViewById(R.id.item_team_todayMoney);//今日预估
            holder.previousMonthMoney = (TextView) view.findViewById(R.id.item_team_previousMonthMoney);// 上月收益
            holder.showImage = (ImageView) view.findViewById(R.id.item_team_showImage);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Every holder view used by this row is overwritten below, so a recycled row keeps nothing
        // from the bean it showed before.
        FensOperatorListBean.DataBeanX.OperatorTeamList.DataBean bean = mlist.get(i);
        Glide.with(context).load(bean.getAvatar()).into(holder.showImage);
        holder.name.setText(bean.getNickname());
        // The level is joined to a fixed suffix, so level 2 is shown as "2级粉丝".
        holder.identity.setText(bean.getLevel()+"级粉丝");
        holder.orderNumber.setText("订单数量 " + bean.getOrder_num());
        holder.todayMoney.setText(bean.getToday_earnings());
        holder.monthMoney.setText(bean.getMonth_earnings());
        holder.previousMonthMoney.setText(bean.getLast_month_earnings());
        return view;
    }



    /**
     * Formats a millisecond instant with the given pattern in the default locale, building a new
     * formatter on each call.
     */
    public static String getDate2String(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }


    /**
     * Caches the row's child views after inflation; only some of its fields are assigned by
     * getView here.
     */
    public class ViewHolder {

        TextView grade;
        ImageView showImage;//粉丝头像
        TextView name;//微信昵称
        TextView fanNumber;//直邀粉丝数量
        TextView orderNumber;//订单数量
        TextView identity;//粉丝领级 几级粉丝
        TextView monthMoney;//本月预估
        TextView todayMoney;//今日预估
        TextView previousMonthMoney;// 上月收益
        TextView time;

    }
}
