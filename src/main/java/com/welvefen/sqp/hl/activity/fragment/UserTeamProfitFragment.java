/*
 * Shows one tab of a team profit summary made of sixteen figures: income, settlement and payment
 * counts for three slots plus a total for each, and four source counts. newInstance packs them as
 * strings into the arguments Bundle, initView(LayoutInflater) reads them back into fields, and
 * initView() writes them into TextViews. The inflated layout is cached in view, so later calls
 * reuse it after detaching it from its old parent. addTeam is a second path: it posts a JSON
 * request carrying the stored userid and random, parses the reply with Gson and refills the same
 * views from the list entry at position type.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.welvefen.sqp.hl.data.bean.TeamProfitBean;

import java.util.HashMap;
import java.util.List;

public class UserTeamProfitFragment extends BaseFragment {
    /**
     * Root of the inflated layout, kept across calls; non-null means the views are already bound
     * and the argument values already shown.
     */
    View view;

    String userid,random;
    RelativeLayout team_profit_load;
    TextView team_profit_yg_one,team_profit_yg_two,team_profit_yg_three,team_profit_yg_zj;
    TextView team_profit_js_one,team_profit_js_two,team_profit_js_three,team_profit_js_zj;
    TextView team_profit_fk_one,team_profit_fk_two,team_profit_fk_three,team_profit_fk_zj;
    TextView team_profit_sp_tb,team_profit_sp_tm,team_profit_sp_jd,team_profit_sp_pdd;

    /**
     * Index of the entry that addTeam reads from the server list; stays 0 when there are no
     * arguments or the "type" key is absent, since both the int field and Bundle.getInt default to
     * 0.
     */
    int type;//类型
    /**
     * Each string mirrors the Bundle key of the same name and stays null if the arguments are
     * missing, in which case string concatenation in initView shows it as "null".
     */
    String getIncome1,getIncome2,getIncome3,getIncomeall,getSettlement1,getSettlement2,getSettlement3,getSettlementall;
    String getPaynum1,getPaynum2,getPaynum3,getPaynumall,getSource1,getSource2,getSource3,getSource4;

    TeamProfitBean teamProfitBean;
    TeamProfitBean.DataBeanXX.IncomeStatementTeamBean.DataBeanX.DataBean dataBeans;

    @Override
    public View initView(LayoutInflater inflater) {
        // Only the first call inflates, reads the arguments and preferences, and binds; every
        // later call returns the same view object.
        if (view==null){
            // Inflated with a null root, so the layout is not attached here; the framework adds
            // the returned view to the fragment container.
            view=inflater.inflate(R.layout.fragment_team_profit,null);
            if(getArguments()!=null){
                type=getArguments().getInt("type");
                getIncome1=getArguments().getString("getIncome1");
                getIncome2=getArguments().getString("getIncome2");
                getIncome3=getArguments().getString("getIncome3");
                getIncomeall=getArguments().getString("getIncomeall");
                getSettlement1=getArguments().getString("getSettlement1");
                getSettlement2=getArguments().getString("getSettlement2");
                getSettlement3=getArguments().getString("getSettlement3");
                getSettlementall=getArguments().getString("getSettlementall");
                getPaynum1=getArguments().getString("getPaynum1");
                getPaynum2=getArguments().getString("getPaynum2");
                getPaynum3=getArguments().getString("getPaynum3");
                getPaynumall=getArguments().getString("getPaynumall");
                getSource1=getArguments().getString("getSource1");
                getSource2=getArguments().getString("getSource2");
                getSource3=getArguments().getString("getSource3");
                getSource4=getArguments().getString("getSource4");
            }
            // Reads userid and random from the private "data" preferences, falling back to empty
            // strings; in the shown code they are used only in the addTeam request body.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            userid = sharedPreferences.getString("userid", "");
            random = sharedPreferences.getString("random", "");

            // Must come after the argument reads above, because initView() copies those fields
            // straight into the text views.
            initView();
        }else{
            // A view can have only one parent, and adding one that is still attached throws
            // IllegalStateException, so the cached view is detached before being returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
    }

    /**
     * Binds the loading overlay and the sixteen TextViews through the cached view, so it must run
     * only after inflation, then fills them from the argument fields.
     */
    private void initView(){
        team_profit_load=view.findViewById(R.id.team_profit_load);
        team_profit_yg_one=view.findViewById(R.id.team_profit_yg_one);
        team_profit_yg_two=view.findViewById(R.id.team_profit_yg_two);
        team_profit_yg_three=view.findViewById(R.id.team_profit_yg_three);
        team_profit_yg_zj=view.findViewById(R.id.team_profit_yg_zj);
        team_profit_js_one=view.findViewById(R.id.team_profit_js_one);
        team_profit_js_two=view.findViewById(R.id.team_profit_js_two);
        team_profit_js_three=view.findViewById(R.id.team_profit_js_three);
        team_profit_js_zj=view.findViewById(R.id.team_profit_js_zj);
        team_profit_fk_one=view.findViewById(R.id.team_profit_fk_one);
        team_profit_fk_two=view.findViewById(R.id.team_profit_fk_two);
        team_profit_fk_three=view.findViewById(R.id.team_profit_fk_three);
        team_profit_fk_zj=view.findViewById(R.id.team_profit_fk_zj);
        team_profit_sp_tb=view.findViewById(R.id.team_profit_sp_tb);
        team_profit_sp_tm=view.findViewById(R.id.team_profit_sp_tm);
        team_profit_sp_jd=view.findViewById(R.id.team_profit_sp_jd);
        team_profit_sp_pdd=view.findViewById(R.id.team_profit_sp_pdd);

        // Money fields get a "¥ " prefix and counts a 笔 suffix; for example getIncome1 "12.50"
        // shows "¥ 12.50", and getPaynum1 "3" shows "3笔".
        team_profit_yg_one.setText("¥ "+getIncome1);
        team_profit_yg_two.setText("¥ "+getIncome2);
        team_profit_yg_three.setText("¥ "+getIncome3);
        team_profit_yg_zj.setText("¥ "+getIncomeall);
        team_profit_js_one.setText("¥ "+getSettlement1);
        team_profit_js_two.setText("¥ "+getSettlement2);
        team_profit_js_three.setText("¥ "+getSettlement3);
        team_profit_js_zj.setText("¥ "+getSettlementall);
        team_profit_fk_one.setText(getPaynum1+"笔");
        team_profit_fk_two.setText(getPaynum2+"笔");
        team_profit_fk_three.setText(getPaynum3+"笔");
        team_profit_fk_zj.setText(getPaynumall+"笔");
        team_profit_sp_tb.setText(getSource1+"笔");
        team_profit_sp_tm.setText(getSource2+"笔");
        team_profit_sp_jd.setText(getSource3+"笔");
        team_profit_sp_pdd.setText(getSource4+"笔");
    }

    /**
     * Packs the chosen entry into arguments that the fragment reads when it builds its view;
     * dataBean must be non-null, or the first getter call throws NullPointerException, and index
     * is stored as "type" for addTeam.
     */
    public static UserTeamProfitFragment newInstance(int index, TeamProfitBean.DataBeanXX.IncomeStatementTeamBean.DataBeanX.DataBean dataBean) {
        Bundle args = new Bundle();//数据打包
        args.putInt("type", index);
        args.putString("getIncome1", dataBean.getIncome1());
        args.putString("getIncome2", dataBean.getIncome2());
        args.putString("getIncome3", dataBean.getIncome3());
        args.putString("getIncomeall", dataBean.getIncomeall());
        args.putString("getSettlement1", dataBean.getSettlement1());
        args.putString("getSettlement2", dataBean.getSettlement2());
        args.putString("getSettlement3", dataBean.getSettlement3());
        args.putString("getSettlementall", dataBean.getSettlementall());
        // The +"" turns whatever each count getter returns into its string form, so 3 is stored as
        // "3" and a null object as "null".
        args.putString("getPaynum1",dataBean.getPaynum1()+"");
        args.putString("getPaynum2",dataBean.getPaynum2()+"");
        args.putString("getPaynum3",dataBean.getPaynum3()+"");
        args.putString("getPaynumall",dataBean.getPaynumall()+"");
        args.putString("getSource1",dataBean.getSource1()+"");
        args.putString("getSource2",dataBean.getSource2()+"");
        args.putString("getSource3",dataBean.getSource3()+"");
        args.putString("getSource4",dataBean.getSource4()+"");

        UserTeamProfitFragment userTeamProfitFragment = new UserTeamProfitFragment();
        userTeamProfitFragment.setArguments(args);
        return userTeamProfitFragment;
    }

    /**
     * Dispatches clicks by view id; the switch holds no cases, so a click on any view does
     * nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    };

    /**
     * Shows the loading overlay, then builds a map whose "param" entry is a JsonUploadBean with
     * the team entry set to layer "member" and the current time in milliseconds, and whose "info"
     * entry carries userid and random.
     */
    private void addTeam(){
        team_profit_load.setVisibility(View.VISIBLE);
        HashMap<String,Object> hashMap=new HashMap<>();
        JsonUploadBean jsonUploadBean=new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass=new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("member");
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setIncome_statement_team(jsonUserClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass=new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        hashMap.put("param", jsonUploadBean);
        hashMap.put("info", jsonUserSClass);
        // Wraps the map in a fastjson JSONObject so that toJSONString serializes the nested beans
        // as one JSON body.
        JSONObject json = new JSONObject(hashMap);
        // Only the request parameters are logged, the session credentials stay out of the log
        Log.e("ps", type+"团队收益：" + JSONObject.toJSONString(jsonUploadBean));

        // The request runs asynchronously, and the views are changed only inside onSuccess; the
        // shown callback handles no other outcome, so the overlay stays visible until onSuccess
        // runs.
        OkGo.<String>post("https://api.app-backend.example/app")
                .upJson(json.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", type+"团队收益：" + response.body());
                        String jsonString = response.body();
                        // Replies of 110 characters or fewer go straight to the generic failure
                        // toast without parsing; only longer bodies are handed to Gson.
                        if (jsonString.length()>110){
                            Gson gson = new Gson();
                            teamProfitBean = gson.fromJson(jsonString, TeamProfitBean.class);
                            // A state of 1 marks success; any other state shows the message the
                            // server put in the same team section.
                            if (teamProfitBean.getData().getIncome_statement_team().getState()==1){
                                // The list is indexed by type, so type must be a valid position;
                                // for example, type 2 needs at least three entries, or get throws
                                // IndexOutOfBoundsException before any text changes.
                                List<TeamProfitBean.DataBeanXX.IncomeStatementTeamBean.DataBeanX.DataBean> dataBeanList= teamProfitBean.getData().getIncome_statement_team().getData().getData();
                                // The overlay is hidden before the texts are written, and the same
                                // prefixes and suffixes as in initView are used, so refreshed
                                // values look like the argument values.
                                team_profit_load.setVisibility(View.GONE);
                                team_profit_yg_one.setText("¥ "+dataBeanList.get(type).getIncome1());
                                team_profit_yg_two.setText("¥ "+dataBeanList.get(type).getIncome2());
                                team_profit_yg_three.setText("¥ "+dataBeanList.get(type).getIncome3());
                                team_profit_yg_zj.setText("¥ "+dataBeanList.get(type).getIncomeall());
                                team_profit_js_one.setText("¥ "+dataBeanList.get(type).getSettlement1());
                                team_profit_js_two.setText("¥ "+dataBeanList.get(type).getSettlement2());
                                team_profit_js_three.setText("¥ "+dataBeanList.get(type).getSettlement3());
                                team_profit_js_zj.setText("¥ "+dataBeanList.get(type).getSettlementall());
                                team_profit_fk_one.setText(dataBeanList.get(type).getPaynum1()+"笔");
                                team_profit_fk_two.setText(dataBeanList.get(type).getPaynum2()+"笔");
                                team_profit_fk_three.setText(dataBeanList.get(type).getPaynum3()+"笔");
                                team_profit_fk_zj.setText(dataBeanList.get(type).getPaynumall()+"笔");
                                team_profit_sp_tb.setText(dataBeanList.get(type).getSource1()+"笔");
                                team_profit_sp_tm.setText(dataBeanList.get(type).getSource2()+"笔");
                                team_profit_sp_jd.setText(dataBeanList.get(type).getSource3()+"笔");
                                team_profit_sp_pdd.setText(dataBeanList.get(type).getSource4()+"笔");
                            }else {
                                // Every branch, this one included, hides the overlay itself,
                                // because there is no shared completion step that would do it.
                                team_profit_load.setVisibility(View.GONE);
                                Toast.makeText(getContext(),teamProfitBean.getData().getIncome_statement_team().getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Short reply branch: hides the overlay and shows the fixed failure
                            // text in place of a server message.
                            team_profit_load.setVisibility(View.GONE);
                            Toast.makeText(getContext(),"获取失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setOnClickListener() {
    }

    /**
     * Releases nothing, so the view field keeps holding the layout, and initView(LayoutInflater)
     * can hand the same layout back on a later call.
     */
    @Override
    public void destroyView() {
    }
}
