/*
 * Builds the home screen once. onCreateView inflates the layout, wires the header buttons and
 * posts a request for the top-level categories. Whether that request succeeds or fails, it calls
 * initFragment, which fills both the all-categories grid and the pager from the same list, so grid
 * position n matches pager page n + 1. showPager switches between the pager and the grid panel,
 * and every header button except the option button returns to the pager. The static title bar
 * field lets other pages recolour the header.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.MyMsgActivity;
import com.welvefen.sqp.hl.activity.QRCodeActivity;
import com.welvefen.sqp.hl.activity.adapter.HomeGridViewAdapter;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.HomeColumnBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab: search bar (scan, search, messages) over a pager whose first page is the "精选" feed
 * (HomeShowFragment) followed by one HomeChildFragment per top-level category from
 * menu_parent_lists. The option button swaps the pager for a grid of all categories.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Static so the feed's banner can recolour the title bar through setTitleBarColor; it holds the
     * view of the most recently built page.
     */
    public static LinearLayout home_title_bj;

    /**
     * Kept across view destruction, so going back to the tab reuses the same views and pages.
     */
    private View rootView;
    private TabLayout tab;
    private ViewPager viewPager;
    private GridView homeGridView;
    private LinearLayout homeLinearLayout;

    /**
     * Page fragments and their tab titles are added in pairs, so index i of each list belongs
     * together. Both lists are filled only once.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragmentTitleList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused, so the category request runs only for the first view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            initView();
            initColumn();
        } else {
            // A view can have only one parent, so the cached root is removed from its previous
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        home_title_bj = (LinearLayout) rootView.findViewById(R.id.home_title_bj);
        tab = (TabLayout) rootView.findViewById(R.id.tb_home);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_home);
        homeGridView = (GridView) rootView.findViewById(R.id.home_grid_view);
        homeLinearLayout = (LinearLayout) rootView.findViewById(R.id.home_liner);

        rootView.findViewById(R.id.head_search_qr).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.head_search_msg).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.home_search).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.head_search_searchLin).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.home_option).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.home_close).setOnClickListener(onClickListener);

        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category pages come after the "精选" page.
                showPager(true);
                // Example: the third category in the grid (position 2) opens page 3.
                viewPager.setCurrentItem(position + 1);
            }
        });
    }

    private void showPager(boolean pager) {
        // Exactly one of the two is visible: true shows the pager, false shows the category grid
        // panel.
        homeLinearLayout.setVisibility(pager ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(pager ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_search_qr:
                    showPager(true);
                    // Each navigation restores the pager first, so the grid panel is closed when
                    // the user comes back.
                    startActivity(new Intent(getActivity(), QRCodeActivity.class));
                    break;
                case R.id.head_search_searchLin:
                case R.id.home_search:
                    showPager(true);
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                    break;
                case R.id.head_search_msg:
                    showPager(true);
                    // Read at click time, so a login or logout elsewhere is seen.
                    String userid = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getString("userid", "");
                    // An empty id, the default when none is stored, counts as signed out and opens
                    // the login screen instead.
                    startActivity(new Intent(getActivity(), userid.length() > 0 ? MyMsgActivity.class : LoginActivity.class));
                    break;
                case R.id.home_option:
                    showPager(false);
                    break;
                case R.id.home_close:
                    showPager(true);
                    break;
            }
        }
    };

    /** 获取首页分类 */
    private void initColumn() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonColumnClassOne jsonColumnClassOne = new JsonUploadBean.JsonColumnClassOne();
        // The request asks menu_parent_lists for the product layer and is stamped with the current
        // time in milliseconds.
        jsonColumnClassOne.setLayer("product");
        jsonColumnClassOne.setTime(System.currentTimeMillis());
        jsonUploadBean.setMenu_parent_lists(jsonColumnClassOne);
        map.put("param", jsonUploadBean);
        // fastjson serialises the map, so the body has a top-level "param" object that holds the
        // upload bean.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "首页分类：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "首页分类：" + response.body());
                        List<HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean> columns = new ArrayList<>();
                        String body = response.body();
                        // Bodies of 120 characters or fewer are not parsed, and the pages are then
                        // built with no categories.
                        if (body.length() > 120) {
                            HomeColumnBean homeColumnBean = new Gson().fromJson(body, HomeColumnBean.class);
                            // Any level of the reply may be missing. A null at any step leaves
                            // lists null and columns empty.
                            HomeColumnBean.DataBeanX.MenuParentListsBean lists = homeColumnBean == null || homeColumnBean.getData() == null ? null : homeColumnBean.getData().getMenu_parent_lists();
                            // State 1 with data counts as success. Otherwise the server's msg is
                            // shown as a toast, but only if the fragment is still attached.
                            if (lists != null && lists.getState() == 1 && lists.getData() != null) {
                                columns = lists.getData();
                            } else if (lists != null && getActivity() != null) {
                                Toast.makeText(getActivity(), lists.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Reached on every success path, so the feed page appears even when the
                        // reply carries no categories.
                        initFragment(columns);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The feed page does not depend on the categories, so it is shown anyway.
                        initFragment(new ArrayList<HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean>());
                    }
                });
    }

    /** 首页模块 */
    private void initFragment(List<HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean> columns) {
        // No activity means the fragment is detached and the adapter cannot be built. A non-empty
        // list means the pages already exist, so a repeated call adds no duplicates.
        if (getActivity() == null || fragmentList.size() > 0) {
            return;
        }
        homeGridView.setAdapter(new HomeGridViewAdapter(getActivity(), columns));
        // The feed page is always index 0 and uses the id -1 in place of a category id.
        fragmentList.add(HomeShowFragment.newInstance("精选", "-1"));
        fragmentTitleList.add("精选");
        for (HomeColumnBean.DataBeanX.MenuParentListsBean.DataBean column : columns) {
            fragmentList.add(HomeChildFragment.newInstance(column.getCatname(), column.getCatid() + ""));
            fragmentTitleList.add(column.getCatname());
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        // setupWithViewPager then makes one tab per page from the adapter's titles.
        viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), fragmentList, fragmentTitleList));
        tab.setupWithViewPager(viewPager);
        // Reveals the pager once it has content and hides the grid panel.
        showPager(true);
    }

    @Override
    public void destroyView() {

    }

    /**
     * Only recolours the title bar of the latest home page; color must be
     * a string Color.parseColor accepts, such as "#RRGGBB".
     */
    public static void setTitleBarColor(String color) {
        if (home_title_bj != null) {
            // An unknown colour string makes Color.parseColor throw IllegalArgumentException, and
            // nothing here catches it.
            home_title_bj.setBackgroundColor(Color.parseColor(color));
        }
    }
}
