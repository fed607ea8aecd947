/*
 * Renders a home feed as a vertical RecyclerView in which each row stands for one node and shows
 * only the section that matches the node's name, such as a rotating banner or a horizontal menu
 * grid. The rows and their item lists are not loaded here: onCreateView takes HomeFragmentNew's
 * static NodeDataBeanList and map, and the outer adapter reads map by node name while binding.
 * Tapping a menu item routes on the item's mold and info strings to another activity, checking
 * login first for some targets. The taobao_activity route chains two POST requests and an
 * AlibcLogin prompt before it opens a web page. userid and random are read from SharedPreferences
 * in onResume and are used both by the login checks and in every request body.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.BaseRecyclerAdapter;
import com.android.frame.adapter.BaseRecyclerHolder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.AddFragmentActivity;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.FreeSheetActivity;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.activity.LoginActivity;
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
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyRecyclerView;
import com.welvefen.sqp.hl.activity.fragment.holder.BannerLoaderNew;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.AddTbType;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.http.bean.NodeDataBean;
import com.welvefen.sqp.hl.http.bean.NodeInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import name.quanke.app.libs.emptylayout.EmptyLayout;

public class HomeShowFragmentNew extends BaseFragment {

    /**
     * Cached so that the view is inflated and wired only once; later calls to onCreateView return
     * this same instance.
     */
    private View rootView = null;
    /**
     * Replaced in onCreateView by HomeFragmentNew's static list, so the outer adapter shows
     * whatever rows HomeFragmentNew holds in that list.
     */
    private List<NodeDataBean.DataBeanX> NodeDataBeanList = new ArrayList<>();
    /**
     * Maps a node name such as "swiper" or "menu_node" to that node's items; convert and the menu
     * adapter look items up with map.get(item.node).
     */
    private HashMap<String, ArrayList<NodeInfo>> map = new HashMap<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerAdapter<NodeDataBean.DataBeanX> adapter;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    /**
     * Running sum of the menu grid's horizontal dx. It lives on the fragment, so every bound menu
     * row adds to the same total.
     */
    private float endX = 0;

    /**
     * Page size; loadMoreData adds it to numS for each page it accepts.
     */
    private int num = 10;//每页加载数
    private int page = 1;//页码

    /**
     * Item count expected after the pages loaded so far, starting at one page (10).
     */
    private int numS = num;    //数量
    private boolean isTrue = true; //true为加载更多
    /**
     * While this stays false, loadMoreData always takes its else branch and advances the page.
     */
    private boolean inTrue = false;

    /**
     * Recreated each time a menu_node row binds; setMenuAdapterClickListener reads this field, so
     * the field must be assigned before that call.
     */
    private BaseRecyclerAdapter menuAdapter;
    /**
     * Both stay null until onResume runs. The click checks call userid.equals, so they rely on
     * onResume having filled them in.
     */
    String userid, random;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns no view; the real layout is inflated in onCreateView instead.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation: inflate the layout, take the shared data from HomeFragmentNew and then
        // build the views; initView needs rootView already set.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_swiperefresh_recyclerview, null);
            NodeDataBeanList = HomeFragmentNew.NodeDataBeanList;
            map = HomeFragmentNew.map;
            initView();
        } else {
            // A reused view may still be attached to its previous container. It is detached here
            // because adding a view that already has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        // The refresh spinner cycles through red, yellow and blue over a light grey disc and
        // starts hidden.
        swipeRefreshLayout = rootView.findViewById(R.id.home_xia_la);
        /*
         * 设置刷新动画 3种颜色
         */
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));
        swipeRefreshLayout.setRefreshing(false);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);

        recyclerView = rootView.findViewById(R.id.recycler_view);


        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The outer list scrolls vertically with one node per row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Every row inflates the same item layout, which contains the containers for all sections;
        // convert decides which of them to show.
        adapter = new BaseRecyclerAdapter<NodeDataBean.DataBeanX>(getActivity(), NodeDataBeanList, R.layout.item_home_fragment_node) {

            @Override
            public void loadMoreData() {
                // When inTrue is set and the adapter count differs from numS, the last page came
                // back short, so isTrue marks that there is nothing more. Otherwise the next page
                // is expected: for example, starting from page 1 and numS 10, the result is page 2
                // and numS 20.
                if (adapter.getItemCount() != numS && inTrue) {
                    isTrue = false;
                } else {
                    page++;
                    numS = numS + num;
                    isTrue = true;
                }
            }

            @Override
            public void convert(BaseRecyclerHolder holder, NodeDataBean.DataBeanX item, int position, boolean isSRritad) {
                // All four section containers are hidden first, so a recycled holder never keeps a
                // section from the row it showed before.
                holder.setVisibility(R.id.rl_home_banner, false);
                holder.setVisibility(R.id.home_menuListView, false);
                holder.setVisibility(R.id.homeFrameLayout, false);
                holder.setVisibility(R.id.ll_bulletin, false);
                // Only swiper, notice and menu_node turn a section on. Any other node name,
                // including the listed image to activities cases, leaves the row with every
                // section hidden.
                switch (item.node) {
                    case "swiper": //轮播
                        Log.e("TAG", "convert: " + item.node);
                        holder.setVisibility(R.id.rl_home_banner, true);
                        List<String> mBannerList = new ArrayList<>();
                        List<String> mTitleList = new ArrayList<>();
                        // Builds two parallel lists from the node's items, so index i in both
                        // refers to the same NodeInfo, and therefore to the same page of the
                        // banner.
                        for (int i = 0; i < map.get(item.node).size(); i++) {
                            mBannerList.add(map.get(item.node).get(i).image);
                            mTitleList.add(map.get(item.node).get(i).title);
                        }
                        LinearLayout homeBannerBj = holder.getView(R.id.home_banner_bj);
                        Banner mBanner = holder.getView(R.id.home_banner);
                        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The selected page's color string fills the banner background and
                                // is also pushed to HomeFragmentNew's title bar. Color.parseColor
                                // throws IllegalArgumentException on a string it cannot parse,
                                // such as one that lacks the leading "#".
                                homeBannerBj.setBackgroundColor(Color.parseColor(map.get(item.node).get(position).color));
                                HomeFragmentNew.setTitleBarColor(map.get(item.node).get(position).color);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // A banner tap only shows the tapped page index as a toast.
                                Toast.makeText(getActivity(), position + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                        setmBanner(mBanner, mBannerList, mTitleList);

                        break;
                    case "notice": //公告

                        holder.setVisibility(R.id.ll_bulletin, true);
                        break;
                    case "menu_node": //菜单
                        // Menu rows show the frame and make the inner grid visible.
                        holder.setVisibility(R.id.homeFrameLayout, true);
                        MyRecyclerView myRecyclerView = holder.getView(R.id.home_menuListView);
                        myRecyclerView.setVisibility(View.VISIBLE);
                        // With horizontal orientation the span count sets the number of rows:
                        // items fill two rows, column by column, and the grid scrolls sideways.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);//第二个参数是每排item的个数
                        manager.setOrientation(GridLayoutManager.HORIZONTAL); //设置水平方向
                        myRecyclerView.setLayoutManager(manager);
                        // Built over the menu_node item list each time the row binds; every cell
                        // shows the item's image, loaded with Glide, and its title.
                        menuAdapter = new BaseRecyclerAdapter<NodeInfo>(getActivity(), map.get(item.node), R.layout.home_item_menu) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, NodeInfo item, int position, boolean isSRritad) {
                                Glide.with(getActivity()).load(item.image).into((ImageView) holder.getView(R.id.menu_item_showIcon));
                                holder.setText(R.id.menu_item_name, item.title);
                            }

                            @Override
                            public void loadMoreData() {

                            }
                        };
                        // Called after menuAdapter is assigned, because the listener is attached
                        // to whatever menuAdapter holds at that moment.
                        setMenuAdapterClickListener();
                        myRecyclerView.setAdapter(menuAdapter);

                        View mLine = holder.getView(R.id.main_line);
                        // Moves the indicator line under the grid in proportion to how far the
                        // grid has scrolled horizontally.
                        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            //设置下划线位移
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Approximate maximum scroll distance: the full content width plus
                                // ten density units plus 5, minus the screen width. For example, a
                                // range of 2000 px at density 3 on a 1080 px screen gives 2000 +
                                // 30 + 5 − 1080 = 955.
                                float mRecyclerViewTow = myRecyclerView.computeHorizontalScrollRange() + Constant.getScreenDensity(getActivity()) * 10 + 5 - ScreenUtils.getScreenWidth(getContext());
                                endX += dx;
                                float offsetPercent = endX / mRecyclerViewTow;
                                // The line can travel at most the parent width minus its own
                                // width. With a 100 px parent and a 40 px line that is 60 px, so
                                // an endX of 477.5 out of 955 (0.5) moves the line by 30 px.
                                int lineRightW = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth();
                                mLine.setTranslationX(lineRightW * offsetPercent);
                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }
                        });
                        break;
                    case "image": //图片


                        break;
                    case "flash_buy": //限时折扣


                        break;
                    case "hot_list": //热销排行


                        break;
                    case "day_explosions": //猜你喜欢


                        break;
                    case "recommended_for": //今日推荐


                        break;
                    case "activities": //超级活动


                        break;
                }

            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Routes a tapped menu item to a screen, first by nodeInfo.mold and then, for special and
     * thematic, by nodeInfo.info. Values that match no case do nothing.
     */
    public void setMenuAdapterClickListener() {
        menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                NodeInfo nodeInfo = (NodeInfo) menuAdapter.getItem(position);
                // Some branches fill this shared Intent; others start a fresh Intent and leave
                // this one unused.
                Intent intent = new Intent();
                switch (nodeInfo.mold) {
                    case "coupon": //优惠券ID
                        // Coupon items pass their info string as "id" to the product detail
                        // screen.
                        intent.putExtra("id", nodeInfo.info);
                        intent.setClass(getActivity(), CommodityInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "special": //专题
                        Log.e("ps", "special:" + nodeInfo.info);
                        switch (nodeInfo.info) {
                            case "new_gift_Pack":  //新人大礼包
                                intent.setClass(getContext(), NewUserPackageActivity.class);
                                startActivity(intent);
                                break;
                            case "sign_in_task":  //签到赚金币
                                // Both tests reject the same empty userid. A user who is not
                                // logged in gets a prompt and the login screen instead of the
                                // target.
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), UserSignInActivity.class));
                                }
                                break;
                            case "free_single_card":  //免单卡
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                                }
                                break;
                            case "yuanpurchasefor0":
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), FreeSheetActivity.class));
                                }
                                break;
                            case "classification":
                                // The four AddFragmentActivity entries differ only in the "type"
                                // extra: 1 for classification, 2 for life_coupon, 3 for community
                                // and 4 for self_shop.
                                intent.putExtra("type", 1);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "life_coupon":
                                intent.putExtra("type", 2);
                                intent.setClass(getActivity(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "super_search":
                                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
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
                        }
                        break;
                    case "thematic":
                        switch (nodeInfo.info) {
                            case "is_new_exclusive":  //新人专享
                                intent.setClass(getActivity(), SpecialXrActivity.class);
                                startActivity(intent);
                                break;
                            case "beauty_makeup":  //美妆护肤
                                intent.setClass(getActivity(), SpecialMzActivity.class);
                                startActivity(intent);
                                break;
                            case "mother_and_infant":  //母婴亲子
                                startActivity(new Intent(getActivity(), SpecialMyActivity.class));
                                break;
                            case "snacks":  //钟意零食
                                intent.setClass(getActivity(), SpecialLsActivity.class);
                                startActivity(intent);
                                break;
                            case "wash_and_care":  //洗护个护
                                startActivity(new Intent(getActivity(), SpecialXhActivity.class));
                                break;
                            case "ranking_List":  //热销排行
                                startActivity(new Intent(getContext(), SpecialPhbActivity.class));
                                break;
                            case "self_buy":  //省钱购物
                                startActivity(new Intent(getContext(), SaveMoneyActivity.class));
                                break;
                            case "share_buy":  //分享赚钱
                                startActivity(new Intent(getContext(), ShareMoneyActivity.class));
                                break;
                        }
                        break;
                    case "list": //商品列表
                        // Product lists get the item title, its info as data_type, and a fixed
                        // catid of "0".
                        intent.putExtra("title", nodeInfo.title);  //转到标题
                        intent.putExtra("data_type", nodeInfo.info);   //转到type type为商品分类
                        intent.putExtra("catid", "0");
                        intent.setClass(getActivity(), HomeTypeActivityNew.class);
                        startActivity(intent);
                        break;
                    case "url":  //网页
                        intent.putExtra("title", nodeInfo.title);  //转到标题
                        intent.putExtra("url", nodeInfo.info);
                        intent.setClass(getActivity(), UrlTypeActivity.class);
                        startActivity(intent);
                        break;
                    case "yunhuasuan_super":  //超级云化算
                        if (userid.equals("") || userid.length() <= 0) {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            intent.putExtra("title", nodeInfo.title);  //转到标题
                            // The stored userid and random are appended as tk_userid and tk_token
                            // with a "?", so info is expected to be a URL that has no query string
                            // of its own.
                            intent.putExtra("url", nodeInfo.info + "?tk_userid=" + userid + "&tk_token=" + random);
                            intent.setClass(getActivity(), UrlTypeActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "taobao_activity": //跳淘宝授权
                        // Starts the chain initTbType → (state -3) addTbUrl → login →
                        // UrlTbActivity.
                        initTbType(nodeInfo.info, nodeInfo.title);
                        break;
                }
            }
        });
    }


    /**
     * The list holds image sources and list1 holds titles, in the same order. The banner uses
     * circle indicators centred at the bottom and advances automatically every 3000 ms.
     */
    public void setmBanner(Banner banner, List list, List list1) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerLoaderNew(true));
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(list);
        banner.setBannerTitles(list1);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 设置下拉刷新监听
     */
    @Override
    public void initData() {
        // swipeRefreshLayout is found in initView, so this needs onCreateView to have run first.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the paging counters without fetching anything. numS is set to 20, two
                // pages of num, rather than one, and the same rows are simply redrawn.
                page = 1;
                numS = 20;
                isTrue = true;
                adapter.notifyDataSetChanged();
                // The spinner is stopped at once, because no request is made on refresh.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void destroyView() {

    }

    /**
     * Asks the server whether the activity id can be opened. The body puts the activity request
     * (layer "special", current time, id, type "taobao") under "param" and the stored userid and
     * random under "info".
     */
    private void initTbType(String id, String title) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonTbTypeClass jsonTemplateClass = new JsonUploadBean.JsonTbTypeClass();
        jsonTemplateClass.setLayer("special");
        jsonTemplateClass.setTime(System.currentTimeMillis());
        jsonTemplateClass.setActivity_id(id);
        jsonTemplateClass.setType("taobao");
        jsonUploadBean.setActivity_url(jsonTemplateClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(hashMap);
        // 只记录请求参数，不记录用户令牌
        Log.e("ps", "查看是否淘宝授权：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.app.example/app")                 //请求方式和请求url
                .upJson(jsonObject.toJSONString())                //可以添加上传的JSON文件
                .execute(new StringCallback() {                //请求数据结果回掉
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the fragment has detached, and then
                        // getActivity is null; the result is dropped rather than starting an
                        // activity without a host.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("ps", "查看是否淘宝授权：" + response.body());
                        String data = response.body();
                        // Bodies of 60 characters or fewer are not parsed and the tap has no
                        // visible result.
                        if (data.toString().length() > 60) {
                            AddTbType addTbType = new Gson().fromJson(data, AddTbType.class);
                            // State codes: 1 opens the returned URL under the given title, -2
                            // sends the user to log in again, -3 requests an authorization URL
                            // through addTbUrl, -1 shows the server message, and any other value
                            // does nothing.
                            if (addTbType != null && addTbType.getData().getActivity_url().getState() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("title", title);  //转到标题
                                intent.putExtra("url", addTbType.getData().getActivity_url().getData());
                                intent.setClass(getActivity(), UrlTypeActivity.class);
                                startActivity(intent);
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -2) {
                                Toast.makeText(getActivity(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -3) {
                                addTbUrl();
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -1) {
                                Toast.makeText(getActivity(), addTbType.getData().getActivity_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
    }

    /**
     * Requests the authorization URL. Its body has the same shape as initTbType's, but with a
     * get_auth_code_url entry in layer "coupon" and no activity id.
     */
    private void addTbUrl() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonTemplateClass = new JsonUploadBean.JsonUserClass();
        jsonTemplateClass.setLayer("coupon");
        jsonTemplateClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setGet_auth_code_url(jsonTemplateClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(hashMap);
        // 只记录请求参数，不记录用户令牌
        Log.e("ps", "获取淘宝url：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.app.example/app")                 //请求方式和请求url
                .upJson(jsonObject.toJSONString())                //可以添加上传的JSON文件
                .execute(new StringCallback() {                //请求数据结果回掉
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("ps", "获取淘宝url：" + response.body());
                        String data = response.body();
                        // Only bodies longer than 100 characters are parsed. State 1 passes the
                        // URL to login; any other state shows the server message.
                        if (data.length() > 100) {
                            AddTbUrlBean tbUrlBean = new Gson().fromJson(data, AddTbUrlBean.class);
                            if (tbUrlBean != null && tbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                String url = tbUrlBean.getData().getGet_auth_code_url().getData();
                                login(url);
                            } else {
                                Toast.makeText(getActivity(), tbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });
    }

    /**
     * Shows the AlibcLogin prompt. A successful login opens url in UrlTbActivity titled 淘宝授权; a
     * failure logs the code and shows a long toast.
     */
    public void login(String url) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nick) {
                Log.e("ps", "错误码: " + loginResult);
                Log.e("ps", "淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");  //转到标题
                intent.putExtra("url", url);
                intent.setClass(getActivity(), UrlTbActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int loginResult, String info) {
                Log.e("ps", "错误码: " + loginResult + "/" + info);
                Toast.makeText(getActivity(), "淘宝授权失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onResume() {
        // Reads the login data from the private "data" preferences each time the fragment resumes.
        // Missing keys give "", so userid and random are non-null after the first resume.
        SharedPreferences userInfoSp1 = getActivity().getSharedPreferences(
                "data", Context.MODE_PRIVATE);
        userid = userInfoSp1.getString("userid", "");
        random = userInfoSp1.getString("random", "");
        super.onResume();
    }

    /**
     * Packs the title, and the position string under the "catid" key, into the arguments of a new
     * fragment.
     */
    public static HomeShowFragmentNew newInstance(String title, String position) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("catid", position);
        HomeShowFragmentNew fragment = new HomeShowFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }



}
