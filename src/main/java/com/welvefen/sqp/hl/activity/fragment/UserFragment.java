package com.welvefen.sqp.hl.activity.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.FindOrderActivity;
import com.welvefen.sqp.hl.activity.FreeSheetActivity;
import com.welvefen.sqp.hl.activity.GoodsSettledActivity;
import com.welvefen.sqp.hl.activity.LoginActivity;
import com.welvefen.sqp.hl.activity.ManagementActivity;
import com.welvefen.sqp.hl.activity.ModifyHelpActivity;
import com.welvefen.sqp.hl.activity.ModifyYqmActivity;
import com.welvefen.sqp.hl.activity.MyCardActivity;
import com.welvefen.sqp.hl.activity.MyMsgActivity;
import com.welvefen.sqp.hl.activity.MyProfitActivity;
import com.welvefen.sqp.hl.activity.SettingsActivity;
import com.welvefen.sqp.hl.activity.UserAddressActivity;
import com.welvefen.sqp.hl.activity.UserCollectionActivity;
import com.welvefen.sqp.hl.activity.UserFansActivity;
import com.welvefen.sqp.hl.activity.UserFensOrderActivity;
import com.welvefen.sqp.hl.activity.UserOperatorActivity;
import com.welvefen.sqp.hl.activity.UserSignInActivity;
import com.welvefen.sqp.hl.activity.UserTbOrderActivity;
import com.welvefen.sqp.hl.activity.UserTheInvitationActivity;
import com.welvefen.sqp.hl.activity.UserTheOrderActivity;
import com.welvefen.sqp.hl.activity.UserTheWalletActivity;
import com.welvefen.sqp.hl.activity.UserUpGradeMember;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.PdMsgReadBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.UserBeanError;

import java.util.HashMap;

/**
 * 用户中心
 */
public class UserFragment extends BaseFragment implements SimpleImmersionOwner {

    private RoundedImageView img;
    private TextView name;
    private TextView grade;
    private TextView code;
    private TextView copy;
    private TextView fens;
    private TextView balance;
    private Button take;
    private TextView up;
    private TextView up_s;
    private TextView now;
    private TextView out;
    private TextView out_left;
    private TextView out_right;

    private RelativeLayout user_manageMent;

    private LinearLayout user_my_card;
    private LinearLayout user_my_goods;
    private LinearLayout user_tool_code;
    private LinearLayout user_tool_find_order;
    private LinearLayout user_tool_address;
    private LinearLayout user_tool_problem;
    private ImageView user_banner;
    private LinearLayout set_linear;
    private LinearLayout user_login;

    MyApplication myApplication = MyApplication.getApplication();

    private LinearLayout user_month;
    private LinearLayout user_day;
    private LinearLayout user_go_wallet;
    private TextView user_up;
    private LinearLayout user_the_collection;
    private ImageView user_settings;

    private LinearLayout user_order_all;
    private LinearLayout user_order_payment;
    private LinearLayout user_order_settlement;
    private LinearLayout user_order_invalid;

    private LinearLayout user_fanOrder;
    private LinearLayout user_teamFan;

    private LinearLayout user_payment;
    private LinearLayout user_the_delivery;
    private LinearLayout user_the_goods;
    private LinearLayout user_have_the_goods;
    private LinearLayout user_earnings;
    private RelativeLayout user_the_order;
    private LinearLayout user_fans;
    private LinearLayout user_the_invitation;
    private LinearLayout user_earnings_report;
    private LinearLayout user_the_wallet;
    private RelativeLayout user_all_order;
    private TextView user_operator_member;

    private ImageView user_msg;

    private TextView user_operator_name;
    private LinearLayout user_operator;

    private TextView user_team;

    String userid;
    String random;
    String user_operator_member_text;

    AddConfigBean addConfigBean;
    PdMsgReadBean pdMsgReadBean;

    private UserBean userBean; //用户信息
    private UserBeanError userBeanError; //用户信息错误

    View rootView = null;   //缓存Fragment view

