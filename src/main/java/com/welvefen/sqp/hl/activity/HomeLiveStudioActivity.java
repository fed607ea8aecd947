/*
 * Runs a product live-room screen. It reads a product id and title from the launching intent,
 * fills the header, and sends five JSON POST requests whose callbacks fill the notice, an
 * operation feed, a video grid and the price panel as each answer arrives. A Handler loop, gated
 * by isTrue and driven by tickerIndex, scrolls the operation feed through four stacked rows with
 * property animations, while a long translate animation slides the notice across the screen. The
 * share button starts a request chain: coupon eligibility, then either a promo image and a
 * storage-permission check before a share dialog, or an auth URL followed by an Alibaba Baichuan
 * login. userid and random come from the "data" SharedPreferences and are reread in onResume.
 */
package com.welvefen.sqp.hl.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.LiveStudioVideoAdapter;
import com.welvefen.sqp.hl.activity.adapter.LiveStudioVideoNextAdapter;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.GoodsDetailsBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LiveStudioContentBean;
import com.welvefen.sqp.hl.data.bean.LiveStudioContentNextBean;
import com.welvefen.sqp.hl.data.bean.LiveStudioNoticeBean;
import com.welvefen.sqp.hl.data.bean.LiveStudioOperateBean;
import com.welvefen.sqp.hl.data.bean.PdAddQuanBean;
import com.welvefen.sqp.hl.data.bean.TgImgBean;

import butterknife.Bind;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* 直播间界面 */
public class HomeLiveStudioActivity extends BaseActivity {

    /**
     * These thirteen fields are filled by the generated ViewBinder, which assigns them directly;
     * they stay package-private for that reason.
     */
    @Bind(R.id.head_title)
    TextView title; // 头部 标题
    @Bind(R.id.head_left)
    LinearLayout left; // 头布局 左
    @Bind(R.id.head_right)
    ImageView head_right; // 头布局 右

    @Bind(R.id.live_studio_notice_linear)
    LinearLayout live_studio_notice_linear; // 通知 布局
    @Bind(R.id.live_studio_advertisement1)
    LinearLayout live_studio_advertisement1; // 广告
    @Bind(R.id.live_studio_advertisement2)
    LinearLayout live_studio_advertisement2;
    @Bind(R.id.live_studio_advertisement3)
    LinearLayout live_studio_advertisement3;
    @Bind(R.id.live_studio_advertisement4)
    LinearLayout live_studio_advertisement4;
    @Bind(R.id.live_studio_notice)
    TextView live_studio_notice; // 通知内容
    @Bind(R.id.live_studio_advertisement_text_1)
    TextView live_studio_advertisement_text_1;  // 广告内容
    @Bind(R.id.live_studio_advertisement_text_2)
    TextView live_studio_advertisement_text_2;
    @Bind(R.id.live_studio_advertisement_text_3)
    TextView live_studio_advertisement_text_3;
    @Bind(R.id.live_studio_advertisement_text_4)
    TextView live_studio_advertisement_text_4;

    /**
     * Unlike the bound fields above, these are looked up by hand in initView, so they stay null
     * until initData has run.
     */
    GridView live_studio_listView; // 视频数据
    TextView live_studio_witch_num; // 观看人数
    ImageView live_studio_goods_img; // 商品图片
    TextView live_studio_price; // 商品价格
    /**
     * Original goods price, struck through in initGoodsDetails so it contrasts with
     * live_studio_price.
     */
    TextView live_studio_goods_price;
    TextView live_studio_quan_price; // 优惠卷价格
    TextView live_studio_share; // 分享
    TextView live_studio_buy; // 购买
    RelativeLayout live_studio_collection; // 收藏
    RelativeLayout live_studio_hide; // 隐藏
    ImageView live_studio_collection_img; // 收藏图片
    ImageView live_studio_hide_img; // 隐藏图片
    View view;

    /**
     * Rebuilt on every ticker tick in advertisementAnimation; the field keeps only the newest set,
     * and that set is the one the hide toggle cancels.
     */
    AnimatorSet animatorSet; // 动画
    /**
     * translateAnimation1 slides the notice row horizontally; translateAnimation2 lifts the first
     * advertisement row from 80 px below into place on each tick.
     */
    TranslateAnimation translateAnimation1;
    TranslateAnimation translateAnimation2;
    /**
     * Both flags are local toggles that only choose an icon; nothing here saves them or sends them
     * to the server.
     */
    boolean collection = false; // 收藏
    boolean hide = false; // 隐藏
    /**
     * Gates the Handler loop. While it is false, a pending message is consumed without being
     * rescheduled, so the ticker stops after at most one more delivery. The hide toggle and
     * onDestroy clear it; un-hiding and onResume set it.
     */
    boolean isTrue = true; // 控制循环

