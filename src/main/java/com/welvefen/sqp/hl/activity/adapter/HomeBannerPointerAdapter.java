/*
 * Drives a row of banner indicator dots in a RecyclerView, one dot per BannerBean. The selected
 * dot is kept in the beans' own show flags. pointerNotifyChanged clears every flag, sets the one
 * at the given position and rebinds all items. onBindViewHolder paints a dot red when its flag is
 * set and white otherwise.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.BannerBean;

import java.util.List;

public class HomeBannerPointerAdapter extends RecyclerView.Adapter<HomeBannerPointerAdapter.Holder> {

    Context context;
    List<BannerBean> datas;
    private int oldPoistion = 0;
    public HomeBannerPointerAdapter(Context context, List<BannerBean> datas){
        this.context = context;
        this.datas = datas;
    }

    /**
     * Resets every bean's show flag, so that only the flag set afterwards is marked.
     */
    private void cleanData(){
        for(BannerBean bean:datas){
            bean.setShow(false);
        }
    }

    /**
     * Replaces the list as a whole; the new beans' show flags are drawn exactly as they arrive.
     */
    public void refreshData(List<BannerBean> datas){
        this.datas  = datas;
        notifyDataSetChanged();
    }
    /**
     * The position must index into the current list. For example, with three banners,
     * pointerNotifyChanged(1) leaves only the middle dot red.
     */
    public void pointerNotifyChanged(int position){
        cleanData();
        datas.get(position).setShow(true);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewitem = LayoutInflater.from(context).inflate(R.layout.item_homebannerpointer,null);
        return new Holder(viewitem);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int res = datas.get(position).isShow()? R.drawable.back_circle_red:R.drawable.back_circle_white;
        holder.pointer.setBackgroundResource(res);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class  Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_home_banner_pointer)
        ImageView pointer;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
