/*
 * Fills a grid with the tasks of one sign-in task group. Each cell shows the task icon, a label
 * built from type, target count, reward and reward unit, a progress line, and a button whose text,
 * color and background show whether the task is done. Views are recycled through a ViewHolder
 * stored as the cell's tag. A tap on the button passes the cell position to the
 * MyOnItemGridClickListener field, which is read at tap time.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SignInTaskBean;

import java.util.List;

public class SignInGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The task list is held by reference and may be null, which getCount treats as zero cells.
     */
    private List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean.TaskInfoBean> mlist;
    //回调接口
    private MyOnItemGridClickListener myOnItemGridClickListener;


    public SignInGridAdapter(Context context, List<SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean.TaskInfoBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setGridViewClickListener(MyOnItemGridClickListener myOnItemGridClickListener) {
        this.myOnItemGridClickListener = myOnItemGridClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so getView is never asked for a row.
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
        // A new cell is inflated and its four child views are looked up once; a recycled cell
        // reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sign_in_grid_view, null);
            viewHolder = new ViewHolder();
            viewHolder.sign_in_list_view_go = convertView.findViewById(R.id.sign_in_list_view_go);
            viewHolder.sign_in_list_view_icon = convertView.findViewById(R.id.sign_in_list_view_icon);
            viewHolder.sign_in_list_view_name = convertView.findViewById(R.id.sign_in_list_view_name);
            viewHolder.sign_in_list_view_num = convertView.findViewById(R.id.sign_in_list_view_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean.TaskInfoBean bean = mlist.get(position);
        Glide.with(context).load(bean.getName_img()).into(viewHolder.sign_in_list_view_icon);
        // A task counts as done once is_done reaches or passes num. For example, is_done 3 with
        // num 3 gives the completed state (已完成), while is_done 2 gives the to-do state (去完成).
        if (bean.getIs_done() >= bean.getNum()) {
            viewHolder.sign_in_list_view_go.setText("已完成");
            viewHolder.sign_in_list_view_go.setTextColor(Color.parseColor("#F83737"));
            // Both branches set the text, color and background, so a recycled cell never keeps the
            // look of the task it showed before.
            viewHolder.sign_in_list_view_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.back_clean_settings_save));
        } else {
            viewHolder.sign_in_list_view_go.setText("去完成");
            viewHolder.sign_in_list_view_go.setTextColor(Color.parseColor("#999999"));
            viewHolder.sign_in_list_view_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.back_clean_settings_save_s));
        }
        String unit = bean.getUnit();
        String s = "";
        // The unit code picks the label shown after the reward; a code outside these four cases
        // leaves the label empty.
        switch (unit) {
            case "money":
                s = "现金";
                break;
            case "point":
                s = "积分";
                break;
            case "gold":
                s = "金币";
                break;
            case "experience":
                s = "成长值";
                break;
        }
        // Html.fromHtml renders the font tag, so only the "+reward" part is colored. For example,
        // num 3, reward 10 and unit point give the type text, then 3, then a highlighted +10, then
        // 积分.
        viewHolder.sign_in_list_view_name.setText(Html.fromHtml(bean.getType_str() + " " + bean.getNum() + "    <font color='#FFCC00'>  +" + bean.getReward() + "</font>  " + s));
        // Progress is shown as done/target, e.g. 完成2/3 for two of three.
        viewHolder.sign_in_list_view_num.setText("完成" + bean.getIs_done() + "/" + bean.getNum());
        // A new listener is attached on every bind, so the captured position matches the task this
        // recycled cell now shows.
        viewHolder.sign_in_list_view_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnItemGridClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    //定义接口
    public interface MyOnItemGridClickListener {
        /**
         * Receives the index of the tapped task within this grid's list.
         */
        void itemClick(int position);
    }

    /**
     * Caches the four child views of a cell, so findViewById runs only when a cell is first
     * inflated.
     */
    public class ViewHolder {
        public ImageView sign_in_list_view_icon;
        public TextView sign_in_list_view_name;
        public TextView sign_in_list_view_num;
        public TextView sign_in_list_view_go;
    }

}
