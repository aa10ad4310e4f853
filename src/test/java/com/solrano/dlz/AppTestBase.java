package com.solrano.dlz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.util.FileUtil;
import com.app.util.SPManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against the backend stand-in. The build reserves the port and hands
 * the app the address through the dlz.server setting; one server serves every test of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer SERVER = BackendServer.start(Integer.getInteger("backend.port"));
    private static final AtomicInteger MOBILES = new AtomicInteger();
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** An address where nothing listens: each call fails as a network error. */
    protected static final String NO_SERVER = "http://127.0.0.1:1/";

    /**
     * FileProvider keeps the folders of the first application it served, and each test has its own;
     * so are FileUtil's, which the first application fixed; the screens of earlier tests are never
     * destroyed, so they leave the event bus to the new ones.
     */
    @Before
    public void forgetEarlierTests() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        FileUtil.SDPATH = new File(Environment.getExternalStorageDirectory(), "dlz").getPath();
        FileUtil.CAMERA_FILE = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getPath();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper, where Retrofit delivers its replies, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Sends the app's next calls to this address (NO_SERVER, or a path of the stand-in that it
     * does not serve) or back to SERVER.url(); each new application starts at the stand-in.
     */
    protected static void serverAt(String url) {
        try {
            Field field = RuntimeData.class.getDeclaredField("serverUrl");
            field.setAccessible(true);
            field.set(RuntimeData.getInstance(), url);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity the way BaseActivity.goTo does, with the form under "param". */
    protected static <T extends Activity> T start(Class<T> cls, Form form) {
        Intent intent = new Intent();
        if (form != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", form);
            intent.putExtras(bundle);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Asserts that the activity opened the given screen next, and opens it with the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the refresh layout down from its top, as a finger asks for a refresh. */
    protected static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int dy : new int[]{20, 100, 200}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, 5 + dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 205, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the refresh layout still shows its header or footer: a refresh or a load is running. */
    protected static boolean spinning(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            if ((child instanceof RefreshHeader || child instanceof RefreshFooter) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the app's last custom toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView().findViewById(R.id.txt_toast_message));
    }

    /**
     * Registers a new account with the first account's invite code, straight at the backend, and
     * stores its token as the app's login does. Returns the mobile.
     */
    protected static String signUp() {
        String mobile = String.valueOf(13700000000L + MOBILES.incrementAndGet());
        post("v3/users/sendSms", "mobile", mobile, "event", "register");
        JsonObject user = post("v3/users/register", "mobile", mobile,
                "verify_code", SERVER.smsCode(mobile, "register"), "invite_code", "DLZ888")
                .getAsJsonObject("data").getAsJsonObject("userinfo");
        SPManager.getInstance().putString("token", user.get("token").getAsString());
        SPManager.getInstance().putInt("member", user.get("member").getAsInt());
        return mobile;
    }

    /** Sets an account's membership in the server's state: no call of the app can grant it. */
    protected static void setMember(String mobile, int member) {
        SERVER.store().account(mobile).member = member;
        SPManager.getInstance().putInt("member", member);
    }

    protected static JsonObject post(String path, String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        try {
            String body = HTTP.newCall(new Request.Builder().url(SERVER.url() + path).post(form.build()).build())
                    .execute().body().string();
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            assertEquals(body, "0", json.get("code").getAsString());
            return json;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