    String userid;
    String random;
    String tbUrl;
    /**
     * Also serves as strText's fallback: for an index past the end, strText returns whatever text
     * it built last.
     */
    String tickerText = ""; // 显示内容
    /**
     * After each tick's second round of texts, this is the item shown in text_4; -1 means no tick
     * has run yet.
     */
    int tickerIndex = -1; // 标记

    /**
     * Set only in the initOperate callback. The Handler, advertisementAnimation, strText and the
     * un-hide branch all read it, so it is null until that response has arrived.
     */
    List<LiveStudioOperateBean.DataBeanX.DayByLiveDoBean.DataBean> dataBean; // 操作数据
    // 解析
    LiveStudioNoticeBean liveStudioNoticeBean;
    LiveStudioOperateBean liveStudioOperateBean;
    LiveStudioContentNextBean liveStudioContentNextBean;
    LiveStudioContentBean liveStudioContentBean;
    LiveStudioVideoNextAdapter liveStudioVideoNextAdapter;
    LiveStudioVideoAdapter liveStudioVideoAdapter;
    GoodsDetailsBean goodsDetailsBean;
    PdAddQuanBean pdAddQuanBean;
    TgImgBean tgImgBean;
    AddTbUrlBean addTbUrlBean;
    String tgImg;

    /**
     * Product id from the launch intent. It is sent in every product and coupon request, and four
     * of them (notice, operation, content, watch) parse it to an int first.
     */
    private String ids;
    private String titles;

    /**
     * Sets up the immersive status bar as a side effect before handing back the layout id, so the
     * bar is ready whenever the layout is requested.
     */
    public int getLayout() {
        ImmersionBar.with(this).init();
        return R.layout.activity_live_studio;
    }

    /**
     * Left empty; setup is split between initTitle and initData.
     */
    public void init() {

    }
//初始化更多布局
    @Override
    public void initTitle() {
        // Both extras are required: the bundle is read without a null check, and ids is later
        // parsed as an int by several requests.
        Bundle bundle = getIntent().getExtras();
        ids = bundle.getString("id");
        titles = bundle.getString("title");
        title.setText(titles);
        //左边返回监听
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //右边按钮监听
        head_right.setOnClickListener(new View.OnClickListener() {
            // The right header icon also just finishes the screen, the same as the left button.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
//初始化数据
    @Override
    public void initData() {
        // The same file and keys are read again in onResume, so values changed elsewhere while
        // this screen was in the background are picked up when it returns.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");   //读取id
        random = sharedPreferences.getString("random", "");
        // Order matters. initView must find the hand-looked-up views and hide the ad rows before
        // any callback touches them. noticeAnimation1 and noticeAnimation2 must build both
        // animations before the ticker or the hide toggle uses them.
        initView();
        setOnClickListener();
        noticeAnimation1();
        noticeAnimation2();
        // The five requests run asynchronously, and their callbacks can arrive in any order. Each
        // callback fills only its own views, so no request depends on another.
        initNotice();
        initOperate();
        initContent();
        initWatch();
        initGoodsDetails();
        // noticeAnimation1 already called start, but the notice only moves once the animation is
        // attached to the view here.
        live_studio_notice_linear.startAnimation(translateAnimation1); // 做动画


    }
//初始化页面小组建
    private void initView() {

        live_studio_listView = findViewById(R.id.live_studio_listView);
        live_studio_witch_num = findViewById(R.id.live_studio_witch_num);
        live_studio_goods_img = findViewById(R.id.live_studio_goods_img);
        live_studio_price = findViewById(R.id.live_studio_price);
        live_studio_goods_price = findViewById(R.id.live_studio_goods_price);
        live_studio_quan_price = findViewById(R.id.live_studio_quan_price);
        live_studio_share = findViewById(R.id.live_studio_share);
        live_studio_buy = findViewById(R.id.live_studio_buy);
        live_studio_collection = findViewById(R.id.live_studio_collection);
        live_studio_hide = findViewById(R.id.live_studio_hide);
        live_studio_collection_img = findViewById(R.id.live_studio_collection_img);
        live_studio_hide_img = findViewById(R.id.live_studio_hide_img);
        // The ad rows start hidden; initOperate shows them only when the operation feed has more
        // than three entries.
        live_studio_advertisement1.setVisibility(View.GONE);
        live_studio_advertisement2.setVisibility(View.GONE);
        live_studio_advertisement3.setVisibility(View.GONE);
        live_studio_advertisement4.setVisibility(View.GONE);


    }
//设置监听
    private void setOnClickListener() {
        // All four clickable views share one listener, which dispatches on the view id.
        live_studio_collection.setOnClickListener(onClickListener);
        live_studio_hide.setOnClickListener(onClickListener);
        live_studio_share.setOnClickListener(onClickListener);
        live_studio_buy.setOnClickListener(onClickListener);
    }
    //监听点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener field is initialised when the activity object is built, before
            // setOnClickListener attaches it in initData.
            switch (v.getId()) {
                case R.id.live_studio_collection: // 收藏
                    // Swaps the heart icon only; the state is kept in memory and resets when the
                    // screen is recreated.
                    if (!collection) {
                        collection = true;
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.live_studio_collection);
                        live_studio_collection_img.setBackgroundDrawable(drawable);
                    } else {
                        collection = false;
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.live_studio_collection_no);
                        live_studio_collection_img.setBackgroundDrawable(drawable);
                    }
                    break;

                case R.id.live_studio_hide: // 隐藏
                    if (!hide) {
                        hide = true;
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.live_studio_hide);
                        live_studio_hide_img.setBackgroundDrawable(drawable);
                        // Cancelling the animations and clearing isTrue together stop the ticker:
                        // the next Handler message finds isTrue false and posts no follow-up.
                        translateAnimation1.cancel();//关闭动画
                        translateAnimation2.cancel();
                        // animatorSet is only assigned by the first ticker tick, so it is skipped
                        // while it is still null.
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                        isTrue = false;
                        live_studio_notice_linear.setVisibility(View.GONE);
                        live_studio_advertisement1.setVisibility(View.GONE);
                        live_studio_advertisement2.setVisibility(View.GONE);
                        live_studio_advertisement3.setVisibility(View.GONE);
                        live_studio_advertisement4.setVisibility(View.GONE);
                    } else {
                        hide = false;
                        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.live_studio_hide_no);
                        live_studio_hide_img.setBackgroundDrawable(drawable);
                        live_studio_notice_linear.setVisibility(View.VISIBLE);
                        live_studio_advertisement1.setVisibility(View.VISIBLE);
                        live_studio_advertisement2.setVisibility(View.VISIBLE);
                        live_studio_advertisement3.setVisibility(View.VISIBLE);
                        live_studio_advertisement4.setVisibility(View.VISIBLE);
                        // Restarting needs both steps, re-arming isTrue and posting a fresh
                        // message, because the loop stopped rescheduling itself while the rows
                        // were hidden.
                        isTrue = true;
                        live_studio_notice_linear.startAnimation(translateAnimation1); // 平移动画
                        // Uses the same more-than-three rule as initOperate, so a short feed does
                        // not get a ticker here either.
                        if (dataBean.size() > 3) {
                            Message msgs = handler.obtainMessage(1); //周期任务
                            handler.sendMessageDelayed(msgs, 300);
                        }
                    }

