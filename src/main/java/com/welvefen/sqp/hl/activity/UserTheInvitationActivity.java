/*
 * Runs the invite-sharing screen. initData reads the stored userid and random, then sends two POST
 * requests: one for a list of share images and one for a share link. The image reply fills a
 * ViewPager through UserViewPagerAdapter and starts a background loop that advances the pager
 * every 6 seconds; each page change picks the image to share and switches three pairs of indicator
 * images. The link reply stores shareUrl. Each share button opens the share panel, after a storage
 * permission check, only once its own data has arrived, and onDestroy stops the scroll loop
 * through the volatile isLooper flag.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.UserViewPagerAdapter;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UserShareImgBean;
import com.welvefen.sqp.hl.data.bean.UserShareUrlBean;

import java.util.HashMap;
import java.util.List;

public class UserTheInvitationActivity extends BaseActivity {

    LinearLayout left;
    TextView title, share_img, share_url;
    /**
     * Three pairs of indicator images for the left, middle and right positions; in each pair
     * onPageSelected makes one VISIBLE and the other GONE.
     */
    ImageView img_content_is, img_content_no;
    ImageView img_left_is, img_left_no;
    ImageView img_right_is, img_right_no;
    ViewPager viewPager;
    RelativeLayout home_text_1;

    /**
     * 10 means no page has been chosen yet; onPageSelected replaces it with 0, 1 or 2, and the
     * image share button only toasts a loading message while it is still 10.
     */
    int selectedIndex = 10;
    /**
     * Image URL of the selected page; it stays null until the first onPageSelected call, which is
     * why the button tests selectedIndex rather than this field.
     */
    String shareImg;
    /**
     * Empty means the link reply hasn't arrived, was too short or had a state other than 1; the
     * link share button only proceeds when this is non-empty.
     */
    String shareUrl = "";
    /**
     * userid and random are read from the "data" preferences in initData and sent as the info part
     * of both requests; each is an empty string when nothing is stored.
     */
    String userid;
    String random;

    UserViewPagerAdapter userViewPagerAdapter;
    /**
     * Parsed image reply. It is assigned before initVP sets the adapter, and onPageSelected can
     * only fire once pages exist, so the listener can index into it.
     */
    UserShareImgBean userShareImgBean;
    UserShareUrlBean userShareUrlBean;
    @Override
    public int getLayout() {
        return R.layout.user_the_invitation_activity;
    }


    @Override
    public void initData() {
        // initView must come first: addShareImg shows home_text_1 right away, and the share
        // listeners need their views to be found.
        initView();
        SharedPreferences userInfo = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = userInfo.getString("userid", "");
        random = userInfo.getString("random", "");
        // The two requests run independently, so either reply may arrive first; each share button
        // waits only on its own data.
        addShareImg();
        addShareUrl();
    }

    @Override
    public void initTitle() {
        //标题
        title.setText("邀请分享");
        //返回
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Written by the UI thread and read by the auto scroll thread, so it is volatile: the loop
     * sees the stop at its next turn.
     */
    private volatile boolean isLooper;
    @Override
    protected void onDestroy() {
        // Clearing the flag makes the scroll thread leave its loop at its next check, which comes
        // after its current 6-second sleep and the page step queued right after it.
        isLooper=false;
        super.onDestroy();
    }

    private void initView() {
        home_text_1 = findViewById(R.id.home_text_1);
        viewPager = findViewById(R.id.user_the_invitation_vp);
        share_img = findViewById(R.id.share_img);
        share_url = findViewById(R.id.share_url);
        img_content_is = findViewById(R.id.img_content_true);
        img_content_no = findViewById(R.id.img_content_false);
        img_left_is = findViewById(R.id.img_left_true);
        img_left_no = findViewById(R.id.img_left_false);
        img_right_is = findViewById(R.id.img_right_true);
        img_right_no = findViewById(R.id.img_right_false);
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex!=10){
                    requestPermissions();
                }else {
                    Toast.makeText(getBaseContext(),"加载中...",Toast.LENGTH_SHORT).show();
                }
            }
        });
        share_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareUrl.equals("")){
                    requestPermissionsS();
                }else {
                    Toast.makeText(getBaseContext(),"加载中...",Toast.LENGTH_SHORT).show();
                }

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Folds any pager position onto the three items. For example, position 7 gives 7 %
                // 3 = 1, so item 1's image becomes shareImg, the middle "is" indicator shows, and
                // the left and right show their "no" images.
                int v = i % 3;
                if (v == 0) {
                    selectedIndex = 0;
                    // get(selectedIndex) requires the reply list to hold at least three items.
                    shareImg = userShareImgBean.getData().getShare_for_invitation().getData().get(selectedIndex).getImg();
                    // Index 0: the left indicator is on, and the middle and right are off.
                    img_content_is.setVisibility(View.GONE);
                    img_content_no.setVisibility(View.VISIBLE);
                    img_left_is.setVisibility(View.VISIBLE);
                    img_left_no.setVisibility(View.GONE);
                    img_right_is.setVisibility(View.GONE);
                    img_right_no.setVisibility(View.VISIBLE);
                } else if (v == 1) {
                    selectedIndex = 1;
                    shareImg = userShareImgBean.getData().getShare_for_invitation().getData().get(selectedIndex).getImg();
                    // Index 1: the middle indicator is on, and the left and right are off.
                    img_content_is.setVisibility(View.VISIBLE);
                    img_content_no.setVisibility(View.GONE);
                    img_left_is.setVisibility(View.GONE);
                    img_left_no.setVisibility(View.VISIBLE);
                    img_right_is.setVisibility(View.GONE);
                    img_right_no.setVisibility(View.VISIBLE);
                } else if (v == 2) {
                    selectedIndex = 2;
                    shareImg = userShareImgBean.getData().getShare_for_invitation().getData().get(selectedIndex).getImg();
                    // Index 2: the right indicator is on, and the left and middle are off.
                    img_content_is.setVisibility(View.GONE);
                    img_content_no.setVisibility(View.VISIBLE);
                    img_left_is.setVisibility(View.GONE);
                    img_left_no.setVisibility(View.VISIBLE);
                    img_right_is.setVisibility(View.VISIBLE);
                    img_right_no.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addShareImg() {
        // Shown while the image request runs. Each reply branch hides it again, except the one
        // where the activity has already been destroyed.
        home_text_1.setVisibility(View.VISIBLE);
        // Request body is {"param": a request with only share_for_invitation set, "info": userid
        // and random}, where layer is "imagehandle" and time is the current epoch milliseconds.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("imagehandle");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setShare_for_invitation(jsonUserClass);
        JsonUploadBean.JsonUserSClass loginInfo = new JsonUploadBean.JsonUserSClass();
        loginInfo.setUserid(userid);
        loginInfo.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", loginInfo);
        JSONObject jsonUpload = new JSONObject(hashMap);
        // only the request part is logged, the login info stays out of the log
        Log.e("ps", "获取邀请分享图：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.invite-service.example/app")
                .upJson(jsonUpload.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取邀请分享图：" + response.body());
                        String strResult = response.body();
                        // Bodies of 110 characters or fewer are not parsed; they only hide
                        // home_text_1 and leave the pager empty.
                        if (strResult.length() > 110) {
                            Gson gson = new Gson();
                            userShareImgBean = gson.fromJson(strResult, UserShareImgBean.class);
                            // State 1 marks success; any other state shows the reply's msg as a
                            // toast.
                            if (userShareImgBean.getData().getShare_for_invitation().getState()==1) {
                                // Skips building the pager if the screen was closed before the
                                // reply arrived.
                                if (!isDestroyed()){
                                    home_text_1.setVisibility(View.GONE);
                                    List<UserShareImgBean.DataBeanX.ShareForInvitationBean.DataBean> data = userShareImgBean.getData().getShare_for_invitation().getData();
                                    // initVP must run before Thread(), because the loop advances a
                                    // pager that needs its adapter in place.
                                    initVP(data);
                                    Thread();
                                }
                            } else {
                                home_text_1.setVisibility(View.GONE);
                                Toast.makeText(getBaseContext(), userShareImgBean.getData().getShare_for_invitation().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            home_text_1.setVisibility(View.GONE);
                        }
                    }
                });
    }
    private void addShareUrl() {
        // Same request shape as addShareImg, but only share_for_coupon_list_url is set in param,
        // and no loading view is shown.
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("imagehandle");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setShare_for_coupon_list_url(jsonUserClass);
        JsonUploadBean.JsonUserSClass loginInfo = new JsonUploadBean.JsonUserSClass();
        loginInfo.setUserid(userid);
        loginInfo.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", loginInfo);
        JSONObject jsonUpload = new JSONObject(hashMap);
        // only the request part is logged, the login info stays out of the log
        Log.e("ps", "获取邀请分享链接：" + JSONObject.toJSONString(jsonUploadBean));
        OkGo.<String>post("https://api.invite-service.example/app")
                .upJson(jsonUpload.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取邀请分享链接：" + response.body());
                        String strResult = response.body();
                        // Short bodies are ignored here without a message, which leaves shareUrl
                        // empty so the link button keeps showing the loading toast.
                        if (strResult.length() > 110) {
                            Gson gson = new Gson();
                            userShareUrlBean = gson.fromJson(strResult, UserShareUrlBean.class);
                            if (userShareUrlBean.getData().getShare_for_coupon_list_url().getState() == 1) {
                                UserShareUrlBean.DataBean.ShareForCouponListUrlBean share_for_coupon_list_url = userShareUrlBean.getData().getShare_for_coupon_list_url();
                                // From this point on, the link share button goes through to
                                // requestPermissionsS.
                                shareUrl = share_for_coupon_list_url.getData();
                                Log.e("ps", "链接地址："+shareUrl);
                            } else {
                                Toast.makeText(getBaseContext(), userShareUrlBean.getData().getShare_for_coupon_list_url().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    //权限请求
    private void requestPermissions() {
        // On API 23 and above, the share needs WRITE_EXTERNAL_STORAGE granted at run time; without
        // it, this call only asks for write and read with request code 1 and opens no panel. Below
        // API 23 the permission is granted at install, so the panel opens straight away.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    // Wraps the selected page's image URL as the share media; the panel lists
                    // three share targets.
                    UMImage image = new UMImage(this, (shareImg));
                    ShareAction shareAction = new ShareAction(this).withMedia(image)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
                    shareAction.open();
                }
            } else {
                UMImage image = new UMImage(this, (shareImg));
                ShareAction shareAction = new ShareAction(this).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
                shareAction.open();
            }
        } catch (Exception e) {
            // Any failure while building or opening the share is only printed, and the screen
            // stays as it is.
            e.printStackTrace();
        }

    }
    /**
     * Uses the same permission flow as requestPermissions, but shares shareUrl as a web page with
     * a fixed title and description instead of an image.
     */
    private void requestPermissionsS() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle("注册即享专属大礼包");
                    web.setDescription("史上最多，最全，最大的优惠券，尽在惠选APP，赶紧注册吧！");
                    ShareAction shareAction = new ShareAction(this).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
                    shareAction.open();
                }
            } else {
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("注册即享专属大礼包");
                web.setDescription("史上最多，最全，最大的优惠券，尽在惠选APP，赶紧来注册吧！");
                ShareAction shareAction = new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
                shareAction.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 适配器
     *
     * @param data
     */
    private void initVP(List<UserShareImgBean.DataBeanX.ShareForInvitationBean.DataBean> data) {
        // Builds the adapter from the base context and the reply list as given; the page count
        // comes from the adapter.
        userViewPagerAdapter = new UserViewPagerAdapter(getBaseContext(), data);
        viewPager.setAdapter(userViewPagerAdapter);
    }

    /**
     * Advances the pager by one page every 6 seconds until isLooper is false; an interrupt only
     * prints and the loop keeps going. The flag is raised here, on the UI thread, so that
     * onDestroy's stop always comes after it.
     */
    private void Thread() {
        isLooper = true;
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isLooper) {
                    try {
                        // The sleep comes before each step, so the first advance happens 6 seconds
                        // after the loop starts.
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // ViewPager changes must run on the UI thread, so each step is posted there.
                    // The position grows by one each time, and onPageSelected's % 3 maps it back,
                    // e.g. position 5 gives index 2.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            // This value is only logged; the index used for sharing is set in
                            // onPageSelected.
                            int i1 = viewPager.getCurrentItem() % 3;
                            Log.e("ps", "viewPager："+i1);
                        }
                    });
                }
            }
        });
        t.start();
    }
}
