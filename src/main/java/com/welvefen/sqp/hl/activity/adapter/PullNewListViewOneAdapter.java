/*
 * Feeds a ListView with pairs of an invited-fans count and its reward from the pull-new task. Each
 * value is followed by a smaller, coloured unit. Rows are inflated only when no recycled view is
 * offered. Their two TextViews are cached in a ViewHolder kept as the tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.PullNewTaskBean;

import java.util.List;

public class PullNewListViewOneAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.FansBean> mlist;

    private Context context;

    public PullNewListViewOneAdapter(Context context, List<PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.FansBean> list) {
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
            convertView = inflater.inflate(R.layout.activity_pull_new_list_view_1, null);
            holder = new ViewHolder();
            holder.pull_new_list_view_num=(TextView) convertView. findViewById(R.id.pull_new_list_view_num);
            holder.pull_new_list_view_money=(TextView) convertView. findViewById(R.id.pull_new_list_view_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PullNewTaskBean.DataBeanX.TaskRegisterBean.DataBean.FansBean model=mlist.get(position);

        // The empty-string prefix makes + concatenate whatever the getter returns; e.g. 5 becomes
        // 5 followed by a small coloured 人 once parsed.
        String html1 = ""+model.getInvite_fans_num() + "<font color='#FA6044'><small>人</small></font>";
        String html2 = ""+model.getInvite_fans_reward() + "<font color='#FA6044'><small>元</small></font>";

        // Html.fromHtml turns the markup into styled text, so the font and small tags render as
        // colour and size rather than as literal text.
        holder.pull_new_list_view_num.setText( Html.fromHtml(html1));
        holder.pull_new_list_view_money.setText( Html.fromHtml(html2));

        return convertView;
    }

    public  class ViewHolder {
        TextView pull_new_list_view_num;
        TextView pull_new_list_view_money;
    }
}
