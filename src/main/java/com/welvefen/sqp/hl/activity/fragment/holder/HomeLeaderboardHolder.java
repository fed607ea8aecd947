/*
 * Shows a sideways-scrolling leaderboard strip inside a home list row and picks its header image
 * from the app's colour setting. The constructor binds the views, then builds the list and its
 * adapter, then chooses the drawable. refreshLeaderboardData later pushes new rows into that
 * adapter. Item clicks go from the adapter through an inner listener to whichever listener was
 * last set, so setOnItemClickListener may be called after construction.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomeLeaderboardAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyRecyclerView;
import com.welvefen.sqp.hl.data.bean.LeaderboardBean;

import java.util.ArrayList;
import java.util.List;

public class HomeLeaderboardHolder extends RecyclerView.ViewHolder  {

    MyRecyclerView listView;
    HomeLeaderboardAdapter adapter;
    OnItemClickListener onItemClickListener;

    ImageView color_hot_list_img;

    List<LeaderboardBean> datas;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    Context context;

    /**
     * Stores the list and hands it to the adapter, which the constructor created with the initial
     * empty list.
     */
    public void refreshLeaderboardData(List<LeaderboardBean> datas){
        this.datas = datas;
        if(adapter != null){
            adapter.refreshData(this.datas);
        }


    }

    public HomeLeaderboardHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding must come before initListView and the colour step, because both use the bound
        // views.
        ButterKnife.bind(this, itemView);
        initListView();

        /*判断图片颜色*/
        String color = MyApplication.getApplication().appInfo.get("color")+"";
        // Concatenating with an empty string turns a null value into the text null, which matches
        // no branch. Values 0 to 5 pick the matching drawable, so 3 gives color_3_hot_list_img.
        // Any other value leaves the layout's own background in place.
        if(color.equals("0")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_0_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }else if(color.equals("1")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_1_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }else if(color.equals("2")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_2_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }else if(color.equals("3")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_3_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }else if(color.equals("4")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_4_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }else if(color.equals("5")){
            Drawable drawable = context.getResources().getDrawable(R.drawable.color_5_hot_list_img);
            color_hot_list_img.setBackgroundDrawable(drawable);
        }
    }



    private void initListView() {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(manager);

        datas = new ArrayList();
        adapter = new HomeLeaderboardAdapter(context, datas);

        // A fixed size lets the list skip re-measuring itself when items change. With nested
        // scrolling off, its swipes take no part in an enclosing scroll parent.
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        // The holder's listener is read at click time, so when it is null the click is dropped.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View noteView, int position) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(noteView, position);
                }
            }
        });

    }
}