                    break;

                case R.id.live_studio_share: // 分享
                    // Starts the share chain. The share dialog opens only after pdAddQuan and then
                    // addTgImg have both reported success.
                    pdAddQuan();
                    break;

                case R.id.live_studio_buy: // 购买
                    // Only the product id is passed on to the detail screen.
                    Intent intent = new Intent();
                    intent.putExtra("id", ids);
                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the UI
     * thread and can update views directly. Only what == 1 is handled.
     */
    final Handler handler = new Handler() {  //广告滚动
        @Override

        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isTrue) {
                    // tickerIndex moves one step per tick and wraps to 0 when it reaches dataBean.size(), so
                    // for 5 items it runs -1, 0, 1, 2, 3, 4, 0 and so on; it starts at -1 so that
                    // the first tick shows item 0.
                    tickerIndex++;
                    if (tickerIndex == dataBean.size()) {
                        tickerIndex = 0;
                    }
                    // Each tick posts the next one before animating, giving a fixed 1500 ms period
                    // that equals the length of the movement phase of the AnimatorSet.
                    Message msgs = handler.obtainMessage(1);
                    handler.sendMessageDelayed(msgs, 1500);
                    // Rows 2 to 4 are the ones lifted by 80 px and faded; row 1 slides in
                    // separately through translateAnimation2.
                    advertisementAnimation(live_studio_advertisement2, live_studio_advertisement3, live_studio_advertisement4, 0, -80);
                }
            }
            super.handleMessage(msg);
        }
    };

