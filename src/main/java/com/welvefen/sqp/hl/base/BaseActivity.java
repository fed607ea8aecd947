/*
 * Base for the app's screens. It sets the screen orientation, inflates and binds the layout, then
 * runs the subclass hooks init, initTitle and initData in that order. Lifecycle callbacks forward
 * to Umeng analytics and BugOutApi around the subclass pause, resume and destroy hooks. It also
 * drops touch-downs that arrive within 200 ms of the last accepted one. It runs a permission
 * request loop that reports to a PermissionCallback, and offers helpers for a swipe-refresh layout
 * and for toasts.
 */
package com.welvefen.sqp.hl.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.testin.analysis.bug.BugOutApi;

import com.umeng.analytics.MobclickAgent;
import com.welvefen.sqp.hl.R;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private PermissionCallback permissionCallback;

    public static final int TIME_INTERVAL = 1000;
    public long mLastClickTime = 0;
    long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("ps", "系统版本号：" +  android.os.Build.VERSION.RELEASE);

        // Releases whose text equals one of these four strings may rotate; every other release is
        // locked to portrait.
        if (android.os.Build.VERSION.RELEASE.equals("8.0") | android.os.Build.VERSION.RELEASE.equals("8") | android.os.Build.VERSION.RELEASE.equals("8.0.0") | android.os.Build.VERSION.RELEASE.equals("8.0.1")) {

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);   //-1, 可以旋转
        } else {

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //1, 固定竖屏
        }



        // The layout is set and bound before init runs, so subclass hooks can use the bound
        // fields.
        setContentView(getLayout());

        ButterKnife.bind(this);
        init();
        initTitle();
        initData();
    }


    /**
     * lastClickTime moves only when a tap is accepted. Example: after a tap accepted at 1000 ms, a
     * tap at 1150 gives 150 and is rejected, while one at 1250 gives 250 and is accepted. The very
     * first tap compares against 0 and passes, and a gap of exactly 0 ms is also accepted.
     */
    private Boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 200) {   //200ms内的点击视为双击

            Log.e("ps", "FAST_DOUBLE_TIME=" + timeD);
            return true;
        }
        lastClickTime = time;
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);


        pause();
        BugOutApi.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);


        resume();
        BugOutApi.onResume(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The subclass destroy hook runs before unbinding, while the bound fields are still set.
        destroy();
        ButterKnife.unbind(this);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // Returning true consumes the down event, so neither the views nor BugOutApi see it.
            // The rest of that gesture still passes through.
            if(isFastDoubleClick()) {
                return true;
            }
        }

        BugOutApi.onDispatchTouchEvent(this, ev);


        return super.dispatchTouchEvent(ev);
    }

    /*权限方法*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes are ignored. grantResults is not read; the state is rechecked with
        // checkSelfPermission instead. An empty permissions array counts as all granted and
        // reports success.
        if (requestCode == StatusCode.PermissionsResultCode) {
                // After a denial, if any denied permission no longer wants a rationale (e.g. "don't ask
                // again"), failure is reported with type 0; otherwise the same set is requested
                // again, which repeats until granted or permanently denied.
                if (!isPermission(permissions)) {
                    boolean wh = false;


                    for (String per : permissions) {
                        wh = ContextCompat.checkSelfPermission(this, per) == PackageManager.PERMISSION_GRANTED
                                || shouldShowRequestPermissionRationale(per);
                        if (!wh) {
                            if (permissionCallback != null) {
                                permissionCallback.permissionFailure(permissions, 0);
                            }
                            return;
                        }
                    }


                    regiseterPermission(permissions);
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.permissionSuccess();
                    }
                }
        }
    }

    public void setPermissionCallback(PermissionCallback mPermissionCallback) {
        this.permissionCallback = mPermissionCallback;
    }

    public boolean isPermission(String[] permissions) {
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Results come back to onRequestPermissionsResult under StatusCode.PermissionsResultCode,
     * which then either reports the outcome or asks again.
     */
    public void regiseterPermission(String[] permissions) {
        requestPermissions(permissions, StatusCode.PermissionsResultCode);
    }

    public void showSnackbarDialog(View v, String content) {

        Snackbar.make(v, content, Snackbar.LENGTH_SHORT).show();
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * startRefresh and stopRefresh only show or hide the spinner, and do nothing when no layout
     * has been set.
     */
    public void startRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

    }

    private int[] refreshColor = new int[]{R.color.colorBlue, R.color.colorRed, R.color.colorOrange};

    /**
     * Does nothing unless setSwipeRefreshLayout was called first. The three colour resources cycle
     * in the spinner.
     */
    public void initSwipeRefresh(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {

        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setColorSchemeResources(refreshColor);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public void stopRefresh() {

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showNetworkErrorToast(){
        Toast toast = Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLongTaost(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }



    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getLayout();


    /**
     * init, initTitle and initData each run once, in this order, at the end of onCreate.
     */
    public abstract void init();

    public abstract void initTitle();

    public abstract void initData();



    /**
     * pause and resume run between the analytics and BugOutApi calls in onPause and onResume;
     * destroy runs in onDestroy before unbinding.
     */
    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();
}