    @Override
    public View initView(LayoutInflater inflater) {

        //Fragment显示隐藏时不替换原来的Fragment
        if (rootView == null) {
            // The layout is inflated only once; later calls reuse this cached view so the fields
            // bound below and the data already shown stay in place.
            rootView = inflater.inflate(R.layout.fragment_user, null);
            // initView must run before setOnClickListener, because the listeners are attached to
            // the views it looks up.
            initView();
            setOnClickListener();
            // The config request runs only on the first inflation. It uses the userid read inside
            // initView, so it must come after that call.
            addConfig();
        } else {
            // An Android view can have only one parent, so the cached view is detached from its
            // previous container before it is returned for reuse.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // The login state is read again on every resume, so a login or logout made in another
        // screen shows here when the user returns.
        SharedPreferences preferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");
        // An empty userid means logged out. Every field is reset to its placeholder so no data
        // from an earlier session stays visible.
        if (userid.equals("") || userid.length() <= 0) {
            // This exact text also serves as the logged-out marker. The click handler compares the
            // name label against this literal, so both places must change together.
            name.setText("您还没有登录(点击登录)");
            code.setText("");
            grade.setText("超级会员");
            fens.setText("粉丝 0");
            balance.setText("¥ 0.00");
            up.setText("成长值 0");
            up_s.setText("0");
            now.setText("¥ 0.00");
            out.setText("¥ 0.00");
            out_left.setText("¥ 0.00");
            out_right.setText("¥ 0.00");
            Glide.with(getActivity()).load("https://img.shop-app.example/uploadfile/temp/20190628/1561717942r4I.png").into(img);
            // Stores the "sz" key in the shared appInfo map while logged out. Other screens may
            // read it from there.
            myApplication.appInfo.put("sz", "sz");
        }else {
            // The two calls on this thread only queue asynchronous OkGo requests. Their results
            // come back through mHandler, which updates the views.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Both requests read the userid and random fields that were just loaded from
                    // preferences.
                    addUser();
                    pdMsgRead();
                }
            }.start();
        }

