/*
 * Shows a paged, pull-to-refresh list of community share posts for one category and handles the
 * actions offered on each post. onCreateView inflates the layout once, binds the adapter in the
 * private initView and sends the first page request. initRecommend posts each page request and
 * appends the results to lists, which the adapter draws from; loadMoreData and the refresh
 * listener move the page counters and call it again. A share tap chains three requests, pdAddQuan
 * then addTgImg then addIsShareNum, and addTgImg stores tgImgBean so the share panel can open
 * either at once or after the storage permission result. Copy actions write to the clipboard
 * through setCopy, one of them after a copyTkl request.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.BaseRecyclerAdapter;
import com.android.frame.adapter.BaseRecyclerHolder;
import com.android.frame.util.Time;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.UrlTypeActivity;
import com.welvefen.sqp.hl.activity.constant.HtmlFromUtils;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.PengYouQuanFlagLayout;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.base.PermissionManager;
import com.welvefen.sqp.hl.data.bean.CommunityListBean;
import com.welvefen.sqp.hl.data.bean.CopyTklBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PdAddQuanBean;
import com.welvefen.sqp.hl.data.bean.TgImgBean;
import com.welvefen.sqp.hl.data.bean.communityListBeanErrar;
import com.welvefen.sqp.hl.http.HttpBean;
import com.welvefen.sqp.hl.tools.FileTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import name.quanke.app.libs.emptylayout.EmptyLayout;

/**
 * Create instances through newInstance so that the title and catid arguments are present; without
 * arguments both stay null, and catid is sent as the type of every list request.
 */
public class HomeCommunityListFragmentNew extends BaseFragment {

    private EmptyLayout emptyLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    String TAG = "HomeCommunityListFragment";
    private BaseRecyclerAdapter<CommunityListBean.DataBeanX.ShareListBean.DataBean> adapter;
    private String title;
    private String catid;

    /**
     * Page size sent with every list request, and also the step by which numS grows.
     */
    private int num = 10;
    /**
     * One-based index of the last requested page; reset to 1 on refresh and stepped back by one
     * when a list request fails.
     */
    private int page = 1;
    /**
     * Item count the adapter should reach once the current page is full, that is page times num
     * while pages keep arriving full. Example: after page 2 is requested it holds 20, so page 3 is
     * only requested if pages 1 and 2 returned 10 items each.
     */
    private int numS = num;

    /**
     * Gate checked by initRecommend, which sends a request only while this is true. It is set true
     * before each intended load and false after a page is appended or when loadMoreData finds the
     * last page was short.
     */
    private boolean isTrue = true;
    /**
     * Set false when a list request is sent and true once a state 1 page has been handled or the
     * request failed. loadMoreData reads it together with numS.
     */
    private boolean inTrue = false;
    /**
     * Backing list shared by the adapter, by initRecommend (which clears it for page 1 and appends
     * every page) and by addIsShareNum (which edits the share count of one entry).
     */
    private List<CommunityListBean.DataBeanX.ShareListBean.DataBean> lists = new ArrayList<>();

    //推广图地址
    private String tgImg;
    /**
     * Parsed response of the last successful addTgImg call; requestPermissions and
     * onRequestPermissionsResult both read the share image from it.
     */
    private TgImgBean tgImgBean;
    /**
     * Kept across onCreateView calls, so the adapter and the pages already loaded survive when the
     * fragment's view is recreated.
     */
    private View rootView;

