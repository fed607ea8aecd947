/*
 * Shows the details of one life coupon whose id is passed by the list screen. initTitle reads that
 * id and sets up the header. initData loads stored user values, finds the body views and posts a
 * detail request with the id, and the success callback fills the views from the parsed response.
 * An image coupon shows its picture; other types hide the image and show a redemption code
 * instead.
 */
package com.welvefen.sqp.hl.activity;

import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.Constant;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LifeQuanDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class LifeQuanDetailsActivity extends BaseActivity {

    LifeQuanDetailsBean  lifeQuanDetailsBean;
    RoundedImageView  life_details_img;
    TextView  life_quan_num, life_details_title, life_details_titles, life_details_end_time, life_details_content;
    TextView title;
    TextView head_right;
    Button   life_details_take;
    LinearLayout left;

    String userid,random;
    int life_id;

    @Override
    public int getLayout() {
        return R.layout.activity_life_quan_details;
    }

    @Override
    public void initTitle() {
        // The intent's extras must be non-null. A missing life_id reads as 0, which is then sent
        // as the requested id.
        life_id = getIntent().getExtras().getInt("life_id");
        title.setText("生活券详情");
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        head_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // userid and random fall back to empty strings when the data preferences hold no such
        // keys.
        SharedPreferences preferences = getSharedPreferences("data",MODE_PRIVATE);
        userid = preferences.getString("userid", "");
        random = preferences.getString("random", "");

        // initView finds the body views that the binder does not cover; they must be set before
        // the detail response is applied.
        initView();
        setOnClickListener();

        initLifeQuanDetails();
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

    private void initView(){
        life_details_img = (RoundedImageView)findViewById(R.id.life_details_img);
        life_quan_num = (TextView)findViewById(R.id.life_quan_num);
        life_details_title = (TextView)findViewById(R.id.life_details_title);
        life_details_titles = (TextView)findViewById(R.id.life_details_titles);
        life_details_end_time = (TextView)findViewById(R.id.life_details_end_time);
        life_details_content = (TextView)findViewById(R.id.life_details_content);
        life_details_take = (Button)findViewById(R.id.life_details_take);
    }

    private void setOnClickListener(){
    }

    private void initLifeQuanDetails() {
        // The body wraps the detail query, with its layer, time and coupon id, under the param
        // key.
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean request = new JsonUploadBean();
        JsonUploadBean.JsonLifeQuanDetailsClass requestMsg = new JsonUploadBean.JsonLifeQuanDetailsClass();
        requestMsg.setLayer("life_coupon");
        requestMsg.setTime(System.currentTimeMillis());
        requestMsg.setId(life_id);
        request.setDetail(requestMsg);
        map.put("param", request);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "生活券详情：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.coupon.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "生活券详情：" + response.body());
                        String strJson = response.body();

                        // Bodies of 120 characters or fewer are ignored: nothing is filled in and
                        // no message appears.
                        if (strJson.toString().length() > 120) {
                            Gson gson = new Gson();

                            lifeQuanDetailsBean = gson.fromJson(strJson, LifeQuanDetailsBean.class);

                            // State 1 is a successful lookup; any other state shows the server's
                            // msg as a toast.
                            if (lifeQuanDetailsBean != null && lifeQuanDetailsBean.getData().getDetail().getState() == 1) {
                                LifeQuanDetailsBean.DataBeanX.DetailBean.DataBean detailBean = lifeQuanDetailsBean.getData().getDetail().getData();

                                if (detailBean.getCoupon_type() == 2){  //   图券
                                    // 显示图片
                                    Glide.with(getBaseContext()).load(detailBean.getCoupon_image()).into(life_details_img);
                                }else {
                                    // Non-image coupons show a label with the code on the next
                                    // line, and the image view is removed from the layout.
                                    life_quan_num.setText("优惠券领取码\n"+detailBean.getCoupon_code());
                                    life_details_img.setVisibility(View.GONE);
                                }

                                life_details_title.setText(detailBean.getTitle());
                                life_details_titles.setText(detailBean.getTitle());
                                // Multiplying by 1000L turns the seconds value into milliseconds
                                // in long arithmetic. For example, 1700000000 becomes
                                // 1700000000000, which would overflow an int.
                                life_details_end_time.setText(Constant.getDate2String(detailBean.getCoupon_expire_time()*1000L,1));
                                // The coupon content is parsed as HTML so its markup renders as
                                // styled text.
                                life_details_content.setText(Html.fromHtml(detailBean.getCoupon_content()));

                            } else {
                                Toast.makeText(getBaseContext(), lifeQuanDetailsBean.getData().getDetail().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    };

}
