/*
 * Forced-update screen: on creation it shows a prompt that can't be dismissed, and confirming
 * starts downloading the update package while a dialog shows size, speed and percent. fileDownload
 * first needs storage write permission and is run again from the permission callback once that is
 * granted. When the file arrives, Android 8.0 and later also need permission to install unknown
 * apps. That is asked through the runtime-permission callback and, if denied, the system settings
 * screen, whose return calls install again. install and installApk refuse a package whose name or
 * signatures differ from this app's.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;

public class SplashActivity extends Activity {
    /**
     * The activity itself, used as the Context for dialogs, toasts and the FileProvider in
     * installApk; set in onCreate.
     */
    private Context content;
    /**
     * Built from the external storage root when the activity object is constructed; the downloaded
     * package is written here under destFileName.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getPath() + "/OAdownload";
    private String destFileName = "OA.apk";
    private TextView tvProgress;
    private TextView tvNetSpeed;
    private CircleProgressBar pbProgress;
    private NumberFormat numberFormat;
    private Handler handler;
    private TextView tvDownloadSize;
    String url;
    /**
     * Request code for the install-permission request, matched again in
     * onRequestPermissionsResult.
     */
    public static final int INSTALL_APK_REQUESTCODE = 3;
    /*安装未知应用是的code ，用于回调判断是否允许安装**/
    public static final int GET_UNKNOWN_APP_SOURCES = 7;
    //apk文件的地址
    private String apkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is removed before any content is set, since window features can't be
        // requested after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        content = this;
        handler = new Handler(Looper.getMainLooper());
        // Percent format with two fraction digits, so a fraction of 0.4567 shows as 45.67%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        getVersion();
    }

    public void getVersion() {
        // Can't be dismissed, so the user must pick confirm or cancel; cancel finishes the
        // activity.
        new AlertDialog.Builder(content).setTitle("提示").setMessage("请更新最新版本").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(content, "开始下载 ", Toast.LENGTH_SHORT).show();
                        // The download starts before the progress views below are looked up;
                        // downloadProgress writes to those fields, so they must be assigned before
                        // its first callback.
                        fileDownload();
                        View view = getLayoutInflater().inflate(R.layout.update_app_progress, null);
                        tvDownloadSize = view.findViewById(R.id.downloadSize);
                        tvProgress = view.findViewById(R.id.tvProgress);
                        tvNetSpeed = view.findViewById(R.id.netSpeed);
                        pbProgress = view.findViewById(R.id.pbProgress);
                        AlertDialog.Builder builder = new AlertDialog.Builder(content);
                        builder.setTitle("正在下载");
                        builder.setView(view);
                        builder.setCancelable(false);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling stops the download request and finishes the activity.
                                OkGo.getInstance().cancelTag(1);
                                finish();
                            }
                        });
                        builder.create().show();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    /**
     * 采用okgo框架下载文件
     */
    public void fileDownload() {
        // Without the permission the download waits; it starts from the permission callback once granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 未获得读写存储卡权限
            // 申请获取权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            // Returning here leaves the download to onRequestPermissionsResult, which calls this
            // method again under code 200 once access is granted; a denial starts nothing.
            return;
        }

        // Tag 1 links this request to the cancelTag(1) call behind the progress dialog's cancel
        // button.
        OkGo.<File>get("http://admin.download.example/static/app//1.0.apk")//
                .tag(1)//
                .headers("header1", "headerValue1")//
                .params("param1", "paramValue1")//
                .execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，需要重写的方法.第一个参数:下载的文件所在的文件夹 第二个参数:下载的文件名

                    @Override
                    public void onSuccess(Response<File> response) {
                        String absolutePath = response.body().getAbsolutePath();
                        // The install path is built from the folder and name given to
                        // FileCallback, not from the response; both are logged side by side.
                        apkFile = destFileDir + File.separator + destFileName;
                        Log.e("ps", "absolutePath:" + absolutePath);
                        Log.e("ps", "apkFile:" + apkFile);
                        // From Android 8.0 the app must be allowed to install unknown packages; on
                        // older versions install runs straight away.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            Log.e("ps", "android版本8.0以上");
                            //判断是否允许安装未知来源应用
                            boolean isGranted = getPackageManager().canRequestPackageInstalls();
                            if (isGranted) {
                                Log.e("ps", "有权限安装apk");
                                install(apkFile);

                            } else {

                                Log.e("ps", "无权限 申请权限");
                                // The answer arrives in onRequestPermissionsResult under
                                // INSTALL_APK_REQUESTCODE, which either installs or opens the
                                // system settings screen.
                                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                        INSTALL_APK_REQUESTCODE);


                            }
                        } else {
                            Log.e("ps", "android版本低于8.0");
                            install(apkFile);

                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Failures are only logged; the progress dialog stays open until the user
                        // cancels it.
                        Throwable throwable = response.getException();
                        throwable.printStackTrace();
                        Log.e("ps", String.valueOf(throwable.getMessage()));
                    }

                    //对下载过程进行监听,重写该方法后下载过程中会不断回调该方法
                    @Override
                    public void downloadProgress(final Progress progress) {
                        System.out.println(progress);
                        String downloadFileSize = Formatter.formatFileSize(getApplicationContext(), progress.currentSize);
                        String totalFileSize = Formatter.formatFileSize(getApplicationContext(), progress.totalSize);
                        tvDownloadSize.setText(downloadFileSize + "/" + totalFileSize);
                        String netSpeed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                        tvNetSpeed.setText(String.format("%s/s", netSpeed));
                        tvProgress.setText(numberFormat.format(progress.fraction));
                        // The bar uses 10000 steps so two decimal places of the fraction show; a
                        // fraction of 0.4567 sets progress 4567.
                        pbProgress.setMax(10000);
                        pbProgress.setProgress((int) (progress.fraction * 10000));
                    }
                });

    }

    /**
     * 权限回调,允许后走这边
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted storage permission (code 200) runs fileDownload again; a denial or an empty
        // result does nothing.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fileDownload();
        }
        // If the install permission is denied, the user is sent to the unknown-sources settings
        // screen under GET_UNKNOWN_APP_SOURCES.
        if (requestCode == INSTALL_APK_REQUESTCODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有注册权限且用户允许后自动安装
                Log.e("ps", "有注册权限且用户允许安装");
                install(apkFile);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                //将用户引导至安装未知应用界面
                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                Log.e("ps", "将用户引导至安装未知应用界面");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ps", "将用户引导至安装未知应用界面，允许安装未知应用后，回到当前activity继续安装应用");
        // install runs for any request code and result, using the path saved in onSuccess, so it
        // depends on a finished download.
        install(apkFile);
    }

    /**
     * 安装
     */
    public void installApk(File file) {

        // Same name and signature check as install; on a mismatch a toast is shown and no
        // installer is started.
        if (!isSignedLikeThisApp(file)) {
            Log.e("ps", "安装包校验失败: " + file.getAbsolutePath());
            Toast.makeText(content, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            Log.e("ps", "android版本7.");
            // Uses the authority ending in .provider, while install uses .fileprovider;
            // getUriForFile throws if the authority matches no declared provider.
            Uri apkUri = FileProvider.getUriForFile(content, "com.welvefen.sqp.hl.provider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {//7.0以下
            Log.e("ps", "android版本低于7.0");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // The activity finishes right after handing the package to the installer.
        finish();
    }

    /**
     * 安装apk，7.0及以上使用 fileProvider
     */
    private void install(String path) {
        Log.i("ps", "开始执行安装: " + path);
        // Each attempt first parses the file and compares it with the running app; a failed check
        // shows a toast and returns without starting the installer.
        File apkFile = new File(path);
        if (!isSignedLikeThisApp(apkFile)) {
            Log.e("ps", "安装包校验失败: " + path);
            Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 版本大于 N ，开始使用 fileProvider 进行安装
            Log.e("ps", "版本大于 N ，开始使用 fileProvider 进行安装");
            // setFlags replaces the NEW_TASK flag set above, so on this path the intent carries
            // only the read-URI grant the installer needs to open the content URI.
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.welvefen.sqp.hl.fileprovider", apkFile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.e("ps", "正常进行安装");
            // Below Android 7.0 the installer gets a plain file URI directly.
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    /**
     * 安装包须与当前应用包名相同且签名一致
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        // null when the file is missing or can't be parsed as a package, which fails the check.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive without signatures fails; otherwise its signature array must equal the
            // installed app's, element by element and in the same order.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info can't be found, the check fails.
            return false;
        }
    }

    /**
     * Another path that hands the same download address to a browser through an ACTION_VIEW intent
     * instead of downloading in the app.
     */
    public void getApk() {
        //创建Uri
        Uri download = Uri.parse("http://admin.download.example/static/app//1.0.apk");
        //创建Intent对象
        Intent intent = new Intent(Intent.ACTION_VIEW, download);
        //启动浏览器
        startActivity(intent);
    }
}
