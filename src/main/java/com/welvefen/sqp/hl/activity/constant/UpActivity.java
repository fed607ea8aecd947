/*
 * Update screen built on BaseActivity's hooks. initData reads the url extra, binds the progress
 * views, and makes the button open SplashActivity, which does the download and install. Its own
 * install method repeats SplashActivity's check that a package file has this app's package name
 * and signatures. It then hands the file to the system installer, through a FileProvider URI on
 * Android 7.0 and later. All hooks except getLayout and initData have empty bodies.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.io.File;
import java.util.Arrays;

public class UpActivity extends BaseActivity {

    ProgressBar progressBar;
    TextView textView, mbtn;
    int isTrue = 1;
    CircleProgressBar circleProgressBar;
    String url, s;

    @Override
    public void destroy() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_up;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {

    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }




    private void initView() {

        progressBar = findViewById(R.id.myProgressbar);
        textView = findViewById(R.id.mtv);
        mbtn = findViewById(R.id.mbtn);
        circleProgressBar = findViewById(R.id.circu);
        circleProgressBar.setPathWidth(10);

    }


    @Override
    public void initData() {
        // getExtras() must not be null, so the activity has to be started with an extras bundle; a
        // bundle without the url key leaves url null.
        url = getIntent().getExtras().getString("url");
        Log.e("ps", "url:" + url);
        // Views are bound here, after the extra is read, so the view fields stay null until
        // initData runs.
        initView();
        mbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only starts SplashActivity; the url read above is not put into the
                // intent.
                startActivity(new Intent(UpActivity.this, SplashActivity.class));
            }
        });

    }

    private void install(String path) {
        Log.i("ps", "开始执行安装: " + path);
        File apkFile = new File(path);
        // Same package name and signature check as SplashActivity; on a mismatch a toast is shown
        // and nothing is installed.
        if (!isSignedLikeThisApp(apkFile)) {
            Log.e("ps", "安装包校验失败: " + path);
            Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 版本大于 N ，开始使用 fileProvider 进行安装
            Log.e("ps", "版本大于 N ，开始使用 fileProvider 进行安装");
            // setFlags overwrites NEW_TASK here, leaving only the read-URI grant on the intent.
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.welvefen.sqp.hl.fileprovider", apkFile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.e("ps", "正常进行安装");
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    /**
     * 安装包须与当前应用包名相同且签名一致
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Signatures must be present and equal, element by element, to those of the installed
            // app.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
