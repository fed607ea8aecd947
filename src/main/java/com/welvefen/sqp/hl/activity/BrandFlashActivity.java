/*
 * Builds the brand flash-sale screen: a vertical RecyclerView whose adapter gets two view holders
 * made by HolderManager, filled by three POST requests to one endpoint. Each request wraps a
 * JsonUploadBean section under the key "param". Each callback parses the reply with Gson, turns it
 * into display beans and hands them to HolderManager, which also takes the click listeners. The
 * three replies are handled independently, so they can arrive in any order. Product taps open
 * CommodityInfoActivity with the product id as the "id" extra.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.BrandFlashAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.fragment.holder.HolderManager;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.BannerBean;
import com.welvefen.sqp.hl.data.bean.BrandBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemBean;
import com.welvefen.sqp.hl.data.bean.BrandFlashItemData;
import com.welvefen.sqp.hl.data.bean.BrandGridBean;
import com.welvefen.sqp.hl.data.bean.ImgBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandFlashActivity extends BaseActivity {
    /**
     * Filled by BrandFlashActivity$$ViewBinder; init and initTitle call methods on these three
     * views, so they must be bound before either runs.
     */
    RecyclerView listView;

    BrandFlashAdapter adapter;
    LinearLayout left;
    TextView title;

    /**
     * Holders handed to the adapter; the order of the adds in init is the order the adapter
     * receives them in.
     */
    List<RecyclerView.ViewHolder> hoderDatas;
    /**
     * The last parsed reply of each request is kept in these fields, and each callback overwrites
     * only its own field.
     */
    private BrandBean brandBean;
    private BrandGridBean brandGridBean;
    private ImgBean imgBean;
    /**
     * Page size sent as num in the grid and brand-list requests, each of which asks only for page
     * 1.
     */
    private int num = 20;

    @Override
    public void init() {   //初始化数据
        hoderDatas = new ArrayList<>();

        hoderDatas.add(HolderManager.initBrandFlashHolder(this));

        hoderDatas.add(HolderManager.initBrandFlashItemHolder(this));

        adapter = new BrandFlashAdapter(hoderDatas);
        // Overrides the default params so child views that come without RecyclerView params are
        // laid out full width with wrap-content height.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // The banner request is sent before the grid and list requests, but nothing waits for its
        // reply.
        initImg();
        HolderManager.setBrandFlashHolderClick(new OnItemClickListener() {
            @Override
            public void onClick(View V, int pisition) {

            }
        });
        //加载网络数据
        //品牌闪购grid
        initBrandGrid();
        //初始化品牌闪购数据集
        initBrandList();
    }

    @Override
    public void initTitle() {
        // Back arrow in the header closes this screen.
        title.setText("品牌闪购");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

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
    public int getLayout() {   //设置页面布局
        return R.layout.activity_barndflash;
    }


    //设置轮播图数据
    public void initImg() {
        // The request body is a JSON object with the single key "param" holding the upload bean,
        // whose focus_swiper section carries layer, time in milliseconds, type and list_type.
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        JsonUploadBean.JsonImgClass focusSwiper = new JsonUploadBean.JsonImgClass();
        focusSwiper.setLayer("api_config");
        focusSwiper.setTime(System.currentTimeMillis());
        focusSwiper.setType("-3");
        focusSwiper.setList_type("brand_flash_buying");
        bean.setFocus_swiper(focusSwiper);
        map.put("param", bean);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "品牌轮播图：" + object.toJSONString());
        // upJson sends the string as a JSON body; only onSuccess is overridden, so nothing here
        // reacts to a failed request.
        OkGo.<String>post("https://api.shop.example/app").upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "品牌轮播图：" + response.body());
                String json = response.body();
                // Replies of 120 characters or fewer are dropped with no feedback; a 100-character
                // body, for example, leaves the banner as it was.
                if (json.toString().length() > 120) {
                    Gson gson = new Gson();
                    imgBean = gson.fromJson(json, ImgBean.class);
                    if (imgBean != null) {
                        // Only a focus_swiper state of 1 updates the banner; any other state is
                        // ignored.
                        if (imgBean.getData().getFocus_swiper().getState() == 1) {
                            List<ImgBean.DataBeanX.FocusSwiperBean.DataBean> dataBeans = imgBean.getData().getFocus_swiper().getData();
                            List<BannerBean> lists = new ArrayList<>();
                            // Each entry becomes a BannerBean, in reply order, with its id passed
                            // through String.valueOf and its image used as the URL.
                            for (int i = 0; i < dataBeans.size(); i++) {
                                BannerBean bean = new BannerBean();
                                bean.setId(String.valueOf(dataBeans.get(i).getId()));
                                bean.setImageUrl(dataBeans.get(i).getImage());
                                lists.add(bean);
                            }
                            HolderManager.refreshBrandFlashBannerData(lists);
                        }
                    }
                }
            }
        });
    }

    //品牌闪购list
    private void initBrandList() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        // Same request shape as the grid request, but under the brand_flash_buying section, with
        // layer product, page 1 and num as the page size.
        JsonUploadBean.JsonHomeListClass homeListClass = new JsonUploadBean.JsonHomeListClass();
        homeListClass.setTime(System.currentTimeMillis());
        homeListClass.setLayer("product");
        homeListClass.setNum(num);
        homeListClass.setPage(1);
        bean.setBrand_flash_buying(homeListClass);
        map.put("param", bean);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "品牌闪购List：" + object.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "品牌闪购List：" + response.body());
                String json = response.body();
                // Same 120-character cutoff as the banner reply.
                if (json.toString().length() > 120) {
                    Gson gson = new Gson();
                    brandBean = gson.fromJson(json, BrandBean.class);
                    if (brandBean != null) {
                        // Unless the state is 1, neither the brand list nor its item click
                        // listeners are set.
                        if (brandBean.getData().getBrand_flash_buying().getState() == 1) {
                            List<BrandBean.DataBeanX.BrandFlashBuyingBean.DataBean> datas = brandBean.getData().getBrand_flash_buying().getData();
                            // Final because the click listeners below capture it; a clicked
                            // position indexes this list, not the raw reply.
                            final List<BrandFlashItemBean> lists = new ArrayList<>();
                            List<BrandFlashItemData> items;
                            // Because empty brands are skipped, indexes can shift: with three
                            // brands where the second is empty, lists holds two entries and the
                            // third brand sits at index 1.
                            for (int i = 0; i < datas.size(); i++) {
                                // A fresh slot list per brand, so no two brands share one list.
                                items = new ArrayList<>();
                                List<BrandBean.DataBeanX.BrandFlashBuyingBean.DataBean.ListDataBean> listDataBeans = brandBean.getData().getBrand_flash_buying().getData().get(i).getList_data();
                                // Always builds three product slots per brand so the click
                                // handlers below can index 0, 1 and 2. When a brand has fewer than
                                // 3 products, all three slots repeat product 0. A brand with an
                                // empty product list is skipped.
                                if (listDataBeans.isEmpty()) {
                                    continue;
                                }
                                // With five products, the slots hold products 0, 1 and 2, and
                                // products 3 and 4 are left out.
                                for (int j = 0; j < 3; j++) {
                                    BrandFlashItemData data = new BrandFlashItemData();
                                    if (listDataBeans.size() < 3) {
                                        data.setIamgeUrl(listDataBeans.get(0).getThumb());
                                        data.setId(listDataBeans.get(0).getId() + "");
                                        data.setPrice(listDataBeans.get(0).getPrice() + "");
                                        data.setTitle(listDataBeans.get(0).getTitle());
                                        items.add(data);
                                    } else {
                                        data.setIamgeUrl(listDataBeans.get(j).getThumb());
                                        data.setId(listDataBeans.get(j).getId() + "");
                                        data.setPrice(listDataBeans.get(j).getPrice() + "");
                                        data.setTitle(listDataBeans.get(j).getTitle());
                                        items.add(data);
                                    }
                                }

                                // Each entry carries the brand's own id, its store image as the
                                // banner string and its three product slots.
                                BrandFlashItemBean bean = new BrandFlashItemBean();
                                bean.setId(datas.get(i).getId() + "");
                                bean.setBannerStr(datas.get(i).getStore_img());
                                bean.setDatas(items);
                                lists.add(bean);
                            }
                            HolderManager.refreshBrandFlashItemData(lists);
                            HolderManager.setBranadFlashItemClick(new OnItemClickListener() {
                                @Override
                                public void onClick(View V, int pisition) {

                                }
                            });
                            // Click1 opens slot 0 of the clicked brand, Click2 slot 1 and Click3
                            // slot 2; for example, Click2 at position 1 sends the id of slot 1 in
                            // lists.get(1).
                            HolderManager.setBranadFlashItemClick1(new OnItemClickListener() {
                                @Override
                                public void onClick(View V, int pisition) {
                                    Intent intent = new Intent();
                                    // The id is read from the slot, so for a brand with fewer than
                                    // three products every listener opens product 0.
                                    intent.putExtra("id", lists.get(pisition).getDatas().get(0).getId() + "");
                                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                            HolderManager.setBranadFlashItemClick2(new OnItemClickListener() {
                                @Override
                                public void onClick(View V, int pisition) {

                                    Intent intent = new Intent();
                                    intent.putExtra("id", lists.get(pisition).getDatas().get(1).getId() + "");
                                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                            HolderManager.setBranadFlashItemClick3(new OnItemClickListener() {
                                @Override
                                public void onClick(View V, int pisition) {

                                    Intent intent = new Intent();
                                    intent.putExtra("id", lists.get(pisition).getDatas().get(2).getId() + "");
                                    intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                }
            }
        });
    }

    //品牌闪购grid
    private void initBrandGrid() {
        HashMap<String, Object> map = new HashMap<>();
        JsonUploadBean bean = new JsonUploadBean();
        // Asks for the flash_sales_hot_lists section with the same layer, page and num as the
        // brand list.
        JsonUploadBean.JsonHomeListClass homeListClass = new JsonUploadBean.JsonHomeListClass();
        homeListClass.setLayer("product");
        homeListClass.setTime(System.currentTimeMillis());
        homeListClass.setNum(num);
        homeListClass.setPage(1);
        bean.setFlash_sales_hot_lists(homeListClass);
        map.put("param", bean);
        JSONObject object = new JSONObject(map);
        Log.e("ps", "品牌闪购Grid：" + object.toJSONString());
        OkGo.<String>post("https://api.shop.example/app").upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "品牌闪购Grid：" + response.body());
                String json = response.body();
                if (json.toString().length() > 120) {
                    Gson gson = new Gson();
                    brandGridBean = gson.fromJson(json, BrandGridBean.class);
                    // One check covers both a parsed reply and state 1; if either fails, the else
                    // branch runs.
                    if (brandGridBean != null && brandGridBean.getData().getFlash_sales_hot_lists().getState() == 1) {
                        // Final so the grid click listener can read it; clicked positions index
                        // this raw reply list.
                        final List<BrandGridBean.DataBeanX.FlashSalesHotListsBean.DataBean> dataBeans = brandGridBean.getData().getFlash_sales_hot_lists().getData();
                        List<BrandFlashItemData> lists = new ArrayList<>();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // One display item per hot entry, in reply order, with thumb as image
                            // and price and title copied over.
                            BrandFlashItemData bean = new BrandFlashItemData();
                            bean.setIamgeUrl(dataBeans.get(i).getThumb());
                            bean.setId(dataBeans.get(i).getCatid() + "");
                            bean.setPrice(dataBeans.get(i).getPrice());
                            bean.setTitle(dataBeans.get(i).getTitle());
                            lists.add(bean);
                        }
                        HolderManager.refreshBrandFlashMuneData(lists);
                        HolderManager.setBrandFlashGridClick(new OnItemClickListener() {
                            @Override
                            public void onClick(View V, int pisition) {
                                Intent intent = new Intent();
                                // The id extra comes from the raw reply entry at the clicked
                                // position.
                                intent.putExtra("id", dataBeans.get(pisition).getId() + "");
                                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // A state other than 1 shows that section's message text as a short toast.
                        Toast.makeText(getBaseContext(), brandGridBean.getData().getFlash_sales_hot_lists().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
