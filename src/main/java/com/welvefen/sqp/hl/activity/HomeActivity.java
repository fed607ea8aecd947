/*
 * Runs the app's main screen: it plays a start-up sequence, builds the bottom tab bar from server
 * configuration, reacts to copied clipboard text, and downloads and installs app updates. On
 * start, a saved "img" preference chooses between a server splash image (initQdImg) and a
 * first-run guide pager (initGuideImg). Both paths post messages to handlerS, which then runs
 * addConfig, the service-agreement dialog or the update check (inUp), and finally the image popup
 * (addPopupImg). addConfigColor sets up the tabs once its response arrives, and onResume sends new
 * clipboard text through copySearch and initGoodsDetails into one of two popups. All server calls
 * post a JSON body with a "param" object, plus an "info" object with userid and random when the
 * user is logged in, and keep results in fields that the dialog builders and click handlers read
 * later.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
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
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.GuideViewPagerAdapter;
import com.welvefen.sqp.hl.activity.constant.CircleProgressBar;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.CommunityFragment;
import com.welvefen.sqp.hl.activity.fragment.HomeFragment;
import com.welvefen.sqp.hl.activity.fragment.HomeTypeFragment;
import com.welvefen.sqp.hl.activity.fragment.LifeQuanFragment;
import com.welvefen.sqp.hl.activity.fragment.SearchFragment;
import com.welvefen.sqp.hl.activity.fragment.ShopFragment;
import com.welvefen.sqp.hl.activity.fragment.SortFragment;
import com.welvefen.sqp.hl.activity.fragment.UserFragment;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddConfigBean;
import com.welvefen.sqp.hl.data.bean.AddPopupImgBean;
import com.welvefen.sqp.hl.data.bean.AddQdImgBean;
import com.welvefen.sqp.hl.data.bean.AddTbType;
import com.welvefen.sqp.hl.data.bean.AddTbUrlBean;
import com.welvefen.sqp.hl.data.bean.CopyTextSearchBean;
import com.welvefen.sqp.hl.data.bean.GoodsDetailsBean;
import com.welvefen.sqp.hl.data.bean.GuideImgBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UpBean;
import com.welvefen.sqp.hl.tools.Tools;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shared state flows through fields rather than return values: network callbacks fill fields such
 * as goods_*, action_*, tbUrl, url and apkFile, and later view builders or click handlers read
 * them. Each reader must therefore run after the callback that writes its field. The
 * application-wide map myApplication.appInfo passes values such as "copy", "page", "color" and
 * "is_js" to other screens.
 */
public class HomeActivity extends BaseActivity {

    //最外层tabhost
    FragmentTabHost tabHost;
    /**
     * Text strip that stays visible under the start-up covers; both branches of initViewS show it,
     * and initQdImg shows it again when no splash image is returned.
     */
    LinearLayout home_linear_text;

    View view;
    GoodsDetailsBean goodsDetailsBean;
    /**
     * Dialog for the clipboard popups; getChoiceView and getChoiceViewNo dismiss it through this
     * field, so it must be assigned before the user can tap inside those views.
     */
    AlertDialog alertDialog1;
    /**
     * Dialog for the server image popup (getImg) and the new-user package view; their close and
     * action buttons dismiss through this field.
     */
    AlertDialog alertDialog2;
    /**
     * Non-cancelable service-agreement dialog; only the accept button in getServiceContent
     * dismisses it, and the exit button ends the process instead.
     */
    AlertDialog alertDialog3;
    /**
     * Activity context set in getLayout; the update dialogs, the download toast and the install
     * failure toast use it, so getLayout must run before inUp's callback shows anything.
     */
    private Context content;
    /**
     * Goods fields filled by initGoodsDetails, already formatted for display (prices prefixed with
     * ¥), and read only by getChoiceView when the goods popup is built.
     */
    String goods_img;
    String goods_title;
    String goods_price;
    String goods_org_price;
    String goods_quan_price;
    String goods_commission;
    String goods_id;
    /**
     * Cast of getApplication(); its appInfo map is the channel through which this screen hands
     * settings and clipboard state to other screens.
     */
    MyApplication myApplication;
    AddPopupImgBean addPopupImgBean;
    /**
     * Container that tabHost.setup uses as the fragment host; it is found by id in initViewS, and
     * the tab host is set up by the same id.
     */
    FrameLayout homeFrameLayout;
    AddTbUrlBean addTbUrlBean;
    /**
     * Authorization URL returned by addTbUrl; login() reads it in its success callback, so it is
     * valid only after addTbUrl has succeeded.
     */
    String tbUrl;
    AddTbType addTbType;

    /**
     * Parsed splash-image response, kept after initQdImg so the image address stays available.
     */
    AddQdImgBean addQdImgBean;
    AddConfigBean addConfigBean;
    /**
     * Splash/guide cover image: initQdImg loads the splash into it, and messages 1 and 3 hide it.
     */
    ImageView home_qd_img;
    /**
     * Plain cover shown at once for returning users while the splash request is pending; message
     * 1, or a missing splash image, hides it.
     */
    ImageView home_qd_img_white;
    private Handler handler;
    /**
     * Absolute path of the last downloaded package, set in the download success callback and
     * reused by every later install attempt, including those made after permission results and
     * settings screens.
     */
    private String apkFile;
    /**
     * Download address taken from the update response in inUp; fileDownload fetches from it, so it
     * must be set before the download starts.
     */
    String url;
    /**
     * Target folder for the update package, built from the external storage root at construction
     * time; FileCallback writes destFileName into it.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getPath() + "/OAdownload";
    /**
     * File name for the update package; each download writes to this same name in destFileDir.
     */
    private String destFileName = "OA.apk";
    private TextView tvProgress;
    private TextView tvDownloadSize;
    private TextView tvNetSpeed;
    private CircleProgressBar pbProgress;
    /**
     * Percent formatter for the download progress text; with two minimum fraction digits a
     * fraction of 0.4567 prints as 45.67%.
     */
    private NumberFormat numberFormat;
    /**
     * Request code for the install-packages permission; onRequestPermissionsResult branches on it
     * to install or to open the unknown-sources settings screen.
     */
    public static final int INSTALL_APK_REQUESTCODE = 3;
    /**
     * Request code used when the unknown-sources settings screen is opened; onActivityResult does
     * not check it and retries the install whenever install is 1.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 7;
    /**
     * Set to 1 once the user accepts the update dialog; onActivityResult installs only while it is
     * 1, so returning from other screens before that does nothing.
     */
    int install = 0;

