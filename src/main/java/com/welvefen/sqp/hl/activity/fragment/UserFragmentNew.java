/*
 * Builds a member-center screen whose rows are described by the server: one request fetches an
 * ordered list of typed sections, and an outer list adapter draws each section as a header,
 * banner, spacer or nested grid of entries. Login state lives in the shared application object's
 * member_info, which onResume refreshes through a second request, while a third request records
 * whether unread messages exist; both then redraw the top rows so header text, income figures and
 * the message icon follow the latest data. Taps on grid entries pass a login check and a click
 * throttle, then a mapping from each entry's mold and info strings to a target screen, sometimes
 * leaving a value in the application's appInfo map first.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.BaseRecyclerAdapter;
import com.android.frame.adapter.BaseRecyclerHolder;
import com.android.frame.adapter.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.ContactActivity;
import com.welvefen.sqp.hl.activity.FindOrderActivity;
import com.welvefen.sqp.hl.activity.FreeSheetCartExplainActivity;
import com.welvefen.sqp.hl.activity.GoodsSettledActivity;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.ManagementActivity;
import com.welvefen.sqp.hl.activity.ModifyHelpActivity;
import com.welvefen.sqp.hl.activity.ModifyTBActivity;
import com.welvefen.sqp.hl.activity.ModifyYqmActivity;
import com.welvefen.sqp.hl.activity.ModifyZFBActivity;
import com.welvefen.sqp.hl.activity.MyCardActivity;
import com.welvefen.sqp.hl.activity.MyMsgActivity;
import com.welvefen.sqp.hl.activity.MyProfitActivity;
import com.welvefen.sqp.hl.activity.SearchOrderActivity;
import com.welvefen.sqp.hl.activity.SelectAddressAddActivity;
import com.welvefen.sqp.hl.activity.SettingsActivity;
import com.welvefen.sqp.hl.activity.UserAddressActivity;
import com.welvefen.sqp.hl.activity.UserCollectionActivity;
import com.welvefen.sqp.hl.activity.UserFansActivity;
import com.welvefen.sqp.hl.activity.UserFensOrderActivity;
import com.welvefen.sqp.hl.activity.UserOperatorActivity;
import com.welvefen.sqp.hl.activity.UserTbOrderActivity;
import com.welvefen.sqp.hl.activity.UserTheInvitationActivity;
import com.welvefen.sqp.hl.activity.UserTheWalletActivity;
import com.welvefen.sqp.hl.activity.UserTheWalletTakeActivity;
import com.welvefen.sqp.hl.activity.UserUpGrade;
import com.welvefen.sqp.hl.activity.UserUpGradeMember;
import com.welvefen.sqp.hl.activity.UserWalletBalanceListActivity;
import com.welvefen.sqp.hl.activity.UserWalletGoldListActivity;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.activity.fragment.holder.BannerLoaderNew;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.http.Api;
import com.welvefen.sqp.hl.http.HttpBean;
import com.welvefen.sqp.hl.http.HttpBeanCallback;
import com.welvefen.sqp.hl.http.bean.NodeDataMemberIndex;
import com.welvefen.sqp.hl.http.bean.WebsiteInformations;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the member center; it keeps its inflated view across view recreation and reports
 * itself as not using immersion bar handling.
 */
public class UserFragmentNew extends BaseFragment implements SimpleImmersionOwner {
    /**
     * Inflated once and then reused, so the list, its adapter and the loaded rows survive when the
     * host asks for the view again.
     */
    View rootView = null;
    private RecyclerView recyclerView;

    private String TAG="UserFragmentNew";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the outer adapter; a successful layout fetch clears and refills this
     * same object rather than assigning a new one.
     */
    private List<NodeDataMemberIndex.DataBean> lists = new ArrayList<>();
    /**
     * Outer adapter; onResume, addUser and pdMsgRead all redraw single rows through it, so it must
     * exist before any of them runs.
     */
    private BaseRecyclerAdapter<NodeDataMemberIndex.DataBean> adapter;
    /**
     * Unread-message summary stored by pdMsgRead; it stays null until that request succeeds, and
     * the header then uses its not_read count to choose the message icon.
     */
    private WebsiteInformations.DataBean websiteInformations;

    /**
     * Shared application instance; its member_info is the login source for most of this screen,
     * and its appInfo map carries values to some screens started from here.
     */
    private MyApplication myApplication = MyApplication.getApplication();

