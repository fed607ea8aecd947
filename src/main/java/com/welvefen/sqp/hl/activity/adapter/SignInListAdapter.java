/*
 * Lists task groups, with each row holding a title and a nested MyGridViewS. Each grid is filled
 * by a new SignInGridAdapter over that group's task_info list. A tap in a nested grid becomes a
 * pair of row position and task position, which is passed to the MyGridViewOnItemClickListener set
 * on this adapter. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.SignInTaskBean;

import java.util.List;

public class SignInListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The group list is held by reference and may be null, which getCount treats as empty.
     */
    private List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean> mlist;
    //回调接口
    private MyGridViewOnItemClickListener myGridViewOnItemClickListener;


    public SignInListAdapter(Context context, List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setGridViewItemClickListener(MyGridViewOnItemClickListener myGridViewOnItemClickListener) {
        this.myGridViewOnItemClickListener = myGridViewOnItemClickListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its grid and title views are looked up once; recycled rows
        // reuse the tagged holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sign_in_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.sign_in_grid_view = (MyGridViewS) convertView.findViewById(R.id.sign_in_grid_view);
            viewHolder.sign_in_list_view_title = (TextView) convertView.findViewById(R.id.sign_in_list_view_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean bean = mlist.get(position);
        // A fresh grid adapter is built on each bind, so a recycled row shows this group's tasks
        // rather than those of the group it held before.
        List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean.TaskInfoBean> task_info = mlist.get(position).getTask_info();
        SignInGridAdapter adapter = new SignInGridAdapter(context,task_info);
        viewHolder.sign_in_grid_view.setAdapter(adapter);
        // The title depends only on row position: 0, 1 and 2 get the daily, novice and advanced
        // headings, and later positions set no title here.
        if (position == 0) {
            viewHolder.sign_in_list_view_title.setText("每日任务");
        } else if (position == 1) {
            viewHolder.sign_in_list_view_title.setText("新手任务");
        } else if (position == 2) {
            viewHolder.sign_in_list_view_title.setText("进阶任务");
        }
        // The inner listener captures this row's position. For example, tapping task 1 in row 2
        // reaches the outer listener as itemClick(2, 1).
        adapter.setGridViewClickListener(new SignInGridAdapter.MyOnItemGridClickListener() {
            @Override
            public void itemClick(int listchildpostion) {
                // The outer listener field is read at tap time, so it can be set after the rows
                // are shown.
                myGridViewOnItemClickListener.itemClick(position ,listchildpostion);
            }
        });

        return convertView;
    }

    //定义接口
    public interface MyGridViewOnItemClickListener {
        /**
         * Receives the group row index and the index of the task inside that group.
         */
        void itemClick(int listpostion, int listchildpostion);
    }

    /**
     * Caches a row's grid and title views between recycles.
     */
    public class ViewHolder {
        MyGridViewS sign_in_grid_view;
        TextView sign_in_list_view_title;
    }

}