//广告滚动动画
    private void advertisementAnimation(final LinearLayout advertisement1, final LinearLayout advertisement2, final LinearLayout advertisement3, int start, int end) {
        //先判断list哪打印哪个元素
        if (tickerIndex == dataBean.size() - 2) {
            // Before the rows move, text_4 to text_1 get items tickerIndex-1 to tickerIndex+2,
            // wrapping past the end to 0 and 1. For 5 items at tickerIndex 3 this gives 2, 3, 4,
            // 0.
            live_studio_advertisement_text_4.setText(strText(tickerIndex - 1));
            live_studio_advertisement_text_3.setText(strText(tickerIndex));
            live_studio_advertisement_text_2.setText(strText(tickerIndex + 1));
            live_studio_advertisement_text_1.setText(strText(0));
        } else if (tickerIndex == dataBean.size() - 1) {
            // At the last index, 4 of 5 items, the rows read 3, 4, 0, 1.
            live_studio_advertisement_text_4.setText(strText(tickerIndex - 1));
            live_studio_advertisement_text_3.setText(strText(tickerIndex));
            live_studio_advertisement_text_2.setText(strText(0));
            live_studio_advertisement_text_1.setText(strText(1));
        } else {
            // At tickerIndex == 0 the previous item wraps to the last index, because tickerIndex - 1 would be -1 and
            // strText would then return the last text it built.
            if (tickerIndex == 0) {
                // For 5 items this gives 4, 0, 1, 2.
                live_studio_advertisement_text_4.setText(strText(dataBean.size() - 1));
                live_studio_advertisement_text_3.setText(strText(tickerIndex));
                live_studio_advertisement_text_2.setText(strText(tickerIndex + 1));
                live_studio_advertisement_text_1.setText(strText(tickerIndex + 2));
            } else {
                // For example, tickerIndex 1 gives 0, 1, 2, 3.
                live_studio_advertisement_text_4.setText(strText(tickerIndex - 1));
                live_studio_advertisement_text_3.setText(strText(tickerIndex));
                live_studio_advertisement_text_2.setText(strText(tickerIndex + 1));
                live_studio_advertisement_text_1.setText(strText(tickerIndex + 2));
            }
        }
        //设置透明度及移动的参数
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(advertisement1, "translationY", start, end);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(advertisement2, "translationY", start, end);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(advertisement3, "translationY", start, end);
        // The fades step down by position: the first moving row goes from 1.0 to 0.6, the second
        // from 0.6 to 0.3, the third from 0.3 to 0. The parameter named advertisement1 is the
        // caller's live_studio_advertisement2.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(advertisement1, "alpha", 1.0f, 0.6f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(advertisement2, "alpha", 0.6f, 0.3f);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(advertisement3, "alpha", 0.3f, 0.0f);
        // A new set is built each tick. The field keeps only the latest one, so the hide toggle
        // can cancel only that set.
        animatorSet = new AnimatorSet();
        // 使动画效果同时进行
        animatorSet.play(animator1).with(animator2).with(animator3).before(animator4).before(animator5).before(animator6);
        // setDuration applies to every child, and before() puts the three fades after the moves,
        // so one set runs 1500 ms of movement and then 1500 ms of fading, 3000 ms in all.
        animatorSet.setDuration(1500);
        animatorSet.start();
        // Row 1 uses a view animation, not a property animation, so it slides up from 80 px below
        // without changing its translationY property.
        live_studio_advertisement1.startAnimation(translateAnimation2);
        //先判断list哪打印哪个元素
        if (tickerIndex == dataBean.size() - 3) {
            // Once the animations have started, the texts move one step forward: text_4 to text_1
            // get tickerIndex to tickerIndex+3, wrapping at the end. With 5 items at tickerIndex 2
            // this is 2, 3, 4, 0.
            live_studio_advertisement_text_4.setText(strText(tickerIndex));
            live_studio_advertisement_text_3.setText(strText(tickerIndex + 1));
            live_studio_advertisement_text_2.setText(strText(tickerIndex + 2));
            live_studio_advertisement_text_1.setText(strText(0));

        } else if (tickerIndex == dataBean.size() - 2) {
            // For 5 items at tickerIndex 3: 3, 4, 0, 1.
            live_studio_advertisement_text_4.setText(strText(tickerIndex));
            live_studio_advertisement_text_3.setText(strText(tickerIndex + 1));
            live_studio_advertisement_text_2.setText(strText(0));
            live_studio_advertisement_text_1.setText(strText(1));

        } else if (tickerIndex == dataBean.size() - 1) {
            // For 5 items at tickerIndex 4: 4, 0, 1, 2.
            live_studio_advertisement_text_4.setText(strText(tickerIndex));
            live_studio_advertisement_text_3.setText(strText(0));
            live_studio_advertisement_text_2.setText(strText(1));
            live_studio_advertisement_text_1.setText(strText(2));

        } else {
            // For example, tickerIndex 0 gives 0, 1, 2, 3.
            live_studio_advertisement_text_4.setText(strText(tickerIndex));
            live_studio_advertisement_text_3.setText(strText(tickerIndex + 1));
            live_studio_advertisement_text_2.setText(strText(tickerIndex + 2));
            live_studio_advertisement_text_1.setText(strText(tickerIndex + 3));
        }

    }
