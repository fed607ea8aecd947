/*
 * Lists the entries from the list given to the constructor, one two-text row per entry showing its
 * real name and title. The list reference is kept as is, so the caller must call
 * notifyDataSetChanged after changing it. Rows are reused through a ViewHolder stored in each
 * view's tag.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.AddBackCatListBean;

import java.util.List;

public class ZfbChangeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.BanksBean> mlist;

    public ZfbChangeAdapter(Context context, List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.BanksBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist=mlist;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never called for it.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns 0 instead of an item, consistent with getCount reporting
        // no rows.
        return mlist == null ? 0 :mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only a brand-new row is inflated and has its two text views looked up; recycled rows
        // take the cached holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zfb_change_list_view, null);
            vh = new ViewHolder();
            vh.user_take_name = (TextView) convertView.findViewById(R.id.user_take_name);
            vh.user_take_num = (TextView) convertView.findViewById(R.id.user_take_num);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Position is below getCount, so the list is non-null and the index is valid here.
        AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.BanksBean listBean = mlist.get(position);
        vh.user_take_name.setText(listBean.getReal_name());
        vh.user_take_num.setText(listBean.getTitle());
        return convertView;
    }


    /**
     * Caches the two text views of one row so rebinding does not repeat findViewById.
     */
    public class ViewHolder {
        TextView user_take_name, user_take_num;
    }
}
