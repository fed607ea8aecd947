/*
 * Scans a QR code in two ways: live through a CaptureFragment once camera permission is held, or
 * from one gallery image picked with PictureSelector and decoded by CodeUtils. Both ways store the
 * decoded string in text and then call addQRCode. addQRCode posts that string as JSON and reads
 * the type in the parsed reply. It then opens UrlTypeActivity or CommodityInfoActivity, shows a
 * dialog for choosing a search platform, or shows a failure dialog. The text and alertDialog
 * fields are shared between the scan callbacks, the network reply and the dialog's button
 * listeners.
 */
package com.welvefen.sqp.hl.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.base.PermissionCallback;
import com.welvefen.sqp.hl.base.PermissionManager;
import com.welvefen.sqp.hl.data.bean.AddQRCodeBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.tools.LogTools;
import com.welvefen.sqp.hl.tools.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：扫码
 */
public class QRCodeActivity extends BaseActivity {
    private CaptureFragment captureFragment;//扫码fragment
    View qrCaptureView;//扫码的view
    File photoFile;//图片文件
    /**
     * Holds the last parsed server reply; each successful response overwrites it.
     */
    AddQRCodeBean addQRCodeBean;//上传二维码扫描结果到服务器返回实体类
    /**
     * Holds the most recently decoded string, read later by addQRCode, its reply handler and the
     * search dialog's buttons, so a second scan before the first reply arrives changes what that
     * reply navigates with.
     */
    String text;
    /**
     * Search-platform dialog; it is assigned only after getChoiceViewNo has built its content, and
     * its close and platform buttons dismiss it through this field when clicked.
     */
    AlertDialog alertDialog;
    /**
     * Filled from getApplication inside each platform button listener just before appInfo is
     * written.
     */
    MyApplication myApplication;

    @Override
    public int getLayout() {
        return R.layout.activity_qrcode;
    }

