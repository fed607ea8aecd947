package com.welvefen.sqp.hl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.data.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

import backend.Backend;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Every test runs the app under its own Application (from the manifest) against a fresh backend
 * stand-in; OkGo, and through it every request and image load, is pointed at that stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    private OkHttpClient client;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        client = backend.client();
        OkGo.getInstance().setOkHttpClient(client);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // What a test set on the app and the stand-ins stays in their static fields: sign out and unpay.
        UserInfo.clearUserbean();
        AlibcLogin.signInForTest(null);
        PayTask.setResultForTest(null);
    }

    /**
     * Registers a user with the backend and leaves the app signed in as LoginActivity does: prefs
     * "data" and UserInfo hold its userid and token. Returns the userid.
     */
    protected int signIn(String phone) {
        int userid = backend.addUser(phone, "123456");
        LoginBean.DataBeanX.UserloginBean.DataBean user = new LoginBean.DataBeanX.UserloginBean.DataBean();
        user.setUserid(userid);
        user.setRandom(backend.token(userid));
        UserInfo.setUserbean(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("userid", userid + "").putString("random", user.getRandom()).commit();
        return userid;
    }

    /** Runs the main looper until every request has been answered and its callback has run. */
    protected void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 3; ) {
            looper.idle();
            if (!Looper.getMainLooper().getQueue().isIdle()) {
                // A view changed outside a frame: its sync barrier holds replies back until the next frame,
                // which a paused Choreographer draws only as the clock moves. Move it on to that frame.
                looper.idleFor(ShadowChoreographer.getFrameDelay());
                quiet = 0;
            } else if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                quiet = 0;
                Thread.sleep(20);
            } else {
                quiet++;
                Thread.sleep(5);
            }
        }
        looper.idle();
    }

    /** Lets the app's delayed messages (timers, splash, popups) run, answering the requests they make. */
    protected void advance(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Sends every later request through INTERCEPTOR; the client keeps its dispatcher, so settle() still waits. */
    protected void intercept(Interceptor interceptor) {
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(interceptor).build());
    }

    /** Has the server answer METHOD with what {@code reply} makes of the stand-in's reply. */
    protected void answer(String method, UnaryOperator<JsonObject> reply) {
        intercept(chain -> {
            okhttp3.Response r = chain.proceed(chain.request());
            if (!String.valueOf(r.body().contentType()).contains("json")) {
                return r;
            }
            String body = r.body().string();
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.getAsJsonObject("data").has(method)) {
                body = reply.apply(json).toString();
            }
            return r.newBuilder().body(ResponseBody.create(r.body().contentType(), body)).build();
        });
    }

    /** Holds every later request until the returned latch is counted down. */
    protected CountDownLatch holdReplies() {
        CountDownLatch go = new CountDownLatch(1);
        intercept(chain -> {
            try {
                go.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        return go;
    }

    /** Has the next reply arrive with an empty body. */
    protected void emptyNextReply() {
        AtomicBoolean lost = new AtomicBoolean(true);
        intercept(chain -> {
            okhttp3.Response reply = chain.proceed(chain.request());
            if (!lost.getAndSet(false)) {
                return reply;
            }
            reply.close();
            return reply.newBuilder().body(ResponseBody.create(null, "")).build();
        });
    }
}