    public static HomeCommunityListFragmentNew newInstance(String title, String catid) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("catid", catid);
        HomeCommunityListFragmentNew fragment = new HomeCommunityListFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null; the view is inflated in onCreateView and bound by the private initView
     * instead.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        Log.e(TAG, "initView: ");

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView: ");
        // First creation only: inflate, bind views and adapter, then request page 1. initView has
        // to run first because the request callbacks use emptyLayout, adapter and
        // swipeRefreshLayout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_swiperefresh_recyclerview, null);
            initView();
            initRecommend();
        } else {
            // A View can have only one parent, so the cached view is detached from its previous
            // container before it is returned; attaching a view that still has a parent throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView() {
        Log.e(TAG, "initView: ");
        // Without arguments, title and catid stay null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            catid = getArguments().getString("catid");
        }
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));
        // The spinner shows during the first load; the list request's success or error handler
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.emptyLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row is bound from one DataBean in lists; all click listeners are created per bind
        // and capture that row's item and position.
        adapter = new BaseRecyclerAdapter<CommunityListBean.DataBeanX.ShareListBean.DataBean>(getActivity(), lists, R.layout.community_list) {
            @Override
            public void loadMoreData() {
                // Another page is fetched only when the last page came back full and no request is
                // in flight. Example: page 1 returns 10 items, so count 10 equals numS 10 and page
                // 2 is requested with numS raised to 20; if page 2 returns 7, count 17 differs
                // from 20 and loading stops until a refresh.
                if (adapter.getItemCount() == numS && inTrue) {
                    page++;
                    numS = numS + num;
                    isTrue = true;
                    initRecommend();
                    Log.e("ps", "" + adapter.getItemCount());
                } else {
                    // Closing the gate here keeps later scroll events from sending requests once a
                    // short page has been seen.
                    isTrue = false;
                }
            }

            @Override
            public void convert(BaseRecyclerHolder holder, CommunityListBean.DataBeanX.ShareListBean.DataBean item, int position, boolean isScrolling) {

                // Rows are recycled, so the image grid is hidden first and only shown again when
                // this item has at least one image.
                holder.setVisibility(R.id.find_fragment_pengyouquan, false);
                ArrayList<String> finalArrayList = new ArrayList<>();

                // Collects the non-empty image URLs of the item's coupons. Example: coupons with
                // images "", a and b give the list [a, b] and the grid is shown with two images.
                // The same list is used by the save-picture button.
                if (item.getCoupon_lists().size() > 0) {
                    finalArrayList.clear();
                    for (int i = 0; i < item.getCoupon_lists().size(); i++) {

                        if (!item.getCoupon_lists().get(i).getImg().equals("")) {
                            finalArrayList.add(item.getCoupon_lists().get(i).getImg());
                        }
                    }
                    if (finalArrayList.size() > 0) {
                        holder.setVisibility(R.id.find_fragment_pengyouquan, true);
                        ((PengYouQuanFlagLayout) holder.getView(R.id.find_fragment_pengyouquan)).setImgList(finalArrayList);
                    }
                }
                // An id above zero means the item has product details, so the product card,
                // commission label and copy button are shown; otherwise all three are hidden,
                // which also clears what a recycled row showed.
                if (item.coupon_info.getId() > 0) {
                    Glide.with(getActivity())
                            .load(item.coupon_info.thumb)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.default_goods_img))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into((ImageView) holder.getView(R.id.commodity_image));
                    holder.setVisibility(R.id.commodity_info, true);
                    holder.setVisibility(R.id.community_commission_text, true);
                    holder.setVisibility(R.id.community_copy, true);
                    holder.setText(R.id.commodity_name, item.coupon_info.getTitle());
                    holder.setText(R.id.community_post_coupon_price, item.coupon_info.getPrice());
                } else {
                    holder.setVisibility(R.id.commodity_info, false);
                    holder.setVisibility(R.id.community_commission_text, false);
                    holder.setVisibility(R.id.community_copy, false);
                }
                TextView view = (TextView) holder.getView(R.id.community_copy_text);
                TextView copy_tv = (TextView) holder.getView(R.id.copy_tv);
                TextView view1 = (TextView) holder.getView(R.id.Copywriting_copy);

                //保存图片
                holder.getView(R.id.picture_copy).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View v) {
                        //检测权限
                        if (!isPermission(PermissionManager.PhoneDownLoadPermission)) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                regiseterPermission(PermissionManager.PhoneDownLoadPermission);
                            }
                            Toast.makeText(getActivity(), "请手动开启存储权限", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (finalArrayList.size()>0){
                            for (int y=0;y<finalArrayList.size();y++){
                                int finalY = y;
                                // Each URL is loaded as a bitmap on its own; only the image at the
                                // last index is saved with the flag true and all others with
                                // false. Loads finish independently, so images may be saved in a
                                // different order from the list.
                                Glide.with(getActivity()).asBitmap().load(finalArrayList.get(y)).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (finalArrayList.size()-1 == finalY){
                                            FileTools.saveMyBitmap(getActivity(),resource,true);
                                        }else {
                                            FileTools.saveMyBitmap(getActivity(),resource,false);
                                        }
                                    }
                                });
                            }
                        }else {
                            Toast.makeText(getActivity(), "没有需要保存的图片", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                });
                //复制淘口令
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The displayed text in copy_tv is used as both the clip label and the
                        // clip text.
                        setCopy(copy_tv.getText().toString(), copy_tv.getText().toString());
                    }
                });
                //复制文案
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post content is passed as the label and copy_content as the copied
                        // text.
                        setCopy(item.getContent(), item.copy_content);
                    }
                });
                //点击商品跳转
                holder.getView(R.id.commodity_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation reads only the first coupon; an empty coupon list does
                        // nothing.
                        if (item.getCoupon_lists().size() == 0) {
                            return;
                        }
                        Intent intent = new Intent();
                        Log.e(TAG, "itemClick: " + item.getCoupon_lists().get(0).getMold());
                        // The first coupon's mold selects the target screen: "coupon" opens
                        // product details by coupon_info id, "url" opens a web page with the
                        // coupon's info as url, and "list" opens a category screen with info as
                        // data_type. Any other mold does nothing.
                        switch (item.getCoupon_lists().get(0).getMold()) {
                            case "coupon":
                                intent.putExtra("id", item.coupon_info.getId() + "");
                                Log.e("ps", item.coupon_info.getId() + "");
                                intent.setClass(getContext(), CommodityInfoActivity.class);
                                startActivity(intent);
                                break;
                            case "url":
                                intent.putExtra("title", item.coupon_info.getTitle());
                                intent.putExtra("url", item.getCoupon_lists().get(0).getInfo());
                                intent.setClass(getContext(), UrlTypeActivity.class);
                                startActivity(intent);
                                break;
                            case "list":
                                intent.putExtra("title", item.coupon_info.getTitle());
                                intent.putExtra("data_type", item.getCoupon_lists().get(0).getInfo());
                                intent.setClass(getContext(), HomeTypeActivityNew.class);
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // Adding "" turns the map value into a String; a missing key gives the text
                // "null", so the fallback label below is used only when the stored name is an
                // empty string.
                String name = MyApplication.getApplication().appInfo.get("community_name") + "";
                holder.setText(R.id.community_user_name, name + "");

                if (!name.equals("")) {
                    holder.setText(R.id.community_user_name, name + "");

                } else {
                    holder.setText(R.id.community_user_name, "系统推荐");
                }
                // create_time is in seconds; multiplying by 1000L does the arithmetic in long,
                // since a seconds value such as 1,600,000,000 times 1000 would overflow an int.
                holder.setText(R.id.community_user_time, Time.getDate2String(item.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                holder.setText(R.id.community_share_num, item.getShare_num() + "");
                holder.setText(R.id.community_commission, "¥" + item.getGet_commission());
                // A zero commission hides both the amount and its label. A non-zero commission
                // only shows the amount; the label's visibility is left to the coupon_info check
                // above.
                if (Double.valueOf(item.getGet_commission().toString()) == 0) {
                    holder.setVisibility(R.id.community_commission, false);
                    holder.setVisibility(R.id.community_commission_text, false);
                } else {
                    holder.setVisibility(R.id.community_commission, true);
                }

                HtmlFromUtils.setTextFromHtml(getActivity(), (TextView) holder.getView(R.id.community_text), item.getContent());
                // Sharing requires login and at least one coupon; the first coupon's info is sent
                // as the coupon id, and the position and post id are passed along so addIsShareNum
                // can update this row later.
                holder.getView(R.id.community_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserInfo.isLogin()) {
                            if (item.getCoupon_lists().size() == 0) {
                                Toast.makeText(getActivity(), "该商品暂无分享信息", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String couponId = item.getCoupon_lists().get(0).getInfo();
                            pdAddQuan(couponId, position, item.getId());
                        } else {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
                // Unlike the share button, this button sends coupon_info's id as the coupon id,
                // although it still requires a non-empty coupon list.
                holder.getView(R.id.community_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserInfo.isLogin()) {
                            if (item.getCoupon_lists().size() == 0) {
                                Toast.makeText(getActivity(), "该商品暂无淘口令", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String couponId = item.coupon_info.getId() + "";
                            copyTkl(couponId);
                        } else {
                            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: ");
        // Pull-to-refresh restarts paging: page and numS return to their first-page values and the
        // gate opens so initRecommend will send.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                numS = num;
                isTrue = true;
                initRecommend();
                // The spinner is hidden right after sending; the request's handlers only turn it
                // off if it is still showing.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onResume() {
        Log.e(TAG, "onResume: ");
        super.onResume();
    }

    @Override
    public void destroyView() {
        Log.e(TAG, "destroyView: ");
    }

    private void initRecommend() {
        Log.e(TAG, "initRecommend: ");
        // Does nothing while the gate is closed, so a call after a short page or after a
        // successful page does not send.
        if (isTrue) {
            // Cleared for the duration of the request so loadMoreData cannot start a second one;
            // only a state 1 response or a network error sets it back.
            inTrue = false;
            HashMap<String, Object> hashMap = new HashMap<>();
            JsonUploadBean jsonUploadBean = new JsonUploadBean();
            JsonUploadBean.JsonCommunityListClass jsonCommunityListClass = new JsonUploadBean.JsonCommunityListClass();
            jsonCommunityListClass.setLayer("burst_share");
            jsonCommunityListClass.setNum(num);
            jsonCommunityListClass.setPage(page);
            jsonCommunityListClass.setType(catid);
            jsonCommunityListClass.setTime(System.currentTimeMillis());
            jsonUploadBean.setShare_list(jsonCommunityListClass);
            hashMap.put("param", jsonUploadBean);
            JSONObject jsonObject = new JSONObject(hashMap);
            Log.e("ps", title + "：" + jsonObject.toJSONString());
            // The body is the parameter map serialized by fastjson, with the list parameters under
            // param and, unlike the other requests here, no user info.
            OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.e("ps", title + "：" + response.body());
                    String s = response.body();
                    Gson gson = new Gson();
                    // The body is parsed once into the generic HttpBean to read status and the
                    // share_list state, and again into CommunityListBean only when the page is
                    // used.
                    HttpBean httpBean = gson.fromJson(s, HttpBean.class);
                    if (httpBean.status == 1 && httpBean.data != null) {
                        // State 1 carries a page of posts, -1 means nothing more to show and -2
                        // means authorization failed. Only state 1 sets inTrue back to true, so
                        // after -1, -2 or a non-1 status more loads wait for a refresh.
                        switch (httpBean.data.share_list.state) {
                            case 1:
                                if (httpBean.data != null) {
                                    emptyLayout.hide();
                                    // Page 1 replaces the list, which covers both the first load
                                    // and a refresh; later pages are appended.
                                    if (page == 1) {
                                        lists.clear();
                                    }
                                    CommunityListBean communityListBean = gson.fromJson(s, CommunityListBean.class);
                                    lists.addAll(communityListBean.getData().getShare_list().getData());
                                    // Closing the gate after appending means the next request
                                    // needs loadMoreData or a refresh to reopen it.
                                    isTrue = false;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getContext(), httpBean.msg, Toast.LENGTH_SHORT).show();
                                }
                                inTrue = true;
                                break;
                            case -1:
                                // The empty layout covers the list even if earlier pages were
                                // loaded.
                                emptyLayout.showEmpty(R.drawable.home_view_pager_bj, "~ 没有更多商品了~ ( 。′︵‵。) ~");
                                break;
                            case -2:
                                // On -2 the user is told to log in again and the login screen is
                                // opened.
                                communityListBeanErrar communityListBean = gson.fromJson(s, com.welvefen.sqp.hl.data.bean.communityListBeanErrar.class);
                                Toast.makeText(getContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                break;
                        }
                    } else {
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Undoes the counter steps made by loadMoreData, so the same page is retried
                    // on the next scroll. Example: page 2 fails, page goes back to 1 and numS to
                    // 10; with 10 items shown and inTrue true, loadMoreData requests page 2 again.
                    page--;
                    numS = numS - num;
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    inTrue = true;
                }
            });
        }
    }

    //判断该商品是否可以领券
    private void pdAddQuan(String couponId, int position, int share_id) {
        Log.e(TAG, "pdAddQuan: ");
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdAddQuanClass jsonPdAddQuanClass = new JsonUploadBean.JsonPdAddQuanClass();
        jsonPdAddQuanClass.setLayer("coupon");
        jsonPdAddQuanClass.setTime(System.currentTimeMillis());
        jsonPdAddQuanClass.setCoupon_id(couponId);
        jsonUploadBean.setCheck_get_coupon(jsonPdAddQuanClass);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", UserInfo.getJsonUserSClass());
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "判断领券资格：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "判断领券资格：" + response.body());
                String s = response.body();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(s, HttpBean.class);
                if (httpBean.status == 1 && httpBean.data != null) {
                    if (httpBean.data.check_get_coupon.state == 1 && httpBean.data.check_get_coupon.data != null) {
                        PdAddQuanBean pdAddQuanBean = gson.fromJson(s, PdAddQuanBean.class);
                        addTgImg(couponId, position, share_id);
                    } else {
                        // The server's message text decides the case: an authorization failure
                        // opens the login screen, any other message is shown as a toast.
                        if (httpBean.data.check_get_coupon.msg.equals("授权验证失败")) {
                            Toast.makeText(getActivity(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Toast.makeText(getActivity(), httpBean.data.check_get_coupon.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //获取商品推广图
    private void addTgImg(String couponId, int position, int share_id) {
        Log.e(TAG, "addTgImg: ");
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddTgImgClass jsonAddTgImgClass = new JsonUploadBean.JsonAddTgImgClass();
        jsonAddTgImgClass.setLayer("imagehandle");
        jsonAddTgImgClass.setTime(System.currentTimeMillis());
        jsonAddTgImgClass.setCoupon_id(couponId);
        jsonAddTgImgClass.setRe_make("0");
        jsonUploadBean.setMake_share_for_coupon(jsonAddTgImgClass);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", UserInfo.getJsonUserSClass());
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "获取商品推广图：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取商品推广图：" + response.body());
                String s = response.body();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(s, HttpBean.class);
                if (httpBean.status == 1 && httpBean.data != null) {
                    if (httpBean.data.make_share_for_coupon.state == 1 && httpBean.data.make_share_for_coupon.data != null) {
                        tgImgBean = new Gson().fromJson(s, TgImgBean.class);
                        // tgImgBean has to be assigned before this call, because
                        // requestPermissions and onRequestPermissionsResult read the image from
                        // it.
                        requestPermissions();
                        // The share count is reported as soon as sharing is started, whether or
                        // not the permission is granted or a target is picked.
                        addIsShareNum(position, share_id);
                    } else {
                        Toast.makeText(getActivity(), httpBean.data.make_share_for_coupon.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the share image from tgImgBean and opens the share panel with three targets. On
     * Android 6.0 and later, when write storage permission is missing it only requests it with
     * code 1, and the panel is opened from onRequestPermissionsResult instead.
     */
    private void requestPermissions() {
        Log.e(TAG, "requestPermissions: ");
        try {
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                    }, 1);
                } else {
                    UMImage image = new UMImage(getContext(), tgImg);
                    SHARE_MEDIA[] share_media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setDisplayList(share_media)
                            .open();
                }
            } else {
                UMImage image = new UMImage(getContext(), tgImg);
                SHARE_MEDIA[] share_media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                new ShareAction(getActivity())
                        .withMedia(image)
                        .setDisplayList(share_media)
                        .open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For request code 1 the share panel opens only if the first permission was granted, and the
     * method returns without calling super; other codes, or an exception while reading tgImgBean,
     * fall through to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult: ");
        try {
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            if (requestCode == 1) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UMImage image = new UMImage(getActivity(), tgImg);
                    SHARE_MEDIA[] share_media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
                    new ShareAction(getActivity())
                            .withMedia(image)
                            .setDisplayList(share_media)
                            .open();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requests the user's text for the coupon and copies the returned data to the clipboard with
     * the label "Label" when the get_user_tkl state is 1 with data present; otherwise the server
     * message or a generic failure is shown.
     */
    private void copyTkl(String couponId) {
        Log.e(TAG, "copyTkl: ");
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonCopyQuanTklrClass jsonCopyQuanTklrClass = new JsonUploadBean.JsonCopyQuanTklrClass();
        jsonCopyQuanTklrClass.setLayer("coupon");
        jsonCopyQuanTklrClass.setTime(System.currentTimeMillis());
        jsonCopyQuanTklrClass.setCoupon_id(couponId);
        jsonUploadBean.setGet_user_tkl(jsonCopyQuanTklrClass);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", UserInfo.getJsonUserSClass());
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "复制淘口令：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "复制淘口令：" + response.body());
                String s = response.body();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(s, HttpBean.class);
                if (httpBean.status == 1 && httpBean.data != null) {
                    if (httpBean.data.get_user_tkl.state == 1 && httpBean.data.get_user_tkl.data != null) {
                        CopyTklBean copyTklBean = gson.fromJson(s, CopyTklBean.class);
                        setCopy("Label", copyTklBean.getData().getGet_user_tkl().getData());
                        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), httpBean.data.get_user_tkl.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Final step of the share chain: reports the share for the post id and, on state 1 with data,
     * adds one to the share count of the entry at position and redraws only that row. The position
     * is the one captured when the row was bound.
     */
    private void addIsShareNum(int position, int shareId) {
        Log.e(TAG, "addIsShareNum: ");
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonGuideImgClass jsonGuideImgClass = new JsonUploadBean.JsonGuideImgClass();
        jsonGuideImgClass.setLayer("burst_share");
        jsonGuideImgClass.setTime(System.currentTimeMillis());
        jsonGuideImgClass.setId(shareId);
        jsonUploadBean.setIs_share(jsonGuideImgClass);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", UserInfo.getJsonUserSClass());
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "增加分享次数：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "增加分享次数：" + response.body());
                String s = response.body();
                Gson gson = new Gson();
                HttpBean httpBean = gson.fromJson(s, HttpBean.class);
                if (httpBean.status == 1 && httpBean.data != null) {
                    if (httpBean.data.is_share.state == 1 && httpBean.data.is_share.data != null) {
                        lists.get(position).setShare_num((lists.get(position).getShare_num() + 1));
                        adapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(getActivity(), httpBean.data.is_share.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Places the text on the system clipboard as plain text under the given label and always shows
     * a success toast.
     */
    public void setCopy(String label, String text) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
