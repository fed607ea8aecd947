/*
 * Shows a user's saved delivery addresses in a ListView and reports taps on each row's edit and
 * delete icons to listeners registered by the caller. getView reuses row views through a
 * ViewHolder tag. On every bind it writes the name, phone and concatenated address, sets the
 * default marker and attaches fresh click handlers that carry the row's position. Both listeners
 * have to be registered before a tap reaches a row, because the handlers call them without a null
 * check.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SelectAddressListBean;

import java.util.List;

public class SelectAddressListAdapter extends BaseAdapter {

    private Context context;
    private List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> mlist;
    private LayoutInflater inflater;
    //编辑
    public interface MyListViewEditClickListener {
        /**
         * Receives the position of the row whose edit icon was tapped.
         */
        void itemClick(int position);
    }
    //删除
    public interface MyListViewDeleteClickListener {
        /**
         * Receives the position of the row whose delete icon was tapped.
         */
        void itemClick(int position);
    }

    /**
     * Set through setListViewEditClickListener. It is null until then, and a tap on an edit icon
     * before that call throws a NullPointerException.
     */
    private MyListViewEditClickListener myListViewEditClickListener;
    /**
     * Set through setListViewDeleteClickListener, with the same null behaviour on a delete tap.
     */
    private MyListViewDeleteClickListener myListViewDeleteClickListener;
    public SelectAddressListAdapter(Context context, List<SelectAddressListBean.DataBeanX.AddressListBean.DataBean> mlist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = mlist;
    }

    public void setListViewEditClickListener(MyListViewEditClickListener myListViewEditClickListener){
        this.myListViewEditClickListener = myListViewEditClickListener;
    }
    public void setListViewDeleteClickListener(MyListViewDeleteClickListener myListViewDeleteClickListener){
        this.myListViewDeleteClickListener = myListViewDeleteClickListener;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mlist == null? 0:mlist.size();

    }

    @Override
    public Object getItem(int position) {
        // A null list makes this return the boxed Integer 0 rather than an address entry.
        return mlist == null? 0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        if(convertView== null){
            convertView = inflater.inflate(R.layout.select_address_list_view,null);

            viewHolder = new ViewHolder();

            //获取控件
            viewHolder.select_address_edit = (ImageView) convertView.findViewById(R.id.select_address_edit);
            viewHolder.select_address_delete = (ImageView) convertView.findViewById(R.id.select_address_delete);

            viewHolder.select_address_name = (TextView) convertView.findViewById(R.id.select_address_name);
            viewHolder.select_address_default = (TextView) convertView.findViewById(R.id.select_address_default);
            viewHolder.select_address_phone = (TextView) convertView.findViewById(R.id.select_address_phone);
            viewHolder.select_address_details = (TextView) convertView.findViewById(R.id.select_address_details);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SelectAddressListBean.DataBeanX.AddressListBean.DataBean dataBean= mlist.get(position);

        //绑定数据
        viewHolder.select_address_name.setText(dataBean.getName());
        viewHolder.select_address_phone.setText(dataBean.getMobile());
        // The province, city, county and street detail are joined with no separator, so "A", "B",
        // "C" and "D" display as "ABCD".
        viewHolder.select_address_details.setText(dataBean.getProvince_name()+dataBean.getCity_name()+dataBean.getCounty_name()+dataBean.getAddress_info());

        // The first row is marked as the default address; other rows hide the marker.
        if (position == 0){
            viewHolder.select_address_default.setVisibility(View.VISIBLE);
        } else {
            viewHolder.select_address_default.setVisibility(View.GONE);
        }
        //点击事件
       viewHolder.select_address_edit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               myListViewEditClickListener.itemClick(position);
           }
       });
       viewHolder.select_address_delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               myListViewDeleteClickListener.itemClick(position);
           }
       });

        return convertView;
    }

    public class ViewHolder{
        public ImageView select_address_edit;
        public ImageView select_address_delete;
        public TextView select_address_name;
        public TextView select_address_phone;
        public TextView select_address_details;
        public TextView select_address_default;
    }

}
