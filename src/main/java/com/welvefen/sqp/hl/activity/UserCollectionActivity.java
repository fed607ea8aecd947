/*
 * Shows the signed-in user's favourites and lets the user delete them, one item through a long
 * press or several at once through a selection mode. initData reads userid and random from the
 * "data" preferences, finds the list view and requests the list. onResume requests the list again
 * and resets the header. Each successful list response replaces listBeans, builds a new adapter
 * and attaches the click, long-click and per-item check listeners. A delete fills intId and calls
 * deleteCollector, which posts the ids and reloads the list when the server reports state 1.
 * listBeans, intId and the header text 操作/取消 are the state shared by all the handlers.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.CarListAdapter;
import com.welvefen.sqp.hl.activity.adapter.UserCollectionListAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.DeleteCollectorBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBeanS;
import com.welvefen.sqp.hl.data.bean.UserCollectionListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的 --->收藏列表
public class UserCollectionActivity extends BaseActivity {

    /**
     * Assigned by the generated view binder from head_title. The six view fields are
     * package-visible so the binder can set them.
     */
    TextView title;//标题

    LinearLayout left;//返回

    /**
     * Its text doubles as the selection-mode flag: 操作 means the mode is off and 取消 means it is on.
     */
    TextView head_right;//操作

    TextView collection_delete;//删除

    LinearLayout collection_linear;//收藏标签的状态栏
    CheckBox collection_check_box;//全选

    //数据
    private String titles;//标题
    private String data_type;
    /**
     * Starts empty, so the header and select-all handlers can run before the first response. Each
     * successful load replaces this reference with the parsed list and builds a new adapter from
     * it.
     */
    List<UserCollectionListBean.DataBeanX.CollectListBean.DataBean> listBeans = new ArrayList<>();
    //视图
    private UserCollectionListAdapter userCollectionListAdapter;//适配器
    /**
     * Found in initView with findViewById, because the binder does not set it.
     */
    private MyGridViewS listView;//列表

    private UserCollectionListBean userCollectionListBean;
    /**
     * userid and random come from SharedPreferences in initData and default to an empty string.
     * Both are sent as the info block of every request.
     */
    String userid;
    String random;
    /**
     * Holds the ids for the next deleteCollector call. The delete button fills it with every
     * checked item, and a confirmed long press fills it with one item.
     */
    int[] intId;//删除id  数组
    DeleteCollectorBean deleteCollectorBean;//删除收藏回调
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    /**
     * Sets up the header. The head_right handler switches selection mode by reading and rewriting
     * that view's own text.
     */
    @Override
    public void initTitle() {
        title.setText("收藏");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        head_right.setText("操作");
        head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode opens only when the text is 操作 and the list has items. Example:
                // with 0 items and the text 操作, both conditions fail, so the toast is shown.
                if (head_right.getText().equals("操作")&&listBeans.size()>0){
                    head_right.setText("取消");
                    collection_linear.setVisibility(View.VISIBLE);
                    for (int j=0;j<listBeans.size();j++) {
                        listBeans.get(j).setShow(true);
                    }
                    // The adapter exists here. listBeans only becomes non-empty through a
                    // successful load, and that same load builds the adapter.
                    userCollectionListAdapter.notifyDataSetChanged();
                }else if (head_right.getText().equals("取消")){
                    // Leaving the mode hides the bar and the check boxes. Each item's checked flag
                    // is kept as it was.
                    collection_linear.setVisibility(View.GONE);
                    head_right.setText("操作");
                    for (int j=0;j<listBeans.size();j++) {
                        listBeans.get(j).setShow(false);
                    }
                    userCollectionListAdapter.notifyDataSetChanged();
                }else {

                    Toast.makeText(getBaseContext(),"没有可操作的商品",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both values must be read before initCollectionList, because the request body is built
        // from them.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        userid = sharedPreferences.getString("userid", "");
        random = sharedPreferences.getString("random", "");
        // initView must run first, because the list response callback sets the adapter and
        // listeners on listView.
        initView();
        setOnClickListener();
        initCollectionList();
        collection_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the infoid of every item whose flag is set and copies them into an int
                // array for setInfoid. Example: ids 5, 7 and 9 with flags true, false and true
                // give intId {5, 9}.
                List<Integer> selectedIds = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isTrue()) {
                        selectedIds.add(listBeans.get(i).getInfoid());
                    }
                }
                intId = new int[selectedIds.size()];
                for (int i = 0; i < selectedIds.size(); i++) {
                    intId[i] = selectedIds.get(i);
                }
                // With nothing checked, no dialog opens and no request is sent.
                if (intId.length < 1){
                    Toast.makeText(getBaseContext(), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserCollectionActivity.this);
                    builder.setMessage("确认删除吗");
                    builder.setTitle("温馨提示");
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // deleteCollector reads intId when it runs, and intId was filled just
                            // before the dialog was built.
                            deleteCollector();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        // A tap on select-all overwrites every item's checked flag. setChecked from the per-item
        // listener does not run this path, so the other items keep their flags.
        collection_check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collection_check_box.isChecked()) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).setTrue(true);
                    }
                    // Redraws the rows so each check box shows its new flag.
                    userCollectionListAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).setTrue(false);
                    }
                    userCollectionListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reloads the list each time the screen returns to the foreground, for example after
     * CommodityInfoActivity, and leaves selection mode by hiding the bar and resetting the header
     * text.
     */
    @Override
    protected void onResume() {
        initCollectionList();
        collection_linear.setVisibility(View.GONE);
        head_right.setText("操作");
        super.onResume();
    }

    private void initView() {
        listView = (MyGridViewS) findViewById(R.id.home_list_view);
    }

    /**
     * Builds param.collect_list with a timestamp, layer collect, type 1, page 1 and num 100, and
     * info with userid and random, then posts it as JSON.
     */
    private void initCollectionList() {
        HashMap<String, Object> totalHashMap = new HashMap<>();
        JsonUploadBean jsonUploadBean = new JsonUploadBean();

        JsonUploadBean.JsonCollectionListClass jsonUserAccessClass = new JsonUploadBean.JsonCollectionListClass();
        jsonUserAccessClass.setTime(System.currentTimeMillis());
        jsonUserAccessClass.setLayer("collect");
        jsonUserAccessClass.setType("1");
        jsonUserAccessClass.setPage(1);
        jsonUserAccessClass.setNum(100);

        jsonUploadBean.setCollect_list(jsonUserAccessClass);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        totalHashMap.put("param", jsonUploadBean);
        totalHashMap.put("info", jsonUserSClass);
        // The fastjson JSONObject wraps the map, so toJSONString writes the two beans under the
        // keys param and info.
        JSONObject jsonObject = new JSONObject(totalHashMap);
        Log.e("ps","收藏列表："+JSONObject.toJSONString(jsonUploadBean));
        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app");
        ((PostRequest) postRequest.upJson(jsonObject.toJSONString())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","收藏列表"+response.body());
                String body = response.body();
                // A body of up to 120 characters is treated as "no favourites". The toast is shown
                // and listBeans is left unchanged, so rows from an earlier load stay on screen.
                if (body.toString().length() > 120){
                    Gson gson = new Gson();
                    userCollectionListBean = gson.fromJson(body, UserCollectionListBean.class);
                    // State 1 means success. Any other state shows the server's msg. Only the
                    // parsed bean is null-checked, not the getData chain.
                    if (userCollectionListBean!=null&&userCollectionListBean.getData().getCollect_list().getState() == 1) {
                        // The handlers below read the listBeans field and not initListView's
                        // parameter, so after a later reload they see the newest list.
                        listBeans = userCollectionListBean.getData().getCollect_list().getData();
                        initListView(listBeans);
                        // Opens the item's detail screen and passes infoid as a string extra named
                        // id.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("id", listBeans.get(position).getInfoid() + "");
                                intent.setClass(getBaseContext(), CommodityInfoActivity.class);
                                startActivity(intent);

                            }
                        });
                        // Asks for confirmation, then deletes only the pressed item.
                        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UserCollectionActivity.this);
                                builder.setMessage("确认删除吗");
                                builder.setTitle("温馨提示");
                                builder.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Replaces any earlier multi-selection in intId with this
                                        // single id.
                                        intId = new int[]{listBeans.get(position).getInfoid()};
                                        deleteCollector();
                                    }
                                });
                                builder.create().show();
                                // Returning true consumes the long press, so no item click follows
                                // it.
                                return true;
                            }
                        });
                        // Must be set again after each load, because initListView creates a new
                        // adapter each time. The setter takes CarListAdapter's listener type.
                        userCollectionListAdapter.setMyListViewTrueClickListener(new CarListAdapter.MyListViewTrueClickListener() {
                            @Override
                            public void itemClick(boolean isTrue, int position) {
                                if (isTrue) {
                                    //选中后若全部已选则勾选全选框
                                    listBeans.get(position).setTrue(true);
                                    userCollectionListAdapter.notifyDataSetChanged();
                                    // Counts the checked items. Example: 3 items with 2 already
                                    // checked; ticking the third gives isTrues 3, which equals the
                                    // size, so select-all becomes ticked.
                                    int isTrues = 0;
                                    for (int j = 0; j < listBeans.size(); j++) {
                                        if (listBeans.get(j).isTrue()) {
                                            isTrues++;
                                        }
                                    }
                                    if (isTrues == listBeans.size()) {
                                        collection_check_box.setChecked(true);
                                    }
                                } else {
                                    // Unticking select-all leaves the other items as they are.
                                    collection_check_box.setChecked(false);
                                    listBeans.get(position).setTrue(false);
                                    userCollectionListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        // Shows the server's message when the state is not 1.
                        Toast.makeText(getBaseContext(), userCollectionListBean.getData().getCollect_list().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getBaseContext(), "暂无收藏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Each call creates a fresh adapter over the given list and replaces the one on listView.
     */
    private void initListView(List<UserCollectionListBean.DataBeanX.CollectListBean.DataBean> listBeans) {
        userCollectionListAdapter = new UserCollectionListAdapter(getBaseContext(), listBeans);
        listView.setAdapter(userCollectionListAdapter);
    }

    /**
     * Posts intId as param.collect_delete with layer collect and type 1, together with the same
     * info block used by the list request.
     */
    private void deleteCollector() {//删除收藏
        HashMap<String, Object> totalHashMap = new HashMap<>();
        JsonUploadBeanS jsonUploadBeanS = new JsonUploadBeanS();

        JsonUploadBeanS.JsonPdQuanCollectorClass jpqcc = new JsonUploadBeanS.JsonPdQuanCollectorClass();
        jpqcc.setLayer("collect");
        jpqcc.setTime(System.currentTimeMillis());
        jpqcc.setType("1");
        jpqcc.setInfoid(intId);

        jsonUploadBeanS.setCollect_delete(jpqcc);

        JsonUploadBean.JsonUserSClass jsonUserSClass = new JsonUploadBean.JsonUserSClass();
        jsonUserSClass.setUserid(userid);
        jsonUserSClass.setRandom(random);
        totalHashMap.put("param", jsonUploadBeanS);
        totalHashMap.put("info", jsonUserSClass);
        JSONObject jsonObject = new JSONObject(totalHashMap);
        Log.e("ps","删除收藏："+JSONObject.toJSONString(jsonUploadBeanS));
        PostRequest postRequest = OkGo.<String>post("https://api.shop.example/app");
        ((PostRequest) postRequest.upJson(jsonObject.toJSONString())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("ps","删除收藏："+response.body());
                String body = response.body();
                // A body that equals exactly Status is treated as failure before any parsing is
                // tried.
                if (body.equals("Status")) {
                    Toast.makeText(getBaseContext(), "操作失败", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    deleteCollectorBean = gson.fromJson(body, DeleteCollectorBean.class);
                    if (deleteCollectorBean!=null&&deleteCollectorBean.getData().getCollect_delete().getState() == 1) {
                        // On success, clears and redraws the list, leaves selection mode, then
                        // reloads the list from the server.
                        listBeans.clear();
                        userCollectionListAdapter.notifyDataSetChanged();
                        collection_linear.setVisibility(View.GONE);
                        head_right.setText("操作");
                        initCollectionList();
                        Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // A null parse result shows the generic failure text. Otherwise the
                        // server's msg is shown.
                        Toast.makeText(getBaseContext(), deleteCollectorBean == null ? "操作失败" : deleteCollectorBean.getData().getCollect_delete().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setOnClickListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Supplies the layout that holds every view id this screen uses.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_collection_list;
    }

}
