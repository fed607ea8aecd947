/*
 * Builds a tabbed community screen whose tabs come from the server. onCreateView inflates the
 * layout once and keeps it in rootView, links the ViewPager and TabLayout through
 * HomePagerAdapter, and posts a category request with OkGo. On a good reply, initFragment appends
 * one HomeCommunityListFragmentNew and one title per category to the two lists given to the
 * adapter, and the adapter is then notified. Later onCreateView calls reuse the kept view.
 * setIndicator sets the spacing of TabLayout's tab views through reflection.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.CommunityBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityFragment extends BaseFragment {


    @Override
    public void destroyView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Returns null; the screen comes from the onCreateView override below, which never calls this
     * method.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    HomePagerAdapter homePagerAdapter;

    TabLayout tabLayout;

    ViewPager viewPager;

    /**
     * Kept across view re-creation so the tabs and child fragments are built and fetched only
     * once.
     */
    private View rootView;
    CommunityBean communityBean;
    /**
     * Parallel lists: index i of each belongs to the same category. Both start empty, so the pager
     * has no pages until the reply is handled.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> fragmentTitleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout, wires the pager and sends the request; later
        // calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_community, null);
            initView();

            initCommunityBean();
        } else {
            // A view can have only one parent, so the kept view is detached from its old
            // container; adding it again without this would throw IllegalStateException.
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView() {
        tabLayout = rootView.findViewById(R.id.tb_community);
        viewPager = rootView.findViewById(R.id.vp_community);
        // The adapter is created over the still-empty lists before the request is sent; the pages
        // appear once the lists are filled and the adapter is notified.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList, fragmentTitleList);
        viewPager.setAdapter(homePagerAdapter);
        // From here on, the tabs follow the adapter's pages and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 初始化社区分类
     */
    private void initCommunityBean() {
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonCommunityClass jsonCommunityClass = new JsonUploadBean.JsonCommunityClass();
        jsonCommunityClass.setLayer("burst_share");
        jsonCommunityClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setGet_share_type_list(jsonCommunityClass);

        // Only a "param" entry is sent, with the burst_share layer and the current time in
        // milliseconds; no user info is included.
        hashMap.put("param", jsonUploadBean);
        JSONObject jsonObject = new JSONObject(hashMap);
        Log.e("ps", "社区分类：" + jsonObject.toJSONString());

        OkGo.<String>post("https://api.shop-backend.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "社区分类：" + response.body());
                        String data = response.body();

                        // Replies of 120 characters or fewer are ignored entirely, with no toast.
                        if (data.toString().length() > 120) {

                            Gson gson = new Gson();
                            communityBean = gson.fromJson(data, CommunityBean.class);
                            if (communityBean != null && communityBean.getData() != null
                                    && communityBean.getData().getGet_share_type_list().getState() == 1) {
                                initFragment();
                                // Called after both lists are filled so the pager and the tabs
                                // pick up the new pages.
                                homePagerAdapter.notifyDataSetChanged();

                            } else if (communityBean != null && getContext() != null) {
                                // Skipped when communityBean is null or the fragment is detached.
                                Toast.makeText(getContext(), communityBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    private void initFragment() {

        // Each category adds a fragment and a title at the same index; for example, a name "Daily"
        // with type 3 gives newInstance("Daily", "3") and the tab title "Daily".
        List<CommunityBean.DataBeanX.GetShareTypeListBean.DataBean> data
                = communityBean.getData().getGet_share_type_list().getData();


        // Appends without clearing; it runs once per inflated rootView because initCommunityBean
        // is only reached on the first onCreateView.
        for (int i = 0; i < data.size(); i++) {


            fragmentList.add(HomeCommunityListFragmentNew.newInstance(data.get(i).getName(), data.get(i).getType() + ""));
            fragmentTitleList.add(data.get(i).getName());

        }
    }


    /**
     * Reads the private "slidingTabIndicator" field of the tabs' class, the LinearLayout that
     * holds the tab views, and gives every tab equal width with the given side margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels using the system display density, and the cast truncates; for
        // example, at density 1.5, a leftDip of 7 gives 10.5, which becomes 10 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the row equally among the tabs, and the cleared padding
            // leaves the margins alone to set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
