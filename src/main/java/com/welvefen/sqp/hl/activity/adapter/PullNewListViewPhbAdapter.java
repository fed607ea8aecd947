/*
 * Feeds a ListView with the ranking, one row per entry showing a rank number, a nickname and a
 * total. The list order is taken as the ranking, so the rank shown is the row position plus one.
 * The top three rows get their own badge backgrounds and all later rows share a fourth. Rows are
 * inflated only when no recycled view is offered, with their TextViews cached in a ViewHolder
 * stored as the tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.PullNewPhbBean;

import java.util.List;

/**
 *排行榜
 */

public class PullNewListViewPhbAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean> mlist;

    private Context context;

    public PullNewListViewPhbAdapter(Context context, List<PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean> list) {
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
            convertView = inflater.inflate(R.layout.activity_pull_new_list_view_phb, null);
            holder = new ViewHolder();
            holder.pull_new_list_view_phb_num=(TextView) convertView. findViewById(R.id.pull_new_list_view_phb_num);
            holder.pull_new_list_view_phb_name=(TextView) convertView. findViewById(R.id.pull_new_list_view_phb_name);
            holder.pull_new_list_view_phb_money=(TextView) convertView. findViewById(R.id.pull_new_list_view_phb_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean model=mlist.get(position);

        // The constructor's context is used here to reach the badge drawables.
        Resources res = context.getResources();

        // Every branch sets a background because rows are recycled; without the final else, a
        // lower row could keep a top-three badge from an earlier position.
        if (position==0)
        {
            Drawable drawable = res.getDrawable(R.drawable.pull_new_phb_bj_1);
            holder.pull_new_list_view_phb_num.setBackgroundDrawable(drawable);
        }else if (position==1)
        {
            Drawable drawable = res.getDrawable(R.drawable.pull_new_phb_bj_2);
            holder.pull_new_list_view_phb_num.setBackgroundDrawable(drawable);
        }else if (position==2)
        {
            Drawable drawable = res.getDrawable(R.drawable.pull_new_phb_bj_3);
            holder.pull_new_list_view_phb_num.setBackgroundDrawable(drawable);
        }else {
            Drawable drawable = res.getDrawable(R.drawable.pull_new_phb_bj_4);
            holder.pull_new_list_view_phb_num.setBackgroundDrawable(drawable);
        }

        // Evaluated left to right, position+1 is integer addition before the string join, so
        // position 0 shows "1", not "01".
        holder.pull_new_list_view_phb_num.setText(position+1+"");
        holder.pull_new_list_view_phb_name.setText(model.getNickname());
        holder.pull_new_list_view_phb_money.setText(model.getTotal());

        return convertView;
    }

    /**
     * Holds the rank, nickname and total views looked up once at inflation.
     */
    public  class ViewHolder {
       TextView pull_new_list_view_phb_num;
       TextView pull_new_list_view_phb_name;
       TextView pull_new_list_view_phb_money;
    }


}
