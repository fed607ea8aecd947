/*
 * Shows the user's Taobao earnings report. initData looks up nine TextViews in the inflated
 * layout, reads the user id and random value from the "data" preferences and posts an
 * income_statement request. A reply with state 1 fills the views from the taobao section of the
 * parsed ProfitBean; otherwise a toast shows the server's message or a generic failure text.
 * initView(LayoutInflater) must have run first, because the lookups search the view it stores.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.ProfitBean;

import java.util.HashMap;

public class UserTaoBaoFragment extends BaseFragment {
    View view;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static UserTaoBaoFragment newInstance() {
        Bundle args = new Bundle();
        UserTaoBaoFragment fragment = new UserTaoBaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void destroyView() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.user_earnings_report_fragment, null);
        return view;
    }

    /**
     * These fields are filled by initView() from the layout and written by the network callback.
     */
    TextView profit_zong;
    TextView profit_j_this;
    TextView profit_j_out;
    TextView profit_f_this;
    TextView profit_f_out;
    TextView profit_jr_num;
    TextView profit_jr_price;
    TextView profit_zr_num;
    TextView profit_zr_price;
    String userid, random;
    ProfitBean profitBean;
    @Override
    public void initData() {
        // Views are looked up before the request is sent, so the callback never finds these fields
        // unset.
        initView();
        SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sp.getString("userid", "");
        random = sp.getString("random", "");
        addProfit();
    }

    private void initView() {
        // findViewById searches the view stored by initView(LayoutInflater), and each cast
        // requires the id to be a TextView in that layout.
        profit_zong = (TextView) view.findViewById(R.id.profit_zong);
        profit_j_this = (TextView) view.findViewById(R.id.profit_j_this);
        profit_j_out = (TextView) view.findViewById(R.id.profit_j_out);
        profit_f_this = (TextView) view.findViewById(R.id.profit_f_this);
        profit_f_out = (TextView) view.findViewById(R.id.profit_f_out);
        profit_jr_num = (TextView) view.findViewById(R.id.profit_jr_num);
        profit_jr_price = (TextView) view.findViewById(R.id.profit_jr_price);
        profit_zr_num = (TextView) view.findViewById(R.id.profit_zr_num);
        profit_zr_price = (TextView) view.findViewById(R.id.profit_zr_price);
    }

    private void addProfit() {

        HashMap<String, Object> paramsa = new HashMap<>();
        // The body is a map: "param" holds the income_statement query (member layer and current
        // time) and "info" holds the user id and random value. fastjson turns it into the JSON
        // string posted to the server.
        JsonUploadBean jsonUploadBean = new JsonUploadBean(); //获取参数
        JsonUploadBean.JsonUserClass juc = new JsonUploadBean.JsonUserClass();
        juc.setLayer("member");
        juc.setTime(System.currentTimeMillis());
        jsonUploadBean.setIncome_statement(juc);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();  //传过去
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        paramsa.put("param", jsonUploadBean);
        paramsa.put("info", jsonUserSClass);

        JSONObject jsonObject = new JSONObject(paramsa);
        Log.e("ps", "获取收益信息：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.shop-app.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "获取收益信息：" + response.body());
                        String s = response.body();
                        // Replies of 110 characters or fewer are not parsed and end in the generic
                        // failure toast.
                        if (s.length() > 110) {
                            Gson gson = new Gson();
                            profitBean = gson.fromJson(s, ProfitBean.class);
                            if (profitBean != null && profitBean.getData().getIncome_statement().getState() == 1) {
                                ProfitBean.DataBeanX.IncomeStatementBean.DataBean.TaobaoBean taobaoBean = profitBean.getData().getIncome_statement().getData().getTaobao();
                                // The commission count gets a fixed ".00" suffix, so a count of 35
                                // shows as "35.00".
                                profit_zong.setText(taobaoBean.getCommission_count() + ".00");
                                // Money amounts are shown as returned, prefixed with "¥ ". The
                                // today and yesterday counts below are turned into text by
                                // appending an empty string.
                                profit_j_this.setText("¥ " + taobaoBean.getThis_month_settlement_estimated_income());
                                profit_j_out.setText("¥ " + taobaoBean.getLast_month_settlement_estimated_income());

                                profit_f_this.setText("¥ " + taobaoBean.getThis_expected_revenue_from_payments());
                                profit_f_out.setText("¥ " + taobaoBean.getLast_expected_revenue_from_payments());
                                profit_jr_num.setText(taobaoBean.getToday_num() + "");
                                profit_jr_price.setText("¥ " + taobaoBean.getToday_income());
                                profit_zr_num.setText(taobaoBean.getYesterday_num() + "");
                                profit_zr_price.setText("¥ " + taobaoBean.getYesterday_income());
                            } else {
                                // When the state is not 1, shows the message the server returned
                                // with the response.
                                Toast.makeText(getActivity(), profitBean.getData().getIncome_statement().getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }
}
