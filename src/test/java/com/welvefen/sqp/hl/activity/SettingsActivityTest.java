/*
 * Exercises the settings screens reached from the profile tab and from SettingsActivity. Each
 * editor is opened through open(), which clicks an entry, checks which activity it started, and
 * builds that activity from the started intent. Edits are sent to the backend, and
 * SettingsActivity shows them after a pause and resume, which the first test triggers through its
 * ActivityController. SMS-guarded forms are first given a code that otherCode makes wrong, then
 * the real one from backend.smsCode. Session data is read from the private preferences file named
 * data.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.base.PermissionManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile's settings: nickname, inviter, Alipay, WeChat, phone, password, closing the account. */
public class SettingsActivityTest extends AppTestBase {

    /**
     * The same file name and mode the app is checked to write its session to, so reads here see
     * the app's writes.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks an entry of the settings screen and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int entry, Class<T> cls) throws Exception {
        // The class check runs before the activity is built, so an entry that starts the wrong
        // screen fails with a clear mismatch.
        from.findViewById(entry).performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, i).setup().get();
        settle();
        return screen;
    }

    /**
     * Waits after the click so any request it sends is answered before the caller asserts on
     * toasts or views.
     */
    private void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Returns a six-digit code that differs from the given one: 000000 becomes 111111, and
     * anything else becomes 000000.
     */
    private static String otherCode(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void profileShowsMemberInfoAndSettingsEditsNicknameInviterAndAlipay() throws Exception {
        int inviter = backend.addUser("13800000002", "secret2");
        int userid = signIn("13800000001");
        // Both keys are set before HomeActivity is built, as in the avatar test, so the profile
        // tab opens with them already present.
        prefs().edit().putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        // advance(200) follows the tab click so the profile's delayed work can run before its
        // fields are read.
        advance(200);
        // The profile tab shows member_info.
        assertEquals("用户0001", text(home, R.id.user_name));
        assertEquals(userid + "", text(home, R.id.user_code));
        assertEquals("普通会员", text(home, R.id.user_grade));
        assertEquals("¥0.00", text(home, R.id.user_balance));
        // Drains every intent HomeActivity started during setup, so the next
        // getNextStartedActivity returns the one from the settings button.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        home.findViewById(R.id.user_settings).performClick();
        Intent toSettings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        // The controller is kept so the screen can later be paused and resumed to show the edits.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, toSettings);
        SettingsActivity settings = controller.setup().get();
        settle();
        assertEquals("用户0001", text(settings, R.id.set_name));
        assertEquals("未绑定", text(settings, R.id.set_zfb));

        ModifyNameActivity name = open(settings, R.id.modify_name, ModifyNameActivity.class);
        type(name, R.id.modify_name, "小红");
        click(name, R.id.modify_name_qr);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFinishing());

        ModifyYqmActivity yqm = open(settings, R.id.modify_yqm, ModifyYqmActivity.class);
        // The user's own id is typed as the inviter code and must be refused, which shows the id
        // serves as the invitation code.
        type(yqm, R.id.modify_yqm, userid + "");
        click(yqm, R.id.modify_yqm_qr);
        assertEquals("不能填写自己或下级的邀请码", ShadowToast.getTextOfLatestToast());
        // The other account's id is accepted as the inviter.
        type(yqm, R.id.modify_yqm, inviter + "");
        click(yqm, R.id.modify_yqm_qr);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ModifyZFBActivity zfb = open(settings, R.id.modify_zfb, ModifyZFBActivity.class);
        click(zfb, R.id.add_zfb_add_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(zfb, R.id.add_zfb_name, "张三");
        type(zfb, R.id.add_zfb_user, "zhangsan@alipay.example");
        // A wrong code first; the refusal leaves the form open, so the right code can be typed
        // into the same fields.
        type(zfb, R.id.add_zfb_code, otherCode(backend.smsCode("13800000001")));
        click(zfb, R.id.add_zfb_qr);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(zfb, R.id.add_zfb_code, backend.smsCode("13800000001"));
        click(zfb, R.id.add_zfb_qr);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(zfb.isFinishing());

        // WeChat binding needs the WeChat app, which the stand-in reports as missing.
        ModifyWXActivity wx = open(settings, R.id.modify_wx, ModifyWXActivity.class);
        // The binding fails locally because the app check reports WeChat missing, so set_wx is
        // still unbound after the refresh.
        click(wx, R.id.modify_pwd_submit);
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        // Pause then resume makes SettingsActivity show the new name and the bound payment
        // account.
        controller.pause().resume();
        settle();
        assertEquals("小红", text(settings, R.id.set_name));
        assertEquals("已绑定", text(settings, R.id.set_zfb));
        assertEquals("未绑定", text(settings, R.id.set_wx));
        // Once the account is bound, the entry no longer opens an editor and asks the user to
        // contact support instead.
        click(settings, R.id.modify_zfb);
        assertEquals("请联系客服进行修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesPhoneAndPasswordOnlyWithTheRightCodeAndOldPassword() throws Exception {
        // The second account owns 13800000002, so the new-phone check below has a taken number to
        // hit.
        backend.addUser("13800000002", "secret2");
        signIn("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();

        ModifyPhoneActivity phone = open(settings, R.id.modify_phone, ModifyPhoneActivity.class);
        assertEquals("13800000001", text(phone, R.id.modify_phone_two_phone));
        type(phone, R.id.modify_phone_two_new_phone, "13800000002");
        click(phone, R.id.modify_phone_two_add_code);
        // The taken number is refused at the code request, before any code is sent.
        assertEquals("该手机号已被其他账号绑定", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.modify_phone_two_new_phone, "13900000003");
        click(phone, R.id.modify_phone_two_add_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.modify_phone_two_code, otherCode(backend.smsCode("13900000003")));
        click(phone, R.id.modify_phone_two_qr);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.modify_phone_two_code, backend.smsCode("13900000003"));
        click(phone, R.id.modify_phone_two_qr);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Success also rewrites the phone stored in preferences.
        assertEquals("13900000003", prefs().getString("phone", ""));

        // A new SettingsActivity is built so the password screen is opened from one that reads the
        // changed phone.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        ModifyPwdActivity pwd = open(settings, R.id.modify_password, ModifyPwdActivity.class);
        assertEquals("13900000003", text(pwd, R.id.modify_pwd_phone));
        click(pwd, R.id.modify_pwd_add_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.modify_pwd_code, backend.smsCode("13900000003"));
        type(pwd, R.id.modify_pwd_out_pwd, "wrong12");
        type(pwd, R.id.modify_pwd_pwd, "newpass9");
        type(pwd, R.id.modify_pwd_pwd_s, "newpass9");
        click(pwd, R.id.modify_pwd_qr);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // 123456 is accepted as the old password, the same password the account-closing test logs
        // in with.
        type(pwd, R.id.modify_pwd_out_pwd, "123456");
        click(pwd, R.id.modify_pwd_qr);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new phone and the new password proves both changes reached the
        // backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.request_phone, "13900000003");
        type(login, R.id.request_password, "newpass9");
        click(login, R.id.request_qd);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadsAPickedAvatarThatTheProfileThenShows() throws Exception {
        int userid = signIn("13800000001");
        // The photo permission is granted up front so choosing a picture needs no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.PhotoPermission);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // A 64 by 64 JPEG, all black since a new BufferedImage starts zeroed, serves as the picked
        // picture.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();

        click(settings, R.id.set_img_relative);
        // The options dialog holds a ListView as the first child of its content view; item 1
        // starts a GET_CONTENT picker.
        ListView options = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.performItemClick(null, 1, 1);
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the file as the picker's result, which starts the upload awaited by settle().
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        prefs().edit().putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        advance(200);
        String avatar = (String) ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.get("img");
        // The avatar URL must begin with the image prefix, then this user's id and an underscore;
        // the rest is not checked.
        assertTrue(avatar, avatar.startsWith("https://img.shop.example/img/avatar_" + userid + "_"));
    }

    @Test
    public void closingTheAccountSendsToLoginAndTheAccountNoLongerLogsIn() throws Exception {
        signIn("13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        // Closing the account first asks for confirmation; only the positive button sends the
        // request.
        click(settings, R.id.freeze_account);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.request_phone, "13800000001");
        type(login, R.id.request_password, "123456");
        click(login, R.id.request_qd);
        // After closing, the phone is treated as never registered, not as a wrong password.
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
    }
}
