/*
 * Builds the home screen: a top search bar, a tab strip bound to a ViewPager of category pages,
 * and a grid of all categories that can cover the pager. On the first onCreateView the layout is
 * inflated, views are looked up, click handlers are wired, and a node-data request is posted. Its
 * response is split by each entry's node name: "category_bar" builds the pages and tabs,
 * "search_bar" restyles the top bar, and the other named sections are parsed into NodeInfo lists
 * and stored in the static map. The grid panel (homeLinearLayout) and the viewPager are shown in
 * turn, and each click or tab handler sets one visible and the other gone. The static map,
 * NodeDataBeanList and home_title_bj are shared by every instance of the class.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.MyMsgActivity;
import com.welvefen.sqp.hl.activity.QRCodeActivity;
import com.welvefen.sqp.hl.activity.adapter.HomeGridViewAdapterNew;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.http.Api;
import com.welvefen.sqp.hl.http.HttpBean;
import com.welvefen.sqp.hl.http.HttpBeanCallback;
import com.welvefen.sqp.hl.http.bean.NodeDataBean;
import com.welvefen.sqp.hl.http.bean.NodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * BaseFragment's initView and initData hooks are overridden as no-ops; this fragment builds its
 * view in its own onCreateView override and the private initView below.
 */
public class HomeFragmentNew extends BaseFragment {

    /**
     * Panel holding the all-categories grid; shown by home_option and hidden again whenever a
     * category, tab, search, QR or message action switches back to the pager.
     */
    private LinearLayout homeLinearLayout;
    /** 顶部栏 */
    private ImageView head_search_qr;
    private ImageView head_search_img;
    private ImageView head_search_msg;
    private EditText home_search;
    private LinearLayout head_search_searchLin;
    private RelativeLayout home_option;

    private RelativeLayout home_close;

    private ViewPager viewPager;
    private TabLayout tab;
    private GridView homeGridView;

    /**
     * Keyed by node name such as "swiper", "notice" or "activities"; each successful response
     * replaces the entries it contains via put, while keys it lacks keep their earlier lists.
     */
    public static HashMap<String, ArrayList<NodeInfo>> map = new HashMap<>();
    /**
     * Cleared and refilled with the raw node entries on each successful node-data response; its
     * size is shown in a toast afterwards.
     */
    public static List<NodeDataBean.DataBeanX> NodeDataBeanList = new ArrayList<>();

