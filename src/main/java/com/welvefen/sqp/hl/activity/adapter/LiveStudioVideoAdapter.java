/*
 * Binds live-session entries to rows that each combine HTML text, a nested image grid and a video
 * player. getView builds a fresh LiveStudioImgAdapter for the entry's image list on every bind. It
 * hands the text to HtmlFromUtils, casting the adapter's context to Activity, and sets up the
 * JCVideoPlayerStandard with the entry's video. The context given to the constructor therefore has
 * to be an Activity, or binding throws ClassCastException.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.HtmlFromUtils;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.LiveStudioContentBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class LiveStudioVideoAdapter extends BaseAdapter {

    private Context context;                                //上下文
    private LayoutInflater inflater;                        //填充布局
    /**
     * Backing list kept by reference; null is treated as having no entries.
     */
    private List<LiveStudioContentBean.DataBeanX.DayByLiveBean.DataBean> mlist;                           //集合

    public LiveStudioVideoAdapter(Context context, List<LiveStudioContentBean.DataBeanX.DayByLiveBean.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mlist = list;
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
        ViewHolder holder;

        if (view == null) {

            // Inflating with a null root drops the layout root's own LayoutParams.
            view = inflater.inflate(R.layout.live_studio_video_list_view,null);
            holder = new ViewHolder();

            holder.live_studio_text =  view.findViewById(R.id.live_studio_text);
            holder.live_studio_img_listView =  view.findViewById(R.id.live_studio_img_listView);
            holder.live_studio_video =  view.findViewById(R.id.live_studio_video);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        LiveStudioContentBean.DataBeanX.DayByLiveBean.DataBean bean = mlist.get(i);


        // A new image adapter is built per bind, so the nested grid shows this entry's images even
        // in a recycled row; a null image list gives an empty grid, since LiveStudioImgAdapter
        // counts null as zero.
        List<String> images = mlist.get(i).getImages();
        LiveStudioImgAdapter liveStudioImgAdapter = new LiveStudioImgAdapter(context,images);
        holder.live_studio_img_listView.setAdapter(liveStudioImgAdapter);



        //        进行文本预处理显示
        Activity activity = (Activity) context;

        // HtmlFromUtils receives the activity, the target TextView and the raw content, and the
        // TextView is filled there instead of through setText.
        HtmlFromUtils.setTextFromHtml(activity,holder.live_studio_text,bean.getContent());


        // The player is set up with the entry's video value, the argument 0 and the position as a
        // string, and this is redone on each bind of a recycled row.
        holder.live_studio_video.setUp(bean.getVideo(), 0, i + "");





        return view;
    }

    /**
     * 将html文本内容中包含img标签的图片宽度变为屏幕宽度，并适应手机屏幕
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " + "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML+"</body></html>";
    }

    //数据优化
    public class ViewHolder {
        /**
         * Cached row views, looked up once at inflation; the grid and player are rebound on every
         * call.
         */
        TextView live_studio_text;
        MyGridViewS live_studio_img_listView;
        JCVideoPlayerStandard live_studio_video;
    }
}
