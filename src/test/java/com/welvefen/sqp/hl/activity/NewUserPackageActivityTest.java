/*
 * Drives NewUserPackageActivity under Robolectric through its unwrap button. It checks the screen
 * and the backend after a successful claim, then three refusals: signed out, already claimed, and
 * outside the registration window. openAndUnwrap builds the activity, waits with settle(), clicks
 * the unwrap view and waits again, so each assertion sees the reply handled. The backend and the
 * signed-in user persist across calls within a test, so the refusal checks depend on their order:
 * the second claim by the same user is refused only because the first one succeeded.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Team;

/** A new user opens the gift package once and sees its rewards, trial and free card. */
public class NewUserPackageActivityTest extends AppTestBase {

    /**
     * Each call builds a fresh activity and sends a new claim, so calling it twice in one test
     * makes two separate claims by whoever is signed in.
     */
    private NewUserPackageActivity openAndUnwrap() throws InterruptedException {
        NewUserPackageActivity gift = Robolectric.buildActivity(NewUserPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUserPackageActivity.class)).setup().get();
        settle();
        gift.findViewById(R.id.new_package_cai_kai).performClick();
        settle();
        return gift;
    }

    @Test
    public void newUserUnwrapsTheGift() throws Exception {
        // signIn returns the backend user id, which is used below to query that user's wallet,
        // cards and membership directly.
        int userid = signIn("13900000001");
        NewUserPackageActivity gift = openAndUnwrap();
        // The unwrap view is hidden only after a successful claim; in the refusal test it stays
        // visible.
        assertEquals(View.GONE, gift.findViewById(R.id.new_package_cai_kai).getVisibility());
        assertEquals("恭喜您获得 7天\n超级会员体验资格",
                ((TextView) gift.findViewById(R.id.new_user_package_text_1)).getText().toString());
        assertEquals("奖励现金：5元\n奖励积分：100分",
                ((TextView) gift.findViewById(R.id.new_user_package_text_2)).getText().toString());
        // The grid holds exactly one entry, the single free card granted.
        assertEquals(1, ((MyGridView) gift.findViewById(R.id.new_package_list_view)).getAdapter().getCount());
        // The rewards are real: wallet, free-card list and membership.
        JsonObject wallet = backend.call("moneybag_info", userid, new JsonObject()).getAsJsonObject();
        // Money and points are joined so one assertion checks both; money is shown with two
        // decimals, so 5 yuan reads 5.00.
        assertEquals("5.00 100", wallet.get("money").getAsString() + " " + wallet.get("point").getAsString());
        JsonArray cards = backend.call("list", userid, new JsonObject()).getAsJsonArray();
        assertEquals("新人免单卡", cards.get(0).getAsJsonObject().get("need_reward_name").getAsString());
        JsonObject member = backend.call("member_info", userid, new JsonObject()).getAsJsonObject();
        assertEquals("超级会员", member.get("groupid_name").getAsString());
    }

    @Test
    public void giftIsRefusedTwiceToOldUsersAndWhenSignedOut() throws Exception {
        // No signIn has happened yet, so the claim is refused with a login prompt and
        // LoginActivity is started.
        NewUserPackageActivity signedOut = openAndUnwrap();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        signIn("13900000001");
        openAndUnwrap();
        // The same user claims a second time and is refused, and the unwrap view stays visible.
        NewUserPackageActivity again = openAndUnwrap();
        assertEquals("您已领取过新人大礼包", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, again.findViewById(R.id.new_package_cai_kai).getVisibility());

        // This Team.setInviter call on a second user sets up the registration-window refusal
        // asserted next.
        Team.setInviter(backend, signIn("13900000002"), 0, 30);
        openAndUnwrap();
        assertEquals("新人大礼包仅限注册7天内领取", ShadowToast.getTextOfLatestToast());
    }
}
