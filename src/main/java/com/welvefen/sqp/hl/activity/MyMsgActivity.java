/*
 * Shows two message lists, system messages and personal messages, in two RecyclerViews that the
 * tab views switch between. Each list is fetched by posting a JSON request to the same endpoint,
 * sending the userid and random values read from the "data" preferences. The response is parsed
 * with Gson into MsgBean lists (datas1, datas2), and each load builds a fresh adapter around its
 * list. A long press or the header's clear-all button first sets the shared fields msgId/msgAllId
 * (system) or id (personal), then calls the matching delete method. On success, that method
 * empties the list and reloads it. The delete field, set by the tab clicks, decides which list
 * clear-all acts on.
 */
package com.welvefen.sqp.hl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welvefen.sqp.hl.activity.adapter.MyMsgAdapter;
import com.welvefen.sqp.hl.activity.adapter.OnItemClickListener;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.BaseActivity;
import com.welvefen.sqp.hl.data.bean.DeleteMyMsgBean;
import com.welvefen.sqp.hl.data.bean.DeleteXtMsgBean;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.MsgBean;
import com.welvefen.sqp.hl.data.bean.MsgMyListBean;
import com.welvefen.sqp.hl.data.bean.MsgXtListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyMsgActivity extends BaseActivity {

	TextView home_text_2;
	SwipeRefreshLayout swipeRefreshLayout;
	RecyclerView listView;
	RecyclerView listView_My;

	TextView title;
	LinearLayout left;
	TextView head_right;

	TextView user_msg_left;
	TextView user_msg_right;

	/**
	 * Assigned just before an item click opens MsgInfoActivity; its appInfo map carries the
	 * message type and id to that screen.
	 */
	MyApplication myApplication;
	MsgXtListBean msgXtListBean;
	MsgMyListBean msgMyListBean;
	DeleteXtMsgBean deleteXtMsgBean;
	DeleteMyMsgBean deleteMyMsgBean;

	/**
	 * Read from the "data" preferences in initData and sent in the info part of every request. A
	 * missing key gives an empty string.
	 */
	String userid, random;
	MyMsgAdapter adapter;
	/**
	 * datas1 holds system messages and datas2 personal ones. Each successful load swaps in a new
	 * list object. The item listeners read these fields at click time, so they always see the
	 * latest list.
	 */
	List<MsgBean> datas1 = new ArrayList<>();
	List<MsgBean> datas2 = new ArrayList<>();

	@Override
	public int getLayout() {
		return R.layout.activity_mymsg;
	}

	@Override
	public void init() {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {

	}

	/**
	 * Sets up the header: the left view closes the activity, and the right text asks for
	 * confirmation before clearing every message on the current tab.
	 */
	@Override
	public void initTitle() {
		title.setText("我的消息 ");
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyMsgActivity.this.finish();
			}
		});
		head_right.setText("清空消息");
		head_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MyMsgActivity.this);
				builder.setMessage("确认清空消息吗");
				builder.setTitle("温馨提示");
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The delete field picks the target. System messages are cleared with one
						// clear_all request. Personal messages are cleared by sending every loaded
						// id.
						if (delete == 1) {
							if (datas1.size() > 0) {
								// Id 0 with clear_all 1 asks the server to remove all system
								// messages. The long-press path instead sends one id with
								// clear_all 0.
								msgId = 0;
								msgAllId = 1;
								deleteXtMsg();
							} else {
								Toast.makeText(getBaseContext(), "没有可以删除的消息", Toast.LENGTH_SHORT).show();
							}
						} else if (delete == 2) {
							if (datas2.size() > 0) {
								// Ids are stored as strings in MsgBean and parsed back here; for
								// example, loaded ids "7" and "9" become {7, 9}. A non-numeric id
								// would throw NumberFormatException.
								id = new int[datas2.size()];
								for (int i = 0; i < datas2.size(); i++) {
									id[i] = Integer.parseInt(datas2.get(i).getId());
								}
								deleteMyMsg();
							} else {
								Toast.makeText(getBaseContext(), "没有可以删除的消息", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
				AlertDialog d = builder.create();
				d.show();
			}
		});
	}

	/**
	 * Called by the view binder for both tabs. It records the chosen tab in delete, swaps the
	 * selected and normal backgrounds and text colours, and shows only the matching list. Both
	 * lists stay loaded, so switching tabs sends no request.
	 */
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.user_msg_left:
				delete = 1;
				user_msg_left.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_mymsg_left_select));
				user_msg_right.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_mymsg_right_normal));
				user_msg_left.setTextColor(Color.parseColor("#ffffff"));
				user_msg_right.setTextColor(Color.parseColor("#999999"));
				listView.setVisibility(View.VISIBLE);
				listView_My.setVisibility(View.GONE);
				break;
			case R.id.user_msg_right:
				delete = 2;
				user_msg_left.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_mymsg_left_normal));
				user_msg_right.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_mymsg_right_select));
				user_msg_left.setTextColor(Color.parseColor("#999999"));
				user_msg_right.setTextColor(Color.parseColor("#ffffff"));
				listView.setVisibility(View.GONE);
				listView_My.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void initData() {
		// Credentials must be read before msgXtList and msgMyList build their requests, because
		// both copy userid and random into the request body.
		SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
		userid = sp.getString("userid", "");
		random = sp.getString("random", "");
		msgXtList();
		msgMyList();
		// The two requests run asynchronously, so setRefreshing(false) hides the spinner as soon
		// as they are sent, not when their results arrive.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				msgXtList();
				msgMyList();
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * Reloads both lists each time the activity returns to the foreground, for example after
	 * coming back from MsgInfoActivity.
	 */
	@Override
	protected void onResume() {
		msgXtList();
		msgMyList();
		super.onResume();
	}

	/**
	 * 系统消息
	 */
	private void msgXtList() {
		// All four requests in this class share one shape and endpoint. The param part names the
		// operation through the JsonUploadBean member that is set, and the info part carries
		// userid and random.
		Map<String, Object> map = new HashMap<>();
		JsonUploadBean jub = new JsonUploadBean();
		JsonUploadBean.JsonUserClass juc = new JsonUploadBean.JsonUserClass();
		juc.setLayer("self_message");
		juc.setTime(System.currentTimeMillis());
		jub.setMessage_mass_list(juc);
		JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
		jusc.setUserid(userid);
		jusc.setRandom(random);

		map.put("param", jub);
		map.put("info", jusc);

		JSONObject jsonObj = new JSONObject(map);
		Log.e("ps","获取系统消息列表："+JSONObject.toJSONString(jub));
		OkGo.<String>post("https://api.msgcenter.example/app")
				.upJson(jsonObj.toJSONString())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("ps", "获取系统消息列表：" + response.body());
						String get = response.body();
						// A body of 100 characters or fewer is skipped with no message, and the
						// current list is left unchanged.
						if (get.length() > 100) {
							Gson gson = new Gson();
							msgXtListBean = gson.fromJson(get, MsgXtListBean.class);
							// State 1 counts as success; any other state shows the server's msg
							// text as a toast.
							if (msgXtListBean.getData().getMessage_mass_list().getState() == 1) {
								List<MsgXtListBean.DataBeanX.MessageMassListBean.DataBean> data = msgXtListBean.getData().getMessage_mass_list().getData();
								datas1 = new ArrayList<>();
								for (int i = 0; i < data.size(); i++) {
									MsgBean msgBean = new MsgBean();
									msgBean.setId(data.get(i).getId() + "");
									msgBean.setTitle(data.get(i).getTitle());
									// send_time is in seconds and becomes milliseconds here; for
									// example, 1500 becomes 1500000. The long literal keeps the
									// product in long arithmetic.
									msgBean.setTimeStr(getDate2String(data.get(i).getSend_time() * 1000L, pattern));
									msgBean.setStatus(data.get(i).getIs_read());
									datas1.add(msgBean);
								}
								// adapter is shared by both loaders. Whichever list loaded last
								// owns it, so the delete callbacks notify their own list's
								// adapter instead.
								adapter = new MyMsgAdapter(getBaseContext(), datas1);
								// Items without RecyclerView layout params of their own get full
								// width and wrap-content height.
								RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext()) {
									@Override
									public RecyclerView.LayoutParams generateDefaultLayoutParams() {
										return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
									}
								};
								// Guards against a response that arrives after unbind has set the
								// field to null.
								if (listView != null) {
									listView.setLayoutManager(layoutManager);
									listView.setAdapter(adapter);
									adapter.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onClick(View v, int position) {
											myApplication = (MyApplication) getApplication();
											// Stores type 2 and the message's id in the
											// application-wide appInfo before starting
											// MsgInfoActivity; the personal list stores type 1
											// instead.
											myApplication.appInfo.put("type", 2);
											myApplication.appInfo.put("id", Integer.parseInt(datas1.get(position).getId()));
											startActivity(new Intent(MyMsgActivity.this, MsgInfoActivity.class));
										}
									});
									adapter.setLongClickListener(new OnItemClickListener() {
										@Override
										public void onClick(View v, int poisiton) {
											AlertDialog.Builder builder = new AlertDialog.Builder(MyMsgActivity.this);
											builder.setMessage("确认删除吗");
											builder.setTitle("温馨提示");
											builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
												}
											});
											builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// The position is resolved against datas1 only when
													// the dialog is confirmed, so the id comes from
													// whatever list the field holds at that moment.
													msgId = Integer.parseInt(datas1.get(poisiton).getId());
													msgAllId = 0;
													deleteXtMsg();
												}
											});
											AlertDialog d = builder.create();
											d.show();
										}
									});

								}
							} else {
								Toast.makeText(getBaseContext(), msgXtListBean.getData().getMessage_mass_list().getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	/**
	 * 个人消息
	 */
	private void msgMyList() {
		Map<String, Object> map = new HashMap<>();
		JsonUploadBean jub = new JsonUploadBean();
		JsonUploadBean.JsonMyMsgListClass jmmlc = new JsonUploadBean.JsonMyMsgListClass();
		jmmlc.setLayer("self_message");
		jmmlc.setTime(System.currentTimeMillis());
		// Asks for page 1 with up to 100 items. The size check below compares the returned count
		// with this 100.
		jmmlc.setPage(1);
		jmmlc.setNum(100);
		jub.setSelf_message(jmmlc);
		JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
		jusc.setUserid(userid);
		jusc.setRandom(random);

		map.put("param", jub);
		map.put("info", jusc);

		JSONObject jsonObj = new JSONObject(map);
		Log.e("ps","获取个人消息列表："+JSONObject.toJSONString(jub));
		OkGo.<String>post("https://api.msgcenter.example/app")
				.upJson(jsonObj.toJSONString())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("ps", "获取个人消息列表：" + response.body());
						String get = response.body();
						if (get.length() > 100) {
							Gson gson = new Gson();
							msgMyListBean = gson.fromJson(get, MsgMyListBean.class);
							if (msgMyListBean.getData().getSelf_message().getState() == 1) {
								List<MsgMyListBean.DataBeanX.SelfMessageBean.DataBean> data = msgMyListBean.getData().getSelf_message().getData();
								datas2 = new ArrayList<>();
								int len = data.size();
								// Fewer than the 100 requested items makes home_text_2 visible.
								// Nothing here hides it again, so once shown it stays visible.
								if (len < 100) {
									home_text_2.setVisibility(View.VISIBLE);
								}
								for (int i = 0; i < data.size(); i++) {
									MsgBean msgBean = new MsgBean();
									msgBean.setId(data.get(i).getId() + "");
									msgBean.setTitle(data.get(i).getTitle());
									msgBean.setTimeStr(getDate2String(data.get(i).getSend_time() * 1000L, pattern));
									msgBean.setStatus(data.get(i).getStatus());
									datas2.add(msgBean);
								}
								adapter = new MyMsgAdapter(getBaseContext(), datas2);
								RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext()) {
									@Override
									public RecyclerView.LayoutParams generateDefaultLayoutParams() {
										return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
									}
								};
								if (listView_My != null) {
									listView_My.setLayoutManager(layoutManager);
									listView_My.setAdapter(adapter);
									// Same click and long-press wiring as the system list, but it
									// reads datas2, stores type 1, and deletes through
									// deleteMyMsg.
									adapter.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onClick(View v, int position) {
											myApplication = (MyApplication) getApplication();
											myApplication.appInfo.put("type", 1);
											myApplication.appInfo.put("id", Integer.parseInt(datas2.get(position).getId()));
											startActivity(new Intent(MyMsgActivity.this, MsgInfoActivity.class));
										}
									});
									adapter.setLongClickListener(new OnItemClickListener() {
										@Override
										public void onClick(View v, int poisiton) {
											AlertDialog.Builder builder = new AlertDialog.Builder(MyMsgActivity.this);
											builder.setMessage("确认删除吗");
											builder.setTitle("温馨提示");
											builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
												}
											});
											builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													// A one-element array, so a single delete uses the
													// same id-array request as clear-all.
													id = new int[]{Integer.parseInt(datas2.get(poisiton).getId())};
													deleteMyMsg();
												}
											});
											AlertDialog d = builder.create();
											d.show();
										}
									});
								}
							} else {
								Toast.makeText(getBaseContext(), msgMyListBean.getData().getSelf_message().getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	/**
	 * Used for every list timestamp: four-digit year, month, day, then 24-hour time to the second.
	 */
	String pattern = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Starts at 1, so clear-all targets system messages until the personal tab is tapped.
	 */
	int delete = 1;//1-系统消息；2-个人消息

	/**
	 * 参数为毫秒值
	 */
	public static String getDate2String(long milliSeconds, String pattern) {
		// A new SimpleDateFormat is made on each call, and it formats in the device's default
		// locale and time zone.
		Date date = new Date(milliSeconds);
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * Inputs to deleteXtMsg, set just before each call: either one message id with msgAllId 0, or
	 * id 0 with msgAllId 1 for clear-all.
	 */
	int msgId;
	int msgAllId;

	/**
	 * 删除系统消息
	 */
	private void deleteXtMsg() {
		Map<String, Object> map = new HashMap<>();
		JsonUploadBean jub = new JsonUploadBean();
		JsonUploadBean.JsonDeleteXtMsgClass jdxmc = new JsonUploadBean.JsonDeleteXtMsgClass();
		jdxmc.setLayer("self_message");
		jdxmc.setTime(System.currentTimeMillis());
		jdxmc.setId(msgId);
		jdxmc.setClear_all(msgAllId);
		jub.setDelete_message_mass(jdxmc);
		JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
		jusc.setUserid(userid);
		jusc.setRandom(random);

		map.put("param", jub);
		map.put("info", jusc);

		JSONObject jsonObj = new JSONObject(map);
		Log.e("ps","删除系统消息："+JSONObject.toJSONString(jub));
		OkGo.<String>post("https://api.msgcenter.example/app")
				.upJson(jsonObj.toJSONString())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("ps", "删除系统消息：" + response.body());
						String get = response.body();
						// The length threshold here is 60, not the 100 used for list responses;
						// shorter bodies are ignored silently.
						if (get.length() > 60) {
							Gson gson = new Gson();
							deleteXtMsgBean = gson.fromJson(get, DeleteXtMsgBean.class);
							if (deleteXtMsgBean.getData().getDelete_message_mass().getState() == 1) {
								Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
								// Empties datas1 and refreshes whatever adapter listView holds,
								// then reloads, so the list stays blank until msgXtList's response
								// rebuilds it.
								datas1.clear();
								if (listView != null && listView.getAdapter() != null) {
									listView.getAdapter().notifyDataSetChanged();
								}
								msgXtList();
							} else {
								Toast.makeText(getBaseContext(), "删除失败", Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	/**
	 * Ids sent by deleteMyMsg. A long press sets it to one id, and clear-all sets it to every
	 * loaded personal id.
	 */
	int[] id;

	/**
	 * 删除个人消息
	 */
	private void deleteMyMsg() {
		Map<String, Object> map = new HashMap<>();
		JsonUploadBean jub = new JsonUploadBean();
		JsonUploadBean.JsonDeleteMyMsgClass jdmmc = new JsonUploadBean.JsonDeleteMyMsgClass();
		jdmmc.setLayer("self_message");
		jdmmc.setTime(System.currentTimeMillis());
		jdmmc.setId(id);
		jub.setDelete_self_message(jdmmc);
		JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
		jusc.setUserid(userid);
		jusc.setRandom(random);

		map.put("param", jub);
		map.put("info", jusc);

		JSONObject jsonObj = new JSONObject(map);
		Log.e("ps","删除个人消息："+JSONObject.toJSONString(jub));
		OkGo.<String>post("https://api.msgcenter.example/app")
				.upJson(jsonObj.toJSONString())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						Log.e("ps", "删除个人消息：" + response.body());
						String get = response.body();
						if (get.length() > 60) {
							Gson gson = new Gson();
							deleteMyMsgBean = gson.fromJson(get, DeleteMyMsgBean.class);
							if (deleteMyMsgBean.getData().getDelete_self_message().getState() == 1) {
								Toast.makeText(getBaseContext(), "删除成功", Toast.LENGTH_SHORT).show();
								// Same sequence as the system delete: empty datas2, refresh
								// listView_My's adapter, then fetch the list again.
								datas2.clear();
								if (listView_My != null && listView_My.getAdapter() != null) {
									listView_My.getAdapter().notifyDataSetChanged();
								}
								msgMyList();
							} else {
								// On failure the server's msg text is shown, whereas the
								// system-message delete shows a fixed failure text.
								Toast.makeText(getBaseContext(), deleteMyMsgBean.getData().getDelete_self_message().getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
	}

	@Override
	public void destroy() {

	}

}
