/*
 * Shows one tab of a user's order list, filtered by the catid given to newInstance. It supports
 * pull-to-refresh, and it loads the next page when a finger lifts at the bottom of the scroll
 * view. Each page comes from a JSON POST whose reply Gson parses and appends to lists, after which
 * a new adapter is built and the row callbacks are attached again. Row buttons check a coupon and
 * then open goods details, settle an order early after a confirm dialog, or open a growing panel
 * that loads usable and unusable free cards and posts the chosen one. All these requests share
 * order_id and the paging fields.
 */
package com.welvefen.sqp.hl.activity.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.adapter.MyCardAdapter;
import com.welvefen.sqp.hl.activity.adapter.MyCardAdapterS;
import com.welvefen.sqp.hl.activity.adapter.UserTbOrderListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseFragment;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LookYhqBean;
import com.welvefen.sqp.hl.data.bean.MyCardListBean;
import com.welvefen.sqp.hl.data.bean.PlayCardBean;
import com.welvefen.sqp.hl.data.bean.PlayOrderBean;
import com.welvefen.sqp.hl.data.bean.UserTbOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserTbOrderListFragment extends BaseFragment {

    @Bind(R.id.home_text_1)
    RelativeLayout home_text_1;
    @Bind(R.id.home_text_2)
    TextView home_text_2;
    String userid,random,title,catid;
    View view;
    @Bind(R.id.home_xia_la)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.home_scrollView)
    NestedScrollView home_scrollView;
    MyGridViewS gridView;
    RelativeLayout order_list_relative;
    ImageView order_list_close;
    TextView order_list_can,order_list_can_no,order_card_list_no;
    GridView order_card_list_left,order_card_list_right;
    Button order_list_qd;
    TextView order_list_text_left,order_list_text_right;

    /**
     * Item count expected if every page so far came back full: 20 after page 1, 40 after page 2.
     * The scroll handler compares the grid's count against it to tell whether the last page was
     * short.
     */
    private int numS = 20; //请求条数
    /**
     * Cleared once a short page marks the end of the list, and initRecommend sends nothing while
     * it is false. Refresh, a used card or a settled order sets it back to true.
     */
    boolean isTrue = true; //是否可以调用接口
    List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> lists = new ArrayList<>();
    UserTbOrderListAdapter userTbOrderListAdapter;
    UserTbOrderListBean userTbOrderListBean;
    /**
     * False while an order-list request is in flight, so reaching the bottom cannot start a second
     * page load. Every reply path of initRecommend, onError included, sets it back to true.
     */
    boolean inTrue = false; //本次加载是否结束
    /**
     * Page size sent with each order-list request; numS grows by the same 20 for each page.
     */
    private int num = 20; //每页条数
    private int page = 1;
    /**
     * Counts ACTION_MOVE events since the last lift, so a plain tap (down, then up) never triggers
     * the bottom check.
     */
    int index;
    MyCardAdapterS myCardAdapterLeft,myCardAdapterRight;
    MyCardAdapter myCardAdapter;
    MyCardListBean myCardListBean;
    AlertDialog alertDialog;
    /**
     * status moves from 1 to 2 on the first free-card tap. show records which tab of the card
     * panel is visible and is checked before a card can be used.
     */
    int status = 1,show = 1; //show 1 可用免单卡 2 不可用免单卡
    /**
     * order_id is overwritten by whichever row was tapped last, and the card, settle and coupon
     * requests all read it. cardId is the selected usable card and defaults to the first one
     * loaded.
     */
    int order_id,cardId; //order_id 订单id
    /**
     * reclen counts the remaining steps of the panel-opening animation and height is its step
     * multiplier; the handler restores both to 30 and 3 when a run ends.
     */
    private int reclen = 30;
    private int height = 3;
    /**
     * Each is 1 while its card list has cards and 0 when it came back empty. The tab buttons use
     * them to show the empty-list text, and the confirm button refuses to use a card while left is
     * 0.
     */
    private int left = 1,right = 1;
    PlayCardBean playCardBean;
    PlayOrderBean playOrderBean;
    int orderId;
    LookYhqBean lookYhqBean;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent and kept in view, where the private initView looks up the panel
        // widgets.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_list, null);
        return view;
    }

    @Override
    public void initData() {
        // Looks up the widgets that Butter Knife does not bind, before any listener or request
        // touches them.
        initView();
        if (getArguments() != null){
            title = getArguments().getString("title");
            catid = getArguments().getString("catid");
        }
        // userid and random fall back to empty strings when nothing is stored; both go into the
        // info object of every request.
        SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = data.getString("userid","");
        random = data.getString("random","");
        // Only asks for page 1 when no orders are held yet.
        if (lists.size() < 1){
            initRecommend();
        }
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging to page 1 and re-enables loading before fetching. The spinner is
                // hidden at once, not when the reply arrives.
                lists.clear();
                page = 1;
                numS = 20;
                isTrue = true;
                initRecommend();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //加载更多
        home_scrollView.setOnTouchListener(new View.OnTouchListener() { //监听scrollView滑动到底部
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Only moves are counted; ACTION_DOWN starts a gesture and adds nothing.
                if (action != MotionEvent.ACTION_DOWN){
                    if (action == MotionEvent.ACTION_MOVE){
                        index++;
                    }
                }
                //抬起手指且有过滑动时才判断是否到底
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && index > 0){
                    index = 0;
                    NestedScrollView scrollView = (NestedScrollView) view;
                    //获取scrollView的子布局
                    View childAt = scrollView.getChildAt(0);
                    //判断是否滑到底
                    if (childAt.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()){
                        // A count different from numS means the last page was short. For example,
                        // 20 then 15 items gives 35 against 40, so loading stops and the end text
                        // shows, while a full page (40 against 40) asks for the next one. Both
                        // branches wait for inTrue, so the previous load must have finished.
                        if (gridView.getCount() != numS && inTrue){
                            isTrue=false;
                            home_text_2.setVisibility(View.VISIBLE);
                        }else if (inTrue) {
                            page ++;
                            numS = numS + 20;
                            isTrue = true;
                            initRecommend();
                            Log.e("ps",""+gridView.getCount());
                        }
                    }
                }
                // Returning false lets the scroll view still handle the touch and scroll normally.
                return false;
            }
        });
    }
    //跳转回来刷新页面
    @Override
    public void onResume() {
        // Rebuilds the adapter over the current orders and attaches the row callbacks again, so
        // returning from another screen redraws the list. setOnClickListener needs the adapter
        // that initListView has just created.
        if (getActivity() != null && lists != null){
            initListView(lists);
            setOnClickListener();
        }
        super.onResume();
    }

    @Override
    public void destroyView() {

    }

    private void initView() {
        gridView = (MyGridViewS) view.findViewById(R.id.order_listView);
        order_list_relative = (RelativeLayout) view.findViewById(R.id.order_list_relative);
        order_list_close = (ImageView) view.findViewById(R.id.order_list_close);
        order_list_can = (TextView) view.findViewById(R.id.order_list_can);
        order_list_can_no = (TextView) view.findViewById(R.id.order_list_can_no);
        order_card_list_left = (GridView) view.findViewById(R.id.order_card_list_left);
        order_card_list_right = (GridView) view.findViewById(R.id.order_card_list_right);
        order_list_qd = (Button) view.findViewById(R.id.order_list_qd);
        order_card_list_no = (TextView) view.findViewById(R.id.order_card_list_no);
        order_list_text_left = (TextView) view.findViewById(R.id.order_list_text_left);
        order_list_text_right = (TextView) view.findViewById(R.id.order_list_text_right);
    }

    //回调接口
    private void setOnClickListener() {
        // Every initListView call builds a new adapter without these callbacks, so initRecommend
        // and onResume call this method right after it.
        userTbOrderListAdapter.setListViewOrderClickListener(new UserTbOrderListAdapter.MyListViewOrderClickListener() { //查看商品
            @Override
            public void itemClick(int position) {
                // lookYhq reads order_id, so it is set from the tapped row first.
                order_id = lists.get(position).getId();
                lookYhq();
            }
        });
        userTbOrderListAdapter.setListViewShowClickListener(new UserTbOrderListAdapter.MyListViewShowClickListener() { //提前结算
            @Override
            public void itemClick(int position) {
                order_id = lists.get(position).getId();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确认提前结算订单吗");
                builder.setTitle("温馨提示");
                //添加AlertDialog.Builder对象的setNegativeButton()方法来添加取消按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Settlement only runs on confirm; the cancel button just closes the
                        // dialog.
                        initPlayOrder();
                    }
                });
                builder.create().show();
            }
        });
        userTbOrderListAdapter.setListViewPlayClickListener(new UserTbOrderListAdapter.MyListViewPlayClickListener() { //使用免单卡
            @Override
            public void itemClick(int position) {
                order_id = lists.get(position).getId();
                // Shows the card panel and starts its growing animation: message 1, posted after 3
                // ms, makes the handler enlarge the panel step by step.
                order_list_relative.setVisibility(View.VISIBLE);
                Message msg = handler.obtainMessage(1);
                handler.sendMessageDelayed(msg, 3);
                // Both branches load both card lists for the current order_id; the only difference
                // is that the first tap moves status from 1 to 2.
                if (status == 1) {
                    status = 2;
                    initMyCardListLeft();
                    initMyCardListRight();
                } else {
                    initMyCardListLeft();
                    initMyCardListRight();
                }
            }
        });
        order_list_can.setOnClickListener(new View.OnClickListener() { //可用免单卡左
            @Override
            public void onClick(View view) {
                // Switches to the usable tab. The empty-list text follows left, which the
                // usable-card request sets.
                show = 1;   //切换状态
                order_list_can.setTextColor(Color.parseColor("#333333"));
                order_list_can_no.setTextColor(Color.parseColor("#999999"));
                order_card_list_left.setVisibility(View.VISIBLE);
                order_card_list_right.setVisibility(View.GONE);
                order_list_text_left.setVisibility(View.VISIBLE);
                order_list_text_right.setVisibility(View.GONE);
                if (left == 0) { //判断是否加载到免单卡
                    order_card_list_no.setVisibility(View.VISIBLE);
                } else {
                    order_card_list_no.setVisibility(View.GONE);
                }

            }
        });
        order_list_can_no.setOnClickListener(new View.OnClickListener() { //不可用免单卡右
            @Override
            public void onClick(View view) {
                // Same as the usable tab, but for unusable cards and the right flag.
                show = 2;
                order_list_can_no.setTextColor(Color.parseColor("#333333"));
                order_list_can.setTextColor(Color.parseColor("#999999"));
                order_card_list_left.setVisibility(View.GONE);
                order_card_list_right.setVisibility(View.VISIBLE);
                order_list_text_left.setVisibility(View.GONE);
                order_list_text_right.setVisibility(View.VISIBLE);
                if (right == 0) { //判断是否加载到免单卡
                    order_card_list_no.setVisibility(View.VISIBLE);
                } else {
                    order_card_list_no.setVisibility(View.GONE);
                }
            }
        });
        order_list_close.setOnClickListener(new View.OnClickListener() { //关闭免单卡列表
            @Override
            public void onClick(View view) {
                // Besides hiding the panel, the height goes back to 3 so the next opening
                // animation starts small.
                order_list_relative.setVisibility(View.GONE);
                ViewGroup.LayoutParams d = order_list_relative.getLayoutParams();
                d.height = 3;
                order_list_relative.setLayoutParams(d);
            }
        });
        order_list_qd.setOnClickListener(new View.OnClickListener() { //确定使用免单卡
            @Override
            public void onClick(View view) {
                // A card is used only from the usable tab and only when that list had cards.
                // cardId is then the first card or the one tapped last; otherwise the user is
                // asked to pick a card.
                if (show == 1 && left != 0){
                    order_list_relative.setVisibility(View.GONE);
                    initPlayCard(); //使用免单卡接口
                    ViewGroup.LayoutParams d = order_list_relative.getLayoutParams();
                    d.height = 3;
                    order_list_relative.setLayoutParams(d);
                }else {
                    Toast.makeText(getContext(), "请选择要使用的免单卡", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    //可用免单卡弹框
    private View getChoiceView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_play_card, null);
        MyGridView my_card_list_view = (MyGridView) view.findViewById(R.id.my_card_list_view);
        Button my_card_cancel = (Button) view.findViewById(R.id.my_card_cancel);
        my_card_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        return view;
    }
    //免单卡列表--左侧-可用
    private void initMyCardListLeft() {
        // Builds the request body. param holds the card query for the tapped order_id with
        // use_status 1, meaning usable cards, and info holds userid and random. fastjson turns the
        // map into the JSON string that is posted.
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jOson = new JsonUploadBean();
        JsonUploadBean.JsonMyCardClass jsonClass = new JsonUploadBean.JsonMyCardClass();
        jsonClass.setLayer("free_single_card_send");
        //设置当前毫秒时间戳
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setStatus(0);
        jsonClass.setOrder_id(order_id);
        jsonClass.setUse_status(1); //0不可用的 1可用的
        jOson.setList(jsonClass);
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);
        map.put("param", jOson);
        map.put("info", jusc);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "免单卡列表左：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.orders.example/app")
            .upJson(jsonObject.toJSONString())
            .execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
                     Log.e("ps", "免单卡列表左：" + response.body());
                     String list = response.body();
                     // Replies of 120 characters or fewer are treated as no usable cards: the list
                     // hides, left becomes 0 and the empty text shows.
                     if (list.toString().length() > 120){
                         Gson gson = new Gson();
                         myCardListBean = gson.fromJson(list, MyCardListBean.class);
                         if (myCardListBean != null && myCardListBean.getData().getList().getState() == 1){
                             order_card_list_no.setVisibility(View.GONE);
                             List<MyCardListBean.DataBeanX.ListBean.DataBean> dataBean = myCardListBean.getData().getList().getData();
                             // Records whether any usable card came back; the usable tab and the
                             // confirm button read this flag.
                             left = dataBean.size() > 0 ? 1 : 0;
                             if (show == 1){
                                 order_card_list_left.setVisibility(View.VISIBLE);
                             }
                             // The hint is only filled while it is empty, so a later reload keeps
                             // the current text until a card is tapped.
                             if (order_list_text_left.getText().length() < 1 && dataBean.size() > 0){
                                 String info = "使用 "+dataBean.get(0).getNeed_reward_name()+" 一张，预估可提高收益  <font color='#F83737'>¥"+dataBean.get(0).getNeed_reward_price()+"</font>";
                                 order_list_text_left.setText(Html.fromHtml(info));
                             }
                             // A single card gets a fixed list height of 715 pixels.
                             if (dataBean.size() == 1){ //只有一张卡时固定高度
                                 ViewGroup.LayoutParams d = order_card_list_left.getLayoutParams();
                                 d.height = 715;
                                 order_card_list_left.setLayoutParams(d);
                             }
                             initListViewCardLeft(dataBean);
                             order_list_can.setText("可用免单卡("+dataBean.size()+")");
                             // Preselects the first card so that confirming without a tap uses it;
                             // notifyDataSetChanged redraws the mark.
                             if (dataBean.size() > 0){
                                 dataBean.get(0).setTrue(true);
                                 cardId = dataBean.get(0).getId(); //默认选中第一个
                                 myCardAdapterLeft.notifyDataSetChanged();
                             }
                             order_card_list_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                 @Override
                                 public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                     // Clears every selection before marking the tapped card, so
                                     // exactly one stays selected, then updates cardId and the
                                     // hint to match.
                                     for (int a=0;a<dataBean.size();a++){
                                         dataBean.get(a).setTrue(false);
                                     }
                                     cardId = dataBean.get(i).getId();
                                     dataBean.get(i).setTrue(true);
                                     myCardAdapterLeft.notifyDataSetChanged(); //更新适配器
                                     String info = "使用 "+dataBean.get(i).getNeed_reward_name()+" 一张，预估可提高收益 <font color='#F83737'>¥"+dataBean.get(i).getNeed_reward_price()+"</font>";
                                     order_list_text_left.setText(Html.fromHtml(info));
                                 }
                             });
                         }else { //获取失败
                             Toast.makeText(getActivity(), myCardListBean.getData().getList().getMsg(), Toast.LENGTH_SHORT).show();
                         }
                     }else { //获取成功但没数据
                         order_card_list_left.setVisibility(View.GONE); //可用免单列表不显示
                         left = 0;
                         order_card_list_no.setVisibility(View.VISIBLE);
                     }
                 }
            });
    }
    //免单卡列表--右侧
    private void initMyCardListRight() {
        // Sends the same request as the usable list but with use_status 0, which asks for the
        // cards that cannot be used on this order. These cards are only shown, and no selection is
        // kept.
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jOson = new JsonUploadBean();
        JsonUploadBean.JsonMyCardClass jsonClass = new JsonUploadBean.JsonMyCardClass();
        jsonClass.setLayer("free_single_card_send");
        //设置当前毫秒时间戳
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setStatus(0);
        jsonClass.setOrder_id(order_id);
        jsonClass.setUse_status(0); //0不可用的 1可用的
        jOson.setList(jsonClass);
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);
        map.put("param", jOson);
        map.put("info", jusc);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "免单卡列表右：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "免单卡列表右：" + response.body());
                        String list = response.body();
                        if (list.toString().length() > 120){
                            Gson gson = new Gson();
                            myCardListBean = gson.fromJson(list, MyCardListBean.class);
                            if (myCardListBean != null && myCardListBean.getData().getList().getState() == 1){
                                List<MyCardListBean.DataBeanX.ListBean.DataBean> dataBean = myCardListBean.getData().getList().getData();
                                if (dataBean.size() == 1){ //只有一张卡时固定高度
                                    ViewGroup.LayoutParams d = order_card_list_right.getLayoutParams();
                                    d.height = 715;
                                    order_card_list_right.setLayoutParams(d);
                                }
                                initListViewCardRight(dataBean);
                                order_list_can_no.setText("不可用免单卡("+dataBean.size()+")");
                            }else { //获取失败
                                Toast.makeText(getActivity(), myCardListBean.getData().getList().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else { //获取成功但没数据
                            // A reply of 120 characters or fewer marks the unusable list as empty
                            // for the right tab.
                            right = 0;
                        }
                    }
                });
    }
    //使用免单卡
    private void initPlayCard() {
        // Posts the tapped order_id and the chosen cardId under use_free_card.
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jOson = new JsonUploadBean();
        JsonUploadBean.JsonPlayCardClass jsonClass = new JsonUploadBean.JsonPlayCardClass();
        jsonClass.setLayer("free_single_card_send");
        //设置当前毫秒时间戳
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setOrder_id(order_id);
        jsonClass.setCard_id(cardId);
        jOson.setUse_free_card(jsonClass);
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);
        map.put("param", jOson);
        map.put("info", jusc);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "使用免单卡：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "使用免单卡：" + response.body());
                        String list = response.body();
                        // Replies of 60 characters or fewer are ignored. On success the list
                        // restarts at page 1 and reloads, so the order shows its new state.
                        if (list.toString().length() > 60){
                            Gson gson = new Gson();
                            playCardBean = gson.fromJson(list, PlayCardBean.class);
                            if (playCardBean != null && playCardBean.getData().getUse_free_card().getState() == 1){
                                Toast.makeText(getActivity(), "免单成功", Toast.LENGTH_SHORT).show();
                                lists.clear();
                                page = 1;
                                numS = 20;
                                isTrue = true;
                                //刷新页面
                                initRecommend();
                            }else { //操作失败
                                Toast.makeText(getActivity(), playCardBean.getData().getUse_free_card().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    //提前结算订单
    private void initPlayOrder() {
        // Sends the tapped order_id under bring_settlement. The reply is judged like the card
        // request, and success reloads the list from page 1.
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jOson = new JsonUploadBean();
        JsonUploadBean.JsonPlayOrderClass jsonClass = new JsonUploadBean.JsonPlayOrderClass();
        jsonClass.setLayer("order");
        //设置当前毫秒时间戳
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setOrder_id(order_id);
        jOson.setBring_settlement(jsonClass);
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);
        map.put("param", jOson);
        map.put("info", jusc);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "提前结算订单：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "提前结算订单：" + response.body());
                        String list = response.body();
                        if (list.toString().length() > 60){
                            Gson gson = new Gson();
                            playOrderBean = gson.fromJson(list, PlayOrderBean.class);
                            if (playOrderBean != null && playOrderBean.getData().getBring_settlement().getState() == 1){
                                Toast.makeText(getActivity(), "结算成功", Toast.LENGTH_SHORT).show();
                                lists.clear();
                                page = 1;
                                numS = 20;
                                isTrue = true;
                                //刷新页面
                                initRecommend();
                            }else { //操作失败
                                Toast.makeText(getActivity(), playOrderBean.getData().getBring_settlement().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    //免单卡列表展开动画
    final Handler handler = new Handler() {
        // Each message 1 counts reclen down and height up, sets the panel to 40 × height pixels
        // and posts the next message 3 ms later. Starting from 30 and 3, the first step gives 160
        // pixels and the 29th gives 40 × 32 = 1280. The 30th finds reclen at 0, changes nothing
        // and restores 30 and 3 for the next opening.
        public void handleMessage(Message msg) { // handle message
            switch (msg.what) {
                case 1:
                    reclen--;
                    height++;
                    if (reclen > 0) {
                        Message ms = handler.obtainMessage(1);
                        handler.sendMessageDelayed(ms, 3);
                        ViewGroup.LayoutParams d = order_list_relative.getLayoutParams();
                        d.height = 40 * height;
                        order_list_relative.setLayoutParams(d);
                    } else {
                        reclen = 30;
                        height = 3;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    //请求订单列表数据
    private void initRecommend() {
        // Nothing is sent while isTrue is false, that is after a short page has ended the list.
        if (isTrue){
            inTrue = false; //等待加载结束
            home_text_1.setVisibility(View.VISIBLE); //显示加载动画
            HashMap<String,Object> map=new HashMap<>();
            JsonUploadBean jOson = new JsonUploadBean();
            JsonUploadBean.JsonOrderListClass jsonClass = new JsonUploadBean.JsonOrderListClass();
            jsonClass.setLayer("order");
            //设置当前毫秒时间戳
            jsonClass.setTime(System.currentTimeMillis());
            // Asks for page page with num orders; catid from newInstance is sent as the status
            // filter.
            jsonClass.setNum(num);
            jsonClass.setPage(page);
            jsonClass.setStatus(catid);
            jOson.setOrder_list(jsonClass);
            JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
            jusc.setUserid(userid);
            jusc.setRandom(random);
            map.put("param", jOson);
            map.put("info", jusc);
            JSONObject jsonObject = new JSONObject(map);
            Log.e("ps", title+"："+jsonObject.toJSONString());
            OkGo.<String>post("https://api.orders.example/app")
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("ps",title+"："+response.body());
                            String userTbOrder = response.body();
                            // Replies of 120 characters or fewer count as no more orders: the
                            // loading view hides and the end text shows.
                            if (userTbOrder.toString().length() > 120){ //如果请求到数据话
                                Gson gson = new Gson();
                                userTbOrderListBean = gson.fromJson(userTbOrder, UserTbOrderListBean.class);
                                if (userTbOrderListBean != null && userTbOrderListBean.getData().getOrder_list().getState() == 1){
                                    List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> dataBean = userTbOrderListBean.getData().getOrder_list().getData();
                                    // Appends this page to lists, then clears the parsed page; the
                                    // rows stay in lists.
                                    lists.addAll(dataBean);
                                    dataBean.clear();
                                    // The adapter is only rebuilt while attached, since it needs a
                                    // context. home_text_1 is checked because the view binder's
                                    // unbind sets the bound fields to null.
                                    if ( getActivity() != null ) {
                                        initListView(lists);
                                        if (home_text_1 != null){
                                            home_text_1.setVisibility(View.GONE);
                                            home_text_2.setVisibility(View.GONE);
                                        }
                                    }
                                    inTrue = true; //加载完毕
                                    // A new adapter was just set, so its row callbacks must be
                                    // attached again.
                                    setOnClickListener();
                                }else { //请求失败
                                    home_text_1.setVisibility(View.GONE);
                                    home_text_2.setVisibility(View.VISIBLE);
                                    inTrue = true;
                                }
                            }else { //请求成功但没有数据
                                home_text_1.setVisibility(View.GONE);
                                home_text_2.setVisibility(View.VISIBLE);
                                inTrue = true;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Undoes the page and numS increments made by the scroll handler, so
                            // the next swipe to the bottom asks for the same page again. Setting
                            // inTrue lets that retry through.
                            page --;
                            numS = numS - 20;
                            home_text_1.setVisibility(View.GONE);
                            inTrue = true;
                        }
                    });

        }
    }
    //订单listView    adapter 式样
    private void initListView(List<UserTbOrderListBean.DataBeanX.OrderListBean.DataBean> list) {
        // Builds a new adapter over the shared lists each time instead of notifying the old one,
        // which is why the callbacks are attached again after every call.
        userTbOrderListAdapter = new UserTbOrderListAdapter(getContext(),list);
        gridView.setAdapter(userTbOrderListAdapter);
    }
    private void initListViewCardLeft(List<MyCardListBean.DataBeanX.ListBean.DataBean> list){
        myCardAdapterLeft = new MyCardAdapterS(getContext(),list);
        order_card_list_left.setAdapter(myCardAdapterLeft);
    }
    private void initListViewCardRight(List<MyCardListBean.DataBeanX.ListBean.DataBean> list){
        myCardAdapterRight = new MyCardAdapterS(getContext(),list);
        order_card_list_right.setAdapter(myCardAdapterRight);
    }
    //传参接口
    public static UserTbOrderListFragment newInstance(String title,String catid){
        Bundle args=new Bundle();
        args.putString("title",title);
        args.putString("catid",catid);
        UserTbOrderListFragment userTbOrderListFragment = new UserTbOrderListFragment();
        //将参数设置给Fragment对象
        userTbOrderListFragment.setArguments(args);
        return userTbOrderListFragment;
    }
    //判断优惠券是否过期
    private void lookYhq() {
        // Checks the tapped order's coupon. On state 1 it opens CommodityInfoActivity with the
        // returned data as the id extra; otherwise the server message is shown. Replies of 80
        // characters or fewer are ignored.
        HashMap<String,Object> map=new HashMap<>();
        JsonUploadBean jOson = new JsonUploadBean();
        JsonUploadBean.JsonLookYhqClass jsonClass = new JsonUploadBean.JsonLookYhqClass();
        jsonClass.setLayer("order");
        //设置当前毫秒时间戳
        jsonClass.setTime(System.currentTimeMillis());
        jsonClass.setOrder_id(order_id);
        jOson.setOrder2couponid(jsonClass);
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        jusc.setUserid(userid);
        jusc.setRandom(random);
        map.put("param", jOson);
        map.put("info", jusc);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("ps", "判断优惠券是否过期：" + jsonObject.toJSONString());
        OkGo.<String>post("https://api.orders.example/app")
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("ps", "判断优惠券是否过期：" + response.body());
                        String list = response.body();
                        if (list.length() > 80){
                            Gson gson = new Gson();
                            lookYhqBean = gson.fromJson(list, LookYhqBean.class);
                            if (lookYhqBean.getData().getOrder2couponid().getState() == 1){ //跳转商品详情
                                LookYhqBean.DataBean.Order2couponidBean d = lookYhqBean.getData().getOrder2couponid();
                                Intent intent = new Intent();
                                intent.putExtra("id", d.getData());
                                intent.setClass(getActivity(), CommodityInfoActivity.class);
                                startActivity(intent);
                            }else { //提示信息
                                Toast.makeText(getContext(), lookYhqBean.getData().getOrder2couponid().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

}
