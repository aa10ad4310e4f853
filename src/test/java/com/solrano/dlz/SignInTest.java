/*
 * Drives login by SMS code, registration with an invite code, and the settings and logout screens
 * through their real activities against the test backend. The tests read SMS codes and accounts
 * straight from SERVER. They confirm results through direct HTTP calls and through the token and
 * member values that SPManager stores. The code button's countdown runs on Robolectric's main
 * looper and is advanced with idleFor. Clearing the stored token before a login or registration
 * makes the app act as logged out.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.app.util.SPManager;
import com.solrano.dlz.activity.AboutActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.RegisterActivity;
import com.solrano.dlz.activity.SettingActivity;
import com.solrano.dlz.activity.WebActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** Sign-in: SMS login, registration with an invite code, and the settings screen. */
public class SignInTest extends AppTestBase {

    /**
     * Shared by every test in the run, so each freshMobile call returns a different number.
     */
    private static final AtomicInteger NEW_MOBILES = new AtomicInteger();

    /** A number no account holds yet. */
    private static String freshMobile() {
        // The counter is added to a fixed base: the first call gives 13611000001, the second
        // 13611000002.
        return String.valueOf(13611000000L + NEW_MOBILES.incrementAndGet());
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** The code the backend answers for this call, without asserting success. */
    private static String code(String path, String... pairs) throws IOException {
        // pairs alternates keys and values. An odd count throws ArrayIndexOutOfBoundsException
        // when reading pairs[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // A synchronous call that reads the whole body. The JSON "code" field is returned as a
        // string, so refusal codes can be compared as well as success.
        String body = new OkHttpClient().newCall(new Request.Builder().url(SERVER.url() + path)
                .post(form.build()).build()).execute().body().string();
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("code").getAsString();
    }

    /** Opens settings as the user does: the gear on the mine tab of the tab host. */
    private static SettingActivity settings() {
        // Starts the tab host with no form. next then picks up the SettingActivity the gear click
        // started.
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.main_ll_mine));
        click(main.findViewById(R.id.mine_iv_setting));
        return next(main, SettingActivity.class);
    }

    /** Taps the button and waits for the toast with the server's answer. */
    private static void tapForAnswer(View button) {
        // The wait ends only on a toast different from the one shown before the tap. An answer
        // repeating the previous toast text would time the wait out.
        String before = lastToast();
        click(button);
        waitFor("the server's answer", () -> lastToast() != null && !lastToast().equals(before));
    }

    @Test
    public void logsInBySmsCode() {
        String mobile = signUp();
        // Clears the stored token so signUp's login does not carry over.
        SPManager.getInstance().putString("token", "");
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.login_et_phone), mobile);
        Button getCode = login.findViewById(R.id.login_btn_getphonecode);
        // The button's label before the countdown, which it must show again once the countdown
        // ends.
        String word = text(getCode);
        tapForAnswer(getCode);
        assertEquals("验证码已发送", lastToast());
        assertFalse(getCode.isEnabled());
        assertEquals("60s", text(getCode));
        // One second of main-looper time moves the countdown from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(getCode));

        type(login.findViewById(R.id.login_et_verid), SERVER.smsCode(mobile, "login"));
        click(login.findViewById(R.id.login_btn_login));
        // With the agreement unticked, login stops at the tips toast and finishing is not reached.
        assertEquals(login.getString(R.string.str_select_agreement_tips), lastToast());
        click(login.findViewById(R.id.login_v_agreement_select));
        click(login.findViewById(R.id.login_btn_login));
        waitFor("the login", login::isFinishing);
        assertEquals("登录成功", lastToast());
        String token = SPManager.getInstance().getString("token");
        // The server's user info for the stored token must be this mobile number, which proves the
        // token is valid.
        assertEquals(mobile, post("v3/users/index", "token", token).getAsJsonObject("data")
                .getAsJsonObject("userinfo").get("mobile").getAsString());
        assertEquals(0, SPManager.getInstance().getInt("member"));

        // Another 59 seconds completes the 60-second countdown, so the button is enabled again
        // with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(getCode.isEnabled());
        assertEquals(word, text(getCode));
    }

    @Test
    public void loginShowsTheServersRefusals() {
        String mobile = signUp();
        SPManager.getInstance().putString("token", "");
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_v_agreement_select));
        type(login.findViewById(R.id.login_et_phone), mobile);
        tapForAnswer(login.findViewById(R.id.login_btn_getphonecode));
        String right = SERVER.smsCode(mobile, "login");
        // Chooses a code that surely differs from the real one: 654321 if the real code is 123456,
        // otherwise 123456.
        type(login.findViewById(R.id.login_et_verid), right.equals("123456") ? "654321" : "123456");
        tapForAnswer(login.findViewById(R.id.login_btn_login));
        assertTrue(lastToast(), lastToast().startsWith("验证码错误"));

        // An unregistered number with the same code is refused before any check of that code can
        // let it through.
        type(login.findViewById(R.id.login_et_phone), freshMobile());
        tapForAnswer(login.findViewById(R.id.login_btn_login));
        assertTrue(lastToast(), lastToast().startsWith("该手机号未注册"));
        assertFalse(login.isFinishing());
        // Neither refusal stores a token, and the screen stays open.
        assertEquals("", SPManager.getInstance().getString("token"));
    }

    @Test
    public void registersWithAnInviteCodeIntoTheInvitersTeam() {
        String inviter = signUp();
        // The inviter's token is saved before it is cleared, for the team query at the end.
        String inviterToken = SPManager.getInstance().getString("token");
        SPManager.getInstance().putString("token", "");
        String mobile = freshMobile();
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register.findViewById(R.id.register_et_phone), mobile);
        tapForAnswer(register.findViewById(R.id.register_btn_getphonecode));
        assertFalse(register.findViewById(R.id.register_btn_getphonecode).isEnabled());
        type(register.findViewById(R.id.register_et_verid), SERVER.smsCode(mobile, "register"));
        click(register.findViewById(R.id.register_v_agreement_select));

        // An unknown invite code is refused, and the same screen is then reused with a valid code.
        type(register.findViewById(R.id.register_et_invitation_code), "NOSUCH");
        tapForAnswer(register.findViewById(R.id.register_btn_register));
        assertTrue(lastToast(), lastToast().startsWith("邀请码无效"));

        Store.Account owner = SERVER.store().account(inviter);
        type(register.findViewById(R.id.register_et_invitation_code), owner.inviteCode);
        click(register.findViewById(R.id.register_btn_register));
        waitFor("the registration", register::isFinishing);
        // Registration finishes by starting MainActivity.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Store.Account account = SERVER.store().account(mobile);
        assertEquals(owner.uid, account.inviterUid);
        // get(0) requires the new account to be the first entry in the inviter's team list.
        assertEquals(mobile, post("v3/users/team", "token", inviterToken).getAsJsonObject("data")
                .getAsJsonArray("team_list").get(0).getAsJsonObject().get("mobile").getAsString());
        assertEquals(0, SPManager.getInstance().getInt("member"));
        // Registration stores a token that the server maps to the new mobile number.
        assertEquals(mobile, post("v3/users/index", "token", SPManager.getInstance().getString("token"))
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("mobile").getAsString());
    }

    @Test
    public void settingsCheckTheUpdateAndOpenAboutAndTheAgreement() {
        signUp();
        SettingActivity setting = settings();
        View update = setting.findViewById(R.id.setting_tv_update);
        // Waits for the update check: the update view shows and the other status view stays
        // hidden.
        waitFor("the update check", () -> update.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, setting.findViewById(R.id.setting_tv_not).getVisibility());

        click(setting.findViewById(R.id.mine_v_about_us));
        AboutActivity about = next(setting, AboutActivity.class);
        assertEquals("1.0 版本", text(about.findViewById(R.id.about_tv_version)));

        click(setting.findViewById(R.id.setting_v_argeement));
        WebActivity web = next(setting, WebActivity.class);
        assertEquals(setting.getString(R.string.str_agreement), text(web.findViewById(R.id.web_tv_title)));
        // The agreement page loads the test server's agreement address.
        assertEquals(SERVER.url() + "agreement", shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }

    @Test
    public void logoutEndsTheTokenOnTheServerAndLocally() throws IOException {
        signUp();
        String token = SPManager.getInstance().getString("token");
        SettingActivity setting = settings();
        Button logout = setting.findViewById(R.id.setting_btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(logout);
        waitFor("the logout", setting::isFinishing);
        assertEquals("", SPManager.getInstance().getString("token"));
        // The old token is refused by the server with Store.NOT_LOGGED_IN, not only cleared
        // locally.
        assertEquals(Store.NOT_LOGGED_IN, code("v3/users/index", "token", token));

        // A settings screen opened after logout hides the logout button.
        SettingActivity loggedOut = start(SettingActivity.class, null);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.setting_btn_logout).getVisibility());
    }
}