    /**
     * Cached across onCreateView calls so the layout is inflated, and the node request sent, only
     * once per fragment instance.
     */
    private View rootView = null;
    /**
     * Read from the "data" preferences in onResume; an empty value sends the message button to
     * LoginActivity instead of MyMsgActivity.
     */
    private String userid;
    private String random;
    /**
     * Static so setTitleBarColor can recolor the title bar without a fragment reference; it holds the
     * view of the most recently built rootView.
     */
    public static LinearLayout home_title_bj;
    /** 首页碎片 */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Parallel to fragmentList: index i holds the title of page i, and both lists are handed to
     * HomePagerAdapter together.
     */
    private List<String> fragmentTitleList = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        // Returns null because the real view is produced by the onCreateView override below.
        return null;
    }

    @Override
    public void initData() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated with a null parent; the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_home, null);
            initView();
            setOnClickListener();
            // Must follow initView, since the response callback writes to viewPager, tab,
            // homeGridView and the search-bar views looked up there.
            initRecommendSs();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        /** 顶部栏 */
        head_search_qr = (ImageView) rootView.findViewById(R.id.head_search_qr);
        head_search_img = (ImageView) rootView.findViewById(R.id.head_search_img);
        head_search_msg = (ImageView) rootView.findViewById(R.id.head_search_msg);
        home_search = (EditText) rootView.findViewById(R.id.home_search);
        head_search_searchLin = (LinearLayout) rootView.findViewById(R.id.head_search_searchLin);
        home_option = (RelativeLayout) rootView.findViewById(R.id.home_option);
        home_close = (RelativeLayout) rootView.findViewById(R.id.home_close);

        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position p opens pager page p + 2, because pages 0 and 1 are the fixed "精选"
                // and "猜你喜欢" pages and the grid adapter gets the same category list as pages 2
                // onward; tapping the first category (p = 0) opens page 2.
                viewPager.setCurrentItem(position + 2);
                homeLinearLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * All six views share one listener, which dispatches on the clicked view's id.
     */
    private void setOnClickListener() {
        head_search_qr.setOnClickListener(onClickListener);
        head_search_msg.setOnClickListener(onClickListener);
        home_search.setOnClickListener(onClickListener);
        head_search_searchLin.setOnClickListener(onClickListener);
        home_option.setOnClickListener(onClickListener);
        home_close.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Besides opening the QR activity, the grid is hidden so the pager is what shows
                // on return.
                case R.id.head_search_qr: {//二维码
                    startActivity(new Intent(getActivity(), QRCodeActivity.class));
                    homeLinearLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                }
                break;
                // Falls through, so tapping the search container or the search field itself both
                // open HomeSearchActivity.
                case R.id.head_search_searchLin:
                case R.id.home_search: {//搜索
                    homeLinearLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                }
                break;
                case R.id.head_search_msg: {//消息
                    // userid is loaded in onResume; an empty string is treated as logged out and
                    // routes to LoginActivity.
                    if (userid.equals("") || userid.length() <= 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyMsgActivity.class));
                    }
                    homeLinearLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                }
                break;
                case R.id.home_option: {//首页全部分类
                    // The only case that shows the category grid; every other case hides it again.
                    homeLinearLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);

                }
                break;
                case R.id.home_close: {
                    homeLinearLayout.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a login or logout done in another activity is reflected when
        // the user returns here.
        SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
    }

    @Override
    public void destroyView() {

    }

    /**
     * Wraps a tab's custom view (inflated from tab_item_home) to reach its label; a new holder is
     * built each time a tab is styled.
     */
    class ViewHolder {
        TextView mTabItemName;

        ViewHolder(View v) {
            mTabItemName = (TextView) v.findViewById(R.id.tab_item_name);
        }
    }


    /**
     * 获取首页节点数据
     */
    private void initRecommendSs() {

        JSONObject json = new JSONObject();
        // The body carries the current time and layer "product"; CommonHeaders combines it with
        // Api.node_data before upload.
        json.put("time", System.currentTimeMillis());
        json.put("layer", "product");
        OkGo.<HttpBean>post("https://api.shop.example/app")
                .upJson(HttpBeanCallback.CommonHeaders(Api.node_data, json, false))
                .execute(new HttpBeanCallback() {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        // The response can arrive after the fragment has left its activity;
                        // returning here keeps Glide and Toast from being given a null context.
                        if (getActivity() == null) {
                            return;
                        }
                        // Only state 1 with a non-null data list is processed; any other response
                        // is ignored with no message to the user.
                        if (response.body().data.node_data.state == 1 && response.body().data.node_data.data != null) {
                            NodeDataBeanList.clear();
                            NodeDataBeanList.addAll(response.body().data.node_data.data);

                            Gson gson = new Gson();
                            ArrayList<NodeInfo> list;
                            for (int i = 0; i < response.body().data.node_data.data.size(); i++) {
                                list = new ArrayList<>();
                                // Each entry's data is serialized back to JSON text with fastjson,
                                // then parsed by Gson into NodeInfo objects in the case below.
                                String string = JSON.toJSONString(response.body().data.node_data.data.get(i).data);
                                // Node names not listed fall through the switch; list then stays
                                // empty and is only logged.
                                switch (response.body().data.node_data.data.get(i).node) {
                                    case "category_bar": {//头部导航分类
                                        viewPager.setVisibility(View.VISIBLE);
                                        list = gson.fromJson(string, new TypeToken<List<NodeInfo>>() {
                                        }.getType());
                                        // Fills fragmentList and fragmentTitleList, which must
                                        // happen before the adapter is created from them.
                                        initFragment(list);
                                        viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), fragmentList, fragmentTitleList));
                                        // setupWithViewPager creates one tab per adapter page,
                                        // list.size() + 2 in all, which is the bound the styling
                                        // loop below uses.
                                        tab.setupWithViewPager(viewPager);
                                        // Tabs 0 and 1 get fixed labels and tab x ≥ 2 shows
                                        // list.get(x - 2).catname; with three categories there are
                                        // five tabs and tab 4 shows list.get(2).catname.
                                        for (int x = 0; x < list.size() + 2; x++) {
                                            TabLayout.Tab tabAt = tab.getTabAt(x);
                                            tabAt.setCustomView(R.layout.tab_item_home);
                                            ViewHolder mHolder = new ViewHolder(tabAt.getCustomView());
                                            // Tab 0 is styled as selected (16, white) at setup,
                                            // matching the pager's first page; the rest keep the
                                            // layout's default look until unselected once.
                                            if (x == 0) {
                                                mHolder.mTabItemName.setText("精选");
                                                mHolder.mTabItemName.setTextSize(16);
                                                mHolder.mTabItemName.setTextColor(Color.parseColor("#FFFFFF"));//选中
                                            } else if (x == 1) {
                                                mHolder.mTabItemName.setText("猜你喜欢");
                                            } else {
                                                mHolder.mTabItemName.setText(list.get(x - 2).catname);
                                            }
                                        }
                                        // Keeps the label styling in step with selection: selected
                                        // gets size 16 and "#FFFFFF", unselected size 14 and
                                        // "#fafafa", and selecting any tab also hides the grid.
                                        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                            @Override
                                            public void onTabSelected(TabLayout.Tab tab) {
                                                ViewHolder mHolder = new ViewHolder(tab.getCustomView());
                                                mHolder.mTabItemName.setTextSize(16);
                                                mHolder.mTabItemName.setTextColor(Color.parseColor("#FFFFFF"));//选中
                                                homeLinearLayout.setVisibility(View.GONE);
                                                viewPager.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onTabUnselected(TabLayout.Tab tab) {
                                                ViewHolder mHolder = new ViewHolder(tab.getCustomView());
                                                mHolder.mTabItemName.setTextSize(14);
                                                mHolder.mTabItemName.setTextColor(Color.parseColor("#fafafa"));//未选中
                                            }

                                            @Override
                                            public void onTabReselected(TabLayout.Tab tab) {

                                            }
                                        });
                                    }
                                    break;
                                    case "search_bar": {//搜索栏
                                        list = gson.fromJson(string, new TypeToken<List<NodeInfo>>() {
                                        }.getType());
                                        // Items are applied by position: 0 sets the search icon
                                        // and hint, 1 the QR image, 2 the message image; extra
                                        // items are skipped, and a shorter list applies only the
                                        // items present.
                                        for (int j = 0; j < list.size(); j++) {
                                            // The first item's is_open flag gates all three
                                            // positions, so when it is not "1" none of the
                                            // search-bar images or the hint change.
                                            if (list.get(0).is_open.equals("1")) {
                                                switch (j) {
                                                    case 0://搜索框
                                                        Glide.with(getActivity()).load(list.get(0).search_image).into(head_search_img);
                                                        home_search.setHint(list.get(0).search_tips);
                                                        break;
                                                    case 1://二维码
                                                        Glide.with(getActivity()).load(list.get(1).left_image).into(head_search_qr);
                                                        break;
                                                    case 2://消息
                                                        Glide.with(getActivity()).load(list.get(2).right_image).into(head_search_msg);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                    case "swiper": {
                                        list = gson.fromJson(string, new TypeToken<List<NodeInfo>>() {
                                        }.getType());
                                        // Stored under the key "swiper" for readers of the static
                                        // map.
                                        map.put(response.body().data.node_data.data.get(i).node, list);
                                    }
                                    break;
                                    // These sections share one path: parse the data as a NodeInfo
                                    // list and store it under its node name.
                                    case "menu_node":
                                    case "notice":
                                    case "flash_buy":
                                    case "day_explosions":
                                    case "recommended_for":
                                    case "image":
                                    case "hot_list": {
                                        list = gson.fromJson(string, new TypeToken<List<NodeInfo>>() {
                                        }.getType());
                                        map.put(response.body().data.node_data.data.get(i).node, list);
                                    }
                                    break;
                                    case "activities": {
                                        // "activities" data is parsed as one NodeInfo and wrapped
                                        // in a one-element list, so every map value stays a list.
                                        list.add(gson.fromJson(string, NodeInfo.class));
                                        map.put(response.body().data.node_data.data.get(i).node, list);
                                    }
                                    break;
                                }
                                // For swiper, items 0 and 1 are logged when the swiper list holds
                                // at least two items.
                                if (response.body().data.node_data.data.get(i).node.equals("swiper") && list.size() > 1) {
                                    Log.e("TAG", response.body().data.node_data.data.get(i).node + " :onSuccess: " + list.toString());
                                    Log.e("TAG", response.body().data.node_data.data.get(i).node + " :onSuccess: " + list.get(0).
                                            image);
                                    Log.e("TAG", response.body().data.node_data.data.get(i).node + " :onSuccess: " + list.get(1).
                                            image);
                                } else {
                                    Log.e("TAG", response.body().data.node_data.data.get(i).node + " :onSuccess: " + list.toString());
                                }
                            }
                            // Reports how many node entries the response held, after every entry
                            // has been handled.
                            Toast.makeText(getActivity(), "" + NodeDataBeanList.size(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /** 首页模块 */
    private void initFragment(List<NodeInfo> list) {
        // The grid shows the same category list as tab pages 2 onward, which is what the position
        // + 2 mapping in the grid click handler relies on.
        homeGridView.setAdapter(new HomeGridViewAdapterNew(getActivity(), list));
        // Appends list.size() + 2 pages to fragmentList and fragmentTitleList; it does not clear
        // them first.
        for (int i = 0; i < list.size() + 2; i++) {
            if (i == 0) {
                // The two fixed pages are created with ids "-1" and "-2", while category pages
                // pass their catid converted to a string.
                fragmentList.add(HomeShowFragmentNew.newInstance("精选", "-1"));
                fragmentTitleList.add("精选");
            } else if (i == 1) {
                fragmentList.add(HomeChildFragmentNew.newInstance("猜你喜欢", "-2"));
                fragmentTitleList.add("猜你喜欢");
            } else {
                fragmentList.add(HomeChildFragmentNew.newInstance(list.get(i - 2).catname, "" + list.get(i - 2).catid));
                fragmentTitleList.add(list.get(i - 2).catname);
            }
        }

    }

    /** 判断是否有未读的消息 */
    private void pdMsgRead() {
        JSONObject json = new JSONObject();
        json.put("time", System.currentTimeMillis());
        json.put("layer", "product");
        // Same body and endpoint as the node request, but wrapped by CommonHeaders for
        // Api.website_informations and with its flag set to true.
        OkGo.<HttpBean>post("https://api.shop.example/app")
                .upJson(HttpBeanCallback.CommonHeaders(Api.website_informations, json, true))
                .execute(new HttpBeanCallback() {
                    @Override
                    public void onSuccess(Response<HttpBean> response) {
                        Log.e("ps", "判断是否有未读消息：" + response.body().data.website_informations);
                        if (response.body().data.website_informations.state == 1 && response.body().data.website_informations.data != null) {

                            // A positive not_read count selects the msg_icon_bs_se background for
                            // the message icon; zero or less restores user_msg.
                            if (response.body().data.website_informations.data.not_read > 0) {
                                head_search_msg.setBackgroundResource(R.drawable.msg_icon_bs_se);
                            } else {
                                head_search_msg.setBackgroundResource(R.drawable.user_msg);
                            }

                        } else {
                            // On a non-1 state or missing data, the server's msg text is shown as
                            // a toast.
                            Toast.makeText(getActivity(), response.body().data.website_informations.msg, Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /**
     * Returns nothing and only recolors the title bar. color must be a
     * string Color.parseColor accepts, such as "#RRGGBB", and home_title_bj must already be set by
     * initView.
     */
    public static void setTitleBarColor(String color) {
        //设置顶部标题栏背景色
        home_title_bj.setBackgroundColor(Color.parseColor(color));
    }

}