        super.onResume();
    }

    private void initView() {

        user_team = (TextView) rootView.findViewById(R.id.user_team);

        user_operator_name = (TextView) rootView.findViewById(R.id.user_operator_name);
        user_operator = (LinearLayout) rootView.findViewById(R.id.user_operator);

        user_my_card = (LinearLayout) rootView.findViewById(R.id.user_my_card);
        user_my_goods = (LinearLayout) rootView.findViewById(R.id.user_my_goods);
        user_tool_code = (LinearLayout) rootView.findViewById(R.id.user_tool_code);
        user_tool_find_order = (LinearLayout) rootView.findViewById(R.id.user_tool_find_order);
        user_tool_address = (LinearLayout) rootView.findViewById(R.id.user_tool_address);
        user_tool_problem = (LinearLayout) rootView.findViewById(R.id.user_tool_problem);

        img = (RoundedImageView) rootView.findViewById(R.id.user_img);
        name = (TextView) rootView.findViewById(R.id.user_name);
        grade = (TextView) rootView.findViewById(R.id.user_grade);
        code = (TextView) rootView.findViewById(R.id.user_code);
        copy = (TextView) rootView.findViewById(R.id.user_copy);
        fens = (TextView) rootView.findViewById(R.id.user_fens_top);
        up = (TextView) rootView.findViewById(R.id.user_up);
        up_s = (TextView) rootView.findViewById(R.id.user_up_s);
        balance = (TextView) rootView.findViewById(R.id.user_balance);
        take = (Button) rootView.findViewById(R.id.user_take);
        now = (TextView) rootView.findViewById(R.id.user_now);
        out = (TextView) rootView.findViewById(R.id.user_out);
        out_left = (TextView) rootView.findViewById(R.id.user_out_left);
        out_right = (TextView) rootView.findViewById(R.id.user_out_right);
        user_up = (TextView) rootView.findViewById(R.id.user_my_up);
        user_the_collection = (LinearLayout) rootView.findViewById(R.id.user_the_collection);
        user_go_wallet = (LinearLayout) rootView.findViewById(R.id.user_go_wallet);
        user_banner = (ImageView) rootView.findViewById(R.id.user_banner);
        set_linear = (LinearLayout) rootView.findViewById(R.id.set_linear);
        user_login = (LinearLayout) rootView.findViewById(R.id.user_login);
        user_month = (LinearLayout) rootView.findViewById(R.id.user_month);
        user_day = (LinearLayout) rootView.findViewById(R.id.user_day);
        user_order_all = (LinearLayout) rootView.findViewById(R.id.user_order_all);
        user_order_payment = (LinearLayout) rootView.findViewById(R.id.user_order_payment);
        user_order_settlement = (LinearLayout) rootView.findViewById(R.id.user_order_settlement);
        user_order_invalid = (LinearLayout) rootView.findViewById(R.id.user_order_invalid);
        user_manageMent = (RelativeLayout) rootView.findViewById(R.id.user_manageMent);
        user_fanOrder = (LinearLayout) rootView.findViewById(R.id.user_fanOrder);
        user_teamFan = (LinearLayout) rootView.findViewById(R.id.user_teamFan);
        user_settings = (ImageView) rootView.findViewById(R.id.user_settings);
        user_msg = (ImageView) rootView.findViewById(R.id.user_msg);

        user_payment = (LinearLayout) rootView.findViewById(R.id.user_payment);
        user_the_delivery = (LinearLayout) rootView.findViewById(R.id.user_the_delivery);
        user_the_goods = (LinearLayout) rootView.findViewById(R.id.user_the_goods);
        user_have_the_goods = (LinearLayout) rootView.findViewById(R.id.user_have_the_goods);
        user_earnings = (LinearLayout) rootView.findViewById(R.id.user_earnings);
        user_the_order = (RelativeLayout) rootView.findViewById(R.id.user_the_order);
        user_fans = (LinearLayout) rootView.findViewById(R.id.user_fans);
        user_the_invitation = (LinearLayout) rootView.findViewById(R.id.user_the_invitation);
        user_earnings_report = (LinearLayout) rootView.findViewById(R.id.user_earnings_report);
        user_the_wallet = (LinearLayout) rootView.findViewById(R.id.user_the_wallet);
        user_all_order = (RelativeLayout) rootView.findViewById(R.id.user_all_order);

        user_operator_member = (TextView) rootView.findViewById(R.id.user_operator_member);

        // The sign-in entry opens UserSignInActivity without checking login, unlike the entries
        // routed through onClickListener.
        TextView user_go_sign_in = (TextView) rootView.findViewById(R.id.user_go_sign_in);
        user_go_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserSignInActivity.class));
            }
        });

        // Sets userid and random before addConfig runs on first inflation. addConfig sends the
        // session info only when userid is non-empty.
        SharedPreferences preferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");
    }

    private void setOnClickListener() {
        // Every clickable entry shares the single onClickListener below, which dispatches by view
        // id.
        user_operator.setOnClickListener(onClickListener);
        user_my_card.setOnClickListener(onClickListener);
        user_my_goods.setOnClickListener(onClickListener);
        user_tool_code.setOnClickListener(onClickListener);
        user_tool_find_order.setOnClickListener(onClickListener);
        user_tool_address.setOnClickListener(onClickListener);
        user_tool_problem.setOnClickListener(onClickListener);
        user_up.setOnClickListener(onClickListener);
        user_the_collection.setOnClickListener(onClickListener);
        copy.setOnClickListener(onClickListener);
        take.setOnClickListener(onClickListener);
        user_login.setOnClickListener(onClickListener);
        img.setOnClickListener(onClickListener);
        user_month.setOnClickListener(onClickListener);
        user_day.setOnClickListener(onClickListener);
        user_go_wallet.setOnClickListener(onClickListener);
        user_banner.setOnClickListener(onClickListener);
        user_order_all.setOnClickListener(onClickListener);
        user_order_payment.setOnClickListener(onClickListener);
        user_order_settlement.setOnClickListener(onClickListener);
        user_order_invalid.setOnClickListener(onClickListener);
        user_manageMent.setOnClickListener(onClickListener);
        user_fanOrder.setOnClickListener(onClickListener);
        user_teamFan.setOnClickListener(onClickListener);
        user_settings.setOnClickListener(onClickListener);
        user_msg.setOnClickListener(onClickListener);
        user_payment.setOnClickListener(onClickListener);
        user_the_delivery.setOnClickListener(onClickListener);
        user_the_goods.setOnClickListener(onClickListener);
        user_have_the_goods.setOnClickListener(onClickListener);
        user_earnings.setOnClickListener(onClickListener);
        user_the_order.setOnClickListener(onClickListener);
        user_fans.setOnClickListener(onClickListener);
        user_the_invitation.setOnClickListener(onClickListener);
        user_earnings_report.setOnClickListener(onClickListener);
        user_the_wallet.setOnClickListener(onClickListener);
        user_all_order.setOnClickListener(onClickListener);
        user_operator_member.setOnClickListener(onClickListener);
    }

    /**
     * Set from the groupid of the last successful member response, and 0 until that response
     * arrives.
     */
    int groupid_s = 0;
    /**
     * Each entry first checks the name label for the logged-out placeholder. Depending on the
     * entry, a logged-out user gets either a "please log in" toast or the LoginActivity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_msg:  //消息
                    // The login state comes from the label text set in onResume or in the member
                    // response, not from the stored userid.
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(getActivity(), MyMsgActivity.class));
                    }
                    break;
                case R.id.user_settings:  //设置界面
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(getActivity(), SettingsActivity.class));
                    }
                    break;
                case R.id.user_operator:  //运营商
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserOperatorActivity.class));
                    }
                    break;
                case R.id.user_banner:  //邀请页
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserTheInvitationActivity.class));
                    }
                    break;
                case R.id.user_my_card:  //我的卡
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyCardActivity.class));
                    }
                    break;
                case R.id.user_my_goods:  //我的商品
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), GoodsSettledActivity.class));
                    }
                    break;
                case R.id.user_tool_code:  //邀请码
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ModifyYqmActivity.class));
                    }
                    break;
                case R.id.user_tool_find_order:  //查询订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FindOrderActivity.class));
                    }
                    break;
                case R.id.user_tool_address:  //收货地址
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserAddressActivity.class));
                    }
                    break;
                case R.id.user_tool_problem:  //常见问题
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ModifyHelpActivity.class));
                    }
                    break;
                case R.id.user_my_up:  //会员升级，运营商进入运营商中心
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        // is_operator is 0 until a member response sets it, so before that this
                        // entry always opens the upgrade screen.
                        if (is_operator > 0) {
                            startActivity(new Intent(getActivity(), UserOperatorActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), UserUpGradeMember.class));
                        }

                    }
                    break;
                case R.id.user_the_collection:  //我的收藏
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(getActivity(), UserCollectionActivity.class));
                    }
                    break;
                case R.id.user_copy:  //复制邀请码
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        //获取剪贴板管理器
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", code.getText());
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(mClipData);
                        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.user_take:  //我的钱包
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserTheWalletActivity.class));
                    }
                    break;
                case R.id.user_login:  //登录
                    // When logged in, this entry does nothing.
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    break;
                case R.id.user_img:  //头像
                    if (name.getText() == "您还没有登录(点击登录)") {
                        // Shows the toast and also opens login, unlike the other entries that only
                        // toast.
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), SettingsActivity.class));
                    }
                    break;
                case R.id.user_month:  //本月预估
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(getActivity(), MyProfitActivity.class));
                    }
                    break;
                case R.id.user_day:  //本日收益
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(getActivity(), MyProfitActivity.class));
                    }
                    break;
                case R.id.user_go_wallet:  //去钱包
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserTheWalletActivity.class));
                    }
                    break;
                case R.id.user_all_order:  //全部订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // "type" in appInfo tells the order screen which tab to open. The screen
                        // reads it from the shared map, not from the Intent.
                        myApplication.appInfo.put("type", 0);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_order_all:  //全部订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 0);
                        // The user_order_* entries open UserTbOrderActivity with type 0, 2, 3 or
                        // 4. The user_payment through user_have_the_goods entries open
                        // UserTheOrderActivity with type 1 to 4.
                        startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                    }
                    break;
                case R.id.user_order_payment:  //付款订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 2);
                        startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                    }
                    break;
                case R.id.user_order_settlement:  //结算
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 3);
                        startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                    }
                    break;
                case R.id.user_order_invalid:  //失效
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 4);
                        startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                    }
                    break;
                case R.id.user_manageMent:  //团队管理
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ManagementActivity.class));
                    }
                    break;
                case R.id.user_fanOrder:  //粉丝订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserFensOrderActivity.class));
                    }
                    break;
                case R.id.user_teamFan:  //团队收益
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyProfitActivity.class));
                    }
                    break;
                case R.id.user_payment:  //付款
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 1);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_the_delivery:  //待发货
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 2);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_the_goods:  //待收货
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 3);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_have_the_goods:  //已收货
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 4);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_earnings:  //免单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FreeSheetActivity.class));
                    }
                    break;
                case R.id.user_the_order:  //全部订单
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        myApplication.appInfo.put("type", 0);
                        startActivity(new Intent(getActivity(), UserTbOrderActivity.class));
                    }
                    break;
                case R.id.user_fans:  //我的粉丝
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserFansActivity.class));
                    }
                    break;
                case R.id.user_the_invitation:  //邀请好友
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserTheInvitationActivity.class));
                    }
                    break;
                case R.id.user_earnings_report:  //收益报告
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // This report entry opens the order screen with type 0, the same as the
                        // "all orders" entry.
                        myApplication.appInfo.put("type", 0);
                        startActivity(new Intent(getActivity(), UserTheOrderActivity.class));
                    }
                    break;
                case R.id.user_the_wallet:  //我的钱包
                    if (name.getText() == "您还没有登录(点击登录)") {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserTheWalletActivity.class));
                    }
                    break;
                case R.id.user_operator_member:  //运营商进群
                    if (name.getText() == "您还没有登录(点击登录)") {
                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog content is built fresh on each click, so it shows the text
                        // from the latest config response.
                        alertDialog3 = new AlertDialog.Builder(getContext(), R.style.dialog).setView(getPopContent()).create();
                        alertDialog3.show();
                    }
                    break;
            }
        }
    };

    /**
     * Set only from a successful member response, and 0 before that.
     */
    int is_operator;

    /**
     * Runs on the main thread. The network callbacks post raw response bodies here, tagged by
     * arg1: 1 for member info, 2 for unread messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is always a String body, because only addUser and pdMsgRead send to this
            // handler.
            String data = (String) msg.obj;
            if (getActivity() == null) {
                return;
            }
            switch (msg.arg1) {
                case 1:
                    // A body equal to "Status" is treated as a failed fetch.
                    if (!data.equals("Status")) {
                        Gson gson = new Gson();
                        // Bodies shorter than 110 characters are parsed as the short error shape.
                        // Longer ones are parsed as the full member record.
                        if (data.length() < 110) {
                            userBeanError = gson.fromJson(data, UserBeanError.class);
                            if (userBeanError != null && userBeanError.getStatus() == 1) {
                                // A member state of -2 means authorization failed. Only then is
                                // the user sent back to login; other states on this path are
                                // ignored.
                                if (userBeanError.getData().getMember_info().getState() == -2) {
                                    Toast.makeText(getActivity(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            } else if (userBeanError != null) {
                                Toast.makeText(getActivity(), userBeanError.getData().getMember_info().getMsg(), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            userBean = gson.fromJson(data, UserBean.class);
                            //请求成功执行
                            if (userBean != null && userBean.getData().getMember_info().getState() == 1) {
                                UserBean.DataBeanX.MemberInfoBean.DataBean dataBean = userBean.getData().getMember_info().getData();

                                // groupid is stored both as a String and as an int, under separate
                                // keys. Other screens read it in both forms.
                                myApplication.appInfo.put("groupid", dataBean.getGroupid() + "");
                                myApplication.appInfo.put("groupid_int", dataBean.getGroupid());
                                myApplication.appInfo.put("groupid_s_int", dataBean.getOperator_groupid());
                                myApplication.appInfo.put("groupid_end_time", dataBean.getGroupid_end_time());
                                myApplication.appInfo.put("fans_int", dataBean.getFirst_fans());
                                myApplication.appInfo.put("img", dataBean.getAvatar());
                                myApplication.appInfo.put("phone", dataBean.getPhone());

                                myApplication.appInfo.put("name", dataBean.getNickname());
                                myApplication.appInfo.put("up_img", dataBean.getGroupid_icon());
                                myApplication.appInfo.put("up_name", dataBean.getGroupid_name());
                                // The stored "money" value already includes the label prefix, so
                                // readers should show it as is.
                                myApplication.appInfo.put("money", "余额： ¥" + dataBean.getMoney());

                                myApplication.appInfo.put("is_operator", dataBean.getIs_operator());

                                groupid_s = dataBean.getGroupid();

                                is_operator = dataBean.getIs_operator();
                                // The label is changed only when is_operator is positive. It is
                                // never reset here, so it keeps "运营商中心" until the view is
                                // recreated.
                                if (is_operator > 0) {
                                    user_operator_name.setText("运营商中心");
                                }

                                // Skipping the memory cache makes a changed avatar show on resume,
                                // while the disk cache is still used.
                                Glide.with(getActivity()).load(dataBean.getAvatar())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(img);
                                name.setText(dataBean.getNickname());
                                grade.setText(dataBean.getGroupid_name());
                                code.setText(dataBean.getInvitation_code());
                                fens.setText("粉丝 " + dataBean.getFans_num());
                                balance.setText("¥" + dataBean.getMoney());
                                up.setText("成长值 " + dataBean.getGrowth_value());
                                up_s.setText("" + dataBean.getGrowth_value());
                                now.setText("¥" + dataBean.getForecast_this_month());
                                out.setText("¥" + dataBean.getToday_earnings());
                                out_left.setText("¥" + dataBean.getSettlement_last_month());
                                out_right.setText("¥" + dataBean.getForecast_last_month());

                                SharedPreferences preferences = MyApplication.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                // The phone number is also saved to preferences so it is still
                                // available after the app restarts, not only in appInfo.
                                editor.putString("phone", dataBean.getPhone());
                                editor.apply();

                                // An empty team name hides the team line. Otherwise the name and
                                // info are joined with one space and also saved under "user_team".
                                if (!dataBean.getOperator_team_name().equals("")) {
                                    SharedPreferences preferences1 = MyApplication.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = preferences1.edit();
                                    editor1.putString("user_team", dataBean.getOperator_team_name() + " " + dataBean.getOperator_team_info());
                                    editor1.apply();
                                    user_team.setText(dataBean.getOperator_team_name() + " " + dataBean.getOperator_team_info());
                                    user_team.setVisibility(View.VISIBLE);
                                } else {
                                    user_team.setVisibility(View.GONE);
                                }

                            } else {
                                Toast.makeText(getActivity(), userBean.getData().getMember_info().getMsg(), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // Only bodies longer than 110 characters are parsed. Shorter ones leave the
                    // message icon as it is.
                    if (data.length() > 110) {
                        Gson gson = new Gson();
                        pdMsgReadBean = gson.fromJson(data, PdMsgReadBean.class);
                        if (pdMsgReadBean.getData().getWebsite_informations().getState() == 1) {
                            // Any unread count above zero switches to the badge icon. Zero
                            // restores the plain icon.
                            if (pdMsgReadBean.getData().getWebsite_informations().getData().getNot_read() > 0) {
                                user_msg.setBackgroundDrawable(getResources().getDrawable(R.drawable.msg_icon_bs_se));
                            } else {
                                user_msg.setBackgroundDrawable(getResources().getDrawable(R.drawable.user_msg));
                            }
                        } else {
                            // A state other than 1 shows the server message, with no redirect to
                            // login.
                            Toast.makeText(getContext(), pdMsgReadBean.getData().getWebsite_informations().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };

    //运营商进群
    AlertDialog alertDialog3;

    /**
     * Builds the operator group dialog. It shows user_operator_member_text, which is filled only
     * by a successful config response and stays null before one.
     */
    private View getPopContent() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popup_new_package2, null);
        TextView copy_text = (TextView) popView.findViewById(R.id.copy_text);
        TextView copy_text_num = (TextView) popView.findViewById(R.id.copy_text_num);
        copy_text.setText(user_operator_member_text);
        copy_text_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", user_operator_member_text);
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                // The dialog closes right after copying, so one tap both copies the text and
                // dismisses it.
                alertDialog3.dismiss();
            }
        });
        return popView;
    }

    @Override
    public void destroyView() {

    }

    /**
     * Requests the app config, with layer "api_config". The userid and random session info are
     * added only when a user is logged in, so the config is fetched even when logged out.
     */
    private void addConfig() {
        HashMap<String, Object> map = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("api_config");
        // The request time is the current time in milliseconds, set for each call.
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setConfig_list(jsonUserClass);

        if (userid.length() > 0) {
            JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
            jsonUserSClass.setUserid(userid);
            jsonUserSClass.setRandom(random);
            map.put("info", jsonUserSClass);
        }
        map.put("param", jsonUploadBean);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取配置信息");
        OkGo.<String>post("https://api.shop-app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取配置信息：" + response.body());
                        if (getActivity() == null) {
                            return;
                        }
                        String data = response.body();
                        // Bodies of 120 characters or fewer count as failure, and the operator
                        // group entry is hidden.
                        if (data.toString().length() > 120) {
                            Gson gson = new Gson();
                            addConfigBean = gson.fromJson(data, AddConfigBean.class);
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                // team_wx holds the text for the operator group dialog. It is
                                // saved to preferences as well as kept in memory.
                                user_operator_member_text = addConfigBean.getData().getConfig_list().getData().getTeam_wx();
                                SharedPreferences preferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("user_operator_member", user_operator_member_text + "");
                                editor.apply();
                                // Text shorter than 2 characters, including empty, hides the
                                // entry, so a blank value never opens an empty dialog.
                                if (user_operator_member_text.length() < 2) {
                                    user_operator_member.setVisibility(View.GONE);
                                } else {
                                    user_operator_member.setVisibility(View.VISIBLE);
                                }
                            } else {
                                user_operator_member.setVisibility(View.GONE);
                            }
                        } else {
                            user_operator_member.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Requests the member record with layer "member" for the current userid and random. The body
     * goes to mHandler with arg1 1.
     */
    private void addUser() {

        HashMap<String, Object> map = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setMember_info(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取用户信息");
        OkGo.<String>post("https://api.shop-app.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取用户信息：" + response.body());
                String data = response.body();

                // The callback hands the body to the handler instead of touching views directly.
                Message message = Message.obtain();
                message.arg1 = 1;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Asks for the unread message count with layer "product" and website_informations. The body
     * goes to mHandler with arg1 2.
     */
    private void pdMsgRead() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("product");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setWebsite_informations(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "判断是否有未读消息");

        OkGo.<String>post("https://api.shop-app.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "判断是否有未读消息：" + response.body());
                String data = response.body();

                Message message = Message.obtain();
                message.arg1 = 2;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });

    }

    @Override
    public void initImmersionBar() {
        Log.e("ps", "调用？bar");
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false turns off the immersion bar for this fragment.
        Log.e("ps", "调用？end");
        return false;
    }
}
