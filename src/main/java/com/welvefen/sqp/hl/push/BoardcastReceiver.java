/*
 * Receives push SDK broadcasts and, when a notification is opened, routes the user to a screen.
 * Each broadcast first starts the SDK's PushService and then branches on the intent action. Only
 * the notification-opened branch leads to a screen: it parses the EXTRA JSON into ExtraBean,
 * copies the values into instance fields, and maps mold (and, for "special", info) to an activity.
 * That activity is started from the receiver's context as a new task.
 */
package com.welvefen.sqp.hl.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.google.gson.Gson;
import com.welvefen.sqp.hl.activity.AddFragmentActivity;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.HomeActivity;
import com.welvefen.sqp.hl.activity.HomeSearchActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.activity.MyCardActivity;
import com.welvefen.sqp.hl.activity.NewUserPackageActivity;
import com.welvefen.sqp.hl.activity.UrlTypeActivity;
import com.welvefen.sqp.hl.activity.UserSignInActivity;

public class BoardcastReceiver extends BroadcastReceiver {

    private static final int ID = 123;
    private static final int REQUEST_CODE = 456;
    /**
     * Routing values taken from the opened notification. They start empty, so a push with no extra
     * data sends the user to the home screen.
     */
    String id = "";
    String type = "";
    String info = "";
    String mold = "";
    /**
     * titles fills the title extra of the list, URL and section screens.
     */
    String titles = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling sits inside one try, so any exception, for example from malformed EXTRA
        // JSON, stops processing without a screen being opened.
        try {
            //启动PushService
            Intent serviceIntent = new Intent(context,
                    PushService.class);
            // PushService is started before the action is read, so it runs for every broadcast
            // this receiver gets.
            context.startService(serviceIntent);

            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                    .getAction())) {

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED"
                    .equals(intent.getAction())) {
                bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                    .getAction())) {
                bundle.getString("cn.jpush.android.ALERT");
                // EXTRA is the custom JSON the sender attached to the notification.
                String EXTRA = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                // Gson returns null for a null or empty EXTRA. The copy below is then skipped and
                // the fields keep the values they already hold.
                ExtraBean bean = gson.fromJson(EXTRA, ExtraBean.class);
                if (bean != null) {
                    // Appending "" turns a null getter result into the text "null", so these
                    // fields are never null. A missing mold reads "null" and falls through to the
                    // home-screen default.
                    id = bean.getId() + "";
                    type = bean.getType() + "";
                    info = bean.getInfo() + "";
                    mold = bean.getMold() + "";
                    titles = bean.getTitle() + "";
                    Log.e("ps", "id：" + id);
                    Log.e("ps", "type：" + type);
                    Log.e("ps", "info：" + info);
                    Log.e("ps", "mold：" + mold);
                    Log.e("ps", "titles：" + titles);
                }
                //根据推送的mold跳转到对应页面
                int moldCase;
                // Converts the mold text to a case number so the routing switch below works on
                // ints. For example, "url" gives 2 and any unknown text gives -1.
                switch (mold) {
                    case "list":
                        moldCase = 0;
                        break;
                    case "coupon":
                        moldCase = 1;
                        break;
                    case "url":
                        moldCase = 2;
                        break;
                    case "special":
                        moldCase = 3;
                        break;
                    default:
                        moldCase = -1;
                        break;
                }
                // Example: mold "special" with info "community" gives moldCase 3, then specialCase
                // 3, which opens AddFragmentActivity with type 3.
                switch (moldCase) {
                    case 0:
                        // List page for the pushed data type, with catid fixed at "0" and the
                        // title taken from the push.
                        Intent intent1 = new Intent(context, HomeTypeActivityNew.class);
                        intent1.putExtra("title", titles);
                        intent1.putExtra("data_type", type);
                        intent1.putExtra("catid", "0");
                        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                        // activity; without it, startActivity can throw.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(context, CommodityInfoActivity.class);
                        // The id is passed on as a String extra, exactly as received.
                        intent2.putExtra("id", id);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case 2:
                        // URL push: info carries the address to load and titles the page heading.
                        Intent intent3 = new Intent(context, UrlTypeActivity.class);
                        intent3.putExtra("title", titles);
                        intent3.putExtra("url", info);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                        break;
                    case 3:
                        // specialCase starts at -1 and the switch has no default. An unlisted info
                        // value therefore matches no case and nothing is launched, whereas an
                        // unknown mold goes home.
                        int specialCase = -1;
                        // A switch on a String needs info to be non-null, and the "" concatenation
                        // above guarantees that.
                        switch (info) {
                            case "classification":
                                specialCase = 0;
                                break;
                            case "life_coupon":
                                specialCase = 1;
                                break;
                            case "super_search":
                                specialCase = 2;
                                break;
                            case "community":
                                specialCase = 3;
                                break;
                            case "sign_in_task":
                                specialCase = 4;
                                break;
                            // Keys match case-sensitively, so this one must arrive with its
                            // capital P.
                            case "new_gift_Pack":
                                specialCase = 5;
                                break;
                            case "free_single_card":
                                specialCase = 6;
                                break;
                            case "self_shop":
                                specialCase = 7;
                                break;
                        }
                        switch (specialCase) {
                            case 0:
                                // AddFragmentActivity serves several targets, told apart by the
                                // int type extra: 1 classification, 2 life_coupon, 3 community, 4
                                // self_shop.
                                Intent intent4 = new Intent(context, AddFragmentActivity.class);
                                intent4.putExtra("title", titles);
                                intent4.putExtra("type", 1);
                                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent4);
                                break;
                            case 1:
                                Intent intent5 = new Intent(context, AddFragmentActivity.class);
                                intent5.putExtra("title", titles);
                                intent5.putExtra("type", 2);
                                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent5);
                                break;
                            case 2:
                                // The search, sign-in, new-user package and card screens take no
                                // data from the push.
                                Intent intent6 = new Intent(context, HomeSearchActivity.class);
                                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent6);
                                break;
                            case 3:
                                Intent intent7 = new Intent(context, AddFragmentActivity.class);
                                intent7.putExtra("title", titles);
                                intent7.putExtra("type", 3);
                                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent7);
                                break;
                            case 4:
                                Intent intent8 = new Intent(context, UserSignInActivity.class);
                                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent8);
                                break;
                            case 5:
                                Intent intent9 = new Intent(context, NewUserPackageActivity.class);
                                intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent9);
                                break;
                            case 6:
                                Intent intent10 = new Intent(context, MyCardActivity.class);
                                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent10);
                                break;
                            case 7:
                                Intent intent13 = new Intent(context, AddFragmentActivity.class);
                                intent13.putExtra("title", titles);
                                intent13.putExtra("type", 4);
                                intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent13);
                                break;

                        }
                        break;

                    default:
                        // A mold that is missing or unknown falls back to the home screen.
                        Intent intent11 = new Intent(context, HomeActivity.class);
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent11);
                        break;

                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK"
                    .equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                    .getAction())) {
                intent.getBooleanExtra(
                        "cn.jpush.android.CONNECTION_CHANGE", false);

            } else {
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gson target for the notification's EXTRA JSON. The sample below shows values sent as
     * strings; title is not in the sample but is read when present.
     */
    public static class ExtraBean {


        /**
         * id : 8319
         * type : course
         * mold : 8480
         * info : 8320
         */

        private String id;
        private String type;
        private String mold;
        private String info;
        private String title;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMold(String mold) {
            this.mold = mold;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMold() {
            return mold;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }
    }


}
