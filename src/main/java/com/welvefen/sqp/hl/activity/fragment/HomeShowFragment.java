/*
 * Builds the home screen as a fragment: a RecyclerView of section holders made through
 * HolderManager, then a paged recommendation grid, all inside a NestedScrollView with
 * pull-to-refresh. initSort asks the server for the section order and builds the holder list in
 * that order, or in a fixed default order. It then starts the section requests, whose JSON replies
 * are parsed with Gson and pushed into HolderManager. Click handlers registered on HolderManager
 * send banner, menu and activity entries to other activities according to their mold and info
 * strings, and some entries open only when a user id is stored. Paging state in page, numS,
 * isTrue, inTrue and requestId is shared by the scroll listener, the refresh listener and
 * initRecommendS, which must keep it in step.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.AddFragmentActivity;
import com.welvefen.sqp.hl.activity.BrandFlashActivity;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.CountdownActivity;
import com.welvefen.sqp.hl.activity.FreeSheetActivity;
import com.welvefen.sqp.hl.activity.HomeLiveStudioActivity;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.ModifyMsgActivity;
import com.welvefen.sqp.hl.activity.MyCardActivity;
import com.welvefen.sqp.hl.activity.NewUserPackageActivity;
import com.welvefen.sqp.hl.activity.SaveMoneyActivity;
import com.welvefen.sqp.hl.activity.ShareMoneyActivity;
import com.welvefen.sqp.hl.activity.SpecialLsActivity;
import com.welvefen.sqp.hl.activity.SpecialMyActivity;
import com.welvefen.sqp.hl.activity.SpecialMzActivity;
import com.welvefen.sqp.hl.activity.SpecialPhbActivity;
import com.welvefen.sqp.hl.activity.SpecialXhActivity;
import com.welvefen.sqp.hl.activity.SpecialXrActivity;
import com.welvefen.sqp.hl.activity.UrlTbActivity;
import com.welvefen.sqp.hl.activity.UrlTypeActivity;
import com.welvefen.sqp.hl.activity.UserSignInActivity;
import com.welvefen.sqp.hl.activity.adapter.HomeRecommendAdapterS;
import com.welvefen.sqp.hl.activity.adapter.HomeShowAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.adapter.OnTitleBjClickListener;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.activity.fragment.holder.HolderManager;
import com.welvefen.sqp.hl.activity.fragment.holder.HomeDynamicHolder;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.InitClass;
import com.welvefen.sqp.hl.data.bean.AddTbType;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.FineBean;
import com.welvefen.sqp.hl.data.bean.GoodsDetailsBean;
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;
import com.welvefen.sqp.hl.data.bean.HomeNoticeBean;
import com.welvefen.sqp.hl.data.bean.HomeSortBean;
import com.welvefen.sqp.hl.data.bean.HomeSpecialBean;
import com.welvefen.sqp.hl.data.bean.ImgBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LeaderboardBean;
import com.welvefen.sqp.hl.data.bean.MenuBean;
import com.welvefen.sqp.hl.data.bean.MenuBeanS;
import com.welvefen.sqp.hl.data.bean.RecommendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Every network method here posts a JSON body of the form {"param": ..., optionally "info": ...}
 * to the same endpoint and treats a short reply body as no data. mLastClickTime and TIME_INTERVAL,
 * used for the grid click debounce, come from BaseFragment.
 */
public class HomeShowFragment extends BaseFragment {

    /**
     * Inflated once and kept across view re-creation. A null value is how onCreateView knows this
     * is the first creation and that the views and the section requests still have to be set up.
     */
    private View rootView = null;
    RecyclerView showListView;
    HomeShowAdapter showAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    HomeRecommendAdapterS homeRecommendAdapterS;
    String userid;
    String random;
    HomeNoticeBean homeNoticeBean;
    MenuBeanS menuBeanS;
    ImgBean imgBean;
    HomeSpecialBean homeSpecialBean;
    /**
     * Activity nodes from the initSpecia reply, read by setOnClickImg when a dynamic section item
     * is clicked. The list starts empty, so activity clicks do nothing until that reply arrives.
     * It stays empty on the initSort fallback paths, which never call initSpecia.
     */
    List<HomeSpecialBean.DataBeanX.GetMemberRushBuyModelBean.DataBean.ActivityNodeInfoBean> dataBean = new ArrayList<>();
    /**
     * Shared by initDay, initHot, initRecommend and initRecommendS. Each reply overwrites it, so
     * each handler copies its own section's list into a local variable right after parsing and
     * does not read this field later.
     */
    HomeGoodsBean homeGoodsBean;
    MyGridViewS gridView;
    TextView home_text_2;
    RelativeLayout home_text_1;
    /**
     * True only while no recommendation request is in flight. It starts false, initRecommendS
     * clears it when it sends, and every reply or error sets it again. The scroll listener loads
     * more only while it is true, so a drag to the bottom before the first page arrives does
     * nothing.
     */
    boolean inTrue = false;
    /**
     * Number of the latest recommend request. A reply to an earlier one, sent before a refresh,
     * is dropped.
     */
    private int requestId = 0;
    NestedScrollView home_scrollView;
    TextView home_recommend_text;
    TextView home_recommend_text_bj_1;
    TextView home_recommend_text_bj_2;
    TextView home_recommend_text_bj_3;
    TextView home_recommend_text_bj_4;
    TextView home_recommend_text_bj_5;
    TextView home_recommend_text_bj_6;
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so that a plain tap on the scroll view
     * never triggers paging.
     */
    int index;
    GoodsDetailsBean goodsDetailsBean;
    HomeSortBean homeSortBean;
    /**
     * Page size sent with every recommendation request. It is never changed, so a full page adds
     * exactly 20 items to the grid.
     */
    private int num=20;
    /**
     * Number of grid items expected once the latest requested page has arrived full: 20 after page
     * 1, 40 after page 2. Scrolling, refreshing and errors keep it equal to page * 20.
     */
    private int numS=20;
    /**
     * Recommendation page number sent to the server. It is reset to 1 by refresh, raised by the
     * scroll listener and lowered again in onError.
     */
    private int page=1;
    /**
     * Gate for initRecommendS: nothing is sent while it is false. A successful page clears it. The
     * end-of-list check also clears it. Refresh and the load-more branch set it to true right
     * before calling initRecommendS.
     */
    boolean isTrue=true;
    /**
     * Filled and passed to HolderManager only by initRecommend. The grid uses lists instead.
     */
    private List<RecommendBean> recommendBeans = new ArrayList<>();
    AddTbType addTbType;
    AddTbUrlBean addTbUrlBean;
    /**
     * tbId and tbTitle are set by a click handler right before initTbType is called, and are read
     * by that request and its reply. tbUrl is set by the addTbUrl reply and then read by the login
     * success callback.
     */
    String tbId;
    String tbTitle;
    String tbUrl;
    /**
     * Backing list for the recommendation grid. It is handed to homeRecommendAdapterS, appended to
     * by initRecommendS and cleared on refresh, each change followed sooner or later by
     * notifyDataSetChanged.
     */
    List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> lists = new ArrayList<>();
    /**
     * View counts for the first three daily items, written by initGoodsDetails replies in slots 0,
     * 1 and 2, and read by initDay when it builds FineBeans.
     */
    int hits1;
    int hits2;
    int hits3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // First creation: inflate, find views and start the initSort request. The section requests
        // chain from that request's reply.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_homeshow, null);