    @Override
    public View initView(LayoutInflater inflater) {
        if (rootView == null) {
            // A null parent is passed, so the layout's root attributes are not resolved against
            // any container here.
            rootView = inflater.inflate(R.layout.fragment_user_recyclerview, null);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }
    /**
     * Sets up pull-to-refresh and the outer list, builds the outer adapter with its nested grid
     * adapters, then fires the layout request; the spinner started here is stopped by that
     * request's success callback.
     */
    private void initView(){
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.home_xia_la);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE); //刷新圈颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#FFF6F6F6"));//背景颜色
        // Shown at once so the screen signals loading until posturl's response arrives.
        swipeRefreshLayout.setRefreshing(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // A vertical linear layout stacks the server's sections in the order the response lists
        // them.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Each outer row inflates the same item layout, which holds every possible section;
        // convert shows only the part matching the row's type string.
        adapter = new BaseRecyclerAdapter<NodeDataMemberIndex.DataBean>(getActivity(), lists, R.layout.item_my) {
            @Override
            public void loadMoreData() {
            }

            @Override
            public void convert(BaseRecyclerHolder holder, NodeDataMemberIndex.DataBean item, int position, boolean isScrolling) {
                // Every section starts hidden because holders are recycled: a holder last bound as
                // a banner may now be bound as a spacer, and any section left visible would show
                // through.
                RelativeLayout user_top = (RelativeLayout) holder.getView(R.id.user_top);
                user_top.setVisibility(View.GONE);
                RelativeLayout user_rl_title = (RelativeLayout) holder.getView(R.id.user_rl_title);
                user_rl_title.setVisibility(View.GONE);
                RecyclerView recycler_view = (RecyclerView) holder.getView(R.id.recycler_view);
                recycler_view.setVisibility(View.GONE);
                View blank = holder.getView(R.id.blank);
                blank.setVisibility(View.GONE);
                Banner home_banner = (Banner) holder.getView(R.id.home_banner);
                // Captured as final so the nested grid adapter and its click listener, both
                // created inside this bind, can route on the row's type.
                final String Type = item.type;

                holder.setVisibility(R.id.home_banner, false);
                // A type that matches none of the cases keeps every section hidden, so that row
                // shows only the empty item layout.
                switch (Type) {
                    case "member_center_header":
                        user_top.setVisibility(View.VISIBLE);


                        // The background image choice depends on UserInfo.isLogin(), while the
                        // profile text further down depends on member_info being set; these are
                        // two separate checks.
                        String imgUlr = "";
                        if (UserInfo.isLogin()) {
                            imgUlr = item.config.login_bg_img;
                        } else {
                            imgUlr = item.config.unlogin_bg_img;
                        }

                        // A custom target is used instead of an ImageView because the loaded
                        // drawable becomes the background of the whole header layout.
                        SimpleTarget target =new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                holder.getView(R.id.user_top).setBackground(drawable);
                            }
                        };
                        // The request is tied to the activity's lifecycle through
                        // Glide.with(getActivity()).
                        Glide.with(getActivity()).load(imgUlr).into(target);

                        //消息图标
                        if (websiteInformations!=null && websiteInformations.not_read>0){
                            // Taken only when pdMsgRead has succeeded with a positive not_read
                            // count; while websiteInformations is still null, or with zero unread,
                            // the else branch loads the server-configured msg_img instead.
                            Glide.with(getActivity())
                                    .load(R.drawable.msg_icon_bs_se)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into((ImageView) holder.getView(R.id.user_msg));
                        }else {
                            // Memory caching is skipped for this icon, but DiskCacheStrategy.ALL
                            // still keeps both the source and the transformed image on disk.
                            Glide.with(getActivity()).load(item.config.msg_img)
                                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into((ImageView) holder.getView(R.id.user_msg));
                        }

                        // Profile fields are filled only after addUser has stored member_info;
                        // otherwise the default avatar and a login prompt take their place.
                        if (myApplication.member_info!=null){
                            // The avatar is circle-cropped and loaded with the same cache settings
                            // as the header icons.
                            Glide.with(getActivity()).load(myApplication.member_info.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade())
                                    .into((ImageView) holder.getView(R.id.user_img));

                            // Tapping the avatar of a loaded member opens the settings screen.
                            holder.getView(R.id.user_img).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                                }
                            });
                            holder.setText(R.id.user_name, myApplication.member_info.nickname);
                            holder.setText(R.id.user_grade, myApplication.member_info.groupid_name);
                            // Each line prefixes its value with a fixed label; values are joined
                            // by string concatenation, so a null field appears as the text null
                            // after the label.
                            holder.setText(R.id.user_code, "邀请码: " + myApplication.member_info.invitation_code);
                            holder.setText(R.id.user_fens_top, "粉丝 " + myApplication.member_info.fans_num);
                            holder.setText(R.id.user_balance, "¥ " + myApplication.member_info.money);
                            holder.setText(R.id.user_up, "成长值 " + myApplication.member_info.growth_value);

