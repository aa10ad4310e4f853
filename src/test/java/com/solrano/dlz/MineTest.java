/*
 * Exercises the mine tab and the screens reached from it against the test server: the tab's
 * logged-out, member and agent forms, profile edits, the message and team lists with paging and
 * refresh, contact service and invite friends. Each test prepares state by signing up, editing the
 * server store or the saved token. It then drives views with clicks and synthetic touch gestures
 * and polls with waitFor until asynchronous answers are bound. Helpers here generate distinct
 * phone numbers from a shared counter, open the tab, drag a refresh layout upward, read its footer
 * text and fetch raw bytes from the server.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.util.FileUtil;
import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrano.dlz.activity.ContactServiceActivity;
import com.solrano.dlz.activity.EditInfoActivity;
import com.solrano.dlz.activity.EditNikeNameActivity;
import com.solrano.dlz.activity.InviteFriendsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.MessageActivity;
import com.solrano.dlz.activity.TeamManageActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine: the tab in its three forms, profile, messages, contact service, invite friends, team. */
public class MineTest extends AppTestBase {

    /**
     * Shared by every test in the class and never reset, so each generated number is distinct for
     * the whole run.
     */
    private static final AtomicInteger NEW_MOBILES = new AtomicInteger();

    private static String freshMobile() {
        // incrementAndGet returns 1 on the first call, so the first number is the base plus 1; the
        // third call, for example, gives 13622000003.
        return String.valueOf(13622000000L + NEW_MOBILES.incrementAndGet());
    }

