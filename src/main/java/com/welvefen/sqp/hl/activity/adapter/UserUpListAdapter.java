/*
 * Shows membership tiers as list rows, comparing each row's group id with the current user's group
 * id and end time. Those two values are read once from the application's appInfo map when the
 * adapter is built. Each row is drawn in one of three states: the user's current tier, an expanded
 * other tier, or a collapsed other tier. The expanded flag lives on the data item itself. The top
 * and bottom arrow clicks flip it and then call notifyDataSetChanged so getView redraws. The up
 * button forwards the row position to the listener set through setMyListViewUpClickListener.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.UpListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserUpListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UpListBean.DataBeanX.UserAgentListBean.DataBean> mlist;
    private MyListViewUpClickListener myListViewUpClickListener;
    private MyListViewBottomClickListener myListViewBottoClickListener;
    private MyListViewTopClickListener myListViewTopClickListener;
    private MyApplication myApplication = MyApplication.getApplication();
    /**
     * Field initializers run before the constructor body. The Integer cast and unboxing require
     * appInfo to already hold an Integer under this key, otherwise constructing the adapter
     * throws.
     */
    private int groupid_int = (Integer) myApplication.appInfo.get("groupid_int");
    /**
     * Seconds since the epoch; getView treats 0 as a validity period without end.
     */
    private int groupid_end_time =(Integer) myApplication.appInfo.get("groupid_end_time");

    public UserUpListAdapter(Context context, List<UpListBean.DataBeanX.UserAgentListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setMyListViewUpClickListener(MyListViewUpClickListener myListViewUpClickListener) {
        this.myListViewUpClickListener = myListViewUpClickListener;
    }

    public void setMyListViewTopClickListener(MyListViewTopClickListener myListViewTopClickListener) {
        this.myListViewTopClickListener = myListViewTopClickListener;
    }

    public void setMyListViewBottomClickListener(MyListViewBottomClickListener myListViewBottoClickListener) {
        this.myListViewBottoClickListener = myListViewBottoClickListener;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields 0 here rather than an item, matching getCount's treatment of null as
        // empty.
        return mlist == null ? 0 : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder caches the row's views on first inflation so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_up_grade_list_view, null);
            vh = new ViewHolder();
            vh.up_list_img = (ImageView) convertView.findViewById(R.id.up_list_img);
            vh.up_list_name = (TextView) convertView.findViewById(R.id.up_list_name);
            vh.up_list_bottom = (ImageView) convertView.findViewById(R.id.up_list_bottom);
            vh.up_list_up = (TextView) convertView.findViewById(R.id.up_list_up);
            vh.up_list_zhi_tui = (TextView) convertView.findViewById(R.id.up_list_zhi_tui);
            vh.up_list_jiao_fei = (TextView) convertView.findViewById(R.id.up_list_jiao_fei);
            vh.up_list_buy_goods = (TextView) convertView.findViewById(R.id.up_list_buy_goods);
            vh.up_list_zi_gou = (TextView) convertView.findViewById(R.id.up_list_zi_gou);
            vh.up_list_price = (TextView) convertView.findViewById(R.id.up_list_price);
            vh.up_list_top = (ImageView) convertView.findViewById(R.id.up_list_top);
            vh.up_list_linear = (LinearLayout) convertView.findViewById(R.id.up_list_linear);
            vh.up_list_dq = (TextView) convertView.findViewById(R.id.up_list_dq);
            vh.up_list_yxq =(TextView) convertView.findViewById(R.id.up_list_yxq);
            convertView.setTag(vh);
        }//有没有复用
        else {
            vh = (ViewHolder) convertView.getTag();
        }
        final UpListBean.DataBeanX.UserAgentListBean.DataBean listBean = mlist.get(position);

        Glide.with(context).load(listBean.getIcon()).into(vh.up_list_img);
        vh.up_list_name.setText(listBean.getName());
        vh.up_list_zhi_tui.setText(listBean.getInvited_first_num() + "");
        vh.up_list_jiao_fei.setText(listBean.getPrice() + "");
        vh.up_list_buy_goods.setText(listBean.getSelf_purchase_num() + "");
        vh.up_list_zi_gou.setText(listBean.getSelf_purchase_num() + "");//自购预估
        vh.up_list_price.setText(listBean.getRec_goods_commission_total() + "");//累计提成
        // The three conditions cover every case (equal group, or different group with the flag
        // true or false), so exactly one branch runs. Each branch sets all six state views, which
        // resets recycled rows.
        if (listBean.getGroupid() == groupid_int) {
            vh.up_list_dq.setVisibility(View.VISIBLE);
            vh.up_list_linear.setVisibility(View.VISIBLE);
            vh.up_list_up.setVisibility(View.GONE);
            vh.up_list_bottom.setVisibility(View.GONE);
            vh.up_list_top.setVisibility(View.GONE);
            vh.up_list_yxq.setVisibility(View.VISIBLE);
        } else if (listBean.isTrue() && listBean.getGroupid() != groupid_int) {
            vh.up_list_linear.setVisibility(View.VISIBLE);
            vh.up_list_bottom.setVisibility(View.GONE);
            vh.up_list_dq.setVisibility(View.GONE);
            vh.up_list_yxq.setVisibility(View.GONE);
            vh.up_list_top.setVisibility(View.VISIBLE);
            vh.up_list_up.setVisibility(View.VISIBLE);
        } else if (listBean.isTrue() == false && listBean.getGroupid() != groupid_int) {
            vh.up_list_up.setVisibility(View.GONE);
            vh.up_list_dq.setVisibility(View.GONE);
            vh.up_list_yxq.setVisibility(View.GONE);
            vh.up_list_top.setVisibility(View.GONE);
            vh.up_list_linear.setVisibility(View.GONE);
            vh.up_list_bottom.setVisibility(View.VISIBLE);
        }
        // This check runs after the branch and hides the up button for any tier below the user's.
        // For example, with the user in group 3, an expanded group 2 row first shows the button
        // and then loses it here.
        if (listBean.getGroupid() < groupid_int) {
            vh.up_list_up.setVisibility(View.GONE);
        }
        // The validity text is set on every row but is only visible in the current-tier row, where
        // the first branch shows it.
        if (groupid_end_time==0){
            vh.up_list_yxq.setText("有效期 ："+"永久");
        }else{
            // The int end time is multiplied by 1000L so the millisecond value is computed in long
            // and cannot overflow int.
            vh.up_list_yxq.setText("有效期至 "+getDate2String(groupid_end_time*1000L,"yyyy-MM-dd HH:mm:ss"));
        }
        // Expanding re-checks the group, so the current tier row's flag is never changed. listBean
        // is the item at this position when the row was bound.
        vh.up_list_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupid_int != mlist.get(position).getGroupid()) {
                    listBean.setTrue(true);
                    notifyDataSetChanged();
                }
            }
        });
        // Collapsing mirrors the expand handler and redraws the whole list through
        // notifyDataSetChanged.
        vh.up_list_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupid_int != mlist.get(position).getGroupid()) {
                    listBean.setTrue(false);
                    notifyDataSetChanged();
                }
            }
        });
        vh.up_list_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListViewUpClickListener.itemClick(position);
            }
        });
        return convertView;
    }
    /**
     * Formats a millisecond timestamp with a fresh SimpleDateFormat in the default locale and time
     * zone.
     */
    public static String getDate2String(long timeStamp, String formatType) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatType, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Child views of one row, found once at inflation and stored as the row's tag.
     */
    public class ViewHolder {
        public ImageView up_list_img, up_list_bottom, up_list_top;
        public TextView up_list_name, up_list_zhi_tui, up_list_jiao_fei,
                up_list_buy_goods, up_list_zi_gou, up_list_price, up_list_up,up_list_dq,up_list_yxq;
        public LinearLayout up_list_linear;
    }

    public interface MyListViewUpClickListener {
        void itemClick(int position);
    }

    public interface MyListViewTopClickListener {
        void itemClick(int position);
    }

    public interface MyListViewBottomClickListener {
        void itemClick(int position);
    }

}
