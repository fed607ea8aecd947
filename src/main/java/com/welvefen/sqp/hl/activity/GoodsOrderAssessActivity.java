/*
 * Lets a user rate an item from an order on three five-star scales, write a review and attach up
 * to five gallery photos, then posts everything as JSON to the shop server. initData binds the
 * plain views, sets one shared click listener and the permission callback, and shows the product
 * image and name from the order_id, order_img and order_name Intent extras; initTitle wires the
 * back and submit actions onto the header views that the ViewBinder fills. A star tap stores 1 to
 * 5 in goods_rank, deliver_rank or service_rank and repaints that row through setStar. The
 * add-photo tap checks the photo permissions and opens the picker, whose result onActivityResult
 * turns into thumbnails for the grid and base64 data URIs in imgList. Submitting checks the text
 * and the three ranks in order, then addGoodsOrderAssess sends ranks, text, imgList and the stored
 * userid and random, and on a state of 1 moves to the order list.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.GoodsOrderAssessImgListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.base.PermissionCallback;
import com.welvefen.sqp.hl.base.PermissionManager;
import com.welvefen.sqp.hl.data.bean.GoodsOrderAssessBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.tools.BitmapTools;
import com.welvefen.sqp.hl.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//评价商品订单【发表评价】
public class GoodsOrderAssessActivity extends BaseActivity {

    //需要更加订单的id和商品图片和商品名称
    String order_id="0"; String order_img=""; String order_name="";

    //货物评分，配送评分，服务评分
    int goods_rank=0; int deliver_rank=0; int service_rank=0;

    /**
     * Left empty: setup happens in initTitle and initData, and no resource here is released by
     * hand.
     */
    @Override
    public void destroy() {

    }

    //由ViewBinder绑定
    TextView title;
    /**
     * Header right-hand text, reused as the submit button; like title and left it is assigned by
     * the ViewBinder, so it stays null until bind has run.
     */
    TextView head_right;
    /**
     * Header left area, used as the back button in initTitle.
     */
    LinearLayout left;

    /**
     * Empty, like pause and resume below; this screen needs no work at these points.
     */
    @Override
    public void init() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int getLayout() {
        // Layout for this screen; it must contain every id looked up in initView and by the
        // ViewBinder, or those lookups fail.
        return R.layout.activity_goods_order_assess;
    }

    @Override
    public void initTitle() {
        // Uses the title, left and head_right fields, so it needs the ViewBinder to have bound
        // them first.
        title.setText("评价晒单");
        //返回结束
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen; no rating or text is kept.
                finish();
            }
        });
        //发表评价
        head_right.setText("发表评价");
        // The submit text is drawn in a fixed red shade to set it apart from the title.
        head_right.setTextColor(Color.parseColor("#F83737"));
        //评价
        head_right.setOnClickListener(new View.OnClickListener() {
            // Checks run in a fixed order and only the first failure is shown: with 4 characters
            // typed and no stars chosen, only the length message appears. length() counts
            // characters, so five Chinese characters pass. A rank of 0 means that row was never
            // tapped, since star taps only store 1 to 5.
            @Override
            public void onClick(View v) {
                //评价内容不能少于5个字
                if (goods_order_assess_add_text.getText().length()<5){
                    Toast.makeText(getBaseContext(),"评价内容不能少于5个字",Toast.LENGTH_SHORT).show();
                }else if (goods_rank==0){
                    //评价货物评分
                    Toast.makeText(getBaseContext(),"请为商品评分",Toast.LENGTH_SHORT).show();
                }else if (deliver_rank==0){
                    // Delivery rank is checked only once the text and goods rank have passed.
                    Toast.makeText(getBaseContext(),"请为物流速度评分",Toast.LENGTH_SHORT).show();
                }else if (service_rank==0){
                    // Service rank is the last check before sending.
                    Toast.makeText(getBaseContext(),"请为服务满意的评分",Toast.LENGTH_SHORT).show();
                }else {
                    //选择照片和文字上传
                    if (imgList.size()>1){
                        // The long submitting notice shows only when 2 to 5 images are attached;
                        // with 0 or 1 image the request goes out with no notice.
                        Toast.makeText(getBaseContext(),"正在提交,请稍后...",Toast.LENGTH_LONG).show();
                    }
                    // Reached only when all four checks pass; the server reply is handled inside
                    // the callback in addGoodsOrderAssess.
                    addGoodsOrderAssess();
                }
            }
        });
    }

    @Override
    public void initData() {
        // initView must run first: it assigns the views that setOnClickListener registers the
        // listener on and that the Glide and setText calls below fill.
        initView();
        setOnClickListener();

        // Runs after a permission request made through registerPhotoPermission. On success it
        // checks again and opens the picker only if isAuthorizationTakePhoto now returns true;
        // otherwise it requests again.
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void permissionSuccess() {
                if (!isAuthorizationTakePhoto()) { //无读取SD卡权限
                    registerPhotoPermission(); //手动注册权限
                } else {
                    Selection();
                }
            }
            @Override
            public void permissionFailure(String[] permissions, int requestCode) {
                // A refusal is only logged, with the denied names joined by a bar, e.g. two
                // permissions A and B give A|B|授权失败!; the user sees no message.
                StringBuffer sb = new StringBuffer();
                for (String permission : permissions) {
                    sb.append(permission).append("|");
                }
                Log.e("ps", sb.append("授权失败!").toString());
            }
        });

        // The three order values come from the launching Intent's extras and replace the defaults
        // "0" and empty string declared above; order_id is the one sent with the review.
        Bundle bundle = getIntent().getExtras();
        order_id=bundle.getString("order_id");
        order_img=bundle.getString("order_img");
        order_name=bundle.getString("order_name");

        //填充数据
        Glide.with(getBaseContext()).load(order_img).into(goods_order_assess_img);
        // Shows the product name beside the image that Glide loads from order_img.
        goods_order_assess_name.setText(order_name);
    }

    /**
     * 判断客户是否已授权照相机权限和读写SD卡权限，如果没有授权，则返回 false, 反之返回 true
     */
    private boolean isAuthorizationTakePhoto() {
        // Delegates to BaseActivity's isPermission with the PhotoPermission set from
        // PermissionManager.
        return isPermission(PermissionManager.PhotoPermission);
    }
    /**
     * 手动注册相机权限和读写SD卡权限 , 申请权限
     */
    private void registerPhotoPermission() {
        // Runtime permission requests exist only from API 23 (M); below that this method requests
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            regiseterPermission(PermissionManager.PhotoPermission);
        }
    }

    /**
     * Session values read in initView from the private "data" preferences, empty strings when
     * absent, and sent as the info part of the upload.
     */
    String userid; String random;
    //控件
    ImageView goods_order_assess_img;
    /**
     * Product name shown under the product image; both are filled once in initData.
     */
    TextView goods_order_assess_name;
    /**
     * Review text; its length is checked before submitting and its content is sent as content.
     */
    EditText goods_order_assess_add_text;
    /**
     * Tapping this area starts the photo pick.
     */
    LinearLayout goods_order_assess_add_img;
    /**
     * Star views named _r_n for row r (1 goods, 2 delivery, 3 service) and position n from 1 to 5;
     * the listener and setStar both depend on this naming.
     */
    ImageView goods_order_assess_img_1_1; ImageView goods_order_assess_img_1_2; ImageView goods_order_assess_img_1_3; ImageView goods_order_assess_img_1_4; ImageView goods_order_assess_img_1_5;
    ImageView goods_order_assess_img_2_1; ImageView goods_order_assess_img_2_2; ImageView goods_order_assess_img_2_3; ImageView goods_order_assess_img_2_4; ImageView goods_order_assess_img_2_5;
    ImageView goods_order_assess_img_3_1; ImageView goods_order_assess_img_3_2; ImageView goods_order_assess_img_3_3; ImageView goods_order_assess_img_3_4; ImageView goods_order_assess_img_3_5;
    /**
     * Grid of thumbnails for the latest pick, given a new adapter by initListView each time.
     */
    MyGridView goods_order_assess_grid_view;
    private void initView() {
        // Both values default to empty strings when nothing was stored under these keys.
        SharedPreferences userpreferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = userpreferences.getString("userid", "");
        random = userpreferences.getString("random", "");

        //控件
        goods_order_assess_img=findViewById(R.id.goods_order_assess_img);
        goods_order_assess_name=findViewById(R.id.goods_order_assess_name);
        goods_order_assess_add_text=findViewById(R.id.goods_order_assess_add_text);
        goods_order_assess_add_img=findViewById(R.id.goods_order_assess_add_img);

        goods_order_assess_img_1_1 =findViewById(R.id.goods_order_assess_img_1_1);
        goods_order_assess_img_1_2 =findViewById(R.id.goods_order_assess_img_1_2);
        goods_order_assess_img_1_3 =findViewById(R.id.goods_order_assess_img_1_3);
        goods_order_assess_img_1_4 =findViewById(R.id.goods_order_assess_img_1_4);
        goods_order_assess_img_1_5 =findViewById(R.id.goods_order_assess_img_1_5);

        goods_order_assess_img_2_1 =findViewById(R.id.goods_order_assess_img_2_1);
        goods_order_assess_img_2_2 =findViewById(R.id.goods_order_assess_img_2_2);
        goods_order_assess_img_2_3 =findViewById(R.id.goods_order_assess_img_2_3);
        goods_order_assess_img_2_4 =findViewById(R.id.goods_order_assess_img_2_4);
        goods_order_assess_img_2_5 =findViewById(R.id.goods_order_assess_img_2_5);

        goods_order_assess_img_3_1 =findViewById(R.id.goods_order_assess_img_3_1);
        goods_order_assess_img_3_2 =findViewById(R.id.goods_order_assess_img_3_2);
        goods_order_assess_img_3_3 =findViewById(R.id.goods_order_assess_img_3_3);
        goods_order_assess_img_3_4 =findViewById(R.id.goods_order_assess_img_3_4);
        goods_order_assess_img_3_5 =findViewById(R.id.goods_order_assess_img_3_5);

        goods_order_assess_grid_view=findViewById(R.id.goods_order_assess_grid_view);
    }
    /*监听点击事件*/
    private void setOnClickListener() {
        // The add-photo area and all fifteen stars share one listener, which tells them apart by
        // view id.
        goods_order_assess_add_img.setOnClickListener(onClickListener); //添加图片

        goods_order_assess_img_1_1.setOnClickListener(onClickListener);
        goods_order_assess_img_1_2.setOnClickListener(onClickListener);
        goods_order_assess_img_1_3.setOnClickListener(onClickListener);
        goods_order_assess_img_1_4.setOnClickListener(onClickListener);
        goods_order_assess_img_1_5.setOnClickListener(onClickListener);

        goods_order_assess_img_2_1.setOnClickListener(onClickListener);
        goods_order_assess_img_2_2.setOnClickListener(onClickListener);
        goods_order_assess_img_2_3.setOnClickListener(onClickListener);
        goods_order_assess_img_2_4.setOnClickListener(onClickListener);
        goods_order_assess_img_2_5.setOnClickListener(onClickListener);

        goods_order_assess_img_3_1.setOnClickListener(onClickListener);
        goods_order_assess_img_3_2.setOnClickListener(onClickListener);
        goods_order_assess_img_3_3.setOnClickListener(onClickListener);
        goods_order_assess_img_3_4.setOnClickListener(onClickListener);
        goods_order_assess_img_3_5.setOnClickListener(onClickListener);
    }
    //监听对象
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A star tap stores its position as that row's rank and passes setStar the code row ×
            // 10 + position; e.g. the third delivery star sets deliver_rank 3 and passes 23. A
            // lower star can be tapped later to lower the rank.
            switch (v.getId()) {
                // Opens the picker at once when the photo permissions are held; otherwise it
                // requests them, and the permission callback opens the picker after a grant.
                case R.id.goods_order_assess_add_img:
                    //跳转相册（SD卡内存读取，拍照权限）
                    if (!isAuthorizationTakePhoto()) {
                        registerPhotoPermission();
                    } else {
                        Selection();
                    }
                    break;
                case R.id.goods_order_assess_img_1_1:
                    goods_rank=1;
                    setStar(11);
                    break;
                case R.id.goods_order_assess_img_1_2:
                    goods_rank=2;
                    setStar(12);
                    break;
                case R.id.goods_order_assess_img_1_3:
                    goods_rank=3;
                    setStar(13);
                    break;
                case R.id.goods_order_assess_img_1_4:
                    goods_rank=4;
                    setStar(14);
                    break;
                case R.id.goods_order_assess_img_1_5:
                    goods_rank=5;
                    setStar(15);
                    break;
                case R.id.goods_order_assess_img_2_1:
                    deliver_rank=1;
                    setStar(21);
                    break;
                case R.id.goods_order_assess_img_2_2:
                    deliver_rank=2;
                    setStar(22);
                    break;
                case R.id.goods_order_assess_img_2_3:
                    deliver_rank=3;
                    setStar(23);
                    break;
                case R.id.goods_order_assess_img_2_4:
                    deliver_rank=4;
                    setStar(24);
                    break;
                case R.id.goods_order_assess_img_2_5:
                    deliver_rank=5;
                    setStar(25);
                    break;
                case R.id.goods_order_assess_img_3_1:
                    service_rank=1;
                    setStar(31);
                    break;
                case R.id.goods_order_assess_img_3_2:
                    service_rank=2;
                    setStar(32);
                    break;
                case R.id.goods_order_assess_img_3_3:
                    service_rank=3;
                    setStar(33);
                    break;
                case R.id.goods_order_assess_img_3_4:
                    service_rank=4;
                    setStar(34);
                    break;
                case R.id.goods_order_assess_img_3_5:
                    service_rank=5;
                    setStar(35);
                    break;
            }
        }
    };


    //图片填充路径相关
    File photoFile;
    /**
     * Opens the gallery for 1 to 5 images, four per row, with no camera button, no GIFs and no
     * cropping. Picks are compressed, except files under 200 KB. The chosen items come back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void Selection() {
        photoFile = new File(Tools.photoPath());
        PictureSelector.create(GoodsOrderAssessActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(5)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(400, 400)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)
                .videoMinSecond(10).isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    //使用图片拼接
    StringBuffer buffer;

    //Base64
    String iconBase64;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker's request is handled; after a cancelled pick, imgList
        // and the grid stay as they were.
        if (resultCode == RESULT_OK && requestCode ==PictureConfig.CHOOSE_REQUEST) {
            // Each LocalMedia carries the compressed file path read below.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Log.e("ps",selectList.get(0).getCompressPath());
            // Two parallel outputs: bitmaps feeds the thumbnail grid, while imgList, cleared next,
            // feeds the upload.
            List<Bitmap> bitmaps = new ArrayList<>();
            imgList.clear();

            // Runs once for each picked image, so at most five times given the picker's limit.
            for (int i=0;i<selectList.size();i++){
                //获取纯压缩BitMap
                bitmaps.add(BitmapTools.getSmallBitmap(selectList.get(i).getCompressPath()));

                // The same compressed file is decoded again for encoding; when that decode is
                // null, the image is left out of the upload.
                Bitmap aBitmap= BitmapTools.getSmallBitmap(selectList.get(i).getCompressPath());
                if (aBitmap != null) {
                    buffer=new StringBuffer();
                    // Each image becomes a data URI: this fixed prefix followed by the base64 text
                    // that bitmaptoString returns.
                    buffer.append("data:image/jpeg;base64,");
                    Log.e("ps","处理图片");
                    iconBase64= BitmapTools.bitmaptoString(aBitmap);
                    buffer.append(iconBase64);
                    // Logs the whole data URI, which can be long for large images.
                    Log.e("ps"," 图片转码:"+buffer.toString());

                    // Each encoded image is wrapped in its own Img bean, which becomes one element
                    // of the imgs array.
                    JsonUploadBean.JsonGoodsOrderAssessClass.Img img=new JsonUploadBean.JsonGoodsOrderAssessClass.Img();
                    img.setImg(buffer.toString());
                    // imgList is cleared before each new pick, so the upload holds only the
                    // images of the latest pick, as the grid does.
                    imgList.add(img);
                }
            }
            // The grid gets a fresh adapter for each pick instead of adding to the old list.
            initListView(bitmaps);

        }
    }

    //添加图片
    GoodsOrderAssessImgListAdapter goodsOrderAssessImgListAdapter;
    private void initListView(List<Bitmap> selectList){
        // The adapter gets the bitmaps list that onActivityResult built for this pick.
        goodsOrderAssessImgListAdapter = new GoodsOrderAssessImgListAdapter(getBaseContext(), selectList);
        goods_order_assess_grid_view.setAdapter(goodsOrderAssessImgListAdapter);
    }

    //评分
    private void setStar(int who){
        // who is row × 10 + n. Rows 1, 2 and 3 are goods, delivery and service. The first n stars
        // of that row get goods_order_assess_hong and the rest get goods_order_assess_hui. E.g. 23
        // gives delivery stars 1 to 3 hong and 4 to 5 hui. Any other code changes nothing.
        if (who==11){
            goods_order_assess_img_1_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==12){
            goods_order_assess_img_1_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==13){
            goods_order_assess_img_1_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_1_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==14){
            goods_order_assess_img_1_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==15){
            goods_order_assess_img_1_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_1_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
        }else if (who==21){
            goods_order_assess_img_2_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==22){
            goods_order_assess_img_2_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==23){
            goods_order_assess_img_2_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_2_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==24){
            goods_order_assess_img_2_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==25){
            goods_order_assess_img_2_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_2_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
        }else if (who==31){
            goods_order_assess_img_3_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==32){
            goods_order_assess_img_3_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==33){
            goods_order_assess_img_3_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
            goods_order_assess_img_3_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==34){
            goods_order_assess_img_3_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hui));
        }else if (who==35){
            goods_order_assess_img_3_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
            goods_order_assess_img_3_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.goods_order_assess_hong));
        }
    }

    //晒单评价上传
    GoodsOrderAssessBean goodsOrderAssessBean;
    /**
     * Upload list of Img beans, filled only in onActivityResult and sent as imgs. It is empty when
     * no photo was picked, so a review can go out with no images.
     */
    List<JsonUploadBean.JsonGoodsOrderAssessClass.Img> imgList=new ArrayList<>();
    private void addGoodsOrderAssess(){
        // The body has two top-level keys: param holds the upload bean, whose score_order carries
        // the review, and info holds the user id and random value.
        HashMap<String, Object> joParam = new HashMap<>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonGoodsOrderAssessClass jsonGoodsOrderAssessClass=new JsonUploadBean.JsonGoodsOrderAssessClass();
        //评价
        jsonGoodsOrderAssessClass.setLayer("comment");
        // Time is the device clock in milliseconds since the epoch, taken when submitting.
        jsonGoodsOrderAssessClass.setTime(System.currentTimeMillis());
        //评分
        jsonGoodsOrderAssessClass.setDeliver_rank(deliver_rank);
        // All three ranks are 1 to 5 here, since the submit handler calls this only after each is
        // non-zero.
        jsonGoodsOrderAssessClass.setGoods_rank(goods_rank);
        jsonGoodsOrderAssessClass.setService_rank(service_rank);
        //参数
        jsonGoodsOrderAssessClass.setOrder_id(order_id);
        // Joining with "" turns the Editable into a String.
        jsonGoodsOrderAssessClass.setContent(""+goods_order_assess_add_text.getText());
        jsonGoodsOrderAssessClass.setImgs(imgList);
        //参数
        jsonUploadBean.setScore_order(jsonGoodsOrderAssessClass);
        //用户信息
        JsonUploadBean.JsonUserSClass jsonUserSearchClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSearchClass.setUserid(userid);
        // random goes with userid as stored in preferences; both are empty strings if nothing was
        // saved.
        jsonUserSearchClass.setRandom(random);

        joParam.put("param",jsonUploadBean);
        joParam.put("info",jsonUserSearchClass);
        // fastjson's JSONObject wraps the map, so toJSONString writes both beans as nested objects
        // under param and info.
        JSONObject jsonObject=new JSONObject(joParam);
        Log.e("ps","晒单评价："+jsonObject.toJSONString());
        //请求
        OkGo.<String>post("https://api.mall.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw reply before any parsing.
                        Log.e("ps","晒单评价："+response.body());
                        String k=response.body();
                        // A body that is exactly the text Status counts as failure without
                        // parsing; any other body goes to Gson.
                        if (k.equals("Status")){
                            Toast.makeText(getBaseContext(),"评价失败",Toast.LENGTH_SHORT).show();
                        }else{
                            Gson gson=new Gson();
                            //Data数据
                            goodsOrderAssessBean=gson.fromJson(k, GoodsOrderAssessBean.class);
                            // Success needs data.score_order.state equal to 1; any other state
                            // shows the msg from the same object.
                            if (goodsOrderAssessBean!=null&&goodsOrderAssessBean.getData().getScore_order().getState()==1){
                                //成功
                                Toast.makeText(getBaseContext(),"评价成功",Toast.LENGTH_SHORT).show();
                                ((MyApplication) GoodsOrderAssessActivity.this.getApplication()).appInfo.put("type", 5);
                                // Before leaving, type 5 is stored in the app-wide appInfo map.
                                // The order list then opens and finish removes this screen, so
                                // Back does not return to the sent form.
                                startActivity(new Intent(getBaseContext(), UserTheOrderActivity.class));
                                finish();
                            }else if (goodsOrderAssessBean!=null){
                                   //失败
                                Toast.makeText(getBaseContext(),goodsOrderAssessBean.getData().getScore_order().getMsg(),Toast.LENGTH_LONG).show();
                            }else {
                                // Gson returns null for an empty body, which leads here.
                                Toast.makeText(getBaseContext(),"评价失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
