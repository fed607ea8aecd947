/*
 * Builds a RecyclerView row that holds a nested vertical list of FineBean items and a header whose
 * backgrounds follow the app's colour setting. The constructor binds the views, creates the nested
 * adapter through initListView, and then picks the header drawables by the "color" value in the
 * application's appInfo. refreshFine hands new data to that adapter. Item clicks from the adapter
 * are forwarded to the listener set on this holder.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomeFineAdatper;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.FineBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFineHolder extends RecyclerView.ViewHolder {

    RecyclerView listView;
    // 好货--------------------------------------------
    ImageView color_hot_day_img;
    TextView color_hot_day_text;
    /**
     * May be set at any time, including after construction, because the forwarding handler in
     * initListView reads it only when an item is clicked.
     */
    OnItemClickListener onItemClickListener;
    private HomeFineAdatper fineAdatper;
    List<FineBean> datas;
    Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    HomeFineHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        initListView();
        //----------------------------根据颜色更改样式-----------------------------------------------

        switch (MyApplication.getApplication().appInfo.get("color") + "") {
            // The value is turned into a string before matching, so a stored number 2 and a stored
            // string "2" both select case "2". A null value becomes "null" and, like any value
            // outside 0 to 5, matches no case, leaving the layout's own backgrounds in place.
            case "0":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_live_studio_title_bj));
                break;

            case "1":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_live_studio_title_bj));
                break;

            case "2":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_live_studio_title_bj));
                break;

            case "3":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_live_studio_title_bj));
                break;

            case "4":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_live_studio_title_bj));


                break;

            case "5":
                color_hot_day_img.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_live_studio_title_img));
                color_hot_day_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_live_studio_title_bj));

                break;

        }

    }

    /**
     * initListView creates the adapter during construction, so the new list reaches it through
     * refeshDatas. What refeshDatas then does with the list is decided by the adapter.
     */
    void refreshFine(List<FineBean> datas) {
        this.datas = datas;
        if (fineAdatper != null) {
            fineAdatper.refeshDatas(this.datas);
        }

    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
        };
        listView.setLayoutManager(layoutManager);
        // The holder's first list is the same empty list the adapter is built with, until
        // refreshFine replaces the holder's reference.
        datas = new ArrayList<>();
        fineAdatper = new HomeFineAdatper(context, datas);
        listView.setHasFixedSize(true);//固定大小
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer RecyclerView instead.
        listView.setNestedScrollingEnabled(false);//禁止滑动
        listView.setAdapter(fineAdatper);
        fineAdatper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, position);
                }
            }
        });
    }
}
