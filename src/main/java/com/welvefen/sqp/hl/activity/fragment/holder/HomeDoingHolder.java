/*
 * Shows a home-screen row with two promotions: a brand flash sale and a limited-time sale whose
 * countdown runs to the next two-hour boundary of the local day. The constructor binds views and
 * computes the current slot and remaining time in setTime. It then fires two HTTP posts whose
 * callbacks load product thumbnails into the four image views, and finally tints the labels from
 * the app's color setting. A Handler ticks once per second, decrementing reclen and writing it to
 * qg_time_text. The attach listener restarts that tick from a freshly computed remainder and the
 * detach listener stops it; taps on the two sections go to an optional OnItemClickListener.
 */
package com.welvefen.sqp.hl.activity.fragment.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.BrandBean;
import com.welvefen.sqp.hl.data.bean.BuyTimeListBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HomeDoingHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Optional; while it is null, onClick ignores taps. It is package-private, so it can be set
     * directly or through setOnItemClickListener.
     */
    OnItemClickListener onItemClickListener;
    /**
     * The attach listener overwrites this with the time to the next two-hour boundary, so the
     * starting 60 only affects ticks that run before the view is attached.
     */
    private long reclen = 60;//倒计时剩余毫秒数

    //品牌闪购
    @Bind(R.id.holder_sg_text)
    TextView holder_sg_text;

    @Bind(R.id.holder_pin_pai_go)
    TextView holder_pin_pai_go;

    @Bind(R.id.holder_qg_text)
    TextView holder_qg_text;

    @Bind(R.id.qg_time_text)
    TextView qg_time_text;

    @Bind(R.id.doing_img_1)
    ImageView doing_img_1;

    @Bind(R.id.doing_img_2)
    ImageView doing_img_2;

    @Bind(R.id.doing_img_3)
    ImageView doing_img_3;

    @Bind(R.id.doing_img_4)
    ImageView doing_img_4;

    HomeDoingHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Drops the tick queued by setTime or by an earlier attach, so only one chain of
                // once-per-second messages runs. Without this, each reattach would add another
                // chain and the countdown would fall faster.
                handler.removeMessages(1);
                long slot = 1000 * 60 * 60 * 2;
                // slot is two hours, 7,200,000 ms. At 09:30 local time 34,200,000 ms have passed
                // since midnight; mod slot that gives 5,400,000, so reclen becomes 1,800,000 and
                // the first tick shows 00 : 29 : 59.
                reclen = slot - (System.currentTimeMillis() - getTimesmorning()) % slot;
                handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Ticks stop while the row is off-screen; the next attach recomputes from the
                // clock, so the shown time stays correct.
                handler.removeMessages(1);
            }
        });
        // setTime must run before initBuyTimeList because it sets time_type, which that request
        // sends as slot_index.
        setTime();
        initBrandList();
        initBuyTimeList();

        // Concatenating with "" turns a missing value into "null", which matches no case, as does
        // any value outside "0" to "5". In those cases the layout's own drawables and colors stay.
        String color_str = "" + MyApplication.getApplication().appInfo.get("color");
        switch (color_str) {
            case "0":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_0_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#F83737"));
                holder_sg_text.setTextColor(Color.parseColor("#F83737"));
                holder_qg_text.setTextColor(Color.parseColor("#F83737"));
                break;
            case "1":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_1_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#FF0036"));
                holder_sg_text.setTextColor(Color.parseColor("#FF0036"));
                holder_qg_text.setTextColor(Color.parseColor("#FF0036"));
                break;
            case "2":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_2_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#FF4400"));
                holder_sg_text.setTextColor(Color.parseColor("#FF4400"));
                holder_qg_text.setTextColor(Color.parseColor("#FF4400"));
                break;
            case "3":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_3_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#FF8800"));
                holder_sg_text.setTextColor(Color.parseColor("#FF8800"));
                holder_qg_text.setTextColor(Color.parseColor("#FF8800"));
                break;
            case "4":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_4_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#F10180"));
                holder_sg_text.setTextColor(Color.parseColor("#F10180"));
                holder_qg_text.setTextColor(Color.parseColor("#F10180"));
                break;
            case "5":
                holder_pin_pai_go.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_pin_pai_go));
                qg_time_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color_5_xian_shi_time));
                holder_pin_pai_go.setTextColor(Color.parseColor("#00AFA4"));
                holder_sg_text.setTextColor(Color.parseColor("#00AFA4"));
                holder_qg_text.setTextColor(Color.parseColor("#00AFA4"));
                break;
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both the brand section and the countdown section report position 0, so the listener can tell
     * them apart only by the view's id.
     */
    @OnClick({R.id.doing_brand, R.id.doing_countdown})
    void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v, 0);
        }
    }

    /**
     * Slot index sent with the limited-time request; it is 0 until setTime sets it.
     */
    private int time_type = 0;

    /**
     * Steps forward from midnight in two-hour slots, counting whole slots passed, then sets reclen
     * to the time left in the current slot and turns the count into 12 minus it. At 09:30 four
     * slots are subtracted, leaving 5,400,000 ms, so reclen becomes 1,800,000 and time_type
     * becomes 8. It adds to time_type rather than resetting it, so it relies on the field still
     * being 0, as it is on its one call from the constructor. It also queues the first tick one
     * second out.
     */
    private void setTime() {
        long time_num_cha = (System.currentTimeMillis() - getTimesmorning());//当前时间和0点钟的时间差

        for (int i = 0; i < 13; i++) {

            if (time_num_cha > 1000 * 60 * 60 * 2) {
                //大于2h
                time_type = time_type + 1;
                time_num_cha = time_num_cha - 1000 * 60 * 60 * 2;
            } else if (time_num_cha < 1000 * 60 * 60 * 2) {
                //小于2h
                reclen = 1000 * 60 * 60 * 2 - time_num_cha;//剩余的毫秒数
                time_type = 12 - time_type;
                break;
            }
        }

        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);// 发送消息


    }

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds the holder and
     * updates views there. Each tick posts the next one, so ticking goes on while the holder's
     * view is attached to a window.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each tick subtracts a second before displaying, so the first text shown is one
                // second below the remainder computed on attach.
                reclen = reclen - 1000;
                if (reclen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                    qg_time_text.setText(getDate2String(reclen, " HH : mm : ss "));
                } else {
                    // 倒计时结束后重新从两小时开始
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);//发到handler里面
                    // The non-positive remainder is shown once, then reclen is reset to two hours,
                    // so the following tick shows 01 : 59 : 59.
                    qg_time_text.setText(getDate2String(reclen, " HH : mm : ss "));
                    reclen = 1000 * 60 * 60 * 2;
                }
            }
            super.handleMessage(msg);
        }
    };

    //传入毫秒值的时间
    public static String getDate2String(long timestamp, String format) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        sf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return sf.format(d);
    }

    /**
     * 获取当天0点钟毫秒值
     */
    private static long getTimesmorning() {
        // Uses the device's default time zone, so slot boundaries follow local midnight, while
        // getDate2String formats the remainder in GMT.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    //品牌闪购数据
    private BrandBean brandBean;

    /**
     * Posts a request for page 1 with two entries of the brand flash sale, wrapped as {"param":
     * ...}. It fills doing_img_1 and doing_img_2 from the first product thumbnail of each entry.
     * The callback overrides only onSuccess.
     */
    private void initBrandList() {
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonHomeListClass brand = new JsonUploadBean.JsonHomeListClass();
        brand.setTime(System.currentTimeMillis());
        brand.setLayer("product");
        brand.setNum(2);
        brand.setPage(1);
        jsonBean.setBrand_flash_buying(brand);
        params.put("param", jsonBean);

        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "品牌闪购List：" + jsonObject.toJSONString());
        // Both requests post to the same endpoint; which list comes back depends on which field of
        // JsonUploadBean is set.
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "品牌闪购List：" + response.body());
                String json = response.body();
                // Bodies of 120 characters or fewer are skipped without parsing. A longer body
                // must also report state 1 before any image is loaded.
                if (json.toString().length() > 120) {
                    Gson gson = new Gson();
                    brandBean = gson.fromJson(json, BrandBean.class);
                    if (brandBean != null && brandBean.getData().getBrand_flash_buying().getState() == 1) {
                        List<BrandBean.DataBeanX.BrandFlashBuyingBean.DataBean> list = brandBean.getData().getBrand_flash_buying().getData();
                        // Two items, each with a product, are needed because two image slots
                        // are filled. With fewer, both images keep what they had.
                        if (list.size() > 1 && !list.get(0).getList_data().isEmpty() && !list.get(1).getList_data().isEmpty()) {
                            Glide.with(context).load(list.get(0).getList_data().get(0).getThumb()).into(doing_img_1);
                            Glide.with(context).load(list.get(1).getList_data().get(0).getThumb()).into(doing_img_2);
                        }
                    }

                }
            }
        });

    }

    //限时抢购数据
    private BuyTimeListBean buyTimeListBean;

    /**
     * Same request shape as initBrandList but for the limited-time list. It sends time_type as the
     * string slot_index, so at 09:30 it asks for slot "8". At least two items are needed; their
     * thumbnails go to doing_img_3 and doing_img_4.
     */
    private void initBuyTimeList() {
        HashMap<String, Object> params = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonBuyTimeClass buyTime = new JsonUploadBean.JsonBuyTimeClass();
        buyTime.setLayer("product");
        buyTime.setNum(2);
        buyTime.setPage(1);
        buyTime.setSlot_index(time_type + "");
        buyTime.setTime(System.currentTimeMillis());
        jsonBean.setLimited_time_list(buyTime);
        params.put("param", jsonBean);

        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "抢购列表：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "抢购列表：" + response.body());
                String json = response.body();
                // Same 120-character threshold and state 1 check as the brand request, so a short
                // or non-1 response leaves doing_img_3 and doing_img_4 unchanged.
                if (json.toString().length() > 120) {
                    Gson gson = new Gson();
                    buyTimeListBean = gson.fromJson(json, BuyTimeListBean.class);
                    if (buyTimeListBean != null && buyTimeListBean.getData().getLimited_time_list().getState() == 1) {
                        List<BuyTimeListBean.DataBeanX.LimitedTimeListBean.DataBean> list = buyTimeListBean.getData().getLimited_time_list().getData();
                        if (list.size() > 1) {
                            Glide.with(context).load(list.get(0).getThumb()).into(doing_img_3);
                            Glide.with(context).load(list.get(1).getThumb()).into(doing_img_4);
                        }
                    }

                }
            }
        });

    }


}