    /**
     * Starts the live scanner right away when camera permission is already held; otherwise asks
     * for it and leaves scanning to the permission callback set in initData.
     */
    @Override
    public void init() {
        if (!isAuthorizationTakePhoto()) {//申请相机权限
            registerPhotoPermission();
        } else {
            qrCode();
        }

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

    @Override
    public void initTitle() {

    }

    /**
     * Public with a single View parameter, the signature Android's layout onClick attribute needs;
     * it offers the gallery route as an alternative to the live camera.
     */
    public void testOnClick(View view) {
        Selection();
    }

    @Override
    public void initData() {
        // On success the permission is checked again, so scanning starts only once the check
        // really passes. On failure only a log entry is written: for the array
        // {"android.permission.CAMERA"} it reads "android.permission.CAMERA|授权失败!".
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void permissionSuccess() {
                if (!isAuthorizationTakePhoto()) {//申请相机权限
                    registerPhotoPermission();
                } else {
                    qrCode();
                }
            }

            @Override
            public void permissionFailure(String[] strings, int i) {
                StringBuffer error = new StringBuffer();
                for (String string : strings) {
                    error.append(string);
                    error.append("|");
                }
                Log.e("ps", error + "授权失败!");
            }
        });
    }

    /**
     * 封装的判断相机权限方法
     */
    private boolean isAuthorizationTakePhoto() {
        return isPermission(PermissionManager.PhotoPermission);
    }

    /**
     * 封装的注册相机授权的方法
     */
    private void registerPhotoPermission() {
        // Runtime permission requests exist only from Android 6.0 (API 23), so on older devices
        // this issues no request at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            regiseterPermission(PermissionManager.PhotoPermission);
        }
    }

    private void Selection() {
        photoFile = new File(Tools.photoPath());

        // Limits the picker to images with a single selection; the choice comes back through
        // onActivityResult with request code CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)//单选
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled, so a cancelled pick falls through with no message.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择回调
                    // Single-selection mode means the first entry is the picked image; its
                    // original path is decoded by CodeUtils.analyzeBitmap, and success follows the
                    // same route as the live scanner, storing text and calling addQRCode.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("ps", selectList.get(0).getPath());
                    // 用原图path识别二维码
                    CodeUtils.analyzeBitmap(selectList.get(0).getPath(), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            Log.e("ps", "扫码结果：" + result);
                            text = result;
                            addQRCode();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Log.e("ps", "扫码失败");
                            new AlertDialog.Builder(QRCodeActivity.this)
                                    .setTitle("扫码结果")
                                    .setMessage("识别失败，请尝试其他方式扫描")
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    }).create().show();
                        }
                    });


                    break;
                // Request code 0 only writes a log entry.
                case 0://拍照回调

                    LogTools.print("拍照取消");

                    break;
            }
        }
    }

    /**
     * 扫码
     */
    private void qrCode() {
        // A new fragment is built on each call. A successful decode stores the string and posts
        // it, while a failed decode only logs.
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Log.e("ps", "扫码结果：" + result);
                text = result;
                addQRCode();
            }

            @Override
            public void onAnalyzeFailed() {
                Log.e("ps", "扫码失败");

            }
        });

        // 界面中设置一个自定义的扫码扫码界面
        qrCaptureView = LayoutInflater.from(this).inflate(R.layout.qr_capture, null);
        // Passes the custom qr_capture layout to the fragment's arguments; this must happen before
        // the fragment is committed into qr_framelayout, which replaces any fragment already
        // there.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_capture);

        // 将fragment中添加到主界面
        getSupportFragmentManager().beginTransaction().replace(R.id.qr_framelayout, captureFragment).commit();
    }

    /**
     * 上送信息
     */
    private void addQRCode() {
        // Builds the request body: layer "search", the current epoch milliseconds and the decoded
        // text go into a JsonUploadBean scan data object, which is wrapped under key "param" in a
        // fastjson JSONObject.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();

        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonAddCopyTextClass jsonAddCopyTextClass = new JsonUploadBean.JsonAddCopyTextClass();
        jsonAddCopyTextClass.setLayer("search");
        jsonAddCopyTextClass.setTime(System.currentTimeMillis());
        jsonAddCopyTextClass.setText(text);
        jsonUploadBean.setScan_data_info(jsonAddCopyTextClass);

        stringObjectHashMap.put("param", jsonUploadBean);
        JSONObject finalSend = new JSONObject(stringObjectHashMap);
        Log.e("ps", "扫描结果搜索：" + finalSend.toJSONString());
        OkGo.<String>post("https://api.scanshop.example/app")
                .upJson(finalSend.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "扫描结果搜索：" + response.body());

                        String s = response.body();
                        Log.e("ps", "扫描结果搜索：" + s.length());

                        // Replies of 100 characters or fewer are taken as failure without parsing;
                        // a 60-character error body, for example, goes straight to the final
                        // failure dialog.
                        if (s.toString().length() > 100) {//网络请求的结果未失败
                            Gson gson = new Gson();
                            addQRCodeBean = gson.fromJson(s, AddQRCodeBean.class);
                            // If data, scan_data_info or its inner data is absent in the parsed
                            // reply, the generic failure dialog is shown instead.
                            if (addQRCodeBean == null || addQRCodeBean.getData() == null
                                    || addQRCodeBean.getData().getScan_data_info() == null
                                    || addQRCodeBean.getData().getScan_data_info().getData() == null) {
                                new AlertDialog.Builder(QRCodeActivity.this)
                                        .setTitle("扫码结果")
                                        .setMessage("识别失败，请尝试其他方式扫描")
                                        .create().show();
                                return;
                            }
                            AddQRCodeBean.DataBeanX.ScanDataInfoBean.DataBean data = addQRCodeBean.getData().getScan_data_info().getData();
                            // Dispatch order: type 1 opens UrlTypeActivity titled "注册" with the
                            // scanned text as url; type 2 or 3 opens CommodityInfoActivity with
                            // the reply's data as id; any other type falls through to checks on
                            // the scanned text itself.
                            if (data.getType() == 1) {
                                //调转到UrlTypeActivity
                                Intent intent = new Intent();
                                intent.putExtra("title", "注册");
                                intent.putExtra("url", text);
                                intent.setClass(getBaseContext(), UrlTypeActivity.class);
                                startActivity(intent);
                                // Finishing removes the scanner from the back stack, so Back from
                                // the opened page does not return here.
                                finish();
                            } else if (data.getType() == 2 | data.getType() == 3) {//商品    //调转至商品详情
                                Intent intent = new Intent();
                                intent.putExtra("id", data.getData());
                                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (text.indexOf("http://") != -1 | text.indexOf("https://") != -1) {//url
                                Intent intent = new Intent();
                                intent.putExtra("title", "扫码结果");
                                intent.putExtra("url", text);
                                intent.setClass(getBaseContext(), UrlTypeActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Non-URL text that is not empty gets the search-platform dialog;
                                // empty text gets the failure dialog.
                                if (text.length() > 0) {
                                    //发起全网检索
                                    alertDialog = new AlertDialog.Builder(QRCodeActivity.this, R.style.dialog).setView(getChoiceViewNo()).create();//试图直接设置内容
                                    alertDialog.show();
                                } else {
                                    new AlertDialog.Builder(QRCodeActivity.this)
                                            .setTitle("扫码结果")
                                            .setMessage("识别失败，请尝试其他方式扫描")
                                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {

                                                }
                                            }).create().show();
                                }

                            }
                        } else {
                            new AlertDialog.Builder(QRCodeActivity.this)
                                    .setTitle("扫码结果")
                                    .setMessage("识别失败，请尝试其他方式扫描")
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {

                                        }
                                    }).create().show();
                        }
                    }
                });
    }

    /**
     * 选择搜索平台的弹窗
     *
     * @return ”视图“
     */
    private View getChoiceViewNo() {
        // Shows the scanned text and wires four controls: close only dismisses, while each of the
        // three platform rows stores its own source value (1, 3 or 4) and opens
        // SearchListActivity. Unlike the other branches these do not finish the activity, so the
        // user can come back to the scanner.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_no_home, null);
        LinearLayout popup_tb = view.findViewById(R.id.popup_tb);
        LinearLayout popup_jd = view.findViewById(R.id.popup_jd);
        LinearLayout popup_pdd = view.findViewById(R.id.popup_pdd);
        ImageView popup_close = view.findViewById(R.id.popup_close);
        TextView popup_text = view.findViewById(R.id.popup_text);
        popup_text.setText(text);
        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        popup_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行跳转
                myApplication = (MyApplication) getApplication();
                // Written into the application-wide appInfo map before launching, so the value
                // outlives this activity.
                myApplication.appInfo.put("source", 1);
                Intent intent = new Intent();
                intent.putExtra("title", text);
                // Every platform row passes the same extras, text as title and search_type "out";
                // only the stored source differs between them.
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog.dismiss();


            }
        });
        popup_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行跳转
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 3);
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });
        popup_pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行跳转
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("source", 4);
                Intent intent = new Intent();
                intent.putExtra("title", text);
                intent.putExtra("search_type", "out");
                intent.setClass(getBaseContext(), SearchListActivity.class);
                startActivity(intent);
                alertDialog.dismiss();

            }
        });
        return view;
    }
}