                            holder.setVisibility(R.id.user_grade, true);
                            holder.setVisibility(R.id.user_copy, true);
                            // Copies the invitation code to the system clipboard as a plain-text
                            // clip and confirms with a short toast; it is wired only when
                            // member_info is loaded.
                            holder.getView(R.id.user_copy).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Label",myApplication.member_info.invitation_code);
                                    manager.setPrimaryClip(clipData);
                                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            });

                            // The phone number is written to the private data preferences every
                            // time this row is bound, so the stored value follows the latest
                            // member_info.
                            SharedPreferences sp = MyApplication.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)  ;
                            final SharedPreferences.Editor editor = sp.edit();
                            editor.putString("phone", myApplication.member_info.phone);
                            editor.apply();

                            //是否是团长
                            if (!myApplication.member_info.operator_team_name.equals("")){
                                // A non-empty operator_team_name shows the team line: name and
                                // info joined by one space, for example a name A and info B give A
                                // B, and the same text is saved under user_team.
                                editor.putString("user_team", myApplication.member_info.operator_team_name+" "+myApplication.member_info.operator_team_info);
                                editor.apply();
                                holder.setText(R.id.user_team,myApplication.member_info.operator_team_name+" "+myApplication.member_info.operator_team_info);
                                holder.setVisibility(R.id.user_team, true);
                            }else {
                                // An empty team name hides the team line; any user_team value
                                // saved earlier is left in the preferences.
                                holder.setVisibility(R.id.user_team, false);
                            }
                            // The upgrade entry appears only for a loaded member; the logged-out
                            // branch hides it together with grade, copy and team.
                            holder.setVisibility(R.id.user_my_up, true);

                        }else {
                            // The default avatar comes from the row's config and gets the same
                            // circle crop as a real avatar.
                            Glide.with(getActivity()).load(item.config.def_avatar_img).apply(RequestOptions.bitmapTransform(new CircleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade())
                                    .into((ImageView) holder.getView(R.id.user_img));
                            // Every text field is cleared, since a recycled holder may still show
                            // the previous member's values.
                            holder.setText(R.id.user_name, "您还没有登录(点击登录)");
                            holder.setText(R.id.user_grade, "");
                            holder.setText(R.id.user_code, "");
                            holder.setText(R.id.user_fens_top, "");
                            holder.setText(R.id.user_balance, "");
                            holder.setText(R.id.user_up, "");

                            holder.setVisibility(R.id.user_grade, false);
                            holder.setVisibility(R.id.user_copy, false);
                            holder.setVisibility(R.id.user_my_up, false);
                            holder.setVisibility(R.id.user_team, false);
                        }

                        // The header's click handlers read member_info when tapped, not when
                        // bound, so they follow any change made after the last bind, such as
                        // onResume clearing it.
                        holder.getView(R.id.user_msg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myApplication.member_info==null){
                                    Toast.makeText(getActivity(),"请先登录", Toast.LENGTH_SHORT).show();
                                }else {
                                    startActivity(new Intent(getActivity(), MyMsgActivity.class));
                                }

                            }
                        });
                        // Settings behave like the message icon: a toast when no member is loaded,
                        // the settings screen otherwise.
                        holder.getView(R.id.user_settings).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myApplication.member_info==null){
                                    Toast.makeText(getActivity(),"请先登录", Toast.LENGTH_SHORT).show();
                                }else {
                                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                                }
                            }
                        });
                        // Acts only when no member is loaded; once member_info is set, tapping
                        // this area does nothing.
                        holder.getView(R.id.user_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myApplication.member_info==null){
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            }
                        });

                        holder.getView(R.id.user_my_up).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myApplication.member_info==null){
                                    Toast.makeText(getActivity(),"请先登录", Toast.LENGTH_SHORT).show();
                                }else {
                                    // Members with a positive is_operator open the operator
                                    // screen; everyone else gets the member upgrade screen. Key 5
                                    // in setOnClickListener_item applies the same rule.
                                    if (myApplication.member_info.is_operator > 0) {
                                        startActivity(new Intent(getActivity(), UserOperatorActivity.class));
                                    } else {
                                        startActivity(new Intent(getActivity(), UserUpGradeMember.class));
                                    }
                                }
                            }
                        });

                        // Unlike the message and settings icons, which only toast when logged out,
                        // this entry sends a logged-out user straight to the login screen.
                        holder.getView(R.id.user_take).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myApplication.member_info==null){
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }else {
                                    startActivity(new Intent(getActivity(), UserTheWalletActivity.class));
                                }
                            }
                        });

                        // The settings icon image is loaded from the row config on every bind,
                        // whatever the login state.
                        Glide.with(getActivity()).load(item.config.setting_img)
                                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into((ImageView) holder.getView(R.id.user_settings));

                        // cash_notice is shown regardless of login state.
                        holder.setText(R.id.user_tips,item.config.cash_notice);
                        break;
                    case "banner":
                        // The banner view was hidden at the top of convert and is shown again only
                        // for this type.
                        holder.setVisibility(R.id.home_banner, true);
                        // Builds parallel lists with one image per data entry and one empty title
                        // each, so three entries give three images and three blank titles.
                        List<String> imageBanner = new ArrayList<>();
                        List<String> imageTitle = new ArrayList<>();

                        for (int i = 0; i < item.data.size(); i++) {
                            imageBanner.add(item.data.get(i).image);
                            imageTitle.add("");
                        }
                        // The banner is reconfigured and restarted on each bind of this row.
                        setmBanner(home_banner, imageBanner, imageTitle);
                        break;
                    case "blank":
                        // Only the first data entry is read, for its height and bg_color, so a
                        // blank row needs at least one entry.
                        holder.setVisibility(R.id.blank, true);
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) blank.getLayoutParams();
                        // The height string is parsed as dp and converted to pixels; for example
                        // 12 on a density 2.0 screen becomes 24 px.
                        linearParams.height = dip2px(getActivity(),Float.parseFloat(item.data.get(0).height));
                        blank.setLayoutParams(linearParams);
                        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                        // IllegalArgumentException for text it cannot read.
                        blank.setBackgroundColor(Color.parseColor(item.data.get(0).bg_color));

                        break;
                    // All six grid-style types share one nested list; the look of each cell is
                    // chosen later by Type inside the inner adapter.
                    case "estimated_income_group":
                    case "nav":
                    case "my_order":
                    case "agent_center":
                    case "image":
                    case "common_tool":
                        // Logs each grid row's type at error level while binding.
                        Log.e(TAG, "convert: "+item.type);
                        // The income group skips the title and card styling below and goes
                        // straight to the grid.
                        if (!item.type.equals("estimated_income_group")){
                            // Titled sections get the rounded card background; the untitled branch
                            // later replaces it with plain white.
                            recycler_view.setBackgroundResource(R.drawable.back_user_head_lin);
                            if (!TextUtils.isEmpty(item.config.title)) {
                                // is_open is compared with the string 1; any other value hides the
                                // title row and switches to the alternative rounded background.
                                if (item.config.is_open.equals("1")) {
                                    user_rl_title.setVisibility(View.VISIBLE);
                                    holder.setText(R.id.user_title, item.config.title);
                                    // The title color comes from config.color and is parsed with
                                    // the same rules as other colors here.
                                    holder.setTextColor(R.id.user_title, Color.parseColor(item.config.color));
                                } else {
                                    user_rl_title.setVisibility(View.GONE);
                                    recycler_view.setBackgroundResource(R.drawable.back_user_head_r);
                                }
                            } else {
                                // A section without a title is drawn edge to edge on white with 10
                                // dp item spacing. The decoration is added only once per inner
                                // list, so repeated binds do not stack further spacing.
                                if (recycler_view.getTag(R.id.recycler_view) == null) {
                                    recycler_view.addItemDecoration(new SpacesItemDecoration(dip2px(getActivity(),Float.parseFloat("10"))));
                                    recycler_view.setTag(R.id.recycler_view, Boolean.TRUE);
                                }

                                // Only left, right and bottom margins are zeroed; the top margin
                                // from the layout is kept.
                                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) recycler_view.getLayoutParams();
                                linearParams2.leftMargin = 0;
                                linearParams2.rightMargin = 0;
                                linearParams2.bottomMargin = 0;
                                recycler_view.setLayoutParams(linearParams2);
                                recycler_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                            }
                        }

                        // The nested list is made visible for every grid type, including the
                        // income group that skipped styling.
                        recycler_view.setVisibility(View.VISIBLE);

                        // Grids are at most four columns wide; shorter sections use one column per
                        // item, e.g. 3 items give 3 equal columns. An empty data list gets a
                        // single column.
                        if (item.data.size()>=4){
                            recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        }else {
                            recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, item.data.size())));
                        }

                        // A new inner adapter is created on every bind over this row's own data
                        // list, so a recycled holder always shows the current row's entries.
                        BaseRecyclerAdapter<NodeDataMemberIndex.DataBean.DataBeanx> adapter_item;
                        adapter_item = new BaseRecyclerAdapter<NodeDataMemberIndex.DataBean.DataBeanx>(getActivity(), item.data, R.layout.item_my_gridview) {
                            @Override
                            public void loadMoreData() {
                            }

                            @Override
                            public void convert(BaseRecyclerHolder holder, NodeDataMemberIndex.DataBean.DataBeanx item, int position, boolean isScrolling) {
                                // The four cell views start hidden for the same recycling reason
                                // as the outer row; each type then shows only the views it uses.
                                holder.setVisibility(R.id.user_image_max, false);
                                holder.setVisibility(R.id.user_image_number, false);
                                holder.setVisibility(R.id.user_image, false);
                                holder.setVisibility(R.id.user_image_name, false);

                                // Switches on the outer row's Type, captured from the enclosing
                                // bind, because the inner item carries no type of its own.
                                switch (Type) {
                                    case "my_order":
                                    case "self_mall":
                                    case "common_tool":
                                    case "agent_center":
                                        // Icon-style cells show a small image with the title
                                        // beneath it; both the title text and its color come from
                                        // the entry.
                                        holder.setVisibility(R.id.user_image, true);
                                        holder.setVisibility(R.id.user_image_name, true);
                                        Glide.with(getActivity()).load(item.image)
                                                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into((ImageView) holder.getView(R.id.user_image));
                                        holder.setText(R.id.user_image_name, item.title);

                                        holder.setTextColor(R.id.user_image_name,Color.parseColor(item.color));
                                        break;
                                    case "nav":
                                        // Navigation cells use the larger image view, again with a
                                        // title colored from the entry.
                                        holder.setVisibility(R.id.user_image_max, true);
                                        holder.setVisibility(R.id.user_image_name, true);
                                        Glide.with(getActivity()).load(item.image)
                                                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                                                .transition(DrawableTransitionOptions.withCrossFade())
                                                .into((ImageView) holder.getView(R.id.user_image_max));
                                        holder.setText(R.id.user_image_name, item.title);

                                        holder.setTextColor(R.id.user_image_name,Color.parseColor(item.color));
                                        break;
                                    case "estimated_income_group":
                                        // Cells whose is_open is not 1 stay fully hidden but still
                                        // take their grid slot.
                                        if(item.is_open.equals("1")){
                                            holder.setVisibility(R.id.user_image_number, true);
                                            holder.setVisibility(R.id.user_image_name, true);
                                            if (myApplication.member_info!=null){
                                                // The grid position picks the figure: 0 today's
                                                // earnings, 1 this month's forecast, 2 last month's
                                                // forecast, 3 last month's settlement. Positions
                                                // above 3 get no number set here.
                                                switch (position) {
                                                    case 0:
                                                    holder.setText(R.id.user_image_number, "¥ " + myApplication.member_info.today_earnings);
                                                    break;
                                                    case 1:
                                                    holder.setText(R.id.user_image_number, "¥ " + myApplication.member_info.forecast_this_month);
                                                    break;
                                                    case 2:
                                                    holder.setText(R.id.user_image_number, "¥ " + myApplication.member_info.forecast_last_month);
                                                    break;
                                                    case 3:
                                                    holder.setText(R.id.user_image_number, "¥ " + myApplication.member_info.settlement_last_month);
                                                    break;
                                                }
                                            }else {
                                                // With no member loaded, every open cell shows a
                                                // zero amount.
                                                holder.setText(R.id.user_image_number, "¥ 0.00");
                                            }

                                            // The number and the title share the entry's single
                                            // color.
                                            holder.setTextColor(R.id.user_image_number,Color.parseColor(item.color));

                                            holder.setText(R.id.user_image_name, item.title);
                                            holder.setTextColor(R.id.user_image_name,Color.parseColor(item.color));
                                        }
                                        break;
                                    case "member_center_header":
                                    break;
                                    case "image":
                                    // Image cells show only the large picture, with no title and,
                                    // unlike the other types, no crossfade.
                                    holder.setVisibility(R.id.user_image_max, true);
                                    ImageView imageView = (ImageView)holder.getView(R.id.user_image_max);
                                    Glide.with(getActivity()).load(item.image)
                                            .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
                                            .into(imageView);
                                    break;
                                }
                            }
                        };
                        recycler_view.setAdapter(adapter_item);
                        // Cell taps are routed by the outer row's Type; only the tapped entry
                        // itself is read from the cell.
                        adapter_item.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View itemView, int position) {
                            //路由
                            if (UserInfo.isLogin() || myApplication.member_info!=null) {
                                switch (Type) {
                                    case "nav":
                                    case "image":
                                    case "my_order":
                                    case "self_mall":
                                    case "common_tool":
                                    case "agent_center":
                                        // These types pass the tapped entry on, where its mold and
                                        // info decide the screen.
                                        setOnClickListener_item( adapter_item.getItem(position));
                                    break;
                                    case "estimated_income_group":
                                        // Every cell of the income group opens the same profit
                                        // screen, whichever figure was tapped.
                                        Intent intent = new Intent(getActivity(), MyProfitActivity.class);
                                        startActivity(intent);
                                    break;
                                    case "member_center_header":
                                    break;
                                    case "banner":
                                    break;
                                }
                            }  else {
                                // Opened without the click throttle that setOnClickListener_item
                                // applies.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    });
                    break;
                }

            }
        };
        // The adapter is attached before the request, so the list exists, empty, while loading;
        // posturl fills it later.
        recyclerView.setAdapter(adapter);
        posturl();
    }

    /**
     * Converts dp to pixels using the display density; the cast truncates, so 10 dp at density
     * 2.75 is 27.5 and becomes 27.
     */
    public int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Configures a banner with circle indicators centred, auto-play every 3000 ms and images
     * loaded by BannerLoaderNew, then starts it; start() runs last so it picks up all the settings
     * above.
     */
    public void setmBanner(Banner mBanner, List<String> imageBanner, List<String> imageTitle) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new BannerLoaderNew(false));
        mBanner.isAutoPlay(true);

        mBanner.setDelayTime(3000);

        mBanner.setIndicatorGravity(BannerConfig.CENTER);

        mBanner.setImages(imageBanner);

        // The titles list is built by the caller in parallel with the images, one entry each.
        mBanner.setBannerTitles(imageTitle);

        mBanner.start();
    }

    /**
     * Fetches the section list. The body carries the current time and the layer product, wrapped
     * by HttpBeanCallback.CommonHeaders with the node_data_member_index api name and a false flag,
     * where the member and unread requests pass true.
     */
    public void posturl() {
        JSONObject json = new JSONObject();
        json.put("time", System.currentTimeMillis());
        json.put("layer", "product");

        PostRequest<HttpBean> postRequest = OkGo.<HttpBean>post("https://api.mall.example/app").upJson(HttpBeanCallback.CommonHeaders(Api.node_data_member_index, json,false));
        postRequest.execute(new HttpBeanCallback() {
            @Override
            public void onSuccess(Response<HttpBean> response) {
                // The spinner stops on any successful response, even when the server state is not
                // 1 and the list stays unchanged.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Log.e(TAG, "onSuccess: "+response.body().msg);
                // The logging checks data for null before calling size(), so an empty response
                // body list does not fail here.
                if (response.body().data.node_data_member_index.data != null) {
                    Log.e(TAG, "onSuccess: "+ response.body().data.node_data_member_index.data.size());
                }
                // Only state 1 with a non-null list replaces the rows; the list object given to
                // the adapter is cleared and refilled, then every row is redrawn.
                if (response.body().data.node_data_member_index.state == 1) {
                    if (response.body().data.node_data_member_index.data != null) {
                        lists.clear();
                        lists.addAll(response.body().data.node_data_member_index.data);
                        adapter.notifyDataSetChanged();
                        // Pull-to-refresh is switched off after the first successful load; posturl
                        // is called only from initView, which runs only while rootView is still
                        // null.
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

    }

    @Override
    public void destroyView() {

    }
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserInfo.isLogin()){
            // Clearing member_info makes every member_info check in this screen treat the user as
            // logged out until addUser stores a new one.
            myApplication.member_info = null;
            adapter.notifyItemChanged(0);
            adapter.notifyItemChanged(1);
        }else {
            addUser();
            //查询是否有未读
            pdMsgRead();
        }

    }


    /**
     *  获取个人信息
     */
    private void addUser() {

            // Requests member_info with the shared header wrapper and the true flag; the result
            // becomes the app-wide member_info read by the header, the income cells and the click
            // checks.
            JSONObject json = new JSONObject();
            json.put("time", System.currentTimeMillis());
            json.put("layer", "member");

            PostRequest<HttpBean> postRequest = OkGo.<HttpBean>post("https://api.mall.example/app").upJson(HttpBeanCallback.CommonHeaders(Api.member_info, json,true));

            postRequest.execute(new HttpBeanCallback() {
                @Override
                public void onSuccess(Response<HttpBean> response) {
                    // The response can arrive after the fragment is detached; returning early
                    // avoids using a null activity for the toast or the redraw.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.body().data.member_info.state == 1 && response.body().data.member_info.data != null) {
                        myApplication.member_info = response.body().data.member_info.data;
                        // Rows 0 and 1 are redrawn so whatever they read from member_info is bound
                        // again.
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(1);

                        myApplication.member_info = null;
                        myApplication.member_info = response.body().data.member_info.data;
                    } else {
                        // On a server error the previous member_info is kept and the server's msg
                        // is shown in a long toast.
                        Toast.makeText(getActivity(), response.body().data.member_info.msg, Toast.LENGTH_LONG).show();
                    }

                }
            });

    }

    /**
     * 查询是否有未读消息
     */
    private void  pdMsgRead(){
        // Asks for site information that carries the unread count; the same time and layer fields
        // as the layout request are sent, with the true flag.
        JSONObject json = new JSONObject();
        json.put("time", System.currentTimeMillis());
        json.put("layer", "product");

        PostRequest<HttpBean> postRequest = OkGo.<HttpBean>post("https://api.mall.example/app").upJson(HttpBeanCallback.CommonHeaders(Api.website_informations, json,true));
        postRequest.execute(new HttpBeanCallback() { @Override
        public void onSuccess(Response<HttpBean> response) {
            if (getActivity() == null) {
                return;
            }

            Log.e("ps","判断是否有未读消息："+ response.body().data.website_informations);

            // On success the summary is stored and only row 0 is redrawn, where the header reads
            // not_read to pick its icon.
            if(response.body().data.website_informations.state== 1 && response.body().data.website_informations.data!=null){
                websiteInformations=response.body().data.website_informations.data;
                adapter.notifyItemChanged(0);
            }else{
                // On failure websiteInformations keeps its previous value, so the icon stays as
                // last decided, and the server's msg is shown.
                Toast.makeText(getActivity(),response.body().data.website_informations.msg, Toast.LENGTH_LONG).show();
            }

        }

        });


        }

    @Override
    public void initImmersionBar() {
        Log.e("ps","调用？bar");
    }

    @Override
    public boolean immersionBarEnabled() {

        Log.e("ps","调用？end");
        return false;
    }


    /**
     * Routes a tapped grid entry to a screen by its mold, then its info string. Taps within
     * TIME_INTERVAL milliseconds of the last accepted one are dropped without resetting the timer;
     * for example with an interval of 1000, a tap 400 ms after an accepted tap does nothing.
     */
    public void setOnClickListener_item(NodeDataMemberIndex.DataBean.DataBeanx item) {
        //不要频繁操作
        if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
            // Stamped before routing, so even an accepted tap that ends up opening nothing counts
            // toward the throttle.
            mLastClickTime = System.currentTimeMillis();

            // Same login rule as the cell listener; failing it opens the login screen.
            if (UserInfo.isLogin() || myApplication.member_info!=null) {
                // Re-reads the application into a local that shadows the field for the rest of
                // this method.
                MyApplication myApplication = MyApplication.getApplication();
                switch (item.mold) {
                    case "coupon":
                        //打开详情
                        if (!TextUtils.isEmpty(item.info)) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("id", item.info);
                            intent1.setClass(getActivity(), CommodityInfoActivity.class);
                            startActivity(intent1);
                        }

                    break;
                    case "my_order":
                        //查看我的订单。
                        int key = -1;

                        // Maps the order filter to a tab index: all 0, paid 1, settled 3, expired
                        // 4. Index 2 is never produced, and any other info leaves key at -1 so
                        // nothing opens.
                        switch (item.info) {
                            case "all_order":
                            key = 0;
                            break;
                            case "paid_order":
                            key = 1;
                            break;
                            case "settled_order":
                            key = 3;
                            break;
                            case "expire_order":
                            key = 4;
                            break;
                        }

                        if (key >= 0) {
                            // For example settled_order stores 3 under type in appInfo, and only
                            // then is the order screen started.
                            myApplication.appInfo.put("type", key);
                            startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                        }
                    break;
                    case "member_mold":
                    //个人中心
                        key = -1;
                        // First stage: each info string becomes a key from 0 to 28; an unknown
                        // string leaves key at -1.
                        switch (item.info) {
                              case "message":
                              //消息
                              key = 0;
                              break;
                              case "user_profile_settings":
                              // 个人设置
                              key = 1;
                              break;
                              case "user_oauth_taobao":
                              //绑定淘宝
                              key = 2;
                              break;
                              case "user_bind_alipay":
                              //修改支付宝
                              key = 3;
                              break;
                              case "invitation_code":
                              //修改邀请码
                              key = 4;
                              break;
                              case "user_upgrade_agent":
                              //代理
                              key = 5;
                              break;
                              case "user_upgrade_level_agent":
                              //升级为代理
                              key = 6;
                              break;
                              case "moneybag":
                              //钱包
                              key = 7;

                              break;
                              case "money_log":
                              //收支明细
                              key = 8;

                              break;
                              case "gold_log":
                              //金币明细
                              key = 9;

                              break;
                              case "withdrawal":
                              //收支提现
                              key = 10;

                              break;
                              case "income_statement_self":
                              //收益报表
                              key = 11;

                              break;
                              case "invitation":
                              //立即邀请
                              key = 12;

                              break;
                              case "order_list":
                              //自购订单
                              key = 13;

                              break;
                              case "order_search":
                              //订单查询
                              key = 14;

                              break;
                              case "order_refind":
                              //找回订单
                              key = 15;

                              break;
                              case "collect":
                              //我的收藏
                              key = 16;

                              break;
                              case "self_order_list":
                              //自购订单列表
                              key = 17;

                              break;
                              case "agent_operator_center":
                              //代理运营中心
                              key = 18;

                              break;
                              case "fans_order_list":
                              //粉丝订单列表
                              key = 19;

                              break;
                              case "contact_customer":
                              //联系客服
                              key = 20;

                              break;
                              case "fans_list":
                              //粉丝列表
                              key = 21;

                              break;
                              case "self_receiving_address":
                              //收货地址管理
                              key = 22;

                              break;
                              case "self_receiving_address_add":
                              //新增收货地址
                              key = 23;

                              break;
                            case "problem_solving":
                            //问题求助
                            key = 24;

                            break;
                            case "free_card_list":
                            //我的免单卡
                            key = 25;

                            break;
                            case "free_card_rule":
                            //免单卡规则
                            key = 26;

                            break;
                            case "merchant_entry":
                            //商家入驻
                            key = 27;

                            break;
                            case "user_upgrade_operator":
                            //升级为运营商
                            key = 28;

                            break;
                        }

                        // Second stage: each key opens its screen; a key with no case, including
                        // -1, opens nothing.
                        switch (key) {
                            case 0:
                            //消息
                            startActivity(new Intent(getActivity(), MyMsgActivity.class));
                            break;
                            case 1:
                            // 个人设置
                            startActivity(new Intent(getActivity(), SettingsActivity.class));
                            break;
                            case 2:
                            //绑定淘宝

                            if (myApplication.member_info == null) break;
                            // The binding screen opens only while the status is 0; any other
                            // status shows a toast telling the member to contact customer service
                            // to change it. A null member_info breaks out before the status is
                            // read.
                            if (myApplication.member_info.taobao_status == 0) {
                                startActivity(new Intent(getActivity(), ModifyTBActivity.class));
                            } else {
                                Toast.makeText(getActivity(), "请联系客服进行修改", Toast.LENGTH_SHORT).show();
                            }
                            break;
                            case 3:
                            //修改支付宝

                            if (myApplication.member_info == null) break;
                            // Same rule as key 2, using alipay_status and its own modify screen.
                            if (myApplication.member_info.alipay_status == 0) {
                                startActivity(new Intent(getActivity(), ModifyZFBActivity.class));
                            } else {
                                Toast.makeText(getActivity(), "请联系客服进行修改", Toast.LENGTH_SHORT).show();
                            }
                            break;
                            case 4:
                            //修改邀请码
                            startActivity(new Intent(getActivity(), ModifyYqmActivity.class));

                            break;
                            case 5:
                            //代理
                            if (myApplication.member_info == null) break;

                            // Same operator check as the header's upgrade entry: a positive
                            // is_operator opens the operator screen, otherwise the member upgrade
                            // screen.
                            if (myApplication.member_info.is_operator > 0) {
                                startActivity(new Intent(getActivity(), UserOperatorActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserUpGradeMember.class));
                            }
                            break;
                            case 6:
                            //升级为代理
                            startActivity(new Intent(getActivity(), UserUpGrade.class));
                            break;
                            case 7:
                            //钱包
                            startActivity(new Intent(getActivity(), UserTheWalletActivity.class));
                            break;
                            case 8:
                            //收支明细
                            startActivity(new Intent(getActivity(), UserWalletBalanceListActivity.class));
                            break;
                            case 9:
                            //金币明细
                            myApplication.appInfo.put("vis", 1);
                            startActivity(new Intent(getActivity(), UserWalletGoldListActivity.class));
                            break;
                            case 10:
                            //收支提现
                            startActivity(new Intent(getActivity(), UserTheWalletTakeActivity.class));
                            break;
                            case 11:
                            //收益报表
                            startActivity(new Intent(getActivity(), MyProfitActivity.class));

                            break;
                            case 12:
                            //立即邀请
                            startActivity(new Intent(getActivity(), UserTheInvitationActivity.class));

                            break;
                            case 13:
                            //自购订单
                            myApplication.appInfo.put("type", 0);
                            startActivity(new Intent(getActivity(), UserTbOrderActivity.class));

                            break;
                            case 14:
                            //订单查询
                            startActivity(new Intent(getActivity(), SearchOrderActivity.class));

                            break;
                            case 15:
                            //找回订单
                            startActivity(new Intent(getActivity(), FindOrderActivity.class));
                            break;
                            case 16:
                            //我的收藏
                            startActivity(new Intent(getActivity(), UserCollectionActivity.class));

                            break;
                            case 18:
                            //代理运营中心
                            startActivity(new Intent(getActivity(), ManagementActivity.class));

                            break;
                            case 19:
                            //粉丝订单列表
                            startActivity(new Intent(getActivity(), UserFensOrderActivity.class));

                            break;
                            case 20:
                            //联系客服
                            startActivity(new Intent(getActivity(), ContactActivity.class));
                            break;
                            case 21:
                            //粉丝列表
                            startActivity(new Intent(getActivity(), UserFansActivity.class));
                            break;
                            case 22:
                            //收货地址管理
                            startActivity(new Intent(getActivity(), UserAddressActivity.class));

                            break;
                            case 23:
                            //新增收货地址
                            startActivity(new Intent(getActivity(), SelectAddressAddActivity.class));

                            break;
                        case 24:
                        //问题求助
                        startActivity(new Intent(getActivity(), ModifyHelpActivity.class));

                        break;
                        case 25:
                        //我的免单卡
                        startActivity(new Intent(getActivity(), MyCardActivity.class));

                        break;
                        case 26:
                        //免单卡规则
                        startActivity(new Intent(getActivity(), FreeSheetCartExplainActivity.class));

                        break;
                        case 27:
                        //商家入驻
                        startActivity(new Intent(getActivity(), GoodsSettledActivity.class));

                        break;
                        case 28:
                        //升级为运营商
                        startActivity(new Intent(getActivity(), UserOperatorActivity.class));

                        break;
                        }
                        break;
                        case "self_mall":
                        //自营商城订单
                            switch (item.info) {
                                case "wait_refunds":
                                break;
                                case "unreceived_goods_order":
                                break;
                                case "received_goods_order":
                                break;
                                case "wait_delivery_order":
                                break;
                            }
                        break;
                }
            } else {
                // Reached only when neither login check holds; throttled taps never get this far.
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }

    }
}
