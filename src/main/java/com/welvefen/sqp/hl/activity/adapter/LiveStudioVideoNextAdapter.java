/*
 * Renders live-session items, each shown as text, an image or a video, using one of three row
 * layouts picked by the item's type. getItemViewType maps types 1, 2 and 3 to themselves and any
 * other value to 1, and getView branches on that view type. Because of this, a recycled view
 * passed back by the AdapterView comes from the layout of the branch that reuses it. Each branch
 * fills only the holder field its layout has, from the item's single data string: plain text, an
 * image URL loaded by Glide, or a video set on the player.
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
import com.welvefen.sqp.hl.data.bean.LiveStudioContentNextBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class LiveStudioVideoNextAdapter extends BaseAdapter {

    private Context context;                                //上下文
    private LayoutInflater inflater;                        //填充布局
    /**
     * Backing list kept by reference; getCount treats null as empty.
     */
    private List<LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean> mlist;         //集合



    public LiveStudioVideoNextAdapter(Context context, List<LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = list;
    }





    @Override
    public int getItemViewType(int position) {
        // Types other than 1 to 3 fall back to 1, so such items render their data as plain text.
        if (mlist.get(position).getType() == 1){
            return 1;
        }else if (mlist.get(position).getType() == 2){
            return 2;
        }else if (mlist.get(position).getType() == 3){
            return 3;
        }else {
            return 1;
        }
    }

    /**
     * Each returned view type must be below this count, so 4 allows types up to 3; type 0 is never
     * returned.
     */
    @Override
    public int getViewTypeCount() {
        //类型值为1到3，返回值须大于最大类型值
        return 4;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist == null ? 0 : mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The type picks both the layout to inflate and the holder field to read, so a view
        // recycled from one type is bound only by that type's branch.
        int type = getItemViewType(i);
        if (type == 1){
            //文本
            ViewHolder holder;

            if (view == null) {
                // Inflating with a null root drops the layout root's own LayoutParams; the image
                // and video branches below do the same.
                view = inflater.inflate(R.layout.live_studio_video_list_view_text,null);
                holder = new ViewHolder();
                holder.live_studio_text =  view.findViewById(R.id.live_studio_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean bean = mlist.get(i);
            // The data string is shown as plain text, with no HTML parsing.
            holder.live_studio_text.setText(bean.getData());

        }else if (type == 2){
            //图片
            ViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.live_studio_video_list_view_img,null);
                holder = new ViewHolder();

                holder.live_studio_img =  view.findViewById(R.id.live_studio_img);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean bean = mlist.get(i);

            // For type 2 the data string is a URL that Glide loads into the cached ImageView.
            Glide.with(context).load(bean.getData()).into(holder.live_studio_img);


        }else if (type == 3){
            //视频
            ViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.live_studio_video_list_view_video,null);
                holder = new ViewHolder();
                holder.live_studio_video =  view.findViewById(R.id.live_studio_video);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean bean = mlist.get(i);

            // For type 3 the data string goes to the player together with the argument 0 and the
            // position as text.
            holder.live_studio_video.setUp(bean.getData(), 0, i + "");

        }


        return view;
    }


    //数据优化
    public class ViewHolder {
        /**
         * One holder class serves all three layouts, and only the field that matches the row's
         * type is set, so the other two stay null.
         */
        TextView live_studio_text;
        JCVideoPlayerStandard live_studio_video;
        ImageView live_studio_img;
    }
}