    /**
     * Latest clipboard text read in onResume; copySearch sends it, the non-goods popup shows it,
     * and the platform buttons pass it as the search title.
     */
    String text = "";
    /**
     * Action fields of the server image popup, set together in addPopupImg before getImg builds
     * its view; action_mold chooses the kind of target and action_info its id, key or URL.
     */
    String action_info = "";
    String action_mold = "";
    String action_img = "";
    String action_title = "";
    /**
     * Login values read from the "data" preferences in initData and refreshed in onResume; an
     * empty userid means not logged in, and the requests then leave out their "info" object.
     */
    String random;
    String userid;
    /**
     * Index of the guide page currently selected; the guide's go button finishes the guide only
     * while it is 2.
     */
    int pint;
    /**
     * Tab tags; FragmentTabHost identifies tabs by tag, and the tab-change listener matches these
     * same constants to reset the status bar.
     */
    private final String homeTag = "homeTag";
    private final String typeTag = "typeTag";
    private final String shopTag = "shopTag";
    private final String lifeTag = "lifeTag";
    private final String searchTag = "searchTag";
    private final String communityTag = "communityTag";
    private final String userTag = "userTag";
    /**
     * Activity id and title kept from the image popup for initTbType and its follow-up screen.
     */
    String tbId;
    String tbTitle;
    /**
     * Parsed guide response, kept after initGuideImg so the page list stays reachable.
     */
    GuideImgBean guideImgBean;
    GuideViewPagerAdapter guideViewPagerAdapter;
    TextView guide_map_go;
    ViewPager guide_map_vp;
    /**
     * Starts true; message 2 sets it to true before calling fileDownload, and fileDownload posts
     * another message 2 six seconds later only while it is false.
     */
    boolean upIstrue = true;
    //去返回键
    private boolean quit = false;
    /**
     * Theme index from addConfigColor; setTabHost inflates the matching color_N_homeitem layout
     * for values 0 to 5 and builds no tab spec for any other value.
     */
    int color_num;
    /**
     * Value of the "img" preference; it is non-empty once the guide has been finished, and both
     * the splash branch and the clipboard check in onResume depend on that.
     */
    String img;
    /**
     * Parsed clipboard-search response, kept after copySearch.
     */
    CopyTextSearchBean copyTextSearchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Besides returning the layout id, this sets the context, a main-looper handler and the
     * percent formatter, so they exist before the update and download code runs.
     */
    @Override
    public int getLayout() {
        content = this;
        handler = new Handler(Looper.getMainLooper());
        // getPercentInstance multiplies by 100 and adds the percent sign, so progress.fraction can
        // be passed in without scaling.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        return R.layout.activity_home;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Only finds the tab host here; the tabs are added later, in addConfigColor's network
     * callback, after tabHost.setup.
     */
    @Override
    public void init() {
        initView();
    }

    @Override
    public void initTitle() {
        Tools.changeStatusBarTextColor(this, true);
    }

    /**
     * tabHost must be found before addConfigColor's callback calls setup and addTab on it.
     */
    private void initView() {
        tabHost = findViewById(R.id.homeTabHost);
    }

    /**
     * Adds one bottom tab. a (1 to 5) is the tab position and picks icon home_1 to home_5, type
     * must be "1", type_url "special" picks the fragment by type_id, and "list" adds a
     * HomeTypeFragment. For example, homeType(3, "1", "special", "生活券", "life_coupon") adds a tab
     * tagged lifeTag with icon home_3 and LifeQuanFragment. Positions outside 1 to 5, any other
     * type, and unknown keys add nothing.
     */
    private void homeType(int a, String type, String type_url, String title_le, String type_id) {
        // Any type other than "1" falls through and adds no tab, so the tab bar can come out
        // shorter than five.
        if (type.equals("1")) {
            switch (type_url) {
                case "special":
                    switch (type_id) {
                        case "home":
                            if (a == 1) {
                                //首页
                                tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_1), HomeFragment.class, null);
                                // Only the home tab also resets the status bar to transparent with
                                // dark text at the moment it is added; the other tabs get this
                                // from the tab-change listener.
                                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_2), HomeFragment.class, null);
                                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_3), HomeFragment.class, null);
                                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_4), HomeFragment.class, null);
                                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_5), HomeFragment.class, null);
                                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            }
                            break;
                        case "classification":
                            if (a == 1) {
                                //分类
                                tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_1), SortFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_2), SortFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_3), SortFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_4), SortFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_5), SortFragment.class, null);
                            }
                            break;
                        case "self_shop":
                            if (a == 1) {
                                //商城
                                tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_1), ShopFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_2), ShopFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_3), ShopFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_4), ShopFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_5), ShopFragment.class, null);
                            }
                            break;
                        case "life_coupon":
                            if (a == 1) {
                                //生活券
                                tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_1), LifeQuanFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_2), LifeQuanFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_3), LifeQuanFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_4), LifeQuanFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_5), LifeQuanFragment.class, null);
                            }
                            break;
                        case "super_search":
                            if (a == 1) {
                                //超级搜索
                                tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_1), SearchFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_2), SearchFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_3), SearchFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_4), SearchFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_5), SearchFragment.class, null);
                            }
                            break;
                        case "community":
                            if (a == 1) {
                                //发圈
                                tabHost.addTab(setTabHost(communityTag, "" + title_le, R.drawable.home_1), CommunityFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(communityTag, "" + title_le, R.drawable.home_2), CommunityFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(communityTag, "" + title_le, R.drawable.home_3), CommunityFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(communityTag, "" + title_le, R.drawable.home_4), CommunityFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(communityTag, "" + title_le, R.drawable.home_5), CommunityFragment.class, null);
                            }
                            break;
                        case "user":
                            if (a == 1) {
                                //用户
                                tabHost.addTab(setTabHost(userTag, "" + title_le, R.drawable.home_1), UserFragment.class, null);
                            } else if (a == 2) {
                                tabHost.addTab(setTabHost(userTag, "" + title_le, R.drawable.home_2), UserFragment.class, null);
                            } else if (a == 3) {
                                tabHost.addTab(setTabHost(userTag, "" + title_le, R.drawable.home_3), UserFragment.class, null);
                            } else if (a == 4) {
                                tabHost.addTab(setTabHost(userTag, "" + title_le, R.drawable.home_4), UserFragment.class, null);
                            } else if (a == 5) {
                                tabHost.addTab(setTabHost(userTag, "" + title_le, R.drawable.home_5), UserFragment.class, null);
                            }
                            break;
                    }
                    break;
                // List tabs reuse the position's tag (position 2 gets typeTag, and so on), so a
                // list tab and a special tab added at the same position would share one tag.
                case "list":
                    // The appInfo "page" key keeps only the last position written, so when several
                    // list tabs are added it ends up holding the highest one added.
                    myApplication = (MyApplication) getApplication();
                    if (a == 1) {
                        myApplication.appInfo.put("page", "1");
                        tabHost.addTab(setTabHost(homeTag, "" + title_le, R.drawable.home_1), HomeTypeFragment.class, null);
                    } else if (a == 2) {
                        myApplication.appInfo.put("page", "2");
                        tabHost.addTab(setTabHost(typeTag, "" + title_le, R.drawable.home_2), HomeTypeFragment.class, null);
                    } else if (a == 3) {
                        myApplication.appInfo.put("page", "3");
                        tabHost.addTab(setTabHost(shopTag, "" + title_le, R.drawable.home_3), HomeTypeFragment.class, null);
                    } else if (a == 4) {
                        myApplication.appInfo.put("page", "4");
                        tabHost.addTab(setTabHost(lifeTag, "" + title_le, R.drawable.home_4), HomeTypeFragment.class, null);
                    } else if (a == 5) {
                        myApplication.appInfo.put("page", "5");
                        tabHost.addTab(setTabHost(searchTag, "" + title_le, R.drawable.home_5), HomeTypeFragment.class, null);
                    }
                    break;
            }

        }
    }

    /**
     * Builds the indicator view for one tab: it inflates the item layout for the current
     * color_num, sets the title text and icon resource, and wraps them in a spec with the given
     * tag. The six branches differ only in the layout resource. color_num outside 0 to 5 leaves
     * spec null, so set color_num before calling this.
     */
    public TabHost.TabSpec setTabHost(String tag, String title, int id) {
        //创建选项卡
        TabHost.TabSpec spec = null;

        if (color_num == 0) {
            // Inflated without a parent; the tab host attaches the view when the spec is added.
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_0_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        } else if (color_num == 1) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_1_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        } else if (color_num == 2) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_2_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        } else if (color_num == 3) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_3_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        } else if (color_num == 4) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_4_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        } else if (color_num == 5) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.color_5_homeitem, null);
            TextView title_text = tabView.findViewById(R.id.homeitem_text);
            ImageView icon = tabView.findViewById(R.id.homeitem_icon);
            title_text.setText(title);
            icon.setImageResource(id);

            //设置选项卡
            spec = tabHost.newTabSpec(tag);
            spec.setIndicator(tabView);
        }

        //返回设置好的选项卡
        return spec;
    }

    /**
     * Loads the stored login values before initViewS, because the requests started from the
     * start-up flow add them to their bodies.
     */
    @Override
    public void initData() {
        Log.e("ps", "IMEI" + Constant.getIMEI(HomeActivity.this));
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        initViewS();
    }

    /**
     * Checks the clipboard each time the screen comes back, but only after the guide has been
     * finished (img non-empty). Text equal to appInfo "copy" is skipped. That key holds the last
     * text shown in the non-goods popup, so the same copied text does not prompt again on every
     * resume. For example, once "abc" has been shown, resuming with "abc" still on the clipboard
     * does nothing, while "abcd" triggers copySearch.
     */
    @Override
    protected void onResume() {
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        img = sp.getString("img", "");
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = clipboardManager.getPrimaryClip();
        // getPrimaryClip returns null when nothing has been copied, and then the whole check is
        // skipped.
        if (data != null) {
            if (img.length() > 0) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null && data.getItemAt(0).getText() != null) {
                    text = data.getItemAt(0).getText().toString();
                    if (!text.equals("")) {
                        //调用平台
                        myApplication = (MyApplication) getApplication();
                        // Starting from "" and appending only a non-null value keeps cp at "" when
                        // "copy" has never been set.
                        String cp = "";
                        if (null != myApplication.appInfo.get("copy")) {
                            cp = cp + myApplication.appInfo.get("copy");
                        }
                        // An empty clipboard never gets here, and the goods path clears the
                        // clipboard after a match, so a matched item is not searched again.
                        if (!text.equals(cp)) {
                            copySearch();
                        }
                    }
                }
            }
        }
        super.onResume();
    }

    /**
     * Chooses the start-up path from the "img" preference. Returning users see the white cover
     * while the splash image loads, and first-run users see the guide cover while guide pages
     * load. addConfigColor starts in both cases, so the tabs are built at the same time as the
     * start-up sequence. The tab-change listener resets the status bar on every tab switch.
     */
    private void initViewS() {
        home_qd_img_white = findViewById(R.id.home_qd_img_white);
        homeFrameLayout = findViewById(R.id.homeFrameLayout);
        home_qd_img = findViewById(R.id.home_qd_img);
        home_linear_text = findViewById(R.id.home_linear_text);
        guide_map_vp = findViewById(R.id.guide_map_vp);
        guide_map_go = findViewById(R.id.guide_map_go);
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        img = sp.getString("img", "");
        // "img" becomes non-empty only when message 4 stores it at the end of the guide.
        if (img.length() > 0) {
            home_qd_img_white.setVisibility(View.VISIBLE);
            home_linear_text.setVisibility(View.VISIBLE);
            initQdImg();
        } else {
            // First run: home_qd_img covers the screen until message 3 hides it.
            home_qd_img.setVisibility(View.VISIBLE);
            home_linear_text.setVisibility(View.VISIBLE);
            initGuideImg();
        }

        // Runs on both paths; the tab host stays empty until this response arrives, and no tabs
        // are added if the request fails.
        addConfigColor();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Every known tab tag gets the same transparent, dark-text status bar, which
                // undoes any change a fragment made while it was shown.
                switch (tabId) {
                    case homeTag:
                    case typeTag:
                    case shopTag:
                    case lifeTag:
                    case searchTag:
                    case communityTag:
                    case userTag:
                        Log.e("ps", "调用？");
                        ImmersionBar.with(HomeActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * Builds the guide pager from the server's page list; an offscreen limit of 2 keeps two pages
     * on each side of the current one alive, so a three-page guide stays fully loaded.
     */
    private void initVP(List<GuideImgBean.DataBeanX.StartPictureBean.DataBean> list_data) {
        guideViewPagerAdapter = new GuideViewPagerAdapter(getBaseContext(), list_data);
        guide_map_vp.setAdapter(guideViewPagerAdapter);
        guide_map_vp.setOffscreenPageLimit(2);
    }

    /**
     * Requests the first-run guide pages. A usable response (state 1) shows the pager and go
     * button and hides the cover after 1 s with message 3. A short or non-1 response only hides
     * the cover after 2.5 s, leaving no guide and no way to post message 4 in this run. The guide
     * ends through message 4, which the go button posts only on page index 2.
     */
    private void initGuideImg() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonGuideImgClass u = new JsonUploadBean.JsonGuideImgClass();
        //时间
        u.setTime(System.currentTimeMillis());
        //模块
        u.setLayer("api_config");
        // Fixed id sent with the start_picture request.
        u.setId(1);
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setStart_picture(u);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "app引导图：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "app引导图" + response.body());
                        String r = response.body();
                        // Responses of 120 characters or fewer are treated as "no guide" without
                        // being parsed.
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            guideImgBean = g.fromJson(r, GuideImgBean.class);

                            // Only state 1 shows the pager; any other state takes the same 2.5 s
                            // path as a short response.
                            if (guideImgBean != null && guideImgBean.getData().getStart_picture().getState() == 1) {

                                List<GuideImgBean.DataBeanX.StartPictureBean.DataBean> list_data = guideImgBean.getData().getStart_picture().getData();
                                initVP(list_data);
                                // The cover is hidden 1 s after the pager becomes visible, so the
                                // pager is already drawn underneath.
                                Message message = handlerS.obtainMessage(3);
                                handlerS.sendMessageDelayed(message, 1000);
                                guide_map_vp.setVisibility(View.VISIBLE);
                                guide_map_go.setVisibility(View.VISIBLE);
                                guide_map_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int i, float v, int i1) {

                                    }

                                    @Override
                                    public void onPageSelected(int i) {
                                        // The click listener is set only when a page is selected,
                                        // so the go button does nothing until the user first
                                        // swipes.
                                        HomeActivity.this.pint = i;
                                        // Each page change replaces the button's listener, and the
                                        // page check reads the field at click time, so only the
                                        // current index counts.
                                        guide_map_go.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Index 2 is the third page; on that page a tap
                                                // posts message 4 after 200 ms to finish the guide.
                                                if (HomeActivity.this.pint == 2) {
                                                    Message message = handlerS.obtainMessage(4);
                                                    handlerS.sendMessageDelayed(message, 200);
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int i) {

                                    }
                                });
                            } else {
                                // The state is not 1: the cover is removed after 2.5 s and no
                                // guide is shown.
                                Message message = handlerS.obtainMessage(3);
                                handlerS.sendMessageDelayed(message, 2500);
                            }
                        } else {
                            Message message = handlerS.obtainMessage(3);
                            handlerS.sendMessageDelayed(message, 2500);
                        }

                    }
                });
    }

    /**
     * Start-up state machine on the main thread. Message 1 ends the splash, 4 ends the guide, 3
     * hides the guide cover, 2 runs fileDownload, and 5 loads the image popup. Both 1 and 4 go on
     * to addConfig and then either the agreement dialog or the update check, and inUp in turn
     * posts message 5. The no-argument Handler binds to the looper of the thread that creates the
     * activity.
     */
    final Handler handlerS = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // After the splash: both covers are hidden, whichever one is showing.
            if (msg.what == 1) {

                home_qd_img_white.setVisibility(View.GONE);
                home_qd_img.setVisibility(View.GONE);
                //广告结束后判断首页配置信息
                addConfig();
                // Until "service" is stored (by the agreement's accept button), the dialog is
                // shown and inUp is not called in this pass, so no update check and no message 5
                // follow it.
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                String service = sp.getString("service", "");
                if (service.equals("")) {
                    //用户服务协议
                    alertDialog3 = new AlertDialog.Builder(HomeActivity.this, R.style.dialog)
                            .setCancelable(false)
                            .setView(getServiceContent())
                            .create();
                    alertDialog3.show();
                } else {
                    inUp();
                }
            } else if (msg.what == 3) {
                // Only removes the guide cover; the pager stays visible if it was shown.
                home_qd_img.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                // The flag goes back to true before the download, so fileDownload does not post
                // another message 2.
                upIstrue = true;
                fileDownload();
            } else if (msg.what == 4) {
                // Storing "img" marks the guide as done; from the next launch the splash path is
                // used, and the clipboard check in onResume is enabled.
                SharedPreferences sp1 = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp1.edit();
                editor.putString("img", "123");
                editor.apply();

                guide_map_go.setVisibility(View.GONE);
                guide_map_vp.setVisibility(View.GONE);
                //引导图结束后判断首页配置信息
                addConfig();
                // Same agreement-or-update step as message 1, so both start-up paths end the same
                // way.
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                String service = sp.getString("service", "");
                if (service.equals("")) {
                    //用户服务协议
                    alertDialog3 = new AlertDialog.Builder(HomeActivity.this, R.style.dialog)
                            .setCancelable(false)
                            .setView(getServiceContent())
                            .create();
                    alertDialog3.show();
                } else {
                    inUp();
                }
            } else if (msg.what == 5) {
                //判断首页弹窗类型
                addPopupImg();
            }

            // The base handleMessage is called after every message, including unknown ones.
            super.handleMessage(msg);
        }
    };


    //双击后退键退出
    @Override
    public void onBackPressed() {
        // Two presses within 2 s exit: the first shows a toast and sets quit, and a daemon Timer
        // clears it after 2000 ms. A press at 1.5 s exits, while a press at 2.5 s starts the
        // window again.
        if (!quit) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A daemon timer thread does not keep the process alive on its own.
            Timer timer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    quit = false;
                }
            };
            // quit is set right after scheduling; the reset always lands 2 s later, whatever the
            // user does in between.
            timer.schedule(task, 2000);
            quit = true;
        } else {
            // Exiting also clears RichText's cache and recycles it, then System.exit(0) ends the
            // whole process rather than just finishing this activity.
            super.onBackPressed();
            RichText.clear(this);
            RichText.recycle();
            // The process ends here, so no code after this point runs.
            System.exit(0);
        }
    }

    /**
     * Requests the splash image for returning users. State 1 loads the image with Glide into
     * home_qd_img and continues after 3 s through message 1. Any other outcome shows the text
     * strip, removes the white cover and continues at once. Message 1 is posted only from
     * onSuccess, so the start-up flow waits for the response.
     */
    private void initQdImg() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonUserClass u = new JsonUploadBean.JsonUserClass();
        //模块
        u.setLayer("api_config");
        //时间
        u.setTime(System.currentTimeMillis());
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setOpen_picture(u);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取启动图：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取启动图：" + response.body());
                        String r = response.body();
                        // Responses of 80 characters or fewer count as "no splash image" and take
                        // the immediate path.
                        if (r.toString().length() > 80) {
                            Gson g = new Gson();
                            addQdImgBean = g.fromJson(r, AddQdImgBean.class);

                            // getData() and getOpen_picture() are dereferenced directly, so a
                            // longer response must contain both objects.
                            if (addQdImgBean != null && addQdImgBean.getData().getOpen_picture().getState() == 1) {
                                AddQdImgBean.DataBean.OpenPictureBean openPictureBean = addQdImgBean.getData().getOpen_picture();
                                // Glide loads asynchronously; the cover becomes visible at once
                                // and fills in when the image arrives.
                                Glide.with(getBaseContext())
                                        .load(openPictureBean.getData())
                                        .into(home_qd_img);
                                home_qd_img.setVisibility(View.VISIBLE);
                                // The splash image stays on screen for 3 seconds, then message 1
                                // continues the start-up flow. When no splash image is returned,
                                // message 1 is sent at once.
                                Message message = handlerS.obtainMessage(1);
                                handlerS.sendMessageDelayed(message, 3000);
                            } else {
                                // The text strip stays visible while the white cover is removed,
                                // then message 1 runs the rest of the start-up flow at once.
                                home_linear_text.setVisibility(View.VISIBLE);
                                home_qd_img_white.setVisibility(View.GONE);
                                handlerS.sendEmptyMessage(1);
                            }
                        } else {
                            home_linear_text.setVisibility(View.VISIBLE);
                            home_qd_img_white.setVisibility(View.GONE);
                            handlerS.sendEmptyMessage(1);
                        }

                    }
                });
    }

    /**
     * Asks the server for update information. With state 1 it posts message 5 after 3 s and
     * compares the server app_version string with the installed versionName. Any difference,
     * including a lower version, opens a non-cancelable dialog whose confirm button starts the
     * download and shows a progress dialog. With another state, or a short response, only message
     * 5 is scheduled, so the image popup follows the update check either way.
     */
    private void inUp() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonUserClass u = new JsonUploadBean.JsonUserClass();
        //时间
        u.setTime(System.currentTimeMillis());
        //模块
        u.setLayer("app_update");
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setGet_update(u);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取更新信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取更新信息" + response.body());
                        String r = response.body();
                        // Responses of 120 characters or fewer skip parsing and only schedule
                        // message 5.
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            upBean = g.fromJson(r, UpBean.class);

                            // getData() and getGet_update() are dereferenced without checks, so a
                            // longer response must contain them.
                            if (upBean != null && upBean.getData().getGet_update().getState() == 1) {
                                UpBean.DataBeanX.GetUpdateBean.DataBean dataBean = upBean.getData().getGet_update().getData();
                                List<UpBean.DataBeanX.GetUpdateBean.DataBean.UpdateLogsBean> list_data = upBean.getData().getGet_update().getData().getUpdate_logs();

                                // The image popup is scheduled before the version comparison, so
                                // it appears 3 s later even if the update dialog is open.
                                Message message = handlerS.obtainMessage(5);
                                handlerS.sendMessageDelayed(message, 3000);

                                // If the package lookup fails, versionName stays "" and therefore
                                // differs from any non-empty server version.
                                int versionCode = 0;
                                String versionName = "";
                                try {
                                    PackageInfo packageInfo = getBaseContext().getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
                                    versionName = packageInfo.versionName;
                                    versionCode = packageInfo.versionCode;
                                } catch (Exception e) {
                                    Log.e("ps", "Exception", e);
                                }

                                Log.e("ps", versionCode + "");
                                Log.e("ps", versionName);
                                Log.e("ps", dataBean.getApp_version());

                                // Plain string comparison: "1.2.0" against "1.2" counts as
                                // different and shows the dialog.
                                if (!dataBean.getApp_version().equals(versionName)) {
                                    url = dataBean.getDownload_url();
                                    Log.e("ps", "url:" + url);
                                    // Each update log entry becomes one line; with entries "a" and
                                    // "b" and version 2.0 the message reads "a\nb\n\n版本号：2.0".
                                    StringBuilder str = new StringBuilder();
                                    for (int i = 0; i < list_data.size(); i++) {
                                        str.append(list_data.get(i).getContent()).append("\n");
                                    }
                                    // Built with the support-library dialog on the activity
                                    // context; with setCancelable(false) only the two buttons
                                    // close it.
                                    new android.support.v7.app.AlertDialog.Builder(content)
                                            .setTitle("发现新版本")
                                            .setMessage(str + "\n版本号：" + dataBean.getApp_version())
                                            .setCancelable(false)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Toast.makeText(content, "开始下载 ", Toast.LENGTH_SHORT).show();
                                                    // Set before the download starts, so a later return
                                                    // from the settings screen knows the user agreed to
                                                    // install.
                                                    install = 1;
                                                    fileDownload();
                                                    // The progress views are assigned right after
                                                    // fileDownload is called; downloadProgress writes to
                                                    // these fields, so they must be set before the first
                                                    // progress callback.
                                                    View view1 = getLayoutInflater().inflate(R.layout.update_app_progress, null);
                                                    tvDownloadSize = view1.findViewById(R.id.downloadSize);
                                                    tvProgress = view1.findViewById(R.id.tvProgress);
                                                    tvNetSpeed = view1.findViewById(R.id.netSpeed);
                                                    pbProgress = view1.findViewById(R.id.pbProgress);
                                                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(content);
                                                    builder.setTitle("正在下载");
                                                    builder.setView(view1);
                                                    builder.setCancelable(false);
                                                    // "后台下载" only closes the progress dialog; the
                                                    // download keeps running and installs when it
                                                    // completes.
                                                    builder.setNegativeButton("后台下载", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                        }
                                                    });

                                                    android.support.v7.app.AlertDialog dialog1 = builder.create();
                                                    dialog1.show();
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    }).show();
                                }
                            } else {
                                // A state other than 1 shows the server's message but still
                                // schedules the image popup.
                                Message message = handlerS.obtainMessage(5);
                                handlerS.sendMessageDelayed(message, 3000);
                                Toast.makeText(getBaseContext(), upBean.getData().getGet_update().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A short response still schedules the image popup.
                            Message message = handlerS.obtainMessage(5);
                            handlerS.sendMessageDelayed(message, 3000);
                        }

                    }
                });
    }

    /**
     * Parsed update response, assigned in inUp's callback and read there to build the dialog.
     */
    UpBean upBean;

    //下载
    public void fileDownload() {
        //获取存储权限
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission the download waits; it starts from the permission callback
        // (code 200) once granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            // Returns early; the download starts again from onRequestPermissionsResult (code 200)
            // once the permission is granted, and nothing happens if it is denied.
            return;
        }
        // The retry is scheduled only while upIstrue is false; message 2 then calls fileDownload
        // again after 6 s.
        if (!upIstrue) {
            Message message2 = handlerS.obtainMessage(2);
            handlerS.sendMessageDelayed(message2, 6000);
        }

        // Downloads url with OkGo, tagged 1, into destFileDir/destFileName. On success it records
        // the path and installs, asking for the install-packages permission first on Android 8.0
        // (O) and above when the app may not yet request installs.
        GetRequest request = OkGo.<File>get(url)
                .tag(1)
                .headers("header1", "headerValue1")
                .params("param1", "paramValue1");

        // FileCallback writes the response to the given folder and name and passes the saved File
        // to onSuccess.
        request.execute(new FileCallback(destFileDir, destFileName) {

            @Override
            public void onSuccess(Response<File> response) {
                // The saved path is kept in apkFile because permission and settings callbacks
                // install later without access to this response.
                String absolutePath = response.body().getAbsolutePath();
                apkFile = absolutePath;
                Log.e("ps", "absolutePath:" + absolutePath);
                Log.e("ps", "apkFile:" + destFileDir + destFileName);


                //检查版本在8.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.e("ps", "android版本8.0以上");
                    //先获取是否有安装未知来源应用的权限
                    boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                    // From Android 8.0 (O) canRequestPackageInstalls must be true; otherwise the
                    // permission request's result goes to onRequestPermissionsResult with
                    // INSTALL_APK_REQUESTCODE.
                    if (!haveInstallPermission) {
                        Log.e("ps", "无权限 申请权限");
                        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_APK_REQUESTCODE);

                    } else {
                        Log.e("ps", "有权限安装apk");
                        //有了权限直接安装apk
                        install(apkFile);
                    }
                } else {
                    //在8.0以下，代码一样
                    Log.e("ps", "android版本低于8.0");
                    // Before Android 8.0 (O) no per-app install permission exists, so installation
                    // starts immediately.
                    install(apkFile);
                }


            }

            @Override
            public void onError(Response<File> response) {
                // Download errors are only logged; the progress dialog stays as it was and no
                // retry is made here.
                Throwable throwable = response.getException();
                throwable.printStackTrace();
                Log.e("ps", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void downloadProgress(Progress progress) {
                System.out.println(progress);

                // formatFileSize turns byte counts into readable units, for example 1048576 bytes
                // shown as about 1.0 MB.
                String downloadLength = Formatter.formatFileSize(getApplicationContext(), progress.currentSize);
                String totalLength = Formatter.formatFileSize(getApplicationContext(), progress.totalSize);
                tvDownloadSize.setText(downloadLength + "/" + totalLength);

                String netSpeed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                tvNetSpeed.setText(String.format("%s/s", netSpeed));

                // fraction runs from 0 to 1; 0.5 appears as 50.00%.
                tvProgress.setText(numberFormat.format(progress.fraction));

                // The bar is scaled to 10000 steps so that two decimal places of the percentage
                // show up; a fraction of 0.4567 sets progress to 4567.
                pbProgress.setMax(10000);
                pbProgress.setProgress((int) (progress.fraction * 10000));

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles the two permission requests made in this class; the empty-array check covers a
        // request that was interrupted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 200:
                // Storage granted: the download that returned early is started again; a denial
                // leaves no download.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileDownload();
                }
                break;
            // When the install permission is granted, installation goes ahead; otherwise the user
            // is sent to the unknown-sources settings screen, and on returning onActivityResult
            // retries.
            case INSTALL_APK_REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("ps", "有注册权限且用户允许安装");
                    install(apkFile);
                } else {//将用户引导到安装未知应用界面。
                    // The settings screen's result comes back through onActivityResult, which
                    // installs only when install is 1.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                    Log.e("ps", "将用户引导至安装未知应用界面");

                }
                break;
        }

    }

    // 从其他界面返回时回调；已点击下载更新时继续安装
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code, so returning from any activity started for a result retries
        // the install once the update has been accepted.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ps", "将用户引导至安装未知应用界面，允许安装未知应用后，回到当前activity继续安装应用");
        // install stays 1 after the first attempt, so each later return repeats the install of the
        // same apkFile.
        if (install == 1) {
            install(apkFile);
        }
    }


    /**
     * Before handing the file to the system installer, the package must pass isSignedLikeThisApp;
     * a mismatch deletes the file, shows a toast and stops. From Android 7.0 (N) the file is
     * shared through a FileProvider content URI, while older versions use a file URI directly.
     */
    private void install(String apkFile) {
        Log.i("ps", "开始执行安装: " + apkFile);
        // A null path fails the check as well, because isSignedLikeThisApp catches any exception
        // and returns false.
        if (!isSignedLikeThisApp(apkFile)) {
            Log.e("ps", "安装包签名与当前应用不一致: " + apkFile);
            if (apkFile != null) {
                new File(apkFile).delete();
            }
            Toast.makeText(content, "安装包校验失败，请重新下载", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when the archive has this app's package name and the same signatures.
        File file = new File(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0 (N), passing a file URI to another app throws FileUriExposedException,
        // so a content URI with read permission is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0+以上版本
            Log.e("ps", "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority covers the file's directory.
            Uri contentUri = FileProvider.getUriForFile(this, "com.welvefen.sqp.hl.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.e("ps", "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Accepts the archive only when it can be parsed, carries at least one signature, has the same
     * package name as this app, and its signature array equals the installed app's in length and
     * order. Any exception, such as a bad path, gives false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            // GET_SIGNATURES asks the package manager to fill the signatures array for the
            // archive.
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // A null result means the file could not be parsed as a package.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element with Signature.equals, so the order of the
            // signatures matters as well.
            return own.signatures != null && Arrays.equals(archive.signatures, own.signatures);
        } catch (Exception e) {
            // Errors are only logged and make the check fail.
            Log.e("ps", "Exception", e);
            return false;
        }
    }

    //剪贴板商品弹出窗口
    private View getChoiceView() {
        // Builds the goods popup from the goods_* fields; call it only after initGoodsDetails has
        // filled them, otherwise the views show stale or null values. Cancel dismisses
        // alertDialog1, and confirm opens CommodityInfoActivity with the goods id.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_se_home, null);
        TextView home_popup_se_cancel = view.findViewById(R.id.home_popup_se_cancel);
        TextView home_popup_se_qd = view.findViewById(R.id.home_popup_se_qd);
        ImageView popup_goods_img = view.findViewById(R.id.popup_goods_img);
        TextView popup_goods_title = view.findViewById(R.id.popup_goods_title);
        TextView popup_price = view.findViewById(R.id.popup_price);
        TextView popup_goods_price = view.findViewById(R.id.popup_goods_price);
        TextView popup_goods_voucher = view.findViewById(R.id.popup_goods_voucher);
        TextView popup_goods_profit = view.findViewById(R.id.popup_goods_profit);

        // Glide loads the thumbnail address asynchronously into the popup image.
        Glide.with(getBaseContext())
                .load(goods_img)
                .into(popup_goods_img);
        popup_goods_title.setText(goods_title);
        popup_price.setText(goods_price);
        popup_goods_price.setText(goods_org_price);
        // The original price is drawn with a strike-through, next to the coupon price.
        popup_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        popup_goods_voucher.setText(goods_quan_price);
        popup_goods_profit.setText(goods_commission);

        home_popup_se_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertDialog1 is assigned as soon as this view goes into the dialog, before any
                // tap can reach this listener.
                alertDialog1.dismiss();
            }
        });

        home_popup_se_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goods_id is the value copySearch received, passed as the "id" extra.
                Intent intent = new Intent();
                intent.putExtra("id", goods_id);
                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        return view;
    }

    //剪贴板内容弹出窗口 非券形式
    private View getChoiceViewNo() {
        // Builds the popup for copied text that matched no goods. The three platform buttons
        // differ only in the "source" value (1, 3 or 4). Each one clears the clipboard, resets
        // appInfo "copy" to "", and opens SearchListActivity with the text as title and
        // search_type "out".
        View view = LayoutInflater.from(this).inflate(R.layout.popup_no_home, null);
        LinearLayout popup_tb = view.findViewById(R.id.popup_tb);
        LinearLayout popup_jd = view.findViewById(R.id.popup_jd);
        LinearLayout popup_pdd = view.findViewById(R.id.popup_pdd);
        ImageView popup_close = view.findViewById(R.id.popup_close);
        TextView popup_text = view.findViewById(R.id.popup_text);

        // Shows the copied text so the user can see what will be searched.
        popup_text.setText(text);

        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        // Source 1; SearchListActivity reads the chosen platform from appInfo "source".
        popup_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clipboard is cleared and "copy" reset before leaving, so the same text does
                // not prompt again when this screen resumes.
                cm.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                // appInfo "source" records the chosen platform for the next screen.
                myApplication.appInfo.put("source", 1);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });

        popup_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 3);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });

        popup_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", ""));
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 4);
                myApplication.appInfo.put("copy", "");
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog1.dismiss();
            }
        });
        return view;
    }

    //领取新用户礼包
    private View getNewPackageView() {
        // Builds the new-user package popup; close and take both dismiss alertDialog2, and take
        // also opens NewUserPackageActivity.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_new_package, null);
        ImageView popup_close = view.findViewById(R.id.popup_close);
        RelativeLayout popup_take = view.findViewById(R.id.popup_take);

        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        // The dialog is dismissed after startActivity, so the new screen opens over a closing
        // popup.
        popup_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), NewUserPackageActivity.class));
                alertDialog2.dismiss();
            }
        });
        return view;
    }

    //用户服务协议
    private View getServiceContent() {
        // Builds the service-agreement view from the same layout as the new-user package popup,
        // using its text_1 to text_4 views. text_1 and text_2 open the two agreement screens,
        // text_3 ends the process, and text_4 stores "service" and closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_new_package, null);
        TextView text_4 = view.findViewById(R.id.text_4);
        TextView text_3 = view.findViewById(R.id.text_3);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_1 = view.findViewById(R.id.text_1);

        // Viewing an agreement leaves the dialog open, so the user comes back to it.
        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity2.class));
            }
        });

        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ServiceContentActivity.class));
            }
        });

        // Declining ends the process immediately; "service" stays unset, so the dialog shows again
        // on the next launch.
        text_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.exit(0);
            }
        });

        // Accepting stores "service" so later launches go straight to inUp.
        text_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "service" only needs to be non-empty; message 1 and message 4 check it against
                // "".
                SharedPreferences sp1 = getSharedPreferences("data", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp1.edit();
                editor.putString("service", "123");
                editor.apply();
                alertDialog3.dismiss();
            }
        });
        return view;
    }

    //图片弹窗
    private View getImg() {
        // Builds the server image popup from action_img; tapping the image sends the user to the
        // target given by action_mold and action_info. Several targets require a login and send
        // users with an empty userid to LoginActivity instead.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_img, null);
        ImageView popup_close = view.findViewById(R.id.popup_close);
        ImageView popup_take = view.findViewById(R.id.popup_take);
        Glide.with(getBaseContext())
                .load(action_img)
                .into(popup_take);

        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        // action_mold chooses the kind of target and action_info the specific screen or id; an
        // unknown value in either does nothing, and the popup stays open.
        popup_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // One Intent is reused across branches; only the chosen branch sets its class and
                // extras.
                switch (action_mold) {
                    case "coupon":
                        intent.putExtra("id", action_info);
                        intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "special":
                        Log.e("ps", "special:" + action_info);
                        switch (action_info) {
                            case "sign_in_task":
                                //签到有奖
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getBaseContext(), UserSignInActivity.class));
                                }
                                break;
                            // Opens the new-user package screen without checking the login.
                            case "new_gift_Pack":
                                //新人必领礼包
                                startActivity(new Intent(getBaseContext(), NewUserPackageActivity.class));
                                break;
                            // Several special keys open AddFragmentActivity with a "type" extra (1
                            // classification, 2 life coupons, 3 community, 4 shop) rather than
                            // separate screens.
                            case "classification":
                                intent.putExtra("type", 1);
                                intent.setClass(getBaseContext(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "super_search":
                                //超级搜索
                                startActivity(new Intent(getBaseContext(), HomeSearchActivity.class));
                                break;
                            case "life_coupon":
                                //生活券
                                intent.putExtra("type", 2);
                                intent.setClass(getBaseContext(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "community":
                                //社区
                                intent.putExtra("type", 3);
                                intent.setClass(getBaseContext(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "free_single_card":
                                //免单卡
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getBaseContext(), MyCardActivity.class));
                                }
                                break;
                            case "self_shop":
                                //商城
                                intent.putExtra("type", 4);
                                intent.setClass(getBaseContext(), AddFragmentActivity.class);
                                startActivity(intent);
                                break;
                            case "yuanpurchasefor0":
                                //0元购
                                if (userid.equals("") || userid.length() <= 0) {
                                    Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getBaseContext(), FreeSheetActivity.class));
                                }
                                break;
                        }
                        break;
                    // Topic keys map one-to-one to topic activities; some reuse the shared intent
                    // and others create a new one, with the same result.
                    case "thematic":
                        switch (action_info) {
                            case "is_new_exclusive":
                                //新人专享
                                intent.setClass(getBaseContext(), SpecialXrActivity.class);
                                startActivity(intent);
                                break;
                            case "beauty_makeup":
                                //美妆护肤
                                intent.setClass(getBaseContext(), SpecialMzActivity.class);
                                startActivity(intent);
                                break;
                            case "mother_and_infant":
                                //母婴用品
                                startActivity(new Intent(getBaseContext(), SpecialMyActivity.class));
                                break;
                            case "snacks":
                                //零食饮料
                                intent.setClass(getBaseContext(), SpecialLsActivity.class);
                                startActivity(intent);
                                break;
                            case "wash_and_care":
                                //洗护用品
                                startActivity(new Intent(getBaseContext(), SpecialXhActivity.class));
                                break;
                            case "ranking_List":
                                //热销榜单
                                startActivity(new Intent(getBaseContext(), SpecialPhbActivity.class));
                                break;
                            case "share_buy":
                                //分享购
                                startActivity(new Intent(getBaseContext(), ShareMoneyActivity.class));
                                break;
                            case "self_buy":
                                //自购省
                                startActivity(new Intent(getBaseContext(), SaveMoneyActivity.class));
                                break;
                        }
                        break;
                    // Stores the id and title for initTbType, which decides from the server state
                    // whether to open the page, ask for login, or start authorization.
                    case "taobao_activity":
                        tbId = action_info;
                        tbTitle = action_title;
                        initTbType();
                        Constant.getPopup(HomeActivity.this, 3000);
                        break;
                    // Opens the list screen with the title, action_info as data_type, and catid
                    // "0".
                    case "list":
                        intent.putExtra("title", action_title);
                        intent.putExtra("data_type", action_info);
                        intent.putExtra("catid", "0");
                        intent.setClass(getBaseContext(), HomeTypeActivityNew.class);
                        startActivity(intent);
                        break;
                    // action_info is opened as a URL in UrlTypeActivity, titled with action_title.
                    case "url":
                        intent.putExtra("title", action_title);
                        intent.putExtra("url", action_info);
                        intent.setClass(getBaseContext(), UrlTypeActivity.class);
                        startActivity(intent);
                        break;
                    // Adds the login values to the link: with action_info "p", userid "7" and
                    // random "ab" the url becomes "p?tk_userid=7&tk_token=ab".
                    case "yunhuasuan_super":
                        // 链接后面自动带 userid（用户id）和random（用户校验码）
                        if (userid.equals("") || userid.length() <= 0) {
                            Toast.makeText(getBaseContext(), "请先登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                        } else {
                            intent.putExtra("title", action_title);
                            // random is sent as tk_token, so a stale value from the preferences
                            // goes straight into the link.
                            intent.putExtra("url", action_info + "?tk_userid=" + userid + "&tk_token=" + random);
                            intent.setClass(getBaseContext(), UrlTypeActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        return view;
    }

    //查看是否淘宝授权
    private void initTbType() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonTbTypeClass u = new JsonUploadBean.JsonTbTypeClass();
        //模块
        u.setLayer("special");
        //时间
        u.setTime(System.currentTimeMillis());
        //专题id
        u.setActivity_id(tbId);
        //专题备注
        u.setType("taobao");
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setActivity_url(u);
        //创建用户请求参数
        JsonUploadBean.JsonUserSClass j = new JsonUploadBean.JsonUserSClass();
        //用户id
        j.setUserid(userid);
        //登录识别码
        j.setRandom(random);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        // Checks whether the user is authorized for the activity in tbId. The body always carries
        // "info" with userid and random, even when they are empty. State 1 opens the returned URL,
        // -2 sends the user to log in, and -3 fetches an authorization link through addTbUrl.
        map.put("info", j);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // The log shows only the "param" part of the body, not the user info.
        Log.e("ps", "查看是否淘宝授权：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "查看是否淘宝授权：" + response.body());
                        String r = response.body();
                        // Responses of 60 characters or fewer are ignored, and the tap has no
                        // visible effect.
                        if (r.toString().length() > 60) {
                            Gson g = new Gson();
                            addTbType = g.fromJson(r, AddTbType.class);

                            // Each branch dereferences getData().getActivity_url(), so a longer
                            // response must contain them; states other than 1, -2 and -3 do
                            // nothing.
                            if (addTbType != null && addTbType.getData().getActivity_url().getState() == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("title", tbTitle);
                                intent.putExtra("url", addTbType.getData().getActivity_url().getData());
                                intent.setClass(getBaseContext(), UrlTypeActivity.class);
                                startActivity(intent);
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -2) {
                                Toast.makeText(getBaseContext(), "授权验证失败,请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            } else if (addTbType != null && addTbType.getData().getActivity_url().getState() == -3) {
                                // -3 leads into the authorization flow: addTbUrl fetches the link
                                // and then login() shows the SDK login.
                                addTbUrl();
                            }
                        }

                    }
                });
    }

    //淘宝授权链接
    private void addTbUrl() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonUserClass u = new JsonUploadBean.JsonUserClass();
        //模块
        u.setLayer("coupon");
        //时间
        u.setTime(System.currentTimeMillis());
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setGet_auth_code_url(u);
        //创建用户请求参数
        JsonUploadBean.JsonUserSClass j = new JsonUploadBean.JsonUserSClass();
        //用户id
        j.setUserid(userid);
        //登录识别码
        j.setRandom(random);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        // Fetches the authorization link; on state 1 it stores it in tbUrl and starts login(), and
        // otherwise it shows the server message. Responses of 100 characters or fewer are ignored.
        map.put("info", j);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取淘宝url：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取淘宝url：" + response.body());
                        String r = response.body();
                        // Length threshold for this call; shorter responses produce no message or
                        // navigation.
                        if (r.length() > 100) {
                            Gson g = new Gson();
                            addTbUrlBean = g.fromJson(r, AddTbUrlBean.class);

                            // tbUrl must be set before login(), because the login success callback
                            // reads it.
                            if (addTbUrlBean != null && addTbUrlBean.getData().getGet_auth_code_url().getState() == 1) {
                                tbUrl = addTbUrlBean.getData().getGet_auth_code_url().getData();
                                login(view);
                            } else {
                                // The server's own message explains why no link was returned.
                                Toast.makeText(getBaseContext(), addTbUrlBean.getData().getGet_auth_code_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the AlibcLogin login; on success it opens UrlTbActivity with tbUrl, and on failure it
     * logs the code and message and shows a toast. The view argument is not read.
     */
    public void login(View view) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The callback parameters are only logged; navigation depends on tbUrl alone.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                Log.e("ps", "错误码: " + i);
                Intent intent = new Intent();
                intent.putExtra("title", "淘宝授权");
                intent.putExtra("url", tbUrl);
                intent.setClass(getBaseContext(), UrlTbActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e("ps", "错误码: " + i + "/" + s);
                Toast.makeText(getBaseContext(), "淘宝授权失败，请稍后再试！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the clipboard text to the server. State 1 returns a goods id, and then goods details
     * load and the clipboard is cleared. Any other state records the text as appInfo "copy" and
     * shows the platform-choice popup. A response of 80 characters or fewer changes nothing, so
     * the same text is sent again on the next resume.
     */
    private void copySearch() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonAddCopyTextClass u = new JsonUploadBean.JsonAddCopyTextClass();
        //模块
        u.setLayer("api_config");
        //时间
        u.setTime(System.currentTimeMillis());
        //文字
        u.setText(text);
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setCopy_text_open(u);
        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // The text is sent as the "text" field of the copy_text_open request.
        Log.e("ps", "剪贴板搜索：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "剪贴板搜索：" + response.body());
                        String r = response.body();
                        // Short responses leave "copy" unset, which is why onResume repeats the
                        // search.
                        if (r.toString().length() > 80) {
                            Gson g = new Gson();
                            copyTextSearchBean = g.fromJson(r, CopyTextSearchBean.class);

                            // The goods id from the response is stored before initGoodsDetails
                            // reads it.
                            if (copyTextSearchBean != null && copyTextSearchBean.getData().getCopy_text_open().getState() == 1) {
                                goods_id = copyTextSearchBean.getData().getCopy_text_open().getData();
                                initGoodsDetails();
                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // Clearing the clipboard stops the matched text from being
                                // searched again when the screen resumes.
                                cm.setPrimaryClip(ClipData.newPlainText("Label", ""));
                            } else {
                                // Saving the text as "copy" is what makes onResume skip it next
                                // time.
                                myApplication = (MyApplication) getApplication();
                                myApplication.appInfo.put("copy", text);
                                alertDialog1 = new AlertDialog.Builder(HomeActivity.this, R.style.dialog)
                                        .setView(getChoiceViewNo())
                                        .create();
                                alertDialog1.show();
                            }
                        }
                    }
                });
    }

    /**
     * Loads details for goods_id and, on state 1, formats them into the goods_* fields and shows
     * the goods popup. The "info" object is sent only when userid is non-empty. Short responses
     * and other states show nothing, even though copySearch has already cleared the clipboard.
     */
    private void initGoodsDetails() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonGoodsDetailsClass u = new JsonUploadBean.JsonGoodsDetailsClass();
        //模块
        u.setLayer("product");
        //时间
        u.setTime(System.currentTimeMillis());
        //商品id
        u.setProduct_id(goods_id);
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setProduct_details(u);

        // 判断用户是否登录，如果登录则上传相获取个人信息的请求参数，不登录则无需上传info里的参数内容
        if (userid.length() > 0) {
            //创建用户请求参数
            JsonUploadBean.JsonUserSClass j = new JsonUploadBean.JsonUserSClass();
            //用户id
            j.setUserid(userid);
            //登录识别码
            j.setRandom(random);
            //将pojo pu到Map
            map.put("info", j);
        }

        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // The log shows only the "param" part of the body.
        Log.e("ps", "券详情：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "券详情：" + response.body());
                        String r = response.body();
                        // Responses of 120 characters or fewer are ignored.
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            goodsDetailsBean = g.fromJson(r, GoodsDetailsBean.class);

                            if (goodsDetailsBean != null && goodsDetailsBean.getData().getProduct_details().getState() == 1) {
                                GoodsDetailsBean.DataBeanX.ProductDetailsBean.DataBean product = goodsDetailsBean.getData().getProduct_details().getData();
                                goods_img = product.getThumb();
                                goods_title = product.getTitle();
                                // Prices gain a ¥ prefix here; a price of "9.9" becomes "¥9.9",
                                // and the commission line becomes "预估收益 ¥" plus its value.
                                goods_price = "¥" + product.getPrice();
                                goods_org_price = "¥" + product.getGoods_price();
                                goods_quan_price = "¥" + product.getQuan_price();
                                goods_commission = "预估收益 ¥" + product.getGet_commission();
                                // The dialog is created after all goods fields are set, because
                                // getChoiceView reads them while building its view.
                                alertDialog1 = new AlertDialog.Builder(HomeActivity.this, R.style.dialog)
                                        .setView(getChoiceView())
                                        .create();
                                alertDialog1.show();
                            }
                        }
                    }
                });
    }

    /**
     * Runs after the splash or guide; it requests config_list with login info when logged in and
     * stores only is_bring_settlement as appInfo "is_js". It writes addConfigBean, the same field
     * as addConfigColor, so the field holds whichever response arrived last.
     */
    private void addConfig() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonUserClass u = new JsonUploadBean.JsonUserClass();
        //模块
        u.setLayer("api_config");
        //时间
        u.setTime(System.currentTimeMillis());
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setConfig_list(u);

        // 判断用户是否登录，如果登录则上传相获取个人信息的请求参数，不登录则无需上传info里的参数内容
        if (userid.length() > 0) {
            //创建用户请求参数
            JsonUploadBean.JsonUserSClass j = new JsonUploadBean.JsonUserSClass();
            //用户id
            j.setUserid(userid);
            //登录识别码
            j.setRandom(random);
            //将pojo pu到Map
            map.put("info", j);
        }

        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // The log shows only the "param" part of the body.
        Log.e("ps", "获取大礼包弹窗及提前结算配置：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取大礼包弹窗及提前结算配置：" + response.body());
                        String r = response.body();
                        // Responses of 120 characters or fewer leave "is_js" as it was.
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            addConfigBean = g.fromJson(r, AddConfigBean.class);

                            // With state 1, the value becomes a string through + "" before it is
                            // stored in appInfo.
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                myApplication = (MyApplication) getApplication();
                                // Overwrites the "is_js" value that addConfigColor may already
                                // have stored.
                                myApplication.appInfo.put("is_js", addConfigBean.getData().getConfig_list().getData().getIs_bring_settlement() + "");
                            }
                        }
                    }
                });
    }

    /**
     * Runs from message 5. It sends Constant.getFINGERPRINT() as markid and login info when logged
     * in. It shows the image popup only when state is 1 and is_show is 1, copying the action
     * fields first so getImg and its click handler read the new values.
     */
    private void addPopupImg() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonPopupImgClass u = new JsonUploadBean.JsonPopupImgClass();
        //模块
        u.setLayer("api_config");
        //标识符
        u.setMarkid(Constant.getFINGERPRINT());
        //时间
        u.setTime(System.currentTimeMillis());
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setAlert_info(u);

        // 判断用户是否登录，如果登录则上传相获取个人信息的请求参数，不登录则无需上传info里的参数内容
        if (userid.length() > 0) {
            //创建用户请求参数
            JsonUploadBean.JsonUserSClass j = new JsonUploadBean.JsonUserSClass();
            //用户id
            j.setUserid(userid);
            //登录识别码
            j.setRandom(random);
            //将pojo pu到Map
            map.put("info", j);
        }

        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // The log shows only the "param" part of the body.
        Log.e("ps", "获取Img弹窗类型：" + JSON.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取Img弹窗类型：" + response.body());
                        String r = response.body();
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            addPopupImgBean = g.fromJson(r, AddPopupImgBean.class);

                            // Both conditions must hold; a popup with is_show other than 1 is
                            // skipped without any message.
                            if (addPopupImgBean != null && addPopupImgBean.getData().getAlert_info().getState() == 1 &&
                                    addPopupImgBean.getData().getAlert_info().getData().getIs_show() == 1) {
                                // The four action fields are set before getImg builds its view,
                                // because the click handler reads them.
                                action_info = addPopupImgBean.getData().getAlert_info().getData().getAction_info();
                                action_mold = addPopupImgBean.getData().getAlert_info().getData().getAction_mold();
                                action_img = addPopupImgBean.getData().getAlert_info().getData().getImage();
                                action_title = addPopupImgBean.getData().getAlert_info().getData().getTitle();
                                //图片弹窗
                                alertDialog2 = new AlertDialog.Builder(HomeActivity.this, R.style.dialog)
                                        .setView(getImg())
                                        .create();
                                alertDialog2.show();
                            }
                        }
                    }
                });
    }

    /**
     * Gets the theme and tab configuration without login info, and is the only shown code that
     * sets up and fills the tab host. Success stores color, community name, is_js and special
     * template in appInfo, sets color_num from theme_type, and adds the five tabs. Other states or
     * short responses store defaults and add the same tabs. The tabs are built only inside
     * onSuccess.
     */
    private void addConfigColor() {
        //创建需要的pojo类的键值对
        Map<String, Object> map = new HashMap<>();
        //创建pojo类
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        //创建请求参数
        JsonUploadBean.JsonUserClass u = new JsonUploadBean.JsonUserClass();
        //模块
        u.setLayer("api_config");
        //时间
        u.setTime(System.currentTimeMillis());
        //将需要发送的参数保存在pojo类中
        jsonUploadBean.setConfig_list(u);

        //将pojo pu到Map
        map.put("param", jsonUploadBean);
        //转换成json
        JSONObject jsonObject = new JSONObject(map);
        // Logs the whole body; here it holds only "param".
        Log.e("ps", "获取底部导航和专题及颜色配置：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon-shop.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取底部导航和专题及颜色配置：" + response.body());
                        String r = response.body();
                        // Responses of 120 characters or fewer go to the defaults branch.
                        if (r.toString().length() > 120) {
                            Gson g = new Gson();
                            addConfigBean = g.fromJson(r, AddConfigBean.class);

                            // Success path: theme_type drives both appInfo "color" and color_num,
                            // so tab layouts and other screens use the same theme.
                            if (addConfigBean != null && addConfigBean.getData().getConfig_list().getState() == 1) {
                                myApplication = (MyApplication) getApplication();
                                myApplication.appInfo.put("color", addConfigBean.getData().getConfig_list().getData().getTheme_type() + "");
                                myApplication.appInfo.put("community_name", addConfigBean.getData().getConfig_list().getData().getBurst_share_name());
                                myApplication.appInfo.put("is_js", addConfigBean.getData().getConfig_list().getData().getIs_bring_settlement() + "");
                                myApplication.appInfo.put("special_template", addConfigBean.getData().getConfig_list().getData().getSpecial_template());
                                Log.e("ps", "配色：" + addConfigBean.getData().getConfig_list().getData().getTheme_type());
                                Log.e("ps", "社区的昵称：" + addConfigBean.getData().getConfig_list().getData().getBurst_share_name());
                                Log.e("ps", "是否提前结算：" + addConfigBean.getData().getConfig_list().getData().getIs_bring_settlement());
                                Log.e("ps", "专题配置：" + addConfigBean.getData().getConfig_list().getData().getSpecial_template());
                                //配色
                                color_num = addConfigBean.getData().getConfig_list().getData().getTheme_type();
                                // setup must come before any addTab; it binds the tab host to the
                                // fragment manager and to homeFrameLayout.
                                tabHost.setup(HomeActivity.this, getSupportFragmentManager(), R.id.homeFrameLayout);
                                // Five fixed tabs in order: home, classification, life coupons,
                                // community (labelled 发圈 here) and user.
                                homeType(1, "1", "special", "首页", "home");
                                homeType(2, "1", "special", "分类", "classification");
                                homeType(3, "1", "special", "生活券", "life_coupon");
                                homeType(4, "1", "special", "发圈", "community");
                                homeType(5, "1", "special", "我的", "user");
                                Log.e("ps", "页面1：1/special/首页/home");
                                Log.e("ps", "页面2：1/special/分类/classification");
                                Log.e("ps", "页面3：1/special/生活券/life_coupon");
                                Log.e("ps", "页面4：1/special/发圈/community");
                                Log.e("ps", "页面5：1/special/我的/user");
                            } else {
                                //配色
                                myApplication = (MyApplication) getApplication();
                                // Defaults: color "0", community name "系统推荐" and template
                                // "common_1111"; "is_js" is not written, and color_num keeps its
                                // current value.
                                myApplication.appInfo.put("color", "0");
                                myApplication.appInfo.put("community_name", "系统推荐");
                                myApplication.appInfo.put("special_template", "common_1111");

                                // The fallback adds the same five tabs so the screen stays usable
                                // without configuration.
                                tabHost.setup(HomeActivity.this, getSupportFragmentManager(), R.id.homeFrameLayout);
                                homeType(1, "1", "special", "首页", "home");
                                homeType(2, "1", "special", "分类", "classification");
                                homeType(3, "1", "special", "生活券", "life_coupon");
                                // In both fallback paths the community tab is labelled "社区" rather
                                // than "发圈".
                                homeType(4, "1", "special", "社区", "community");
                                homeType(5, "1", "special", "我的", "user");
                            }

                        } else {
                            //配色
                            myApplication = (MyApplication) getApplication();
                            // Short-response fallback, the same as the non-1 state branch:
                            // defaults stored, tab host set up, five tabs added.
                            myApplication.appInfo.put("color", "0");
                            myApplication.appInfo.put("community_name", "系统推荐");
                            myApplication.appInfo.put("special_template", "common_1111");
                            tabHost.setup(HomeActivity.this, getSupportFragmentManager(), R.id.homeFrameLayout);
                            homeType(1, "1", "special", "首页", "home");
                            homeType(2, "1", "special", "分类", "classification");
                            homeType(3, "1", "special", "生活券", "life_coupon");
                            homeType(4, "1", "special", "社区", "community");
                            homeType(5, "1", "special", "我的", "user");
                        }

                    }
                });
    }

}