    /** Opens the tab host and taps the mine tab; waits for the tab's index answer. */
    private static MainActivity mineTab(String expectedName) {
        // The nickname view is polled because the tab's data arrives asynchronously; callers pass
        // the text they expect, such as the not-logged-in label when the token is empty.
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.main_ll_mine));
        TextView name = main.findViewById(R.id.mine_tv_nikename);
        waitFor("the mine tab", () -> text(name).equals(expectedName));
        return main;
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String nickname(String mobile) {
        return SERVER.store().account(mobile).nickname;
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for the next page. */
    private static void pullUp(SmartRefreshLayout layout, RecyclerView list) {
        // The list is scrolled to its last item and the looper idled for 100 ms, so the layout
        // sees the list at its end before the drag starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // The drag length is 200 dp converted to pixels: at density 1.0 the finger moves 200 px
        // upward in two moves of 100 px each.
        float d = 200 * layout.getResources().getDisplayMetrics().density;
        // All four events share one down time t, with event times 10 ms apart, so the layout reads
        // them as a single gesture from down through two moves to up.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - d / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - d, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - d, 0));
    }

    private static String footer(SmartRefreshLayout layout) {
        // Only direct children are scanned; null is returned when the layout holds no
        // ClassicsFooter.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClassicsFooter) {
                return text(layout.getChildAt(i));
            }
        }
        return null;
    }

    private static byte[] fetch(String url) throws IOException {
        // A new client is built per call, and execute blocks the calling thread until the whole
        // body has been read.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void loggedOutTabSendsTapsToLogin() {
        SPManager.getInstance().putString("token", "");
        MainActivity main = mineTab(RuntimeEnvironment.getApplication().getString(R.string.str_mine_not_login));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_not_opende), text(main.findViewById(R.id.mine_tv_is_vip)));
        assertEquals(View.GONE, visibility(main, R.id.mine_tv_video_num));
        assertEquals(View.GONE, visibility(main, R.id.mine_ll_agent_view));
        // Clearing the queue first makes each getNextStartedActivity in the loop return the
        // activity started by that loop's click.
        shadowOf(main).clearNextStartedActivities();
        for (int id : new int[] {R.id.mine_v_info, R.id.mine_fl_msg, R.id.mine_v_team, R.id.mine_v_invite_friends}) {
            click(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void memberTabShowsTheMembership() {
        String mobile = signUp();
        setMember(mobile, 2);
        MainActivity main = mineTab(nickname(mobile));
        assertEquals(main.getString(R.string.str_opende), text(main.findViewById(R.id.mine_tv_is_vip)));
        assertEquals(View.VISIBLE, visibility(main, R.id.mine_cl_vip_user_view));
        assertEquals(View.GONE, visibility(main, R.id.mine_ll_agent_view));
        assertEquals("剩余可领视频0个", text(main.findViewById(R.id.mine_tv_video_num)));
        assertEquals(main.getString(R.string.str_surplus) + "￥0.00", text(main.findViewById(R.id.mine_tv_my_surplus)));
        assertEquals(View.VISIBLE, visibility(main, R.id.mine_v_unread));
        assertEquals(2, SPManager.getInstance().getInt("member"));
    }

    @Test
    public void agentTabShowsTheAgentFigures() {
        String mobile = signUp();
        setMember(mobile, 4);
        post("v3/users/open_account_do", "token", SPManager.getInstance().getString("token"),
                "member", "2", "mobile", freshMobile());
        MainActivity main = mineTab(nickname(mobile));
        assertEquals(View.GONE, visibility(main, R.id.mine_cl_vip_user_view));
        assertEquals(View.VISIBLE, visibility(main, R.id.mine_ll_agent_view));
        assertEquals(View.VISIBLE, visibility(main, R.id.mine_ll_agent_statistics_view));
        assertEquals(main.getString(R.string.str_hehuo_agent), text(main.findViewById(R.id.mine_tv_agent_txt)));
        assertEquals("0.00", text(main.findViewById(R.id.mine_tv_account_surplus)));
        assertEquals("139.60", text(main.findViewById(R.id.mine_tv_agent_sales_today_count)));
        assertEquals("1", text(main.findViewById(R.id.mine_tv_today_count)));
        click(main.findViewById(R.id.mine_rl_svip_statistics));
        assertEquals("0", text(main.findViewById(R.id.mine_tv_today_count)));
    }

    @Test
    public void profileChangesAvatarAndNickname() throws IOException {
        String mobile = signUp();
        MainActivity main = mineTab(nickname(mobile));
        click(main.findViewById(R.id.mine_v_info));
        EditInfoActivity info = next(main, EditInfoActivity.class);
        assertEquals(mobile, text(info.findViewById(R.id.edit_info_tv_mobile)));
        assertEquals(nickname(mobile), text(info.findViewById(R.id.edit_info_tv_nikename)));

        click(info.findViewById(R.id.edit_info_v_avatar));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.upload_avator_tv_album));
        // The album choice starts an activity for result; the test answers it itself through
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the phone's photos, not the system's built-in images
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The exact bytes the resolver will serve for the picked Uri; the server copy is compared
        // against them byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Store.Account account = SERVER.store().account(mobile);
        // The upload counts as done once the stored avatar path takes the uid-prefixed name under
        // files/avatar/.
        waitFor("the avatar upload", () -> account.avatar.startsWith("files/avatar/" + account.uid + "_"));
        assertArrayEquals(png, fetch(SERVER.url() + account.avatar));

        click(info.findViewById(R.id.edit_info_v_nikename));
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // The nickname editor is built from the intent the info screen started, because
        // Robolectric records started activities without running them.
        EditNikeNameActivity nick = Robolectric.buildActivity(EditNikeNameActivity.class, edit.intent).setup().get();
        EditText field = nick.findViewById(R.id.edit_nikename_et_nikename);
        assertEquals(nickname(mobile), field.getText().toString());
        // Twenty-one characters, one more than the limit in the refusal toast, so the editor must
        // stay open.
        field.setText("一二三四五六七八九十一二三四五六七八九十一");
        click(nick.findViewById(R.id.edit_nikename_v_save));
        waitFor("the refusal", () -> lastToast() != null && lastToast().startsWith("昵称不能超过20个字"));
        assertFalse(nick.isFinishing());
        field.setText("小明");
        click(nick.findViewById(R.id.edit_nikename_v_save));
        waitFor("the nickname", nick::isFinishing);
        // The editor's result code and intent are handed back to the info screen by hand to finish
        // the for-result round trip.
        shadowOf(info).receiveResult(edit.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("小明", text(info.findViewById(R.id.edit_info_tv_nikename)));
        // The name is read back through the index endpoint to show the server, not only the
        // screen, holds it.
        assertEquals("小明", post("v3/users/index", "token", SPManager.getInstance().getString("token"))
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("nickname").getAsString());
    }

    @Test
    public void messagesPageToTheirEndAndRefreshWhenFailingOrGone() {
        signUp();
        MessageActivity messages = start(MessageActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.msg_rv);
        int all = SERVER.store().messages.size();
        // The top row shows the last stored message, so the list runs in reverse store order.
        waitFor("the messages", () -> list.getAdapter().getItemCount() == all);
        assertEquals(SERVER.store().messages.get(all - 1).content,
                text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_tv_content)));
        SmartRefreshLayout refresh = messages.findViewById(R.id.msg_sr);
        pullUp(refresh, list);
        waitFor("the end of the list", () -> "没有更多数据了".equals(footer(refresh)));
        assertEquals(all, list.getAdapter().getItemCount());

        // A refresh against no server must still stop the spinner.
        serverAt(NO_SERVER);
        pullDown(refresh);
        waitFor("the failed refresh to end", () -> !spinning(refresh));
        serverAt(SERVER.url());
        // The stored messages are copied, then cleared under the store's monitor, and restored in
        // finally so later tests see them again even if an assertion here fails.
        List<Store.Message> kept = new ArrayList<>(SERVER.store().messages);
        synchronized (SERVER.store()) {
            SERVER.store().messages.clear();
        }
        try {
            pullDown(refresh);
            waitFor("the empty refresh to end", () -> !spinning(refresh));
            assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        } finally {
            synchronized (SERVER.store()) {
                SERVER.store().messages.addAll(kept);
            }
        }
    }

    @Test
    public void contactServiceDialsAndCopiesTheServerValues() {
        // A logged-out user reaches it from the mine tab, as a logged-in one does.
        SPManager.getInstance().putString("token", "");
        // The service entry on the mine tab opens the contact page directly, with no login
        // redirect.
        MainActivity main = mineTab(RuntimeEnvironment.getApplication().getString(R.string.str_mine_not_login));
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.mine_v_service));
        dialsAndCopies(next(main, ContactServiceActivity.class));
        signUp();
        // The same checks are repeated logged in, with the page started directly instead of from
        // the tab.
        dialsAndCopies(start(ContactServiceActivity.class, null));
    }

    private static void dialsAndCopies(ContactServiceActivity service) {
        // The expected number is fetched from the same service endpoint the page reads, so the
        // test follows whatever the server returns.
        String tel = post("v3/users/service").getAsJsonObject("data").get("service_tel").getAsString();
        View dial = service.findViewById(R.id.contact_service_tv_tel);
        // The tap is repeated inside the poll, so a tap made before the page has its service data
        // is simply retried until a dial intent appears.
        waitFor("the service data", () -> {
            click(dial);
            return shadowOf(service).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:" + tel, intent.getDataString());
        // Copying the WeChat id puts it on the clipboard and shows a toast ending with that id.
        click(service.findViewById(R.id.contact_service_tv_wx));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        String wx = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("dlz_kefu01", wx);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(wx));
    }

    @Test
    public void inviteFriendsShowsCopiesAndSavesThePoster() {
        String mobile = signUp();
        String code = SERVER.store().account(mobile).inviteCode;
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, null);
        String label = invite.getString(R.string.str_invite_my_code);
        waitFor("the invite code", () -> text(invite.findViewById(R.id.invite_friends_tv_code)).equals(label + code));
        click(invite.findViewById(R.id.invite_friends_tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File poster = new File(FileUtil.SDPATH, "dlz_tg.png");
        // Deleting any earlier poster makes exists() and length() report only what this test
        // writes.
        poster.delete();
        click(invite.findViewById(R.id.invite_friends_tv_save_img));
        ShadowActivity.PermissionsRequest ask = shadowOf(invite).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        // The denial is delivered by calling the callback directly with two results, though only
        // the first requested permission is checked above.
        invite.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限被禁止", lastToast());
        assertFalse(poster.exists());

        // With the permission granted to the application, the second tap saves at once, as shown
        // by the immediate toast and a non-empty file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        click(invite.findViewById(R.id.invite_friends_tv_save_img));
        assertEquals("保存成功", lastToast());
        assertTrue(poster.length() > 0);
    }

    @Test
    public void teamListsTheInvitedAccountsPageByPage() {
        String owner = signUp();
        String token = SPManager.getInstance().getString("token");
        String code = SERVER.store().account(owner).inviteCode;
        String last = null;
        // One more than a page: with a page size of 10, eleven accounts are registered, so exactly
        // one row falls on the second page.
        for (int i = 0; i < Store.PAGE_SIZE + 1; i++) {
            last = freshMobile();
            post("v3/users/sendSms", "mobile", last, "event", "register");
            post("v3/users/register", "mobile", last, "verify_code", SERVER.smsCode(last, "register"), "invite_code", code);
        }
        // The owner's token saved before the loop is put back, so the team screen asks for the
        // owner's team.
        SPManager.getInstance().putString("token", token);
        TeamManageActivity team = start(TeamManageActivity.class, null);
        RecyclerView list = team.findViewById(R.id.team_manage_rv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == Store.PAGE_SIZE);
        assertEquals(last, text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.team_tv_nikename)));
        SmartRefreshLayout refresh = team.findViewById(R.id.team_manage_sr);
        pullUp(refresh, list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == Store.PAGE_SIZE + 1);
        pullUp(refresh, list);
        waitFor("the end of the team", () -> "没有更多数据了".equals(footer(refresh)));
        assertEquals(Store.PAGE_SIZE + 1, list.getAdapter().getItemCount());
        // Returning to the top and idling lets the pull-down act as a refresh rather than a scroll
        // of the list.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        serverAt(NO_SERVER);
        pullDown(refresh);
        waitFor("the failed refresh to end", () -> !spinning(refresh));
    }
}
