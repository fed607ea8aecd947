/*
 * Screen for withdrawing the wallet balance. On start it reads the user id and random token from
 * private preferences, shows the balance from the application's appInfo map, and posts a request
 * for the user's withdrawal accounts and withdrawal types. Every request wraps a layer name and
 * timestamp under "param" and the credentials under "info", posts it as JSON, and chooses how to
 * parse the reply by body length. The selected account (bankType, bankId) and withdrawal type
 * (type) live in fields shared by the click handlers, the type adapter callback and the requests.
 * Typing an amount or changing the type asks for a fee quote, and confirming sends the withdrawal
 * and opens the balance record list on success.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.BackTakeTypeListAdapter;
import com.welvefen.sqp.hl.activity.adapter.ZfbChangeAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.AddBackCatListBean;
import com.welvefen.sqp.hl.data.bean.AddBackCatListBeanError;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.TakePriceBean;
import com.welvefen.sqp.hl.data.bean.TakeWithdrawalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only initTitle, initData and getLayout carry behaviour here; the other BaseActivity hooks are
 * left empty.
 */
public class UserTheWalletTakeActivity extends BaseActivity {

    /**
     * Header views, assigned by the generated ViewBinder rather than by initView.
     */
    TextView title;
    TextView right;
    LinearLayout left;

    LinearLayout user_take_change;      //切换账号按钮
    ImageView user_take_img;            //账户图标
    TextView user_take_name;            //账户姓名
    TextView user_take_num;             //账户编号（支付宝号码或银行卡号）
    EditText user_take_money;           //提现金额
    TextView user_money;                //账号余额
    TextView user_take_all_take;        //全部提现
    MyGridViewS user_take_list;         //提现类型列表
    TextView user_take_top_price;       //服务费
    TextView user_take_bottom_price;    //到账金额
    TextView user_take_price_text;      //费率说明
    Button user_take_qr;                //确认提现按钮

    /**
     * Created in initListView each time the account list reply has state 1; null until then.
     */
    BackTakeTypeListAdapter backTakeTypeListAdapter;
    AddBackCatListBean addBackCatListBean;
    AddBackCatListBeanError addBackCatListBeanError;
    TakePriceBean takePriceBean;
    TakeWithdrawalBean takeWithdrawalBean;

    AlertDialog alertDialog;

    /**
     * Read from the "data" preferences in initData and sent as the info part of every request;
     * both default to empty strings when absent.
     */
    String userid, random;

    /**
     * Code of the selected withdrawal type; 0 means none chosen yet, and both the quote path and
     * the confirm path require it to be above 0.
     */
    int type = 0;
    MyApplication myApplication;
    String money;   //余额
    /**
     * True once the account list returned state 1; it decides whether the account row opens the
     * chooser or the binding screen, and whether onResume fetches the list again.
     */
    boolean catTrue;
    /**
     * The selected account, taken from the first bank entry or from the chooser, and sent with the
     * withdrawal.
     */
    String bankType;    //账户类型
    int bankId;     //账户编号
    TextWatcher textWatcher;

