/*
 * Two-pane category browser: a left RecyclerView of category names and a right ListView of
 * category groups with their children. initColumBean posts one request, fills GridList for the
 * right pane and derives one SortTypeBean per group for the left, so left position i and right
 * position i name the same group. Tapping a left entry scrolls the right list to that group, and
 * scrolling the right list moves the left selection to its first visible row. cleanSelect clears
 * every flag before each new selection so that one entry stays marked. Tapping a child or a
 * group's "more" action opens HomeTypeActivityNew with that category's title, an empty data_type
 * and its catid.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.SortListAdapter;
import com.welvefen.sqp.hl.activity.adapter.SortListGridAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.AllSortBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.SortTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortFragment extends BaseFragment {

    /**
     * Cached so the layout is inflated and the data requested once per fragment instance. Later
     * onCreateView calls only detach it from its old parent.
     */
    private View rootView;

    SortListAdapter sortAdapter;    //左侧显示
    SortListGridAdapter sortListGridAdapter;    //右侧显示

    RecyclerView sortTypeListView;  //分类列表
    ListView sort_list_view_right;  //列项目

    RelativeLayout sort_search_top; //点击搜索布局
    /**
     * The right-list row last copied to the left selection. It starts at 0, so the first category
     * is marked after the data loads.
     */
    int selectedGroup = 0;

    /**
     * Left-pane entries, rebuilt from GridList in the same order after each load.
     */
    List<SortTypeBean> sortTypeBeanList = new ArrayList<>();

    /**
     * Filled only through clear and addAll on this same list object, followed by
     * notifyDataSetChanged on the adapter built with it.
     */
    List<AllSortBean.DataBeanX.GetAllListsBean.DataBean> GridList = new ArrayList<>();    //列表商品分类

    AllSortBean allSortBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.framgnet_sort, null);
            initView();
            initColumBean(); //获取数据
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData() {

        //点击搜索
        sort_search_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }
        });
    }

    @Override
    public void destroyView() {

    }

    /**
     * 恢复未点击状态
     */
    private void cleanSelect() {
        // Returns early on a null or empty list. Otherwise it clears every flag so the caller can
        // mark exactly one entry.
        if (sortTypeBeanList == null || sortTypeBeanList.size() == 0) {
            return;
        }

        for (SortTypeBean sortTypeBean : sortTypeBeanList) {
            sortTypeBean.setSelect(false);
        }
    }

    private void initView() {

        sortTypeListView = rootView.findViewById(R.id.sort_list_view);
        sort_list_view_right = rootView.findViewById(R.id.sort_list_view_right);
        sort_search_top = rootView.findViewById(R.id.sort_search_top);

        //列表内容
        sortListGridAdapter = new SortListGridAdapter(getActivity(), GridList);
        sort_list_view_right.setAdapter(sortListGridAdapter);
        sortListGridAdapter.setGridViewItemClickListener(new SortListGridAdapter.MyGridViewOnItemClickListener() {
            @Override
            public void itemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent();
                intent.putExtra("title", GridList.get(groupPosition).getChildren().get(childPosition).getCatname());
                intent.putExtra("data_type", "");
                intent.putExtra("catid", GridList.get(groupPosition).getChildren().get(childPosition).getCatid() + "");
                intent.setClass(getContext(), HomeTypeActivityNew.class);
                startActivity(intent);
            }
        });

        sortListGridAdapter.setListViewMoreClickListener(new SortListGridAdapter.MyListViewMoreClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("title", GridList.get(position).getCatname());
                intent.putExtra("data_type", "");
                intent.putExtra("catid", GridList.get(position).getCatid() + "");
                intent.setClass(getContext(), HomeTypeActivityNew.class);
                startActivity(intent);
            }
        });

        //分类
        LinearLayoutManager sorManager = new LinearLayoutManager(getActivity());
        sortTypeListView.setLayoutManager(sorManager);

        sortAdapter = new SortListAdapter(getActivity(), sortTypeBeanList);
        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Left and right positions match, so this puts the tapped group at the top of the
                // right list before the left flags are redrawn.
                sort_list_view_right.setSelectionFromTop(position, 0);
                cleanSelect();
                sortTypeBeanList.get(position).setSelect(true);
                sortAdapter.refreshData(sortTypeBeanList);
            }
        });
        sortTypeListView.setAdapter(sortAdapter);

        sort_list_view_right.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The left selection follows the right list whenever its first visible row
                // changes, and selectedGroup records that row.
                if (selectedGroup != firstVisibleItem) {
                    // Scrolls the left pane so the matching entry sits at its top, before the
                    // flags are reset and the adapter refreshed.
                    sorManager.scrollToPositionWithOffset(firstVisibleItem, 0);
                    sorManager.setStackFromEnd(true);
                    cleanSelect();
                    sortTypeBeanList.get(firstVisibleItem).setSelect(true);
                    sortAdapter.refreshData(sortTypeBeanList);
                    selectedGroup = firstVisibleItem;
                } else {
                    if (visibleItemCount == 2 && (firstVisibleItem + 1) == totalItemCount) {
                        cleanSelect();
                        sortTypeBeanList.get(totalItemCount).setSelect(true);
                        sortAdapter.refreshData(sortTypeBeanList);
                    }
                }
            }
        });
    }

    private void initColumBean() {
        // The body's "param" entry holds get_all_lists with layer "product" and the current time.
        // No user credentials are sent.
        Map<String, Object> dpMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonColumnClassOne jsonColumnClassOne = new JsonUploadBean.JsonColumnClassOne();
        jsonColumnClassOne.setLayer("product");
        jsonColumnClassOne.setTime(System.currentTimeMillis());
        jsonUploadBean.setGet_all_lists(jsonColumnClassOne);
        dpMap.put("param", jsonUploadBean);
        JSONObject dpObj = new JSONObject(dpMap);
        Log.e("ps", "分类：" + dpObj.toJSONString());
        OkGo.<String>post("https://api.shop-mall.example/app")
                .upJson(dpObj.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "分类：" + response.body());
                        String s = response.body();
                        // A body longer than 120 characters is parsed as category data. A shorter
                        // one only shows a toast.
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            allSortBean = gson.fromJson(s, AllSortBean.class);
                            if (allSortBean != null && allSortBean.getData().getGet_all_lists().getState() == 1) {

                                // Clearing before adding makes a repeated load replace the groups
                                // instead of appending to them.
                                GridList.clear();
                                GridList.addAll(allSortBean.getData().getGet_all_lists().getData());
                                sortListGridAdapter.notifyDataSetChanged();

                                List<SortTypeBean> sortTypeBeans = new ArrayList<>();
                                // One left entry per group, with its catid as a string id and its
                                // catname as the label, keeps the left and right positions
                                // aligned.
                                for (int i = 0; i < GridList.size(); i++) {
                                    SortTypeBean sortTypeBean = new SortTypeBean();
                                    sortTypeBean.setId(GridList.get(i).getCatid() + "");
                                    sortTypeBean.setName(GridList.get(i).getCatname());
                                    sortTypeBeans.add(sortTypeBean);
                                }
                                sortTypeBeanList.clear();
                                sortTypeBeanList.addAll(sortTypeBeans);
                                // The entry at the last recorded position selectedGroup is selected again
                                // after the rebuild.
                                sortTypeBeanList.get(SortFragment.this.selectedGroup).setSelect(true);
                                sortAdapter.notifyDataSetChanged();

                            } else {
                                // Any state other than 1 shows the server's message and keeps the
                                // previous data.
                                Toast.makeText(getContext(), allSortBean.getData().getGet_all_lists().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "数据为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
