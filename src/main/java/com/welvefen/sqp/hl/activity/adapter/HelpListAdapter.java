/*
 * Shows the titles of help documents in a list, one help_list_view row per bean, and reuses rows
 * through a ViewHolder kept in each view's tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.HelpListBean;

import java.util.List;

public class HelpListAdapter extends BaseAdapter{
    private List<HelpListBean.DataBeanX.DocumentHelpListBean.DataBean> mlist;
    private LayoutInflater inflater;
    private Context context;

    public HelpListAdapter( Context context,  List<HelpListBean.DataBeanX.DocumentHelpListBean.DataBean> mlist) {
        this.context  = context;
        inflater=LayoutInflater.from(context);
        this.mlist = mlist;
    }
    public class ViewHolder {
        TextView  help_list_view_name;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so the list widget never asks getView for a position and
        // mlist.get is not reached.
        return mlist == null ? 0:mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist==null ?0:mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A new row is inflated without a parent and its holder is stored as the tag. A recycled
        // row fetches that holder back and skips the lookup.
        if (view == null) {
            view = inflater.inflate(R.layout.help_list_view,null);
            mViewHolder = new ViewHolder();

            mViewHolder.help_list_view_name=view.findViewById(R.id.help_list_view_name);//名字

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        HelpListBean.DataBeanX.DocumentHelpListBean.DataBean bean = mlist.get(i);

        // Only the title text is set, and it is set on every bind, so it fully replaces whatever a
        // recycled row showed before.
        mViewHolder.help_list_view_name.setText(bean.getTitle());
        return view;
    }
}