//每条信息展示
    private String strText(int index) {
        // When the index is out of range, the field tickerText is returned unchanged, which is the text
        // of the last valid call or "" before any call. Negative indices throw instead of falling
        // through here.
        if (dataBean.size() > index) {
            // Types 1 and 2 each get their own suffix after the name; any other type gets the
            // third wording.
            if (dataBean.get(index).getType() == 1) {
                tickerText = dataBean.get(index).getName() + " 已经购买";

            } else if (dataBean.get(index).getType() == 2) {
                tickerText = dataBean.get(index).getName() + " 喜欢了这个商品";

            } else {
                tickerText = dataBean.get(index).getName() + " 正在去买";
            }
        }
        return tickerText;
    }
    //通知平移动画
    private void noticeAnimation1() {
        WindowManager wm = this.getWindowManager();
        // The animation starts half a screen width to the right and ends one full width to the
        // left. On a 1080 px wide display it runs from x 540 to x -1080.
        double aa = wm.getDefaultDisplay().getWidth() * 0.5;
        translateAnimation1 = new TranslateAnimation((float) aa, -wm.getDefaultDisplay().getWidth(), 0, 0);
        // One pass across the screen takes 25 seconds.
        translateAnimation1.setDuration(25000);
        // A repeat count of 100 means 101 runs of 25 s each, so the notice keeps sliding for about
        // 42 minutes before it stops.
        translateAnimation1.setRepeatCount(100);
        translateAnimation1.start();
    }

    private void noticeAnimation2() {
        // The row moves from 80 px below to its own place, with no horizontal movement.
        translateAnimation2 = new TranslateAnimation(
                0,
                0,
                80,
                0);
        // Lasts 1500 ms, the same as the tick period; each tick restarts it through
        // startAnimation.
        translateAnimation2.setDuration(1500);
        translateAnimation2.setRepeatCount(1000);
        translateAnimation2.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker from rescheduling; a message that is already queued is still delivered
        // once and then dropped.
        isTrue = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the gate but posts no message, so the ticker runs again only if a message is
        // still waiting in the queue.
        isTrue = true;
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");


    }