            initView();
            initSort();
        }else{
            // Re-creation: the cached view is detached from its old parent first. An Android View
            // can have only one parent, and adding one that still has a parent throws an
            // IllegalStateException.
            ViewGroup watchDog = (ViewGroup) rootView.getParent();
            if (watchDog != null)
            {
                watchDog.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * This fragment builds its views in onCreateView instead, so the BaseFragment hook returns
     * null.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    /**
     * Looks up the views, styles the refresh spinner and starts it, wires the recommendation grid
     * to lists, and applies the app's colour theme to the recommendation title and its background
     * views.
     */
    private void initView(){
        home_recommend_text = (TextView)rootView.findViewById(R.id.home_recommend_text);
        home_recommend_text_bj_1 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_1);
        home_recommend_text_bj_2 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_2);
        home_recommend_text_bj_3 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_3);
        home_recommend_text_bj_4 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_4);
        home_recommend_text_bj_5 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_5);
        home_recommend_text_bj_6 = (TextView)rootView.findViewById(R.id.home_recommend_text_bj_6);

        home_text_1 = (RelativeLayout)rootView.findViewById(R.id.home_text_1);
        home_text_2 = (TextView)rootView.findViewById(R.id.home_text_2);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(
                0xffFF0000, 0xffFFFF00,
                0xff0000FF);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));
        // The spinner is turned on here and is turned off at the end of the initSort reply,
        // whichever branch that reply takes.
        swipeRefreshLayout.setRefreshing(true);

        home_scrollView = (NestedScrollView)rootView.findViewById(R.id.home_scrollView);

        showListView = (RecyclerView) rootView.findViewById(R.id.homeshow_listview);

        gridView = (MyGridViewS)rootView.findViewById(R.id.recommend_grid_view);
        homeRecommendAdapterS = new HomeRecommendAdapterS(getContext(),lists);
        gridView.setAdapter(homeRecommendAdapterS);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click counts only if at least TIME_INTERVAL milliseconds have passed since the
                // last accepted one; otherwise it is ignored, which stops a double tap from
                // opening the item twice.
                if(System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
                    mLastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent();
                    // The clicked position indexes lists directly, so the grid adapter must show
                    // lists in the same order.
                    intent.putExtra("id",""+lists.get(position).getId());
                    intent.setClass(getActivity(),CommodityInfoActivity.class);
                    startActivity(intent);
                }
            }
        });

        // appInfo.get("color") is concatenated with "", so a null value becomes the string "null".
        // That string, like any value other than "0" to "5", matches no case and leaves the
        // colours set in the layout.
        switch (MyApplication.getApplication().appInfo.get("color") + ""){
            case "0":
                home_recommend_text.setTextColor(Color.parseColor("#F83737"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_0_tui_jian_title_bj));
                break;

            case "1":
                home_recommend_text.setTextColor(Color.parseColor("#FF0036"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_1_tui_jian_title_bj));
                break;
            case "2":
                home_recommend_text.setTextColor(Color.parseColor("#FF4400"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_2_tui_jian_title_bj));
                break;
            case "3":
                home_recommend_text.setTextColor(Color.parseColor("#FF8800"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_3_tui_jian_title_bj));
                break;
            case "4":
                home_recommend_text.setTextColor(Color.parseColor("#F10180"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_4_tui_jian_title_bj));
                break;
            case "5":
                home_recommend_text.setTextColor(Color.parseColor("#00AFA4"));
                home_recommend_text_bj_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                home_recommend_text_bj_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                home_recommend_text_bj_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                home_recommend_text_bj_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                home_recommend_text_bj_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                home_recommend_text_bj_6.setBackgroundDrawable(getResources().getDrawable(R.drawable.color_5_tui_jian_title_bj));
                break;
        }
    }

    /**
     * Registers the refresh and scroll listeners. It dereferences swipeRefreshLayout and
     * home_scrollView, so it has to run after onCreateView has called initView.
     */
    @Override
    public void initData(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the paging state to its first-page values. isTrue must be true
                // here or initRecommendS sends nothing. The requestId increment inside
                // initRecommendS makes any older recommendation reply still in flight be ignored.
                lists.clear();
                page=1;
                numS=20;
                isTrue=true;
                // Only the recommendation grid, the daily items and the hot list are reloaded.
                // Banners, notices, menu, activities and section order keep their current data.
                initRecommendS();
                initDay();
                initHot();
                // The spinner stops at once instead of waiting for the replies. home_text_1, shown
                // by initRecommendS, is the loading indicator left visible until the grid reply
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        home_scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN needs no action. Only moves are counted, and the decision is made on
                // ACTION_UP below.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                    }
                    break;
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Paging is checked only if at least one move happened since the last release.
                    // index is reset so that the next gesture starts counting from zero.
                    if (index > 0) {
                        index = 0;
                        NestedScrollView scrollView = (NestedScrollView) v;
                        // Bottom test: the content's measured height is no more than the scroll
                        // offset plus the visible height. Example: content 3000 px, view 1200 px,
                        // scrollY 1800 gives 3000 <= 3000, so the bottom is reached.
                        if (scrollView.getChildAt(0).getMeasuredHeight() <=
                                scrollView.getScrollY() + scrollView.getHeight()) {
                            // A grid count different from numS means the last page came back
                            // short. For example, numS 40 with 33 items shown. That means no more
                            // pages: isTrue is cleared so initRecommendS sends nothing, and
                            // home_text_2 is shown as the end marker. While a request is in flight
                            // inTrue is false and neither branch runs.
                            if(gridView.getCount() != numS && inTrue){
                                isTrue = false;
                                home_text_2.setVisibility(View.VISIBLE);
                            }else if (inTrue) {
                                // The grid holds exactly numS items and the last request has
                                // finished. The next page is requested and the target rises by 20,
                                // from 20 to 40 after page 2.
                                page ++;
                                numS = numS +20;
                                isTrue=true;
                                initRecommendS();
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the NestedScrollView still
                // scrolls normally.
                return false;
            }
        });
    }

    /**
     * Registers the section click handlers on HolderManager. The handlers read imgBean, menuBeanS,
     * dataBean, userid and random at click time, not at registration time, so they work once the
     * matching replies have filled those fields.
     */
    private void ClicListener() {
        // A banner's background colour string, from BannerBean.setBjColor in initImg, is passed to
        // HomeFragment.setTitleBarColor.
        HolderManager.setBannerBjOnClick(new OnTitleBjClickListener() {
            @Override
            public void onClick(String color) {
                HomeFragment.setTitleBarColor(color);
            }
        });

        // position indexes the focus_swiper data of imgBean. initImg builds the BannerBeans in
        // that same order, so banner slot and data entry line up.
        HolderManager.setBannerOnClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {


                Intent intent = new Intent();
                // Dispatch on the entry's mold. A mold matching no case does nothing. The nested
                // "special" and "thematic" switches also ignore unknown info values.
                switch (imgBean.getData().getFocus_swiper().getData().get(position).getMold()){
                    case "list":
                        intent.putExtra("title", imgBean.getData().getFocus_swiper().getData().get(position).getTitle());
                        intent.putExtra("data_type", imgBean.getData().getFocus_swiper().getData().get(position).getInfo());
                        intent.putExtra("catid", "0");
                        intent.setClass(getActivity(), HomeTypeActivityNew.class);
                        startActivity(intent);
                        break;

                    // These entries open no screen directly. The id and title are stored in the
                    // shared fields, and initTbType's reply decides whether to open the returned
                    // URL, ask for a new login or start authorization.
                    case "taobao_activity":
                        tbId = imgBean.getData().getFocus_swiper().getData().get(position).getInfo();
                        tbTitle = imgBean.getData().getFocus_swiper().getData().get(position).getTitle();
                        initTbType("taobao");
                        break;

                    case "duomai_meituan":
                        tbId = imgBean.getData().getFocus_swiper().getData().get(position).getInfo();
                        tbTitle = imgBean.getData().getFocus_swiper().getData().get(position).getTitle();
                        initTbType("duomai_meituan");
                        break;
                    case "yunhuasuan_super":
                        // userid comes from SharedPreferences with "" as its default, so both
                        // tests express the same "logged in" condition. Without an id, a toast is
                        // shown and LoginActivity is started.
                        if(!userid.equals("")&&userid.length()>0){
                            intent.putExtra("title", imgBean.getData().getFocus_swiper().getData().get(position).getTitle());
                            intent.putExtra("url",imgBean.getData().getFocus_swiper().getData().get(position).getInfo() + "?tk_userid=" + userid + "&tk_token=" + random);
                            intent.setClass(getActivity(), UrlTypeActivity.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case "url":
                        intent.putExtra("title", imgBean.getData().getFocus_swiper().getData().get(position).getTitle());
                        intent.putExtra("url", imgBean.getData().getFocus_swiper().getData().get(position).getInfo());
                        intent.setClass(getActivity(), UrlTypeActivity.class);
                        startActivity(intent);
                        break;
                    case "coupon":
                        intent.putExtra("id", imgBean.getData().getFocus_swiper().getData().get(position).getInfo());
                        intent.setClass(getActivity(), CommodityInfoActivity.class);
                        startActivity(intent);
                        break;
                    // For "special", the info string selects the screen. The first four values
                    // open AddFragmentActivity with a type extra from 1 to 4, and the last three
                    // need a stored user id.
                    case "special":
                        Log.e("ps","special:"+imgBean.getData().getFocus_swiper().getData().get(position).getInfo());
                        switch (imgBean.getData().getFocus_swiper().getData().get(position).getInfo()){
                            case "classification":
                                intent.putExtra("type", 1);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "life_coupon":
                                intent.putExtra("type", 2);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "community":
                                intent.putExtra("type", 3);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "self_shop":
                                intent.putExtra("type", 4);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "super_search":
                                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                                break;
                            case "sign_in_task":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), UserSignInActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "new_gift_Pack":
                                startActivity(new Intent(getContext(), NewUserPackageActivity.class));
                                break;
                            case "free_single_card":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "yuanpurchasefor0":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), FreeSheetActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                        }
                        break;
                    // For "thematic", the info string selects one of the Special activities or the
                    // save-money and share-money screens. None of them gets extras.
                    case "thematic":
                        switch (imgBean.getData().getFocus_swiper().getData().get(position).getInfo()){
                            case "is_new_exclusive":
                                intent.setClass(getActivity(), SpecialXrActivity.class);
                                startActivity(intent);
                                break;
                            case "beauty_makeup":
                                intent.setClass(getActivity(), SpecialMzActivity.class);
                                startActivity(intent);
                                break;
                            case "mother_and_infant":
                                startActivity(new Intent(getActivity(), SpecialMyActivity.class));
                                break;
                            case "snacks":
                                intent.setClass(getActivity(), SpecialLsActivity.class);
                                startActivity(intent);
                                break;
                            case "wash_and_care":
                                startActivity(new Intent(getActivity(), SpecialXhActivity.class));
                                break;
                            case "ranking_List":
                                startActivity(new Intent(getContext(), SpecialPhbActivity.class));
                                break;
                            case "self_buy":
                                startActivity(new Intent(getContext(), SaveMoneyActivity.class));
                                break;
                            case "share_buy":
                                startActivity(new Intent(getContext(), ShareMoneyActivity.class));
                                break;
                        }
                        break;
                }
            }
        });

        // Grid cell positions do not match navigation list indexes one to one, so the cell is
        // remapped before the entry is looked up.
        HolderManager.setMenuOnClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position2) {
                // menuBeanS is set only when initMenu gets a reply long enough to parse. Until
                // then, and when the menu falls back to InitClass.initMenuData(), a menu click is
                // ignored.
                if (menuBeanS == null) {
                    return;
                }
                Intent intent = new Intent();
                // Maps the clicked grid cell to its index in the navigation list
                int position = 0;
                // The table interleaves the list. With 10 entries, cells 0 to 9 read entries 0, 5,
                // 1, 6, 2, 7, 3, 8, 4, 9. Cell 9 and any cell from 9 up keep their own index
                // through the final else.
                if(position2==1){
                    position = 5;
                }else if (position2==2){
                    position=1;
                }else if (position2==3){
                    position=6;
                }else if (position2==4){
                    position=2;
                }else if (position2==5){
                    position=7;
                }else if (position2==6){
                    position=3;
                }else if (position2==7){
                    position=8;
                }else if (position2==8){
                    position=4;
                }else {
                    position=position2;
                }
                // With 6 to 9 entries, the cells after the interleaved ones show the rest of the
                // first five in order, as HomeMenuAdapter lays them out.
                int size = menuBeanS.getData().getGet_navigation_list().getData().size();
                // Example with 7 entries: size - 5 = 2, so cells 4, 5 and 6 map to entries 2, 3
                // and 4, while cells 0 to 3 keep the table's 0, 5, 1, 6. With exactly 10 entries
                // the condition is false and only the table applies.
                if (size > 5 && size < 10 && position2 >= 2 * (size - 5)) {
                    position = position2 - (size - 5);
                }

                // Same mold dispatch as the banner handler, reading the remapped entry of
                // menuBeanS. Unknown molds fall to the empty default.
                switch (menuBeanS.getData().getGet_navigation_list().getData().get(position).getMold()){
                    case "list":
                        intent.putExtra("title", menuBeanS.getData().getGet_navigation_list().getData().get(position).getTitle());
                        intent.putExtra("data_type", menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo());
                        intent.putExtra("catid", "0");
                        intent.setClass(getActivity(), HomeTypeActivityNew.class);
                        startActivity(intent);
                        break;

                    case "taobao_activity":
                        tbId = menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo();
                        tbTitle = menuBeanS.getData().getGet_navigation_list().getData().get(position).getTitle();
                        initTbType("taobao");
                        break;
                    case "duomai_meituan":
                        tbId = menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo();
                        tbTitle = menuBeanS.getData().getGet_navigation_list().getData().get(position).getTitle();
                        initTbType("duomai_meituan");
                        break;
                    case "yunhuasuan_super":
                        if(!userid.equals("")&&userid.length()>0){
                            intent.putExtra("title", menuBeanS.getData().getGet_navigation_list().getData().get(position).getTitle());
                            intent.putExtra("url",menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo() + "?tk_userid=" + userid + "&tk_token=" + random);
                            intent.setClass(getActivity(), UrlTypeActivity.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;

                    case "url":
                        intent.putExtra("title",menuBeanS.getData().getGet_navigation_list().getData().get(position).getTitle());
                        intent.putExtra("url",menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo());
                        intent.setClass(getActivity(),UrlTypeActivity.class);
                        startActivity(intent);
                        break;
                    case "coupon":
                        intent.putExtra("id", menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo());
                        intent.setClass(getActivity(), CommodityInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "special":
                        Log.e("ps","special:"+menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo());
                        switch (menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo()){
                            case "classification":
                                intent.putExtra("type", 1);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "life_coupon":
                                intent.putExtra("type", 2);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "community":
                                intent.putExtra("type", 3);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "self_shop":
                                intent.putExtra("type", 4);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "super_search":
                                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                                break;
                            case "sign_in_task":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), UserSignInActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "new_gift_Pack":
                                startActivity(new Intent(getContext(), NewUserPackageActivity.class));
                                break;
                            case "free_single_card":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "yuanpurchasefor0":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), FreeSheetActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                        }
                        break;
                    case "thematic":
                        switch (menuBeanS.getData().getGet_navigation_list().getData().get(position).getInfo()){
                            case "is_new_exclusive":
                                intent.setClass(getActivity(), SpecialXrActivity.class);
                                startActivity(intent);
                                break;
                            case "beauty_makeup":
                                intent.setClass(getActivity(), SpecialMzActivity.class);
                                startActivity(intent);
                                break;
                            case "mother_and_infant":
                                startActivity(new Intent(getActivity(), SpecialMyActivity.class));
                                break;
                            case "snacks":
                                intent.setClass(getActivity(), SpecialLsActivity.class);
                                startActivity(intent);
                                break;
                            case "wash_and_care":
                                startActivity(new Intent(getActivity(), SpecialXhActivity.class));
                                break;
                            case "ranking_List":
                                startActivity(new Intent(getContext(), SpecialPhbActivity.class));
                                break;
                            case "self_buy":
                                startActivity(new Intent(getContext(), SaveMoneyActivity.class));
                                break;
                            case "share_buy":
                                startActivity(new Intent(getContext(), ShareMoneyActivity.class));
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The activity section reports which child was tapped through the view id. position is not
        // used here, and any other id does nothing.
        HolderManager.setDoingOnClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()){
                    case R.id.doing_brand:
                        startActivity(new Intent(getActivity(), BrandFlashActivity.class));
                        break;
                    case R.id.doing_countdown:
                        startActivity(new Intent(getActivity(), CountdownActivity.class));
                        break;
                }
            }
        });

        // All sixteen special-activity slots forward the clicked item's type to setOnClickImg. The
        // slot itself plays no part; only the type value selects the node.
        HolderManager.setMySpecialOnClickListener1(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener2(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener3(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener4(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener5(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener6(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener7(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener8(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener9(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener10(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener11(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener12(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener13(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener14(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener15(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
        HolderManager.setMySpecialOnClickListener16(new HomeDynamicHolder.MySpecialOnClickListener() {
            @Override
            public void itemClick(int type) {
                setOnClickImg(type);
            }
        });
    }

    /**
     * The stored id and token are reread on every resume, so a login done in another screen takes
     * effect here when the user comes back. Both default to "" when nothing is stored.
     */
    @Override
    public void onResume() {
        SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        super.onResume();
    }

    /**
     * Factory that stores title and catid in the fragment's argument Bundle, so they survive the
     * system re-creating the fragment.
     */
    public static HomeShowFragment newInstance(String title, String catid) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("catid", catid);
        HomeShowFragment fra = new HomeShowFragment();
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * Requests the notice list. A reply with state 1 pushes the notices to the bulletin holder and
     * registers the click handler, which captures this reply's list.
     */
    private void initNotice(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonNoticeClass jsonUpNotice = new JsonUploadBean.JsonNoticeClass();
        jsonUpNotice.setLayer("product");
        jsonUpNotice.setTime(System.currentTimeMillis());

        jsonUploadBean.setAnnounce_lists(jsonUpNotice);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "公告：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "公告：" + response.body());
                        String s = response.body();
                        // Reply bodies of 120 characters or fewer are skipped without any update
                        // or message, so the bulletin keeps its previous data.
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeNoticeBean = gson.fromJson(s, HomeNoticeBean.class);
                            if (homeNoticeBean != null && homeNoticeBean.getData().getAnnounce_lists().getState() == 1) {
                                List<HomeNoticeBean.DataBeanX.AnnounceListsBean.DataBean> dataBean = homeNoticeBean.getData().getAnnounce_lists().getData();
                                HolderManager.refreshBulletinData(dataBean);
                                HolderManager.setHomeBulletinOnClick(new OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        // Entries of type -1 are not opened. Others open
                                        // ModifyMsgActivity with title, update time and content;
                                        // the "" + prefix turns the time and a possible null
                                        // content into strings.
                                        if(dataBean.get(position).getType()!=-1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("title", dataBean.get(position).getTitle());
                                            intent.putExtra("time", "" + dataBean.get(position).getUpdate_time());
                                            intent.putExtra("content", "" + dataBean.get(position).getContent());
                                            intent.setClass(getActivity(), ModifyMsgActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), homeNoticeBean.getData().getAnnounce_lists().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Requests the navigation menu. It stores the parsed reply in menuBeanS for the menu click
     * handler and turns each entry into a MenuBean for the menu holder.
     */
    private void initMenu(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonColumnClass jsonUpColumn = new JsonUploadBean.JsonColumnClass();
        jsonUpColumn.setLayer("api_config");
        jsonUpColumn.setTime(System.currentTimeMillis());
        jsonUpColumn.setType("-1");

        jsonUploadBean.setGet_navigation_list(jsonUpColumn);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "菜单：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "菜单：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            menuBeanS = gson.fromJson(s, MenuBeanS.class);
                            if (menuBeanS != null && menuBeanS.getData().getGet_navigation_list().getState() == 1) {
                                List<MenuBeanS.DataBeanX.GetNavigationListBean.DataBean> dataBean = menuBeanS.getData().getGet_navigation_list().getData();
                                List<MenuBean> beans = new ArrayList<>();
                                // Each MenuBean gets its list index as its id ("0", "1", ...),
                                // image and title, and is always marked as shown.
                                for (int i = 0;i<dataBean.size();i++){
                                    MenuBean bean = new MenuBean();
                                    bean.setId(String.valueOf(i));
                                    bean.setImageUrl(dataBean.get(i).getImage());
                                    bean.setShow(true);
                                    bean.setName(dataBean.get(i).getTitle());
                                    beans.add(bean);
                                }
                                HolderManager.refreshMenuData(beans);
                            } else {
                                Toast.makeText(getContext(), menuBeanS.getData().getGet_navigation_list().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // A short reply falls back to the local menu from InitClass. menuBeanS
                            // is not updated, so clicks still read the previous parsed reply, or
                            // are ignored if there is none.
                            HolderManager.refreshMenuData(InitClass.initMenuData());
                        }
                    }
                });
    }

    /**
     * Requests the banner slides. It stores the reply in imgBean for the banner click handler and
     * turns each slide into a BannerBean carrying its server id, image and background colour.
     */
    public void initImg(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonImgClass jsonUpImg = new JsonUploadBean.JsonImgClass();
        jsonUpImg.setLayer("api_config");
        jsonUpImg.setTime(System.currentTimeMillis());
        jsonUpImg.setType("-1");

        jsonUploadBean.setFocus_swiper(jsonUpImg);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "首页轮播图：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "首页轮播图：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            imgBean = gson.fromJson(s, ImgBean.class);
                            if (imgBean != null && imgBean.getData().getFocus_swiper().getState() == 1) {
                                List<ImgBean.DataBeanX.FocusSwiperBean.DataBean> dataBean = imgBean.getData().getFocus_swiper().getData();
                                List<BannerBean> beans = new ArrayList<>();
                                for (int i = 0;i<dataBean.size();i++){
                                    BannerBean bean = new BannerBean();
                                    bean.setId(String.valueOf(dataBean.get(i).getId()));
                                    bean.setImageUrl(dataBean.get(i).getImage());
                                    bean.setBjColor(dataBean.get(i).getColor());
                                    beans.add(bean);
                                }
                                HolderManager.refreshBannerData(beans);
                            } else {
                                Toast.makeText(getContext(), imgBean.getData().getFocus_swiper().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Requests the activity nodes and stores them in the dataBean field, which setOnClickImg
     * searches. initSort calls this only when the section order reply succeeds.
     */
    private void initSpecia(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonNoticeClass jsonUpNotice = new JsonUploadBean.JsonNoticeClass();
        jsonUpNotice.setLayer("api_config");
        jsonUpNotice.setTime(System.currentTimeMillis());

        jsonUploadBean.setGet_member_rush_buy_model(jsonUpNotice);
        params.put("param",jsonUploadBean);

        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "活动专题：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "活动专题：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeSpecialBean = gson.fromJson(s, HomeSpecialBean.class);
                            if (homeSpecialBean != null && homeSpecialBean.getData().getGet_member_rush_buy_model().getState() == 1) {
                                dataBean = homeSpecialBean.getData().getGet_member_rush_buy_model().getData().getActivity_node_info();
                                HolderManager.refreshSpecialData(dataBean);
                            } else {
                                Toast.makeText(getContext(), homeSpecialBean.getData().getGet_member_rush_buy_model().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Requests the daily items, three items of page 1, and fills the fine section with them. For
     * each item it also starts a view-count request whose reply fills one of hits1 to hits3.
     */
    private void initDay(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonDayClass jsonUpDay = new JsonUploadBean.JsonDayClass();
        jsonUpDay.setLayer("product");
        jsonUpDay.setTime(System.currentTimeMillis());
        jsonUpDay.setNum(3);
        jsonUpDay.setPage(1);

        jsonUploadBean.setProduct_type_list_day_explosions(jsonUpDay);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "每日爆款：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "每日爆款：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeGoodsBean = gson.fromJson(s, HomeGoodsBean.class);
                            if (homeGoodsBean != null && homeGoodsBean.getData().getProduct_type_list_day_explosions().getState() == 1) {
                                List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean = homeGoodsBean.getData().getProduct_type_list_day_explosions().getData();
                                List<FineBean> beans = new ArrayList<>();
                                for (int i = 0;i<dataBean.size();i++){
                                    // The detail request only starts here; its reply writes hits1,
                                    // hits2 or hits3 for slot i later, outside this loop.
                                    initGoodsDetails(""+dataBean.get(i).getId(),i);
                                    FineBean bean = new FineBean();
                                    bean.setId(""+dataBean.get(i).getId());
                                    bean.setBuyNumber(""+dataBean.get(i).getSales_num());
                                    bean.setDescription(dataBean.get(i).getGoods_info());
                                    bean.setTitle(dataBean.get(i).getTitle());
                                    bean.setDiscountPrice(dataBean.get(i).getPrice());
                                    bean.setPrice(dataBean.get(i).getGoods_price());
                                    bean.setVoucher(dataBean.get(i).getQuan_price());
                                    bean.setImageUrl(dataBean.get(i).getThumb());
                                    bean.setGet_commission(dataBean.get(i).getGet_commission());
                                    // setHits reads whatever hits1 to hits3 hold while this loop
                                    // runs. Their int default is 0, and they are updated only by
                                    // initGoodsDetails replies. Any item past index 1 takes hits3.
                                    if(i==0){
                                        bean.setHits(hits1);
                                    }else if (i==1){
                                        bean.setHits(hits2);
                                    }else {
                                        bean.setHits(hits3);
                                    }
                                    beans.add(bean);
                                }
                                HolderManager.refreshFine(beans);

                                // A click opens HomeLiveStudioActivity with the item's title and
                                // id, taken from the list of this reply captured by the handler.
                                HolderManager.setFineOnClick(new OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent();
                                        intent.putExtra("title",dataBean.get(position).getTitle());
                                        intent.putExtra("id", ""+dataBean.get(position).getId());
                                        intent.setClass(getActivity(), HomeLiveStudioActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), homeGoodsBean.getData().getProduct_type_list_day_explosions().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Requests the hot list and fills the leaderboard holder. The description comes from
     * goods_content, not goods_info, and a click opens CommodityInfoActivity with the item id.
     */
    private void initHot(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonNoticeClass jsonUpNotice = new JsonUploadBean.JsonNoticeClass();
        jsonUpNotice.setLayer("product");
        jsonUpNotice.setTime(System.currentTimeMillis());

        jsonUploadBean.setProduct_type_list_hot_product(jsonUpNotice);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "热销榜单：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "热销榜单：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeGoodsBean = gson.fromJson(s, HomeGoodsBean.class);
                            if (homeGoodsBean != null && homeGoodsBean.getData().getProduct_type_list_hot_product().getState() == 1) {
                                List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean = homeGoodsBean.getData().getProduct_type_list_hot_product().getData();
                                List<LeaderboardBean> beans = new ArrayList<>();
                                for (int i = 0;i<dataBean.size();i++){
                                    LeaderboardBean bean = new LeaderboardBean();
                                    bean.setId(""+dataBean.get(i).getId());
                                    bean.setDescription(dataBean.get(i).getGoods_content());
                                    bean.setTitle(dataBean.get(i).getTitle());
                                    bean.setDiscountPrice(dataBean.get(i).getPrice());
                                    bean.setPrice(dataBean.get(i).getGoods_price());
                                    bean.setImageUrl(dataBean.get(i).getThumb());
                                    bean.setQuan_price(dataBean.get(i).getQuan_price());
                                    beans.add(bean);
                                }
                                HolderManager.refreLeaderboardData(beans);

                                HolderManager.setLeaderboardClick(new OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", ""+dataBean.get(position).getId());
                                        intent.setClass(getContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), homeGoodsBean.getData().getProduct_type_list_hot_product().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Recommendation request that appends each reply's items to recommendBeans as RecommendBeans
     * and passes the whole list to HolderManager. Unlike the other handlers, it checks the reply's
     * top-level status instead of the section's state, and it shows a toast on a short body.
     */
    private void initRecommend(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonHomeListClass jsonUpHome = new JsonUploadBean.JsonHomeListClass();
        jsonUpHome.setLayer("product");
        jsonUpHome.setTime(System.currentTimeMillis());
        jsonUpHome.setNum(num);
        jsonUpHome.setPage(page);

        jsonUploadBean.setProduct_type_list_recommend(jsonUpHome);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "为你推荐：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "为你推荐：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeGoodsBean = gson.fromJson(s, HomeGoodsBean.class);
                            if (homeGoodsBean != null && homeGoodsBean.getStatus() == 1) {
                                List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean = homeGoodsBean.getData().getProduct_type_list_recommend().getData();

                                for (int i = 0;i<dataBean.size();i++){
                                    RecommendBean bean = new RecommendBean();
                                    bean.setId(""+dataBean.get(i).getId());
                                    bean.setBusiness(""+dataBean.get(i).getSales_num());
                                    bean.setTitle(dataBean.get(i).getTitle());
                                    bean.setDiscountPrice(dataBean.get(i).getPrice());
                                    bean.setPrice(dataBean.get(i).getGoods_price());
                                    bean.setVoucher(dataBean.get(i).getQuan_price());
                                    bean.setImagUrl(dataBean.get(i).getThumb());
                                    bean.setTitleImg(dataBean.get(i).getSource_icon());
                                    recommendBeans.add(bean);
                                }
                                HolderManager.refreshRecommendData(recommendBeans);

                                HolderManager.setRecommendClick(new OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", ""+dataBean.get(position).getId());
                                        intent.setClass(getContext(), CommodityInfoActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Toast.makeText(getContext(), homeGoodsBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "数据为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads page `page` of recommendations into the grid. It sends only while isTrue is true, so
     * every caller sets isTrue first. Between sending and the reply it keeps inTrue false, which
     * blocks the scroll listener from asking for another page.
     */
    private void initRecommendS(){
        if(isTrue) {
            inTrue = false;
            // Each send takes a new number, and the callbacks compare it with requestId. A refresh
            // during an unfinished page therefore makes that page's reply and error be ignored.
            final int id = ++requestId;
            home_text_1.setVisibility(View.VISIBLE);

            HashMap<String, Object> params = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();

            JsonUploadBean.JsonHomeListClass jsonUpHome = new JsonUploadBean.JsonHomeListClass();
            jsonUpHome.setLayer("product");
            jsonUpHome.setTime(System.currentTimeMillis());
            jsonUpHome.setNum(num);
            jsonUpHome.setPage(page);

            jsonUploadBean.setProduct_type_list_recommend(jsonUpHome);
            params.put("param", jsonUploadBean);
            JSONObject jsonObject = new JSONObject(params);
            Log.e("ps", "为你推荐：" + jsonObject.toJSONString());

            OkGo.<String>post("https://api.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Example: page 3 goes out as request 3, then a refresh sends request
                            // 4. When page 3's reply arrives, 3 != 4, so it is dropped and cannot
                            // append stale items to the cleared list.
                            if (id != requestId) {
                                return;
                            }
                            Log.e("ps", "为你推荐：" + response.body());
                            String s = response.body();
                            if (s.toString().length() > 120) {
                                Gson gson = new Gson();
                                homeGoodsBean = gson.fromJson(s, HomeGoodsBean.class);
                                if (homeGoodsBean != null && homeGoodsBean.getData().getProduct_type_list_recommend().getState() == 1) {
                                    List<HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean> dataBean = homeGoodsBean.getData().getProduct_type_list_recommend().getData();
                                    // Items are appended, never replaced; only refresh clears
                                    // lists. A full page adds 20 items, which brings the grid
                                    // count to numS and lets the next drag load another page.
                                    lists.addAll(dataBean);
                                    // isTrue is cleared after a successful page, so a further call
                                    // does nothing until refresh or the scroll listener sets it
                                    // again.
                                    isTrue = false;
                                    homeRecommendAdapterS.notifyDataSetChanged();

                                    if (home_text_1 != null && home_text_2 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.GONE);
                                    }
                                    inTrue = true;
                                } else {
                                    // A non-1 state shows the server message and the end marker.
                                    // As in the short-body branch below, inTrue is restored so the
                                    // scroll listener works again.
                                    Toast.makeText(getContext(), homeGoodsBean.getData().getProduct_type_list_recommend().getMsg(), Toast.LENGTH_SHORT).show();
                                    if (home_text_1 != null && home_text_2 != null) {
                                        home_text_1.setVisibility(View.GONE);
                                        home_text_2.setVisibility(View.VISIBLE);
                                    }
                                    inTrue = true;
                                }
                            } else {
                                if (home_text_1 != null && home_text_2 != null) {
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                }
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (id != requestId) {
                                return;
                            }
                            // The failed page is asked for again on the next drag to the bottom.
                            page--;
                            // Undoes the scroll listener's increments. Example: page 3 with numS
                            // 60 fails, and page 2 with numS 40 is restored. The grid already
                            // holds 40 items, so the next drag to the bottom requests page 3
                            // again.
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });
        }
    }

    /**
     * Fetches the section order and builds the RecyclerView from it. Only after the adapter is set
     * does it start the section data requests and register the click handlers, so HolderManager
     * already has holders to fill when replies come.
     */
    private void initSort(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUpUser = new JsonUploadBean.JsonUserClass();
        jsonUpUser.setLayer("api_config");
        jsonUpUser.setTime(System.currentTimeMillis());

        jsonUploadBean.setHome_node_sort(jsonUpUser);
        params.put("param",jsonUploadBean);

        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "模块排序：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "模块排序：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            homeSortBean = gson.fromJson(s, HomeSortBean.class);
                            if (homeSortBean != null && homeSortBean.getData().getHome_node_sort().getState() == 1) {
                                List<HomeSortBean.DataBeanX.HomeNodeSortBean.DataBean> dataBean = homeSortBean.getData().getHome_node_sort().getData();
                                List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
                                for (int i=0;i<dataBean.size();i++){
                                    // Holders are added in the server's order. Types matching no
                                    // case are skipped, and a repeated type adds its holder again.
                                    switch (dataBean.get(i).getType()){
                                        case "swiper":
                                            viewHolders.add(HolderManager.initBannerHolder(getContext()));
                                            break;
                                        case "activities":
                                            viewHolders.add(HolderManager.initDynamicHolder(getContext()));
                                            break;
                                        case "notice":
                                            viewHolders.add(HolderManager.initBulletinHolder(getContext()));
                                            break;
                                        case "hot_list":
                                            viewHolders.add(HolderManager.initLeaderboradHolder(getContext()));
                                            break;
                                        case "day_explosions":
                                            viewHolders.add(HolderManager.iniFineHolder(getContext()));
                                            break;
                                        case "flash_buy_brand_flash_buying":
                                            viewHolders.add(HolderManager.initDoingHolder(getContext()));
                                            break;
                                        case "menu_node":
                                            viewHolders.add(HolderManager.initMenuHolder(getContext()));
                                            break;
                                    }
                                }
                                showAdapter = new HomeShowAdapter(getActivity(), viewHolders);

                                // The layout manager gives children full width and wrapped height
                                // by default, so each section takes its own content height inside
                                // the outer scroll view.
                                final LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
                                    @Override
                                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                };
                                llm.setSmoothScrollbarEnabled(true);
                                llm.setAutoMeasureEnabled(true);
                                llm.setOrientation(LinearLayoutManager.VERTICAL);
                                showListView.setHasFixedSize(true);
                                // Nested scrolling is off so that the outer NestedScrollView does
                                // all the scrolling and its bottom check in initData sees the
                                // whole page.
                                showListView.setNestedScrollingEnabled(false);
                                showListView.setLayoutManager(llm);
                                showListView.setAdapter(showAdapter);

                                // Only this successful branch requests the activity nodes. The two
                                // fallbacks below skip initSpecia, so dataBean stays empty there.
                                initSpecia();
                                initImg();
                                initNotice();
                                initMenu();
                                initDay();
                                initHot();
                                initRecommendS();
                                ClicListener();
                            } else {
                                // State other than 1: a fixed default order of seven sections is
                                // used, the other section requests still run, and the server's
                                // message is shown afterwards.
                                List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
                                viewHolders.add(HolderManager.initBannerHolder(getContext()));
                                viewHolders.add(HolderManager.initMenuHolder(getContext()));
                                viewHolders.add(HolderManager.initBulletinHolder(getContext()));
                                viewHolders.add(HolderManager.initDynamicHolder(getContext()));
                                viewHolders.add(HolderManager.initDoingHolder(getContext()));
                                viewHolders.add(HolderManager.iniFineHolder(getContext()));
                                viewHolders.add(HolderManager.initLeaderboradHolder(getContext()));
                                showAdapter = new HomeShowAdapter(getActivity(), viewHolders);

                                final LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
                                    @Override
                                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                };
                                llm.setOrientation(LinearLayoutManager.VERTICAL);
                                showListView.setHasFixedSize(true);
                                showListView.setNestedScrollingEnabled(false);
                                showListView.setLayoutManager(llm);
                                showListView.setAdapter(showAdapter);

                                initImg();
                                initNotice();
                                initMenu();
                                initDay();
                                initHot();
                                initRecommendS();
                                ClicListener();
                                Toast.makeText(getContext(), homeSortBean.getData().getHome_node_sort().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Short reply: the same default order and requests as above, but no
                            // message, since the body could not be parsed.
                            List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
                            viewHolders.add(HolderManager.initBannerHolder(getContext()));
                            viewHolders.add(HolderManager.initMenuHolder(getContext()));
                            viewHolders.add(HolderManager.initBulletinHolder(getContext()));
                            viewHolders.add(HolderManager.initDynamicHolder(getContext()));
                            viewHolders.add(HolderManager.initDoingHolder(getContext()));
                            viewHolders.add(HolderManager.iniFineHolder(getContext()));
                            viewHolders.add(HolderManager.initLeaderboradHolder(getContext()));
                            showAdapter = new HomeShowAdapter(getActivity(), viewHolders);

                            final LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
                                @Override
                                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                            };
                            llm.setOrientation(LinearLayoutManager.VERTICAL);
                            showListView.setHasFixedSize(true);
                            showListView.setNestedScrollingEnabled(false);
                            showListView.setLayoutManager(llm);
                            showListView.setAdapter(showAdapter);

                            initImg();
                            initNotice();
                            initMenu();
                            initDay();
                            initHot();
                            initRecommendS();
                            ClicListener();
                        }
                        // Ends the spinner started in initView, whichever branch ran.
                        if(swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Fetches one product's details and stores its view count in slot `number` (0, 1 or 2) of
     * hits1 to hits3. Any other slot number is ignored.
     */
    private void initGoodsDetails(String id,int number){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonGoodsDetailsClass jsonUpGoodsDetails = new JsonUploadBean.JsonGoodsDetailsClass();
        jsonUpGoodsDetails.setLayer("product");
        jsonUpGoodsDetails.setTime(System.currentTimeMillis());
        jsonUpGoodsDetails.setProduct_id(id);

        jsonUploadBean.setProduct_details(jsonUpGoodsDetails);
        params.put("param",jsonUploadBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "直播间观看数量：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间观看数量：" + response.body());
                        String s = response.body();
                        if (s.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsDetailsBean = gson.fromJson(s, GoodsDetailsBean.class);

                            if(number==0){
                                hits1 = goodsDetailsBean.getData().getProduct_details().getData().getHits();
                            }else if (number==1){
                                hits2 = goodsDetailsBean.getData().getProduct_details().getData().getHits();
                            }else if (number==2){
                                hits3 = goodsDetailsBean.getData().getProduct_details().getData().getHits();
                            }

                        }else {
                            if(number==0){
                                // Short replies get a random count. Math.random() is in [0, 1), so
                                // the value is in [300, 2300) and truncates to 300 to 2299. For
                                // example, 0.5 gives 1300.
                                hits1 = (int)(Math.random()*2000+300);
                            }else if (number==1){
                                hits2 = (int)(Math.random()*2000+300);
                            }else if (number==2){
                                hits3 = (int)(Math.random()*2000+300);
                            }
                        }
                    }
                });
    }

    /**
     * Scans every activity node and acts on each one whose type equals the clicked value. If
     * several nodes share a type, each of them starts its screen in list order. With an empty
     * dataBean nothing happens.
     */
    private void setOnClickImg(int position) {

        for (int i = 0;i<dataBean.size();i++){

            if(dataBean.get(i).getType()==position) {
                Intent intent = new Intent();
                // Same mold dispatch as the banner and menu handlers, but the title comes from
                // getName. An unknown mold shows a toast instead of doing nothing.
                switch (dataBean.get(i).getMold()){
                    case "list":
                        intent.putExtra("title", dataBean.get(i).getName());
                        intent.putExtra("data_type", dataBean.get(i).getInfo());
                        intent.putExtra("catid", "0");
                        intent.setClass(getActivity(), HomeTypeActivityNew.class);
                        startActivity(intent);
                        break;

                    // Constant.getPopup is called with the activity and 3000 right after the
                    // authorization request is sent, before its reply arrives.
                    case "taobao_activity":
                        tbId = dataBean.get(i).getInfo();
                        tbTitle = dataBean.get(i).getName();
                        initTbType("taobao");
                        Constant.getPopup(getActivity(),3000);
                        break;
                    case "duomai_meituan":
                        tbId = dataBean.get(i).getInfo();
                        tbTitle = dataBean.get(i).getName();
                        initTbType("duomai_meituan");
                        Constant.getPopup(getActivity(),3000);
                        break;

                    case "yunhuasuan_super":
                        if(!userid.equals("")&&userid.length()>0){
                            intent.putExtra("title", dataBean.get(i).getName());
                            intent.putExtra("url", dataBean.get(i).getInfo() + "?tk_userid=" + userid + "&tk_token=" + random);
                            intent.setClass(getActivity(), UrlTypeActivity.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case "url":
                        intent.putExtra("title", dataBean.get(i).getName());
                        intent.putExtra("url", dataBean.get(i).getInfo());
                        intent.setClass(getActivity(), UrlTypeActivity.class);
                        startActivity(intent);
                        break;
                    case "coupon":
                        intent.putExtra("id", dataBean.get(i).getInfo());
                        intent.setClass(getActivity(), CommodityInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "special":
                        Log.e("ps","special:"+dataBean.get(i).getInfo());
                        switch (dataBean.get(i).getInfo()){
                            case "classification":
                                intent.putExtra("type", 1);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "life_coupon":
                                intent.putExtra("type", 2);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "community":
                                intent.putExtra("type", 3);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "self_shop":
                                intent.putExtra("type", 4);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "super_search":
                                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                                break;
                            case "sign_in_task":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), UserSignInActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "new_gift_Pack":
                                startActivity(new Intent(getContext(), NewUserPackageActivity.class));
                                break;
                            case "free_single_card":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                            case "yuanpurchasefor0":
                                if(!userid.equals("")&&userid.length()>0){
                                    startActivity(new Intent(getActivity(), FreeSheetActivity.class));
                                }else {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                                break;
                        }
                        break;
                    case "thematic":
                        switch (dataBean.get(i).getInfo()){
                            case "is_new_exclusive":
                                intent.setClass(getActivity(), SpecialXrActivity.class);
                                startActivity(intent);
                                break;
                            case "beauty_makeup":
                                intent.setClass(getActivity(), SpecialMzActivity.class);
                                startActivity(intent);
                                break;
                            case "mother_and_infant":
                                startActivity(new Intent(getActivity(), SpecialMyActivity.class));
                                break;
                            case "snacks":
                                intent.setClass(getActivity(), SpecialLsActivity.class);
                                startActivity(intent);
                                break;
                            case "wash_and_care":
                                startActivity(new Intent(getActivity(), SpecialXhActivity.class));
                                break;
                            case "ranking_List":
                                startActivity(new Intent(getContext(), SpecialPhbActivity.class));
                                break;
                            case "self_buy":
                                startActivity(new Intent(getContext(), SaveMoneyActivity.class));
                                break;
                            case "share_buy":
                                startActivity(new Intent(getContext(), ShareMoneyActivity.class));
                                break;
                        }
                        break;
                    default:
                        Toast.makeText(getContext(), "未知类型", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    /**
     * Asks the server, for tbId and the given type, whether the stored user may open that
     * activity's link. It sends userid and random under "info" next to "param". tbId and tbTitle
     * must already be set by the caller.
     */
    private void initTbType(String tbType){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonTbTypeClass jsonUpTbType = new JsonUploadBean.JsonTbTypeClass();
        jsonUpTbType.setLayer("special");
        jsonUpTbType.setTime(System.currentTimeMillis());
        jsonUpTbType.setActivity_id(tbId);
        jsonUpTbType.setType(tbType);
        jsonUploadBean.setActivity_url(jsonUpTbType);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        params.put("param",jsonUploadBean);
        params.put("info",jsonUserSClass);
        JSONObject jsonObject = new JSONObject(params);
        // The user token in "info" is left out of the log
        Log.e("ps", "查看是否淘宝授权：" + JSON.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the fragment is detached. getActivity() is
                        // then null, and starting an activity or showing a toast with it would
                        // fail, so the reply is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("ps", "查看是否淘宝授权：" + response.body());
                        String s = response.body();
                        // The size threshold here is 60 characters, lower than the 120 used by the
                        // section requests.
                        if (s.toString().length() > 60) {
                            Gson gson = new Gson();
                            addTbType = gson.fromJson(s, AddTbType.class);

                            // Reply states: 1 opens the returned URL with tbTitle, -2 sends the
                            // user to login, -3 starts the authorization flow through addTbUrl,
                            // and -1 shows the server message. Any other state does nothing.
                            if (addTbType != null && addTbType.getData().getActivity_url().getState() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("title", tbTitle);
                                intent.putExtra("url", addTbType.getData().getActivity_url().getData());
                                intent.setClass(getActivity(), UrlTypeActivity.class);
                                startActivity(intent);
                            } else if(addTbType != null && addTbType.getData().getActivity_url().getState() == -2){
                                Toast.makeText(getActivity(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else if(addTbType != null && addTbType.getData().getActivity_url().getState() == -3){
                                addTbUrl();
                            } else if(addTbType != null && addTbType.getData().getActivity_url().getState() == -1){
                                Toast.makeText(getActivity(), addTbType.getData().getActivity_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the authorization URL with the user credentials. On state 1 it stores the URL in
     * tbUrl and starts the AlibcLogin flow, whose success callback opens that URL.
     */
    private void addTbUrl(){
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserUrl = new JsonUploadBean.JsonUserClass();
        jsonUserUrl.setLayer("coupon");
        jsonUserUrl.setTime(System.currentTimeMillis());
        jsonUploadBean.setGet_auth_code_url(jsonUserUrl);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        params.put("param",jsonUploadBean);
        params.put("info",jsonUserSClass);
        JSONObject jsonObject = new JSONObject(params);
        // The user token in "info" is left out of the log
        Log.e("ps", "获取淘宝url：" + JSON.toJSONString(jsonUploadBean));

        OkGo.<String>post("https://api.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("ps", "获取淘宝url：" + response.body());
                        String s = response.body();
                        // Bodies of 100 characters or fewer are ignored. Longer bodies with a
                        // state other than 1 show the server message.
                        if (s.length() > 100) {
                            Gson gson = new Gson();
                            addTbUrlBean =gson.fromJson(s, AddTbUrlBean.class);
                            if (addTbUrlBean != null && addTbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                tbUrl = addTbUrlBean.getData().getGet_auth_code_url().getData();
                                login(rootView);
                            }else{
                                Toast.makeText(getActivity(), addTbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the AlibcLogin login. On success it opens UrlTbActivity with tbUrl, so addTbUrl must
     * set tbUrl before calling this. On failure it shows a long toast.
     */
    public void login(View v) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickname) {
                Log.e("ps", "错误码: " + loginResult);
                Log.e("ps", "淘宝用户信息: " + alibcLogin.getSession());
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");
                intent.putExtra("url", tbUrl);
                intent.setClass(getActivity(), UrlTbActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("ps", "错误码: " + code+"/"+msg);
                Toast.makeText(getActivity(), "淘宝授权失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Nothing to release here; rootView stays in its field so onCreateView can reuse it.
     */
    @Override
    public void destroyView() {

    }
}
