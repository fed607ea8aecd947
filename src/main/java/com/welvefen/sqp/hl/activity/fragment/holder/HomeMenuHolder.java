/*
 * Shows the home menu as a two-row grid that scrolls sideways, with an indicator line that slides
 * to follow the scroll. The constructor binds the views, then builds the grid, the adapter and the
 * scroll listener. refreshMenuDatas then pushes data into the adapter. The running offset endX
 * belongs to the holder and only ever grows by each dx, so the line's position reflects every
 * scroll since construction.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.welvefen.sqp.hl.activity.adapter.HomeMenuAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyRecyclerView;
import com.welvefen.sqp.hl.data.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuHolder extends RecyclerView.ViewHolder {
    MyRecyclerView menuListView;

    Context context;

    private HomeMenuAdapter menuAdapter;
    private List<MenuBean> menuDatas;

    OnItemClickListener onItemClickListener;

    //BottomView横向滚动后的一个结束横坐标值
    private float endX;
    //BottomView移动-受控件
    View mLine;
    public HomeMenuHolder(View view, Context context) {
        super(view);
        this.endX = 0;//初始横坐标偏移量

        this.context = context;
        ButterKnife.bind(this, view);
        initListView();

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Relies on menuAdapter, which the constructor always creates.
     */
    public void refreshMenuDatas(List<MenuBean> datas){
        this.menuDatas = datas;
        menuAdapter.refreshDatas(menuDatas);
    }

    private void initListView() {

        menuDatas = new ArrayList<>();

        // With horizontal orientation a span count of 2 means two rows, filled column by column.
        GridLayoutManager manager = new GridLayoutManager(context,2);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        menuListView.setLayoutManager(manager);

        menuAdapter = new HomeMenuAdapter(context, menuDatas);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View noteView, int position) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(noteView, position);
                }
            }
        });

        menuListView.setAdapter(menuAdapter);

        menuListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                float offsetLength = (menuListView.computeHorizontalScrollRange()) + (10 * Constant.getScreenDensity(context)) + 5 -
                        ScreenUtils.getScreenWidth(context);
                //获取当前mRecyclerView滑动的距离dx
                endX+=dx;

                //已移动距离/可移动总距离 = BottomView移动距离/最终的BottomView可移动距离
                float fractionDistance=endX/offsetLength;
                int width= ((ViewGroup) mLine.getParent()).getWidth()-mLine.getWidth();
                float bottomViewOffsetX = width*fractionDistance;
                mLine.setTranslationX(bottomViewOffsetX);

            }
        });
    }
}