//视频全屏时返回键处理
    @Override
    public void onBackPressed() {
        // backPress returns true when a player has taken the key, such as when leaving full
        // screen; only otherwise does the screen close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen leaves the foreground, so video does not keep
        // playing behind another screen.
        JCVideoPlayer.releaseAllVideos();
    }

    private void initNotice() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonLiveStudioNoticeClass liveStudioNotice = new JsonUploadBean.JsonLiveStudioNoticeClass();
        liveStudioNotice.setLayer("product");
        liveStudioNotice.setTime(System.currentTimeMillis());
        // parseInt throws NumberFormatException for a null or non-numeric id, before any request
        // is sent.
        liveStudioNotice.setCoupon_id(Integer.parseInt(ids));
        // Each request wraps one named sub-object under the key param; here day_by_live_notice
        // carries layer, time and coupon_id.
        jsonUploadBean.setDay_by_live_notice(liveStudioNotice);
        params.put("param", jsonUploadBean);
        JSONObject data = new JSONObject(params);
        Log.e("ps", "直播间公告获取：" + data.toJSONString());
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间公告获取：" + response.body());
                        String info = response.body();
                        // Bodies of 120 characters or fewer are dropped without any message; only
                        // longer bodies are parsed.
                        if (info.toString().length() > 120) {
                            Gson gson = new Gson();
                            liveStudioNoticeBean = gson.fromJson(info, LiveStudioNoticeBean.class);
                            if (liveStudioNoticeBean != null) {
                                // State 1 means success; any other state shows the server's msg in
                                // a toast.
                                if (liveStudioNoticeBean.getData().getDay_by_live_notice().getState() == 1) {
                                    List<LiveStudioNoticeBean.DataBeanX.DayByLiveNoticeBean.DataBean> dataBean = liveStudioNoticeBean.getData().getDay_by_live_notice().getData();
                                    // Only the first notice entry is displayed, so the list needs
                                    // at least one entry.
                                    live_studio_notice.setText(dataBean.get(0).getComtent());
                                } else {
                                    Toast.makeText(getBaseContext(), liveStudioNoticeBean.getData().getDay_by_live_notice().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    private void initOperate() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonLiveStudioNoticeClass liveStudioOperate = new JsonUploadBean.JsonLiveStudioNoticeClass();
        liveStudioOperate.setLayer("product");
        liveStudioOperate.setTime(System.currentTimeMillis());
        liveStudioOperate.setCoupon_id(Integer.parseInt(ids));
        // Same payload shape as initNotice, but sent under day_by_live_do.
        jsonUploadBean.setDay_by_live_do(liveStudioOperate);
        params.put("param", jsonUploadBean);
        JSONObject data = new JSONObject(params);
        Log.e("ps", "直播间操作数据：" + data.toJSONString());
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间操作数据：" + response.body());
                        String info = response.body();
                        if (info.toString().length() > 120) {
                            Gson gson = new Gson();
                            liveStudioOperateBean = gson.fromJson(info, LiveStudioOperateBean.class);
                            if (liveStudioOperateBean != null) {
                                if (liveStudioOperateBean.getData().getDay_by_live_do().getState() == 1) {
                                    // This assignment is what the Handler, strText and the hide
                                    // toggle read; until it runs they have no feed.
                                    dataBean = liveStudioOperateBean.getData().getDay_by_live_do().getData();
                                    // More than three entries are needed to fill the four rows
                                    // with distinct items; with three or fewer the rows stay
                                    // hidden and no ticker is started.
                                    if (dataBean.size() > 3) {
                                        live_studio_advertisement1.setVisibility(View.VISIBLE);
                                        live_studio_advertisement2.setVisibility(View.VISIBLE);
                                        live_studio_advertisement3.setVisibility(View.VISIBLE);
                                        live_studio_advertisement4.setVisibility(View.VISIBLE);
                                        Message msg = handler.obtainMessage(1);
                                        // The first tick comes after 200 ms; after that the
                                        // Handler reschedules itself every 1500 ms.
                                        handler.sendMessageDelayed(msg, 200);
                                    } else {
                                        live_studio_advertisement1.setVisibility(View.GONE);
                                        live_studio_advertisement2.setVisibility(View.GONE);
                                        live_studio_advertisement3.setVisibility(View.GONE);
                                        live_studio_advertisement4.setVisibility(View.GONE);
                                    }

                                } else {
                                    Toast.makeText(getBaseContext(), liveStudioOperateBean.getData().getDay_by_live_do().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    private void initContent() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonLiveStudioNoticeSClass liveStudioContent = new JsonUploadBean.JsonLiveStudioNoticeSClass();
        liveStudioContent.setLayer("product");
        liveStudioContent.setTime(System.currentTimeMillis());
        liveStudioContent.setCoupon_id(Integer.parseInt(ids));
        // Unlike the notice and operation requests, this one uses the JsonLiveStudioNoticeSClass
        // payload and adds apiversion 2.
        liveStudioContent.setApiversion(2);
        jsonUploadBean.setDay_by_live(liveStudioContent);
        params.put("param", jsonUploadBean);
        JSONObject data = new JSONObject(params);
        Log.e("ps", "直播间内容数据：" + data.toJSONString());
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间内容数据：" + response.body());
                        String info = response.body();
                        if (info.toString().length() > 120) {
                            Gson gson = new Gson();
                            liveStudioContentNextBean = gson.fromJson(info, LiveStudioContentNextBean.class);
                            if (liveStudioContentNextBean != null) {
                                if (liveStudioContentNextBean.getData().getDay_by_live().getState() == 1) {
                                    List<LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean> dataBean = liveStudioContentNextBean.getData().getDay_by_live().getData();
                                    // The video list goes straight into a new grid adapter;
                                    // nothing else on this screen keeps a reference to it.
                                    initVideoGridView(dataBean);
                                } else {
                                    Toast.makeText(getBaseContext(), liveStudioContentNextBean.getData().getDay_by_live().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    private void initVideoGridView(List<LiveStudioContentNextBean.DataBeanX.DayByLiveBean.DataBean> dataBean) {
        // Replaces any earlier adapter, so calling this again rebuilds the grid from the new list.
        liveStudioVideoNextAdapter = new LiveStudioVideoNextAdapter(this, dataBean);
        live_studio_listView.setAdapter(liveStudioVideoNextAdapter);
    }

    private void initWatch() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonLiveStudioWatchClass liveStudioWatch = new JsonUploadBean.JsonLiveStudioWatchClass();
        liveStudioWatch.setLayer("product");
        liveStudioWatch.setTime(System.currentTimeMillis());
        liveStudioWatch.setProduct_id(Integer.parseInt(ids));
        // Sent under product_click with product_id, and the reply is only logged, so the viewer
        // count shown on screen comes from initGoodsDetails.
        jsonUploadBean.setProduct_click(liveStudioWatch);
        params.put("param", jsonUploadBean);
        JSONObject data = new JSONObject(params);
        Log.e("ps", "直播间观看人数：" + data.toJSONString());
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间观看人数：" + response.body());

                    }
                });
    }

    private void initGoodsDetails() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonGoodsDetailsClass goodsDetails = new JsonUploadBean.JsonGoodsDetailsClass();
        goodsDetails.setLayer("product");
        goodsDetails.setTime(System.currentTimeMillis());
        // product_id is sent here as the raw string, unlike initWatch, which parses it first.
        goodsDetails.setProduct_id(ids);
        jsonUploadBean.setProduct_details(goodsDetails);
        params.put("param", jsonUploadBean);
        JSONObject data = new JSONObject(params);
        Log.e("ps", "直播间券详情：" + data.toJSONString());
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "直播间券详情：" + response.body());
                        String info = response.body();
                        if (info.toString().length() > 120) {
                            Gson gson = new Gson();
                            goodsDetailsBean = gson.fromJson(info, GoodsDetailsBean.class);
                            if (goodsDetailsBean != null) {
                                if (goodsDetailsBean.getData().getProduct_details().getState() == 1) {
                                    GoodsDetailsBean.DataBeanX.ProductDetailsBean.DataBean dataBean = goodsDetailsBean.getData().getProduct_details().getData();
                                    // The hits value is shown as the viewer count.
                                    live_studio_witch_num.setText(dataBean.getHits() + " 人观看");
                                    // Glide loads the thumbnail asynchronously and puts it in the
                                    // image view once it arrives.
                                    Glide.with(getBaseContext()).load(dataBean.getThumb()).into(live_studio_goods_img);
                                    live_studio_price.setText("¥ " + dataBean.getPrice());
                                    live_studio_goods_price.setText("¥ " + dataBean.getGoods_price());
                                    // Strikes through the original price so it reads as the old
                                    // price next to live_studio_price.
                                    live_studio_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The coupon value is shown with the same currency prefix as
                                    // both prices.
                                    live_studio_quan_price.setText("¥ " + dataBean.getQuan_price());
                                }
                            }
                        }
                    }
                });
    }

    private void pdAddQuan() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonPdAddQuanClass jsonPdAddQuanClass = new JsonUploadBean.JsonPdAddQuanClass();
        jsonPdAddQuanClass.setLayer("coupon");
        jsonPdAddQuanClass.setTime(System.currentTimeMillis());
        jsonPdAddQuanClass.setCoupon_id(ids);
        // The eligibility check is sent under check_get_coupon with the coupon id kept as a
        // string.
        jsonUploadBean.setCheck_get_coupon(jsonPdAddQuanClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        params.put("param", jsonUploadBean);
        // userid and random travel in a separate info object beside param.
        params.put("info", jsonUserSClass);
        JSONObject data = new JSONObject(params);
        // 只记录请求参数，不记录用户凭证
        Log.e("ps", "判断领券资格：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "判断领券资格：" + response.body());
                        String info = response.body();
                        // A body exactly equal to "Status" counts as failure; any other body is
                        // parsed as JSON.
                        if (!info.equals("Status")) {
                            Gson gson = new Gson();
                            pdAddQuanBean = gson.fromJson(info, PdAddQuanBean.class);
                            if (pdAddQuanBean != null) {
                                // State 1 moves on to the promo image request, and -2 sends the
                                // user to log in again. State 6562405, or the matching message
                                // text, leads to the auth URL request. Anything else shows the
                                // server's message.
                                if (pdAddQuanBean.getData().getCheck_get_coupon().getState() == 1) {
                                    addTgImg();
                                } else if (pdAddQuanBean.getData().getCheck_get_coupon().getState() == -2) {
                                    Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                    startActivity(intent);
                                } else if (pdAddQuanBean.getData().getCheck_get_coupon().getState() == 6562405) {  //未授权淘宝
                                    addTbUrl(); //获取淘宝授权url

                                } else if (pdAddQuanBean.getData().getCheck_get_coupon().getMsg().equals("还没有授权淘宝哦!")) {
                                    addTbUrl(); //获取淘宝授权url
                                } else {
                                    Toast.makeText(getBaseContext(), pdAddQuanBean.getData().getCheck_get_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void addTgImg() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddTgImgClass jsonAddTgImgClass = new JsonUploadBean.JsonAddTgImgClass();
        jsonAddTgImgClass.setLayer("imagehandle");
        jsonAddTgImgClass.setTime(System.currentTimeMillis());
        jsonAddTgImgClass.setCoupon_id(ids);
        jsonAddTgImgClass.setRe_make("0");
        // Sent under make_share_for_coupon with the coupon id and re_make set to "0".
        jsonUploadBean.setMake_share_for_coupon(jsonAddTgImgClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        params.put("param", jsonUploadBean);
        params.put("info", jsonUserSClass);
        JSONObject data = new JSONObject(params);
        // 只记录请求参数，不记录用户凭证
        Log.e("ps", "获取商品推广图：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取商品推广图：" + response.body());
                        String info = response.body();
                        // This reply uses a 100-character threshold instead of the 120 used by the
                        // page-loading requests.
                        if (info.length() > 100) {
                            Gson gson = new Gson();
                            tgImgBean = gson.fromJson(info, TgImgBean.class);
                            if (tgImgBean != null) {
                                if (tgImgBean.getData().getMake_share_for_coupon().getState() == 1) {
                                    // requestPermissions reads the share image from tgImgBean
                                    // again, so this field must stay set until the dialog has
                                    // opened.
                                    requestPermissions(); //分享图片权限
                                } else {
                                    Toast.makeText(getBaseContext(), tgImgBean.getData().getMake_share_for_coupon().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    private void addTbUrl() {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("coupon");
        jsonUserClass.setTime(System.currentTimeMillis());
        // Only layer and time go under get_auth_code_url, with no coupon id; the credentials go in
        // info as usual.
        jsonUploadBean.setGet_auth_code_url(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        params.put("param", jsonUploadBean);
        params.put("info", jsonUserSClass);
        JSONObject data = new JSONObject(params);
        // 只记录请求参数，不记录用户凭证
        Log.e("ps", "获取淘宝url：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.shop-service.example/app")
                .upJson(data.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取淘宝url：" + response.body());
                        String info = response.body();
                        if (info.length() > 100) {
                            Gson gson = new Gson();
                            addTbUrlBean = gson.fromJson(info, AddTbUrlBean.class);
                            if (addTbUrlBean != null) {
                                if (addTbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                    // tbUrl has to be stored before login runs, because the login
                                    // success callback reads this field rather than taking a
                                    // parameter.
                                    tbUrl = addTbUrlBean.getData().getGet_auth_code_url().getData();
                                    login(view);
                                } else {
                                    Toast.makeText(getBaseContext(), addTbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 登录到阿里百川
     *
     * @param view view
     */
    public void login(View view) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // On success this opens UrlTbActivity with tbUrl, so it only works after addTbUrl has set
        // that field; a failed login is ignored.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登录成功
                Log.e("ps", "淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");
                intent.putExtra("url", tbUrl);
                intent.setClass(getBaseContext(), UrlTbActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败

            }
        });
    }


    /**
     * 登出阿里百川
     *
     * @param view view
     */
    public void logout(View view) {
        // Both callbacks are empty, so the caller gets no signal of how the logout turned out.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //动态权限申请
    private void requestPermissions() {
        try {
            // Reads the share image from the latest addTgImg reply; the surrounding try/catch
            // turns a missing field into a printed stack trace instead of a crash.
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            // Below API 23, storage permissions are granted at install time, so the dialog opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检测是否有写的权限
                int hasWritePermission = ActivityCompat.checkSelfPermission(HomeLiveStudioActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without write access, both storage permissions are requested with request code
                // 1, and opening the dialog is left to onRequestPermissionsResult.
                if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(HomeLiveStudioActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    return;
                }

                /*友盟分享对话框*/
                //分享图片
                UMImage image = new UMImage(HomeLiveStudioActivity.this, tgImg);
                // The dialog offers three targets: WeChat, WeChat Moments and QQ.
                new ShareAction(HomeLiveStudioActivity.this)
                        .withMedia(image) //设置图片内容
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ) //设置第三方平台
                        .open();   //显示分享对话框

            } else {
                //分享图片
                UMImage image = new UMImage(HomeLiveStudioActivity.this, tgImg);
                new ShareAction(HomeLiveStudioActivity.this)
                        .withMedia(image) //设置图片内容
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ) //设置第三方平台
                        .open();   //显示分享对话框
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        try {
            // The image URL is read again because requestPermissions returned before using it.
            tgImg = tgImgBean.getData().getMake_share_for_coupon().getData().getShare_img();
            switch (requestCode) {
                case 1: {
                    // Only the first result, the write permission, is checked; if it was denied,
                    // nothing is shown.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //申请的权限被授予了
                        //获取权限成功后，调用SDK方法
                        UMImage image = new UMImage(HomeLiveStudioActivity.this, tgImg);
                        new ShareAction(HomeLiveStudioActivity.this)
                                .withMedia(image) //设置图片内容
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ) //设置第三方平台
                                .open();

                    }
                    // Request code 1 returns here, so super is called only for other codes or
                    // after an exception.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * These three overrides are empty; this screen does its lifecycle work in onResume, onPause
     * and onDestroy instead.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