    /**
     * The right-hand header text puts vis = 2 into appInfo before opening the record list, the
     * same step taken after a successful withdrawal.
     */
    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("余额提现");
        right.setText("提现记录");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myApplication = (MyApplication) getApplication();
                myApplication.appInfo.put("vis", 2);
                startActivity(new Intent(getBaseContext(), UserWalletBalanceListActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The credentials are read first because addBackCatList below sends userid and random.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");

        // Views must be looked up before listeners are attached and before the balance text is
        // set.
        initView();
        setOnClickListener();

        myApplication = (MyApplication) getApplication();
        // String concatenation renders a missing "money" entry as the text null.
        money = myApplication.appInfo.get("money") + "";
        user_money.setText("账户余额: ¥" + money);

        // The watcher is attached after the request is sent, and type stays 0 until the reply sets
        // it, so no quote can be requested before a type exists.
        addBackCatList();
        textWatcher = new TextChangeWatcher();
        user_take_money.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onResume() {
        // While no usable account is known, such as after returning from ModifyZFBActivity, the
        // list is fetched again; once catTrue is set it is not reloaded.
        if (!catTrue) {
            //未绑定账户
            addBackCatList();
        }
        super.onResume();
    }

    private void initView() {
        user_take_change = findViewById(R.id.user_take_change);
        user_take_img = findViewById(R.id.user_take_img);
        user_take_name = findViewById(R.id.user_take_name);
        user_take_num = findViewById(R.id.user_take_num);
        user_take_money = findViewById(R.id.user_take_money);
        user_money = findViewById(R.id.user_money);
        user_take_all_take = findViewById(R.id.user_take_all_take);
        user_take_list = findViewById(R.id.user_take_list);
        user_take_top_price = findViewById(R.id.user_take_top_price);
        user_take_bottom_price = findViewById(R.id.user_take_bottom_price);
        user_take_price_text = findViewById(R.id.user_take_price_text);
        user_take_qr = findViewById(R.id.user_take_qr);
    }

    private void setOnClickListener() {
        user_take_change.setOnClickListener(onClickListener);
        user_take_all_take.setOnClickListener(onClickListener);
        user_take_qr.setOnClickListener(onClickListener);
    }

    /**
     * Shared handler for the account row, the withdraw-all text and the confirm button, dispatched
     * by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.user_take_change:
                    //切换账户
                    if (catTrue) {
                        //已绑定账户
                        if (addBackCatListBean.getData().getWithdrawal_bank_card().getData().getBanks().size() > 1) {
                            alertDialog = new AlertDialog.Builder(UserTheWalletTakeActivity.this)
                                    .setView(getChoiceView()).create();
                            alertDialog.show();
                        }
                    } else {
                        //未绑定账户
                        startActivity(new Intent(UserTheWalletTakeActivity.this, ModifyZFBActivity.class));
                    }
                    break;
                case R.id.user_take_all_take:
                    //全部提现
                    user_take_money.setText(money);
                    // length > 1 excludes single-character text: for a balance of 5 only the
                    // watcher's check (value at least 1) can request a quote.
                    if (user_take_money.getText().length() > 1 && (Double.parseDouble(user_take_money.getText() + "") > 0 && type > 0)) {
                        takePrice();
                    }
                    break;
                case R.id.user_take_qr:
                    //确认提现
                    double takePS = 0;
                    // Empty input, or text that is no number such as ".", counts as 0 and is
                    // rejected by the check below.
                    if (user_take_money.getText().length() > 0) {
                        try {
                            takePS = Double.parseDouble(user_take_money.getText() + "");
                        } catch (NumberFormatException e) {
                            takePS = 0;
                        }
                    }
                    if (takePS <= 0) {
                        Toast.makeText(getBaseContext(), "提现金额需大于0元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (type < 1) {
                        Toast.makeText(getBaseContext(), "请选择提现类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The fee and arrival amount are read from the labels written by the last
                    // quote reply, not recomputed here.
                    new AlertDialog.Builder(UserTheWalletTakeActivity.this)
                            .setTitle("余额提现")
                            .setMessage("您提现的金额为：¥ " + takePS
                                    + "\n服务费为：¥ " + user_take_top_price.getText()
                                    + "\n到账金额：¥ " + user_take_bottom_price.getText())
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button sends the withdrawal; the negative
                                    // button just closes the dialog.
                                    takeWithdrawal();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create().show();
                    break;
            }
        }
    };

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every keystroke, so each edit starts its own fee request, and responses may
            // come back out of order. Values below 1, and text that is no number yet such as ".",
            // never trigger a quote.
            try {
                // type > 0 keeps quotes off until the account list reply has set a type; for input
                // 12 with type 2, a quote for "12" is requested.
                if (user_take_money.getText().length() > 0 && Double.parseDouble(user_take_money.getText() + "") >= 1 && type > 0) {
                    takePrice();
                }
            } catch (NumberFormatException e) {
                // no quote until the text is a number
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Fetches the bound accounts and withdrawal types; the reply sets catTrue, the shown account,
     * the type grid and the default type.
     */
    private void addBackCatList() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonUserClass jsonUserClass = new JsonUploadBean.JsonUserClass();
        jsonUserClass.setLayer("user_pay");
        // Each request carries the current time in milliseconds alongside the layer name.
        jsonUserClass.setTime(System.currentTimeMillis());
        jsonUploadBean.setWithdrawal_bank_card(jsonUserClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取银行卡列表：" + JSON.toJSONString(jsonUploadBean));
        // upJson sends the serialized map as the JSON request body; only onSuccess is overridden
        // here.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取银行卡列表：" + response.body());
                String body = response.body();
                // Body length selects the reply shape: over 110 characters is parsed as the full
                // account list, over 60 as the error form, and anything shorter only shows a
                // generic failure toast.
                if (body.length() > 110) {
                    Gson gson1 = new Gson();
                    addBackCatListBean = gson1.fromJson(body, AddBackCatListBean.class);
                    // State 1 marks a usable account list; any other state shows the server
                    // message and leaves catTrue false.
                    if (addBackCatListBean != null && addBackCatListBean.getData().getWithdrawal_bank_card().getState() == 1) {
                        final List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.BanksBean> banksBeans = addBackCatListBean.getData().getWithdrawal_bank_card().getData().getBanks();
                        final List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> typeBeans = addBackCatListBean.getData().getWithdrawal_bank_card().getData().getType();
                        catTrue = true;
                        initListView(typeBeans);
                        // The first account is shown and selected by default.
                        user_take_name.setText(banksBeans.get(0).getReal_name());
                        user_take_num.setText(banksBeans.get(0).getTitle());
                        bankType = banksBeans.get(0).getType();
                        bankId = banksBeans.get(0).getId();
                        // Every flag is reset, then the first type is marked, so exactly one type
                        // is highlighted and type matches it.
                        for (int i = 0; i < typeBeans.size(); i++) {
                            typeBeans.get(i).setTrue(false);
                        }
                        typeBeans.get(0).setTrue(true);
                        type = typeBeans.get(0).getType();
                        // Registered on the adapter just built in initListView; each tap moves the
                        // single selected flag, updates type, requotes if an amount is present and
                        // redraws.
                        backTakeTypeListAdapter.setMyListViewTrueClickListener(new BackTakeTypeListAdapter.MyListViewTrueClickListener() {
                            @Override
                            public void itemClick(int position) {
                                for (int i = 0; i < typeBeans.size(); i++) {
                                    typeBeans.get(i).setTrue(false);
                                }
                                typeBeans.get(position).setTrue(true);
                                type = typeBeans.get(position).getType();
                                // Requotes only when the text has at least two characters, so 10
                                // triggers a quote but 5 does not.
                                if (user_take_money.getText().length() > 1 && Double.parseDouble(user_take_money.getText() + "") > 0)
                                    takePrice();
                                // The redraw makes the highlight follow the new selection.
                                backTakeTypeListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        //提现账户不可用
                        catTrue = false;
                        // The toast text is the message from the server reply itself.
                        Toast.makeText(getBaseContext(), addBackCatListBean.getData().getWithdrawal_bank_card().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (body.length() > 60) {
                    //未绑定账户
                    Gson gson1 = new Gson();
                    addBackCatListBeanError = gson1.fromJson(body, AddBackCatListBeanError.class);
                    Toast.makeText(getBaseContext(), addBackCatListBeanError.getData().getWithdrawal_bank_card().getMsg(), Toast.LENGTH_SHORT).show();
                    // The account number label shows the unbound hint; with catTrue false, tapping
                    // the row opens the binding screen.
                    user_take_num.setText("请先绑定支付宝账号");
                    catTrue = false;
                } else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A new adapter is built on each successful list reply, replacing the previous one together
     * with its click listener.
     */
    private void initListView(List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.TypeBean> typeBeans) {
        backTakeTypeListAdapter = new BackTakeTypeListAdapter(getBaseContext(), typeBeans);
        user_take_list.setAdapter(backTakeTypeListAdapter);
    }

    /**
     * Requests the fee for the current text and type; the coupon id is always 0.
     */
    private void takePrice() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonTakePriceClass jsonWithdrawalClass = new JsonUploadBean.JsonTakePriceClass();
        jsonWithdrawalClass.setLayer("user_pay");
        jsonWithdrawalClass.setTime(System.currentTimeMillis());
        jsonWithdrawalClass.setType(type);
        // The amount is sent as the raw text of the field, not as the parsed number.
        jsonWithdrawalClass.setMoney(user_take_money.getText() + "");
        jsonWithdrawalClass.setCoupon_id(0);
        jsonUploadBean.setWithdrawal_service_fee(jsonWithdrawalClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);

        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "获取提现手续费：" + JSON.toJSONString(jsonUploadBean));
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "获取提现手续费：" + response.body());
                String body = response.body();
                // Same length rule as the account list: over 110 characters is parsed, anything
                // shorter shows a generic failure.
                if (body.length() > 110) {
                    Gson gson1 = new Gson();
                    takePriceBean = gson1.fromJson(body, TakePriceBean.class);
                    if (takePriceBean != null && takePriceBean.getData().getWithdrawal_service_fee().getState() == 1) {
                        // Fee, arrival total and rate description go into the three labels that
                        // the confirm dialog later reads.
                        user_take_top_price.setText(takePriceBean.getData().getWithdrawal_service_fee().getData().getFee());
                        user_take_bottom_price.setText(takePriceBean.getData().getWithdrawal_service_fee().getData().getTotal());
                        user_take_price_text.setText(takePriceBean.getData().getWithdrawal_service_fee().getData().getBody());
                    } else {
                        Toast.makeText(getBaseContext(), takePriceBean.getData().getWithdrawal_service_fee().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the withdrawal with the selected type, the selected account (bankType, bankId) and the
     * field text, with the coupon id fixed at 0.
     */
    private void takeWithdrawal() {
        Map<String, Object> map = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();
        JsonUploadBean.JsonWithdrawalClass jsonWithdrawalClass = new JsonUploadBean.JsonWithdrawalClass();
        jsonWithdrawalClass.setLayer("user_pay");
        jsonWithdrawalClass.setTime(System.currentTimeMillis());
        jsonWithdrawalClass.setType(type);
        jsonWithdrawalClass.setBank_type(bankType);
        jsonWithdrawalClass.setBank_id(bankId);
        jsonWithdrawalClass.setMoney(user_take_money.getText() + "");
        jsonWithdrawalClass.setCoupon_id(0);
        jsonUploadBean.setWithdrawal(jsonWithdrawalClass);
        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        map.put("param", jsonUploadBean);
        map.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "提现发起：" + JSON.toJSONString(jsonUploadBean));
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.shop.example/app").upJson(jsonObject.toJSONString());
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps", "提现发起：" + response.body());
                String body = response.body();
                // Here the threshold is 60 characters; success and failure replies are parsed into
                // the same bean, and either way its message is shown.
                if (body.length() > 60) {
                    Gson gson1 = new Gson();
                    takeWithdrawalBean = gson1.fromJson(body, TakeWithdrawalBean.class);
                    if (takeWithdrawalBean != null && takeWithdrawalBean.getData().getWithdrawal().getState() == 1) {
                        Toast.makeText(getBaseContext(), takeWithdrawalBean.getData().getWithdrawal().getMsg(), Toast.LENGTH_SHORT).show();
                        // On success vis is set to 2 and the record list opens, as with the
                        // header's right text; this activity is not finished.
                        myApplication = (MyApplication) getApplication();
                        myApplication.appInfo.put("vis", 2);
                        startActivity(new Intent(getBaseContext(), UserWalletBalanceListActivity.class));
                    } else {
                        Toast.makeText(getBaseContext(), takeWithdrawalBean.getData().getWithdrawal().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the account chooser content; its listener dismisses alertDialog, so it relies on the
     * account-row handler assigning that field to the dialog built from this view.
     */
    private View getChoiceView() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_choice, null);
        GridView gridView = view.findViewById(R.id.gv_choice);
        final List<AddBackCatListBean.DataBeanX.WithdrawalBankCardBean.DataBean.BanksBean> banksBeans = addBackCatListBean.getData().getWithdrawal_bank_card().getData().getBanks();
        gridView.setAdapter(new ZfbChangeAdapter(this, banksBeans));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an account changes only the shown account and bankType/bankId; type and
                // the last quote are left unchanged.
                user_take_name.setText(banksBeans.get(position).getReal_name());
                user_take_num.setText(banksBeans.get(position).getTitle());
                bankType = banksBeans.get(position).getType();
                bankId = banksBeans.get(position).getId();
                alertDialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_the_wallet_take_activity;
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

}
