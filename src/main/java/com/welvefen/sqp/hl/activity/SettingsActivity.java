/*
 * Settings screen for the logged-in member. It posts JSON requests to one app endpoint to load the
 * profile, change the avatar, freeze the account and check for an update, and it sends the rows
 * wired by the view binder to edit screens, cache clearing and logout. The credentials userid and
 * random are read from the "data" preferences in initData and sent with each member request.
 * addUser reloads the profile at start, on every resume and after an avatar upload, filling the
 * labels and the names and phone fields. An avatar change goes through the camera or the gallery
 * picker; onActivityResult then turns the image into a Base64 data URI in buffer, and upLoadImg
 * sends it. An update check sets url, fileDownload saves the package while filling a progress
 * dialog, and install hands it to the system installer, with permission requests looping back
 * through onRequestPermissionsResult.
 */
package com.welvefen.sqp.hl.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.longsh.optionframelibrary.OptionCenterDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.CircleProgressBar;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.base.PermissionCallback;
import com.welvefen.sqp.hl.base.PermissionManager;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.UpBean;
import com.welvefen.sqp.hl.data.bean.UpLoadImgBean;
import com.welvefen.sqp.hl.data.bean.UserBean;
import com.welvefen.sqp.hl.data.bean.UserBeanError;
import com.welvefen.sqp.hl.tools.BitmapTools;
import com.welvefen.sqp.hl.tools.GetImagePath;
import com.welvefen.sqp.hl.tools.LogTools;
import com.welvefen.sqp.hl.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    private TextView tvProgress;
    /**
     * The activity itself, saved in getLayout and used as the context for the update, download and
     * freeze dialogs.
     */
    private Context content;
    private TextView tvDownloadSize;
    private TextView tvNetSpeed;
    /**
     * Percent formatter set up in getLayout. It multiplies by 100 and keeps at least two decimals,
     * so in an English locale a download fraction of 0.4567 shows as 45.67%.
     */
    private NumberFormat numberFormat;
    private CircleProgressBar pbProgress;
    private UserBean userBean;
    private UserBeanError userBeanError;
    /**
     * Last parsed update-check and avatar-upload responses; each is overwritten by every response
     * long enough to be parsed.
     */
    UpBean upBean;
    UpLoadImgBean upLoadImgBean;
    private RoundedImageView img;
    private TextView name;
    private TextView zfb;
    private TextView wx;
    private TextView tb;
    private TextView msg;
    private TextView set_update;
    private RelativeLayout set_img_relative;
    /**
     * Holds the data URI prefix followed by the Base64 image built in onActivityResult; upLoadImg
     * reads it, so it must be filled before that call.
     */
    StringBuffer buffer;
    /**
     * Nickname and phone from the last successful profile load; they stay null until addUser
     * succeeds and are passed as extras to the edit screens.
     */
    String names;
    String phone;
    /**
     * Login credentials read in initData from the data preferences, defaulting to an empty string;
     * logout writes empty strings under the same keys.
     */
    String userid, random;
    String iconBase64;
    /**
     * Camera output target; takePhoto and Selection both reassign it, and the camera branch of
     * onActivityResult hands it to the cropper when the camera returns no intent.
     */
    File photoFile;
    /**
     * Header views assigned by the view binder rather than by initView, which is why they are
     * package-private.
     */
    LinearLayout left;
    TextView title;
    /**
     * Package download address taken from the update response and read by fileDownload; it is set
     * only when the server offers a different version.
     */
    String url;
    /**
     * Installed version from the PackageManager; versionName stays empty if the lookup fails, and
     * inUp compares the server version against it.
     */
    String versionName = "";
    int versionCode = 0;
    @Override
    public int getLayout() {
        // Besides returning the layout id, this sets up content and numberFormat, which the
        // dialogs and the download progress rely on later.
        content = this;
        numberFormat = NumberFormat.getPercentInstance();
        // 百分比保留小数点后面的位数(默认为0位)
        numberFormat.setMinimumFractionDigits(2);
        return R.layout.activity_settings;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Reloads the profile each time the screen comes back, so changes made in the edit screens
        // show up. userid must already be non-null, which holds once initData has read it. The
        // checks skip the request for a logged-out user whose stored id is empty.
        if (!userid.equals("") && userid.length()>0){
            addUser();
        }
    }
    @Override
    public void initTitle() {
        // Sets the header text and makes the binder-assigned left view close the screen; left and
        // title must be bound before this runs.
        title.setText("设置");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Single click target for every row the view binder wires up. It stays package-private so the
     * binder can call it, and it branches on the view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            //修改昵称
            case R.id.modify_name:
                // Passes the nickname cached by addUser, which is null if no profile load has
                // succeeded yet.
                intent.putExtra("name",names);
                intent.setClass(getBaseContext(), ModifyNameActivity.class);
                startActivity(intent);
                break;
            //修改支付宝
            case R.id.modify_zfb:
                // Each binding row compares its label with the exact text addUser writes for a
                // non-zero status. Once the account is bound, a toast replaces the editor. Until
                // addUser has run, the comparison uses whatever text the layout gave the label.
                if (zfb.getText().equals("已绑定")){
                    Toast.makeText(getBaseContext(), "请联系客服进行修改", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(getBaseContext(), ModifyZFBActivity.class));
                }
                break;
            //修改微信
            case R.id.modify_wx:
                if (wx.getText().equals("已绑定")){
                    Toast.makeText(getBaseContext(), "请联系客服进行修改", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(getBaseContext(), ModifyWXActivity.class));
                }
                break;
            case R.id.modify_tb:
                if (tb.getText().equals("已绑定")){
                    Toast.makeText(getBaseContext(), "请联系客服进行修改", Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(new Intent(getBaseContext(), ModifyTBActivity.class));
                }
                break;
            //修改手机号
            case R.id.modify_phone:
                // The phone, password and invite-code rows store a new Intent in the shared intent
                // field before adding the phone extra.
                intent =new Intent();
                intent.putExtra("phone",phone);
                intent.setClass(getBaseContext(), ModifyPhoneActivity.class);
                startActivity(intent);
                break;
            //修改密码
            case R.id.modify_password:
                intent =new Intent();
                intent.putExtra("phone",phone);
                intent.setClass(getBaseContext(), ModifyPwdActivity.class);
                startActivity(intent);
                break;
            //修改邀请码
            case R.id.modify_yqm:
                intent =new Intent();
                intent.putExtra("phone",phone);
                intent.setClass(getBaseContext(), ModifyYqmActivity.class);
                startActivity(intent);
                break;
            case R.id.modify_msg:

                startActivity(new Intent(getBaseContext(), MyMsgActivity.class));
                break;
            case R.id.modify_update:
                // Version check; the update dialog and any download follow from the server
                // response.
                inUp();
                break;
            case R.id.modify_cache:
                // Glide's disk cache must be cleared off the main thread, hence the background
                // task, while clearMemory has to run on the main thread. The toast appears at
                // once, before the disk clear has finished.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        Glide.get(MyApplication.context).clearDiskCache();
                        return null;
                    }
                }.execute();
                Glide.get(MyApplication.context).clearMemory();
                Toast.makeText(getBaseContext(), "缓存清理成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.modify_about:
                startActivity(new Intent(getBaseContext(), ContactActivity.class));
                break;
            case R.id.modify_exit:
                // Two-option dialog: position 0 logs out, and any other position ends the process.
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("退出登录");
                dataList.add("退出程序");
                OptionCenterDialog optionCenterDialog = new OptionCenterDialog();
                optionCenterDialog.show(this, dataList);
                optionCenterDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        optionCenterDialog.dismiss();
                        if (position == 0){
                            // Overwrites the stored credentials with empty strings using commit,
                            // which writes synchronously, so the login screen and any later
                            // initData read the cleared values.
                            SharedPreferences sharedPreferences = getSharedPreferences("data",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("userid", "");
                            editor.putString("random", "");
                            editor.commit();
                            UserInfo.clearUserbean();
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            finish();
                        }else {
                            android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
                            finish();
                            System.exit(0);   //返回值为0代表正常退出
                        }
                    }
                });
                break;
            case R.id.show_text_1:
                startActivity(new Intent(getBaseContext(), ServiceContentActivity.class));
                break;
            case R.id.show_text_2:
                startActivity(new Intent(getBaseContext(), ServiceContentActivity2.class));
                break;
            case R.id.freeze_account:
                freezAccount();
                break;
        }
    }
    @Override
    public void initData() {
        // initView must run first because the addUser callback writes into those views. The
        // credentials are read before addUser, which sends them, and the installed version is read
        // before any update check compares against it.
        initView();
        final SharedPreferences sharedPreferences = getSharedPreferences("data",
                Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");
        addUser();

        // getPackageInfo throws NameNotFoundException when the lookup fails; the catch logs it and
        // leaves versionName empty and versionCode at 0.
        try {
            //获取包管理器
            PackageManager pm = getBaseContext().getPackageManager();
            //获取包信息
            PackageInfo pi = pm
                    .getPackageInfo(getBaseContext().getPackageName(), 0);
            //返回版本号
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            set_update.setText("版本号：" + versionName);
        } catch (Exception e) {
            Log.e("ps", "Exception", e);
        }
        // Runs when the base class reports a granted request. If photo permission is still missing
        // it asks again; otherwise it opens the gallery picker, whichever option the user chose.
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void permissionSuccess() {
                if (!isAuthorizationTakePhoto()) {
                    registerPhotoPermission();
                } else {
                    Selection();
                }
            }

            @Override
            public void permissionFailure(String[] strings, int i) {
                // Joins the refused permission names with a bar and logs them; for two names A and
                // B the log reads A|B| followed by the failure text.
                StringBuffer buffer = new StringBuffer();
                for (String str : strings) {
                    buffer.append(str).append("|");
                }
                buffer.append("授权失败!");
                Log.e("ps", buffer.toString());
            }
        });
        // Avatar source dialog: position 0 records camera mode (set_img 1), and any other position
        // records gallery mode (2). Because set_img is assigned just before the inner check, the
        // first branch always takes a photo and the second always opens the picker once permission
        // holds. Without permission, the permission callback takes over.
        set_img_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("拍照");
                dataList.add("相册");
                OptionCenterDialog optionCenterDialog = new OptionCenterDialog();
                optionCenterDialog.show(SettingsActivity.this, dataList);
                optionCenterDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        optionCenterDialog.dismiss();
                        if (position == 0){
                            set_img = 1;
                            if (!isAuthorizationTakePhoto()) {
                                registerPhotoPermission();
                            }else {
                                if (set_img ==1){
                                    takePhoto();
                                }else {
                                    Selection();
                                }
                            }
                        }else {
                            set_img = 2;
                            if (!isAuthorizationTakePhoto()) {
                                registerPhotoPermission();
                            }else {
                                if (set_img ==1){
                                    takePhoto();
                                }else {
                                    Selection();
                                }
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Looks up the views the binder does not cover; left and title are already set by the binder.
     */
    private void initView(){
        set_img_relative = ((RelativeLayout) findViewById(R.id.set_img_relative));
        img = (RoundedImageView) findViewById(R.id.set_img);
        name = ((TextView) findViewById(R.id.set_name));
        zfb = ((TextView) findViewById(R.id.set_zfb));
        wx = ((TextView) findViewById(R.id.set_wx));
        tb = ((TextView) findViewById(R.id.set_tb));
        msg = ((TextView) findViewById(R.id.set_msg));
        set_update = ((TextView) findViewById(R.id.set_update));
    }
    /**
     * 判断拍照权限
     */
    private boolean isAuthorizationTakePhoto() {
        // Delegates to the base class check with the photo permission set.
        return isPermission(PermissionManager.PhotoPermission);
    }

    /**
     * 注册拍照权限
     */
    private void registerPhotoPermission() {
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            regiseterPermission(PermissionManager.PhotoPermission);
        }
    }
    /**
     * Avatar source chosen in the dialog: 0 before any choice, 1 for the camera, 2 for the
     * gallery. onActivityResult uses this value, not the request code, to decide whether a result
     * belongs to the camera and crop flow.
     */
    int set_img = 0;
    /**
     * Posts a member_info request carrying the time and layer, with the credentials under the info
     * key. A literal Status body counts as a failure; otherwise the body length picks the schema
     * to parse.
     */
    private void addUser(){
        final HashMap<String,Object> param = new HashMap<>();
        final JsonUploadBean paramUser = new JsonUploadBean();
        final JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        paramUser.setMember_info(jsonUserClass);
        final JsonUploadBean.JsonUserSClass info = new JsonUploadBean.JsonUserSClass();
        info.setUserid(userid);
        info.setRandom(random);
        param.put("param",paramUser);
        param.put("info",info);
        JSONObject jsonObject = new JSONObject(param);
        Log.e("ps","获取用户信息");
        OkGo.<String>post("https://api.service.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","获取用户信息："+response.body());
                        String data = response.body();
                        if (!data.equals("Status")){
                            Gson gson = new Gson();
                            // Length decides the schema: a 70-character body is parsed as
                            // UserBeanError and only its message is shown, while a 400-character
                            // body is parsed as a full UserBean.
                            if (data.length()<110){
                                userBeanError = gson.fromJson(data,UserBeanError.class);
                                if (userBeanError != null && userBeanError.getStatus()==1){
                                    Toast.makeText(getBaseContext(), userBeanError.getMsg(), Toast.LENGTH_SHORT).show();
                                }else if (userBeanError != null) {
                                    Toast.makeText(getBaseContext(), userBeanError.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                userBean = gson.fromJson(data,UserBean.class);
                                // State 1 means the profile data is present. The avatar, nickname
                                // and three binding labels are then filled, and names and phone
                                // are cached for the edit screens.
                                if (userBean != null && userBean.getData().getMember_info().getState()==1){
                                    UserBean.DataBeanX.MemberInfoBean.DataBean dataBean = userBean.getData().getMember_info().getData();
                                    Glide.with(getBaseContext()).load(dataBean.getAvatar()).into(img);
                                    name.setText(dataBean.getNickname());
                                    // Status 0 shows the unbound text. Any other value, such as 2,
                                    // shows the bound text in dark grey, which onClick later reads
                                    // to block editing. The colour is only ever set here, never
                                    // reset.
                                    if (dataBean.getAlipay_status() ==0 ){
                                        zfb.setText("未绑定");
                                    }else {
                                        zfb.setText("已绑定");
                                        zfb.setTextColor(Color.parseColor("#333333"));
                                    }
                                    if (dataBean.getWechatapp_status()==0){
                                        wx.setText("未绑定");
                                    }else {
                                        wx.setText("已绑定");
                                        wx.setTextColor(Color.parseColor("#333333"));
                                    }
                                    if (dataBean.getTaobao_status()==0){
                                        tb.setText("未绑定");
                                    }else {
                                        tb.setText("已绑定");
                                        tb.setTextColor(Color.parseColor("#333333"));
                                    }
                                    names  = dataBean.getNickname();
                                    phone = dataBean.getPhone();
                                }else {
                                    Toast.makeText(getBaseContext(), userBean.getData().getMember_info().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Shared Intent used by onClick; the name row adds to it as it stands, and the phone rows
     * replace it.
     */
    Intent intent = new Intent();
    /**
     * Starts the camera writing straight into photoFile through a FileProvider content URI with
     * request code 1. The result intent therefore usually carries no data, and onActivityResult
     * falls back to photoFile. The authority must match a provider declared for the package, or
     * getUriForFile throws.
     */
    public void takePhoto() {
        photoFile = new File(Tools.photoPath());
        // Creates any missing parent directories so the camera can write the file.
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdirs();
        }
        photoUrl = FileProvider.getUriForFile(SettingsActivity.this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUrl);
        // Lets the camera app open the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }
    /**
     * Sends buffer as the srccode of a user_setting_avatar request, together with the credentials.
     * A response over 60 characters is parsed. State 1 reloads the profile so the new avatar
     * shows, then clears the picker's cache files; shorter bodies or Status count as a failure.
     */
    private void upLoadImg(){
        final HashMap<String,Object> param = new HashMap<>();
        final JsonUploadBean paramleimg = new JsonUploadBean();
        final JsonUploadBean.JsonLoadImgClass jsonLoadImgClass = new JsonUploadBean.JsonLoadImgClass();
        jsonLoadImgClass.setLayer("member");
        jsonLoadImgClass.setSrccode(buffer.toString());
        jsonLoadImgClass.setTime(System.currentTimeMillis());
        paramleimg.setUser_setting_avatar(jsonLoadImgClass);
        final JsonUploadBean.JsonUserSClass info = new JsonUploadBean.JsonUserSClass();
        info.setUserid(userid);
        info.setRandom(random);
        param.put("param",paramleimg);
        param.put("info",info);
        JSONObject jsonObject = new JSONObject(param);
        Log.e("ps","上传头像");
        OkGo.<String>post("https://api.service.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","上传头像："+response.body());
                        String data = response.body();
                        if (!data.equals("Status")){
                            Gson gson = new Gson();
                            if (data.length()>60){
                                upLoadImgBean = gson.fromJson(data,UpLoadImgBean.class);
                                if (upLoadImgBean != null && upLoadImgBean.getData().getUser_setting_avatar().getState()==1){
                                    Toast.makeText(getBaseContext(),"上传成功", Toast.LENGTH_SHORT).show();
                                    addUser();
                                    PictureFileUtils.deleteCacheDirFile(SettingsActivity.this);
                                }else {
                                    Toast.makeText(getBaseContext(), upLoadImgBean.getData().getUser_setting_avatar().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getBaseContext(),"上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getBaseContext(),"上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Read by fileDownload: when false, a retry message is queued for six seconds later, and its
     * handler sets the flag back to true before downloading again.
     */
    boolean upIstrue = true;
    /**
     * Requests app_update without credentials, and bodies of 120 characters or fewer are ignored
     * without any message. Versions are compared as plain strings, so any difference offers the
     * update: server 1.3 against local 1.2 opens the dialog, and 1.2 against 1.2 shows the
     * up-to-date toast.
     */
    private void inUp(){
        final HashMap<String,Object> param = new HashMap<>();
        final JsonUploadBean paramUpdate = new JsonUploadBean();
        final JsonUploadBean.JsonUserClass jsonUpClass = new JsonUploadBean.JsonUserClass();
        jsonUpClass.setTime(System.currentTimeMillis());
        jsonUpClass.setLayer("app_update");
        paramUpdate.setGet_update(jsonUpClass);
        param.put("param",paramUpdate);
        JSONObject jsonObject = new JSONObject(param);
        Log.e("ps","获取更新信息："+jsonObject.toJSONString());
        OkGo.<String>post("https://api.service.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps","获取更新信息"+response.body());
                        String data = response.body();
                        if (data.toString().length()>120){
                            Gson gson = new Gson();
                            upBean = gson.fromJson(data,UpBean.class);
                            if (upBean != null && upBean.getData().getGet_update().getState()==1){
                                final UpBean.DataBeanX.GetUpdateBean.DataBean dataBean = upBean.getData().getGet_update().getData();
                                final  List<UpBean.DataBeanX.GetUpdateBean.DataBean.UpdateLogsBean> updateLogs = upBean.getData().getGet_update().getData().getUpdate_logs();

                                Log.e("ps",versionName);
                                Log.e("ps",dataBean.getApp_version());
                                if (!dataBean.getApp_version().equals(versionName)){
                                    url = dataBean.getDownload_url();
                                    Log.e("ps","url:"+url);
                                    StringBuilder stringBuilder=new StringBuilder();
                                    // Puts each update log entry on its own line; the dialog
                                    // message then adds a blank line and the server version.
                                    for(int i=0;i<updateLogs.size();i++){
                                        stringBuilder.append(updateLogs.get(i).getContent()).append("\n");
                                    }
                                    // Not cancelable, so the user has to choose one of the two
                                    // buttons.
                                    new AlertDialog.Builder(content).setTitle("发现新版本")
                                            .setMessage(stringBuilder+"\n版本号："+dataBean.getApp_version())
                                            .setCancelable(false)
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {

                                                        public void onClick(DialogInterface dialog,
                                                                            int whichButton) {
                                                            Toast.makeText(content, "开始下载 ",
                                                                    Toast.LENGTH_SHORT).show();
                                                            // Starts the download before building the progress
                                                            // dialog. The progress views are assigned within
                                                            // this same handler, before any download callback
                                                            // can run on the main thread.
                                                            fileDownload();
                                                            final LayoutInflater inflater = getLayoutInflater();
                                                            final View dialogview = inflater.inflate(R.layout.update_app_progress, null);
                                                            tvDownloadSize = (TextView) dialogview.findViewById(R.id.downloadSize);
                                                            tvProgress = (TextView) dialogview.findViewById(R.id.tvProgress);
                                                            tvNetSpeed = (TextView) dialogview.findViewById(R.id.netSpeed);
                                                            pbProgress = (CircleProgressBar) dialogview.findViewById(R.id.pbProgress);
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(content);
                                                            builder.setTitle("正在下载");
                                                            builder.setView(dialogview);
                                                            builder.setCancelable(false);
                                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Cancels every OkGo request tagged 1, which is the
                                                                    // download started above; the dialog closes with the
                                                                    // button.
                                                                    OkGo.getInstance().cancelTag(1);
                                                                }
                                                            });
                                                            AlertDialog downloadDialog = builder.create();
                                                            downloadDialog.show();
                                                        }

                                                    })
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {

                                                        }

                                                    }).show();
                                }else {
                                    Toast.makeText(getBaseContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getBaseContext(), upBean.getData().getGet_update().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    /**
     * Asks for confirmation first; the freeze request is sent only from the positive button.
     */
    private void freezAccount(){
        new AlertDialog.Builder(content).setTitle("注销账号")
                .setMessage("\n账号注销将立即生效，无法恢复！\n为保护您的隐私信息,账号注销之后系统将清除您所有相关信息，" +
                        "您将无法在使用此账号进行一切操作，请确定是否要注销?")
                .setCancelable(false)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // The success toast shows as soon as the button is pressed, before
                                // any response arrives.
                                Toast.makeText(content,"注销成功", Toast.LENGTH_SHORT).show();
                                // Builds the body by string concatenation, with member_freeze, its
                                // time and its layer under param and the credentials under info.
                                String paramStr ="{\"param\":{\"member_freeze\":{\"time\":"+System.currentTimeMillis()+",\"layer\":\"member\"}},\"info\":"+
                                        "{\"userid\":\""+userid+"\",\"random\":\""+random+"\"}}";
                                Log.e("ps","参数 member_freeze");
                                OkGo.<String>post("https://api.service.example/app")
                                        .upJson(paramStr)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Log.e("ps","开始注销"+response.body());
                                                // Opens the login screen on any successful HTTP
                                                // response, without reading the body.
                                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                                            }
                                        });
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                            }
                        }).show();
    }
    /**
     * APK target folder, resolved when the activity is created; FileCallback writes destFileName
     * inside it.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getPath() + "/OAdownload";    //路径类似为：/storage/emulated/0/OAdownload
    private String destFileName = "OA.apk";
    private String apkFile;
    // 申请存储权限后延迟重新下载
    final android.os.Handler handlerS = new android.os.Handler() {
        // The handler is built without a Looper, so it uses the looper of the thread that creates
        // the activity, the main thread. Message 2 is the delayed download retry.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    upIstrue = true;
                    fileDownload();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Needs url from inUp. Without storage write permission it asks with request code 200 and
     * returns, and onRequestPermissionsResult calls it again once that permission is granted.
     */
    public void fileDownload() {
        //检查是否有储存卡写入权限
        int permission = ActivityCompat.checkSelfPermission(SettingsActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200
            );
            return;
        }
        if (!upIstrue) {
            Message message = handlerS.obtainMessage(2);
            handlerS.sendMessageDelayed(message, 6000);
        }
        // Tag 1 ties this request to the cancel button of the progress dialog; the fixed header
        // and parameter are sent along with it.
        OkGo.<File>get(url)
                .tag(1)
                .headers("header1", "headerValue1")
                .params("param1", "paramValue1")
                .execute(new FileCallback(destFileDir, destFileName) {

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Keeps the saved path in apkFile so that install can run again from
                        // onRequestPermissionsResult.
                        String absolutePath = response.body().getAbsolutePath();
                        apkFile = absolutePath;
                        Log.e("ps", "absolutePath:" + apkFile);
                        Log.e("ps", "apkFile:" + destFileDir + destFileName);
                        // From API 26, installing needs the user's permission for unknown sources.
                        // Without it, a request with INSTALL_APK_REQUESTCODE is made, and its
                        // result case calls install.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Log.e("ps", "android版本8.0以上");
                            boolean b = getPackageManager().canRequestPackageInstalls();
                            if (b) {
                                Log.e("ps", "有权限安装apk");
                                install(apkFile);
                            } else {
                                Log.e("ps", "无权限 申请权限");
                                ActivityCompat.requestPermissions(
                                        SettingsActivity.this,
                                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                                        INSTALL_APK_REQUESTCODE
                                );
                            }
                        } else {
                            Log.e("ps", "android版本低于8.0");
                            install(apkFile);
                        }
                    }


                    @Override
                    public void onError(Response<File> response) {
                        Throwable exception = response.getException();
                        exception.printStackTrace();
                        Log.e("ps", String.valueOf(exception.getMessage()));
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1. With 0.3456 the text shows 34.56% and the
                        // bar, whose maximum is 10000, gets 3456, keeping the two decimals that a
                        // 0 to 100 bar would lose.
                        System.out.println(progress);
                        // Current size, total size and speed are shown in the platform's
                        // human-readable units, the speed with a per-second suffix.
                        String currentSize = Formatter.formatFileSize(getApplicationContext(), progress.currentSize);
                        String totalSize = Formatter.formatFileSize(getApplicationContext(), progress.totalSize);
                        tvDownloadSize.setText(currentSize + "/" + totalSize);
                        String speed = Formatter.formatFileSize(getApplicationContext(), progress.speed);
                        tvNetSpeed.setText(String.format("%s/s", speed));
                        tvProgress.setText(numberFormat.format(progress.fraction));
                        pbProgress.setMax(10000);
                        pbProgress.setProgress((int) (progress.fraction * 10000));
                    }
                });
    }

    /**
     * 8.0新特性，安装未知来源应用
     */
    public static final int INSTALL_APK_REQUESTCODE = 3;

    /**
     * Request code 3 (INSTALL_APK_REQUESTCODE) calls install without checking grantResults. Code
     * 200 retries the download only when the storage permission was granted. Other codes are
     * handled only by the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case INSTALL_APK_REQUESTCODE:
                install(apkFile);
                break;
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileDownload();
                }
                break;
        }
    }
    /**
     * Opens the package installer for the saved file. From API 24, a file URI given to another app
     * can throw FileUriExposedException, so a FileProvider content URI with a read grant is used
     * there; older versions take a plain file URI.
     */
    private void install(String fileName) {
        Log.i("ps", "开始执行安装: " + fileName);
        File file = new File(fileName);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if	(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {	//版本大于 N ，开始使用 fileProvider 进行安装
            Log.e("ps", "版本大于 N ，开始使用 fileProvider 进行安装");
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    SettingsActivity.this
                    , "com.welvefen.sqp.hl.fileprovider"
                    , file);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else{
            Log.e("ps", "正常进行安装");
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(i);
    }
    /**
     * Opens the gallery picker for one image with a square crop, a circular overlay and
     * compression. The result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST,
     * where the compressed path of the first item is uploaded.
     */
    private void Selection() {
        photoFile = new File(Tools.photoPath());
        PictureSelector.create(this)
                //设置要加载的内容
                .openGallery(PictureMimeType.ofImage())
                //最大可选数
                .maxSelectNum(1)
                //最小选择数
                .minSelectNum(1)
                //列表每行显示数量
                .imageSpanCount(4)
                //单选模式
                .selectionMode(PictureConfig.SINGLE)
                //可选-是否支持预览图片 非必须项；默认false
                .previewImage(true)
                //可选-是否包含视频 非必须项；默认false
                .previewVideo(false)
                //可选-是否包含音频 非必须项；默认false
                .enablePreviewAudio(false)
                //可选-是否开启拍照 非必须项；默认false
                .isCamera(false)
                //可选-拍照图片保存格式后缀 默认jpeg
                .imageFormat(PictureMimeType.PNG)
                //可选-图片列表点击 缩放效果 默认true
                .isZoomAnim(true)
                //可选-压缩图 设置为0.5倍压缩
                .sizeMultiplier(0.5f)
                //可选-是否开启剪切
                .enableCrop(true)
                //可选-是否开启压缩
                .compress(true)
                //可选-glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度 非必须项
                .glideOverride(400, 400)
                //可选-裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .withAspectRatio(1, 1)
                //可选-是否隐藏裁剪底部控制栏
                .hideBottomControls(false)
                //可选-是否显示gif 非必须项；默认false
                .isGif(false)
                //可选-裁剪框是否可拖拽
                .freeStyleCropEnabled(true)
                //可选-是否圆形裁剪
                .circleDimmedLayer(true)
                //可选-是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropFrame(false)
                //可选-是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(false)
                //可选-是否开启点击声音
                .openClickSound(false)
                //可选-小于多少kb不进行压缩
                .minimumCompressSize(200)
                //可选-同步或异步 非必须项；默认异步
                .synOrAsy(true)
                //可选-裁剪宽高 裁剪后，iscircleDimmedLayer()为true时，为圆形头像大小
                .cropWH(200, 200)
                //可选-旋转
                .rotateEnabled(true)
                //可选-缩放
                .scaleEnabled(true)
                //可选-秒为单位
                .videoMaxSecond(15)
                //可选-秒为单位
                .videoMinSecond(10)
                //可选-是否拖动
                .isDragFrame(false)
                //结果回调onActivityResult code
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles only RESULT_OK results. In camera mode (set_img 1) it runs two steps: the camera
     * result starts the crop with request 13 and sets isCutfor, and the crop result is then
     * downsized, Base64-encoded into buffer and uploaded. Gallery results fall through to the
     * switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (set_img ==1){
                Log.e("ps"," :拍照成功");
                if (data != null) {
                    if (isCutfor){
                        isCutfor = false;
                        // The crop was asked not to return data, so the crop result is recognised
                        // by an intent without a data URI, and the image is read from outFile.
                        if (data.getData() == null){
                            Bitmap bitmap = BitmapTools.getSmallBitmap(outFile.getPath());
                            buffer = new StringBuffer();
                            buffer.append("data:image/jpeg;base64,");
                            Log.e("ps"," :处理图片");
                            iconBase64 = BitmapTools.bitmaptoString(bitmap);
                            buffer.append(iconBase64);
                            Log.e("ps"," 图片转码:"+buffer.toString());
                            upLoadImg();
                        }
                    }else {
                        // A result that carries a content URI is resolved to a file path through
                        // the media store DATA column; that file is copied to a temporary path,
                        // and the copy is cropped.
                        Uri uri = data.getData();
                        if (uri != null){
                            String[] proj = {MediaStore.Images.Media.DATA};
                            //查询多媒体数据库中的图片路径
                            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                            cursor.moveToFirst();
                            //根据列索引获取图片路径
                            String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                            cursor.close();
                            File file = new File(path);
                            GetImagePath.getPath(this, uri);
                            if (file.exists()) {
                                //复制临时文件
                                isCutfor = true;
                                File outImg = new File(Tools.copyPhotoPath());
                                // Removes the previous copy so copyFile writes into a fresh
                                // target.
                                if(outImg.exists()){
                                    outImg.delete();
                                }
                                BitmapTools.copyFile(file.getPath(), outImg.getPath());
                                Intent intent = CutForPhoto(outImg);
                                startActivityForResult(intent, 13);
                            }
                        }
                    }
                    // Returns so that a camera-mode result with an intent never reaches the
                    // gallery switch below.
                    return;
                } else {
                    // With EXTRA_OUTPUT set, the camera usually returns no intent, so the image is
                    // taken from photoFile.
                    photoFile.getPath();
                    if (photoFile.exists()) {
                        isCutfor = true;
                        Intent intent = CutForPhoto(photoFile);
                        startActivityForResult(intent, 13);
                    }
                }
            }
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片相关数据
                    // Only the first selection is used, which matches the picker's
                    // single-selection mode; its compressed path is downsized and encoded in the
                    // same way as the cropped camera image.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("ps",selectList.get(0).getCompressPath());
                    Bitmap bitmap1 = BitmapTools.getSmallBitmap(selectList.get(0).getCompressPath());
                    if (bitmap1!=null){
                        // buffer becomes data:image/jpeg;base64, followed by the encoded bitmap;
                        // nothing is uploaded when decoding returned null.
                        buffer = new StringBuffer();
                        buffer.append("data:image/jpeg;base64,");
                        Log.e("ps","处理图片");
                        iconBase64 = BitmapTools.bitmaptoString(bitmap1);
                        buffer.append(iconBase64);
                        Log.e("ps"," 图片转码:"+buffer.toString());
                        upLoadImg();
                    }
                    break;
                case 0://取消拍照
                    LogTools.print("拍照取消");
                    break;
            }
        }
    }
    /**
     * Crop output of the latest CutForPhoto call; the previous file is deleted on each call.
     */
    File outFile=null;
    /**
     * Content URI handed to the camera in takePhoto.
     */
    Uri photoUrl = null;
    /**
     * True between launching the crop and receiving its result, so onActivityResult can tell the
     * crop's result from the camera's.
     */
    boolean isCutfor = false;
    /**
     * 裁剪压缩图片
     */
    private Intent CutForPhoto(File inFile) {
        //删除上一次截图的临时文件
        if (outFile != null && outFile.exists()) {
            outFile.delete();
            outFile = null;
        }
        //创建新的截图文件
        outFile = new File(Tools.outPhotoPath());
        try {
            //创建文件.
            outFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // System crop intent. The input is shared through a FileProvider content URI with read and
        // write grants, and the output goes to outFile as a file URI. It asks for a 1:1 crop
        // scaled to 400 by 400 JPEG and no inline bitmap, which is why onActivityResult later
        // reads outFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri inUri= FileProvider.getUriForFile(SettingsActivity.this,getPackageName()+".fileprovider",inFile);
        Uri outUri = Uri.fromFile(outFile);

        intent.putExtra("crop", true);
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputX", 400); // 输出图片大小
        intent.putExtra("outputY", 400);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        if (inUri != null) {
            intent.setDataAndType(inUri, "image/*");
        }
        if (outUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        }
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
}
