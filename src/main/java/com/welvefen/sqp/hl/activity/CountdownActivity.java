/*
 * Shows flash-sale time slots as tabs over a pager. initData posts a product-layer request. On a
 * reply with state 1, initFragment builds one fragment and one title per slot and records the slot
 * that is in progress in type. The callback then installs HomePagerAdapter, links the tabs,
 * selects that slot and gives each tab a two-line custom view. Text size marks the selected tab:
 * 16/12 when selected and 14/11 when not. Short replies or replies with another state show a toast
 * instead.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.fragment.BuyTimeSlotFragment;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.BuyTimeSlotBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;

public class CountdownActivity extends BaseActivity {

    @Bind(R.id.tb_home)
    TabLayout tab;
    @Bind(R.id.vp_home)
    ViewPager viewPager;

    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;
    /**
     * The last parsed slot reply; initFragment reads it, so it must be set before that call.
     */
    private BuyTimeSlotBean buyTimeSlot;
    List<Fragment> fragmentList;
    List<String> fragmentTitleList;
    /**
     * Looks up the time and name TextViews inside a tab's custom view. A new holder is built on
     * each use, and the view must be inflated from tab_item or both lookups return null.
     */
    class ViewHolder {
        TextView mTabItemTime;
        TextView mTabItemName;

        ViewHolder(View view) {
            mTabItemTime = (TextView) view.findViewById(R.id.tab_item_time);
            mTabItemName = (TextView) view.findViewById(R.id.tab_item_name);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_countdown;
    }

    @Override
    public void init() {

    }

    @Override
    public void initTitle() {

        title.setText("限时抢购");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Only starts the request; the tabs appear when the reply arrives.
        initTime();
    }

    private void initFragment() {
        // Requires buyTimeSlot and its data chain to be non-null, and both lists to exist already;
        // the callback creates them just before calling this.
        List<BuyTimeSlotBean.DataBeanX.LimitedTimeBySlotBean.DataBean> data = buyTimeSlot.getData().getLimited_time_by_slot().getData();
        // Index of the last slot, for example 3 when there are four slots.
        vp = data.size() - 1;
        for (int i = 0; i < data.size(); i++) {
            // Each fragment gets the begin time and status joined by a newline, its index as text,
            // and the status.
            fragmentList.add(BuyTimeSlotFragment.newInstance(data.get(i).getInt_begen() + "\n" + data.get(i).getStatus(), i+"", data.get(i).getStatus()));
            String html = "<font><big>" + data.get(i).getInt_begen() + "</big></font>";

            Spanned spanned = Html.fromHtml(html);
            // Joining the Spanned to a String keeps only its text, so each title is the plain
            // begin time, a newline and the status.
            fragmentTitleList.add(spanned+"\n"+data.get(i).getStatus());

            // If several slots are in progress the last one wins; if none is, type keeps its
            // previous value, which starts at 0.
            if (data.get(i).getStatus().equals("抢购中")) {
                type = i;
            }
        }

    }
    int vp = 0;
    /**
     * Index of the page to select first, and of the tab that starts with the large text.
     */
    int type = 0;
    private void initTime() {
        Map<String, Object> params = new HashMap<>();
        JsonUploadBean jsonBean = new JsonUploadBean();
        JsonUploadBean.JsonNoticeClass jsonBeanClass = new JsonUploadBean.JsonNoticeClass();
        jsonBeanClass.setLayer("product");
        jsonBeanClass.setTime(System.currentTimeMillis());
        jsonBean.setLimited_time_by_slot(jsonBeanClass);

        params.put("param", jsonBean);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ps", "限时抢购时间段：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "限时抢购时间段：" + response.body());
                        String resultSrt = response.body();
                        // Bodies of 100 characters or fewer mean there are no slots, and only the
                        // toast below is shown.
                        if (resultSrt.toString().length() > 100) {
                            Gson gson = new Gson();
                            buyTimeSlot = gson.fromJson(resultSrt, BuyTimeSlotBean.class);
                            if (buyTimeSlot != null && buyTimeSlot.getData().getLimited_time_by_slot().getState() == 1) {
                                // The lists are created fresh for each reply, so a later reply
                                // does not add to the pages of an earlier one.
                                fragmentList = new ArrayList<>();
                                fragmentTitleList = new ArrayList<>();
                                initFragment();
                                viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(),
                                        fragmentList,fragmentTitleList));
                                tab.setupWithViewPager(viewPager);
                                // Opens on the slot in progress, or the first slot when none is.
                                viewPager.setCurrentItem(type);

                                List<BuyTimeSlotBean.DataBeanX.LimitedTimeBySlotBean.DataBean> data = buyTimeSlot.getData().getLimited_time_by_slot().getData();
                                // The tabs exist only after setupWithViewPager, so they are
                                // re-skinned here; this assumes one tab per slot, in the same
                                // order as data.
                                for (int i = 0; i < data.size(); i++) {
                                    TabLayout.Tab mTabItemDate = tab.getTabAt(i);
                                    mTabItemDate.setCustomView(R.layout.tab_item);
                                    ViewHolder mItemTabViewHolderDate = new ViewHolder(mTabItemDate.getCustomView());
                                    mItemTabViewHolderDate.mTabItemTime.setText(data.get(i).getInt_begen());
                                    mItemTabViewHolderDate.mTabItemName.setText(data.get(i).getStatus());
                                    // The selection listener is added after setCurrentItem and
                                    // does not see that first selection, so the starting tab is
                                    // enlarged by hand.
                                    if (i==type){
                                        mItemTabViewHolderDate.mTabItemTime.setTextSize(16);
                                        mItemTabViewHolderDate.mTabItemName.setTextSize(12);
                                    }
                                }

                                // setTextSize(float) uses sp, so a selected tab shows 16/12 sp and
                                // a tab that loses selection goes back to 14/11 sp.
                                tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        ViewHolder mItemTabViewHolderDate = new ViewHolder(tab.getCustomView());
                                        mItemTabViewHolderDate.mTabItemTime.setTextSize(16);
                                        mItemTabViewHolderDate.mTabItemName.setTextSize(12);
                                        Log.e("ps", "tab.getPosition():" + tab.getPosition());
                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        ViewHolder mItemTabViewHolderDate = new ViewHolder(tab.getCustomView());
                                        mItemTabViewHolderDate.mTabItemTime.setTextSize(14);
                                        mItemTabViewHolderDate.mTabItemName.setTextSize(11);
                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });
                                // Only logs the selected page index; the tab styling is handled by
                                // the tab listener.
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int i) {
                                        Log.e("ps", "i:" + i);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            } else
                                Toast.makeText(getBaseContext(), buyTimeSlot.getData().getLimited_time_by_slot().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Shown when the body is too short to hold any slots.
                            Toast.makeText(getBaseContext(), "暂无可抢购的商品", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }


    /**
     * This screen does no work on resume, pause or destroy.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

}
