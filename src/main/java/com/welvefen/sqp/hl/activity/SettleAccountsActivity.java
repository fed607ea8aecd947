/*
 * Shows an order checkout screen with a vertical list of order items and the chosen delivery
 * address. init fills the list with six entries from InitClass.initOrderData and attaches them
 * through SettleAccountOrderAdapter. Tapping the address area opens AddressManageActivity for a
 * result, and a result code of 13 carrying a ReceiptAddressBean under the "data" extra fills in
 * the address, name and phone. The back control finishes the activity.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.SettleAccountOrderAdapter;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.InitClass;
import com.welvefen.sqp.hl.data.bean.OrderBean;
import com.welvefen.sqp.hl.data.bean.ReceiptAddressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

public class SettleAccountsActivity extends BaseActivity {


    @Bind(R.id.settleAccounts_address)
    TextView address;
    @Bind(R.id.settleAccounts_name)
    TextView name;
    @Bind(R.id.settleAccounts_total)
    TextView total;
    @Bind(R.id.settleAccounts_phone)
    TextView phone;
    @Bind(R.id.settleAccounts_listView)
    RecyclerView listView;

    @Bind(R.id.head_title)
    TextView title;
    @Bind(R.id.head_left)
    LinearLayout left;

    SettleAccountOrderAdapter adapter;

    List<OrderBean>datas;


    @Override
    public void init() {
        datas = new ArrayList<OrderBean>();
        datas= InitClass.initOrderData(6);
        adapter = new SettleAccountOrderAdapter(SettleAccountsActivity.this,datas);

        // Overrides the default row params so each item is as wide as the list and as tall as its
        // content.
        LinearLayoutManager   mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.FILL_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        title.setText("订单结算");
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
    public int getLayout() {
        return R.layout.activity_settleaccounts;
    }

    @OnClick({R.id.settleAccounts_selectAddress,R.id.settleAccounts_pay})
    void onClick(View view){
        // Only the select-address id starts an activity. Its request code is 0, but
        // onActivityResult matches the reply by result code instead.
        switch (view.getId()){
            case R.id.settleAccounts_selectAddress:
                startActivityForResult(new Intent(SettleAccountsActivity.this,AddressManageActivity.class),0);
                break;
        }
    }

    private void setDataToView(ReceiptAddressBean receiptAddressBean){
        address.setText(receiptAddressBean.getAddress());
        name.setText(receiptAddressBean.getName());
        phone.setText(receiptAddressBean.getPhone());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode rather than requestCode, so any code other than 13,
        // including a cancelled result, leaves the address views unchanged.
        switch (resultCode){
            case 13:
                if(data!=null) {
                    Serializable serializable = data.getSerializableExtra("data");
                    if(serializable!=null){
                        // The extra must be a ReceiptAddressBean, since the cast throws for any
                        // other Serializable.
                        setDataToView((ReceiptAddressBean) serializable);
                    }
                }
                break;
        }

    }
}
