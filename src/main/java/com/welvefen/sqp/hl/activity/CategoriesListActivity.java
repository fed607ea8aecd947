/*
 * Shows a two-column grid of recommendation entries from InitClass through HomeRecommendAdapter,
 * under a title taken from the launching intent. init builds the grid, and initData reads the
 * "titlle" and "id" extras into titleStr and categoriesId and puts the title text on the header.
 */
package com.welvefen.sqp.hl.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapter;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.InitClass;
import com.welvefen.sqp.hl.data.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class CategoriesListActivity extends BaseActivity {
    RecyclerView listView;
    HomeRecommendAdapter adapter;
    LinearLayout left;
    TextView title;

    List<RecommendBean> datas;

    private String titleStr;
    private String categoriesId;
    @Override
    public void init() {
        //初始化数据
        initListView();
    }

    private void initListView(){
        // Two spans, so entries fill rows of two.
        listView.setLayoutManager(new GridLayoutManager(this,2));

        datas=new ArrayList<>();
        // The adapter shows whatever list InitClass.initRecommendData returns; no request is made
        // here.
        datas=InitClass.initRecommendData();
        adapter=new HomeRecommendAdapter(this,datas);
        listView.setAdapter(adapter);
    }
    @Override
    public void initTitle() {
        // titleStr is set only in initData, which runs after this; initData shows it then.
        title.setText(titleStr);
    }

    @Override
    public void initData() {
        if(getIntent()!=null) {
            // The key must match the one the starting intent uses; a missing extra gives null, and
            // setText then shows an empty title.
            titleStr = getIntent().getStringExtra("titlle");
            categoriesId = getIntent().getStringExtra("id");
            title.setText(titleStr);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_categorieslist;
    }
}
