/*
 * Tests the task and Douyin-binding screens against the shared backend store SERVER.store(). claim
 * creates tasks through the taking_order endpoint, and the tests move them on through upload_url
 * and Store.reviewTask. The tests then check TaskActivity's list tab by tab, when a link is
 * submitted, in recycled rows' countdowns, and when a task video is saved to local storage and the
 * media store. Binding a Douyin account goes through BingTiktokActivity and DouYinEntryNActivity
 * via bind. Screens that subscribe to EventBus are collected in subscribers and unregistered after
 * each test.
 */
package com.solrano.dlz;

import static com.solrano.dlz.WalletTest.mine;
import static com.solrano.dlz.WalletTest.row;
import static com.solrano.dlz.WalletTest.token;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.util.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.activity.BingTiktokActivity;
import com.solrano.dlz.activity.DouYinEntryNActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.TaskActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

/** Tasks: the task list by state, submit a published link, save a task video; bind Douyin accounts. */
public class TaskTest extends AppTestBase {

    /** Screens that subscribe to EventBus; unregistered after each test as their onDestroy would. */
    private final List<Activity> subscribers = new ArrayList<>();

    /**
     * The screens are never destroyed in these tests, so without this they would stay registered
     * on the default EventBus into the next test.
     */
    @After
    public void unregister() {
        for (Activity a : subscribers) {
            EventBus.getDefault().unregister(a);
        }
    }

    /** Claims the video of a goods with videos left that this account has no open task for. */
    private static Store.Task claim(String mobile) {
        // The goods and tasks lists are read inside synchronized(store), so the scan sees them
        // whole even if the server is handling a request at the same time.
        Store store = SERVER.store();
        int uid = store.account(mobile).uid;
        // 0 means no goods found yet; the goods == 0 check keeps the first match, so with goods 3
        // and 5 both free the task is for 3.
        int goods = 0;
        synchronized (store) {
            for (Store.Goods g : store.goods) {
                boolean taken = false;
                for (Store.Task t : store.tasks) {
                    // Any task of this account on the goods counts as taken, whatever its status.
                    taken |= t.uid == uid && t.goodsId == g.id;
                }
                if (g.video_stock > 0 && !taken && goods == 0) {
                    goods = g.id;
                }
            }
        }
        // claim then returns the last task in the store, on the premise that taking_order has just
        // appended it.
        post("v3/main/taking_order", "token", token(), "id", String.valueOf(goods));
        synchronized (store) {
            return store.tasks.get(store.tasks.size() - 1);
        }
    }

    private TaskActivity openTasks(String mobile) {
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_ll_task));
        TaskActivity tasks = next(main, TaskActivity.class);
        // Recorded so that unregister removes TaskActivity from EventBus after the test.
        subscribers.add(tasks);
        return tasks;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, not the child views, so rows scrolled out of view still
        // count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void taskListShowsEachState() {
        // Four tasks: toUpload gets no link, the other three get one, and then one is refused with
        // a reason and one is approved.
        String mobile = signUp();
        Store.Task toUpload = claim(mobile);
        Store.Task inReview = claim(mobile);
        Store.Task refused = claim(mobile);
        Store.Task complete = claim(mobile);
        for (Store.Task t : new Store.Task[]{inReview, refused, complete}) {
            post("v3/users/upload_url", "token", token(), "id", String.valueOf(t.id), "url", "https://v.douyin.com/" + t.id);
        }
        SERVER.store().reviewTask(refused.id, false, "视频与商品不符");
        SERVER.store().reviewTask(complete.id, true, null);

        TaskActivity tasks = openTasks(mobile);
        RecyclerView list = tasks.findViewById(R.id.task_rv);
        waitFor("all four tasks", () -> rows(list) == 4);
        // Without the server a refresh ends, and a tab drops the rows of the one before.
        serverAt(NO_SERVER);
        pullDown(tasks.findViewById(R.id.task_sr));
        waitFor("the failed refresh to end", () -> !spinning(tasks.findViewById(R.id.task_sr)));
        click(tasks.findViewById(R.id.task_rl_refuse));
        // Switching to the refuse tab must drop the rows loaded for the previous tab, leaving one
        // child view in the list.
        waitFor("the old rows to go", () -> list.getChildCount() == 1);
        serverAt(SERVER.url());
        int[] tabs = {R.id.task_rl_upload, R.id.task_rl_examine, R.id.task_rl_complete, R.id.task_rl_refuse};
        Store.Task[] expected = {toUpload, inReview, complete, refused};
        String[] states = {"待上传", "审核中", "已完成", "已拒绝"};
        // Each tab shows exactly one task, matched by its order number with endsWith so that any
        // text in front of the number is allowed.
        for (int i = 0; i < tabs.length; i++) {
            click(tasks.findViewById(tabs[i]));
            String sn = expected[i].orderSn;
            waitFor(states[i], () -> rows(list) == 1 && text(row(list, 0, R.id.item_tv_task_id)
                    .findViewById(R.id.item_tv_task_id)).endsWith(sn));
            assertEquals(states[i], text(row(list, 0, R.id.item_tv_task_id).findViewById(R.id.item_tv_task_stauts)));
        }
        // The refuse tab came last in the loop, so row 0 is the refused task, whose reason icon is
        // shown.
        View refusedRow = row(list, 0, R.id.item_task_ll_stauts);
        assertEquals(View.VISIBLE, refusedRow.findViewById(R.id.item_task_iv_reason).getVisibility());
        // Tapping the status opens a dialog showing the reason given in reviewTask.
        click(refusedRow.findViewById(R.id.item_task_ll_stauts));
        assertEquals("视频与商品不符", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_refused_reason)));
        // The balance equals exactly one commission: approving the completed task paid it, and the
        // refused task paid nothing.
        assertEquals(new BigDecimal(SERVER.store().goods(complete.goodsId).commission_price),
                SERVER.store().account(mobile).balance);
    }

    @Test
    public void submittingTheLinkPutsTheTaskInReviewWithACountdown() {
        String mobile = signUp();
        // The new task starts at status 1, with a visible submit view and a submit time marked as
        // pending.
        Store.Task task = claim(mobile);
        TaskActivity tasks = openTasks(mobile);
        RecyclerView list = tasks.findViewById(R.id.task_rv);
        View submit = row(list, 0, R.id.item_tv_task_submit_url).findViewById(R.id.item_tv_task_submit_url);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals("提交时间：待提交", text(row(list, 0, R.id.item_tv_task_submit_time).findViewById(R.id.item_tv_task_submit_time)));

        click(submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.submit_url_et_input)).setText("v.douyin.com/abc");
        click(dialog.findViewById(R.id.submit_url_tv_submit));
        // A link without a scheme is refused with the server's message in brackets, and the task
        // stays at status 1.
        waitFor("the refusal", () -> "链接格式不正确 (url must start with http)".equals(lastToast()));
        assertEquals(1, task.status);

        click(submit);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.submit_url_et_input)).setText(" https://v.douyin.com/abc ");
        click(dialog.findViewById(R.id.submit_url_tv_submit));
        waitFor("the submission", () -> "提交成功，等待审核".equals(lastToast()));
        // The padded link is accepted, the task moves to status 2, and the link is stored without
        // its surrounding spaces.
        assertEquals(2, task.status);
        assertEquals("https://v.douyin.com/abc", task.url);
        waitFor("the task in review", () -> text(row(list, 0, R.id.item_tv_task_stauts)
                .findViewById(R.id.item_tv_task_stauts)).equals("审核中"));
        // Once the task is in review, its row hides the submit view and shows the countdown view.
        View reviewed = row(list, 0, R.id.item_tv_task_cdv);
        assertEquals(View.GONE, reviewed.findViewById(R.id.item_tv_task_submit_url).getVisibility());
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.item_tv_task_cdv).getVisibility());
    }

    @Test
    public void aRecycledRowCountsDownForItsOwnTask() {
        String mobile = signUp();
        Store.Task newest = null;
        // Each of the six claimed tasks gets a link, so all six are in review and would count
        // down.
        for (int i = 0; i < 6; i++) {
            newest = claim(mobile);
            post("v3/users/upload_url", "token", token(), "id", String.valueOf(newest.id), "url", "https://v.douyin.com/" + newest.id);
        }
        // the task on top is past its review time, the others still count down
        newest.subtime -= 10 * 24 * 3600 * 1000L;
        RecyclerView list = openTasks(mobile).findViewById(R.id.task_rv);
        waitFor("six tasks", () -> rows(list) == 6);
        // 30 steps of 60 px, with the looper idled after each, make the list recycle rows and bind
        // them to other tasks.
        for (int i = 0; i < 30; i++) {
            list.scrollBy(0, 60);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the row at position 0, the newest task, hides its countdown; any recycled row
            // left showing another task's state fails here.
            assertEquals(list.getChildAdapterPosition(row) == 0 ? View.GONE : View.VISIBLE,
                    row.findViewById(R.id.item_tv_task_cdv).getVisibility());
        }
    }

    @Test
    public void savingTheTaskVideoWritesTheWholeFile() throws IOException {
        String mobile = signUp();
        Store.Task task = claim(mobile);
        String video = SERVER.store().goods(task.goodsId).video_url;
        // The saved name is the last path segment of video_url, e.g. files/video/a.mp4 gives
        // a.mp4; any leftover file is deleted first.
        File saved = new File(FileUtil.CAMERA_FILE, video.substring(video.lastIndexOf('/') + 1));
        saved.delete();
        // Android starts the manifest's providers with the app, Robolectric only on first use: start
        // okdownload's, which hands OkDownload its context.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.solrano.dlz.com.liulishuo.okdownload").close();
        // a phone with room on its storage (okdownload checks the free space first)
        ShadowStatFs.registerStats(FileUtil.CAMERA_FILE, 100000, 100000, 100000);
        // the media store of a phone that lets an app of target SDK 28 name the file's path
        ShadowContentResolver.registerProviderInternal("media", null);
        // what the phone's media framework reads from the video
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        TaskActivity tasks = openTasks(mobile);
        View save = row(tasks.findViewById(R.id.task_rv), 0, R.id.item_tv_task_save).findViewById(R.id.item_tv_task_save);
        // The first tap is denied: the app shows the denial toast and writes no file.
        click(save);
        answerPermissions(tasks, false);
        assertEquals("权限被禁止", lastToast());
        assertFalse(saved.exists());

        click(save);
        // The second tap is granted, and the test waits for the success toast.
        answerPermissions(tasks, true);
        waitFor("the saved video", () -> "保存成功".equals(lastToast()));

        byte[] served;
        try (InputStream in = new URL(SERVER.url() + video).openStream()) {
            served = readAll(in);
        }
        // The saved file must match the served video byte for byte.
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        assertEquals(View.GONE, tasks.findViewById(R.id.task_progress_bar).getVisibility());
        // in the media library, taken now (in milliseconds)
        ContentValues values = shadowOf(tasks.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.Video.Media.DATA));
        // DATE_TAKEN is in milliseconds and must lie within 60 seconds of now.
        assertEquals(System.currentTimeMillis(), values.getAsLong(MediaStore.Video.Media.DATE_TAKEN), 60000);

        // a video that cannot be fetched is not reported as saved
        Store.Goods goods = SERVER.store().goods(claim(mobile).goodsId);
        String url = goods.video_url;
        // Points the newly claimed task's video at an unreachable server; the finally block puts
        // the URL back so the store is left as it was.
        goods.video_url = NO_SERVER + "files/video/gone.mp4";
        try {
            click(tasks.findViewById(R.id.task_rl_upload));
            // Reopening the upload tab loads the second task, and row 0 is taken as the new one.
            waitFor("the second task", () -> rows(tasks.findViewById(R.id.task_rv)) == 2);
            click(row(tasks.findViewById(R.id.task_rv), 0, R.id.item_tv_task_save).findViewById(R.id.item_tv_task_save));
            waitFor("the failure", () -> "保存失败".equals(lastToast()));
            // A failed download adds no second media-store insert.
            assertEquals(1, shadowOf(tasks.getContentResolver()).getInsertStatements().size());
        } finally {
            goods.video_url = url;
        }
    }

    /** Answers the system's permission screen the app opened, as Android does. */
    private static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        // Results use 0 for granted and -1 for denied, the values of
        // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, one per requested permission.
        int[] results = new int[ask.requestedPermissions.length];
        Arrays.fill(results, grant ? 0 : -1);
        if (grant) {
            // Granting on the application shadow as well means later permission checks see the
            // grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Delivers the answer as the result of the permission activity the app started for result,
        // then idles so the app's callback runs.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads in 8192-byte chunks until read returns -1; an empty stream gives an empty array.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Binds through the input form: the Douyin stand-in answers with a code at once. */
    private static void bind(BingTiktokActivity tiktok, String url) {
        ((EditText) tiktok.findViewById(R.id.tiktok_et_input_name)).setText(url);
        click(tiktok.findViewById(R.id.tiktok_tv_bind));
        DouYinEntryNActivity entry = next(tiktok, DouYinEntryNActivity.class);
        // The entry activity finishes once it has handled the code, which marks the end of the
        // bind.
        waitFor("the entry closing", entry::isFinishing);
    }

    @Test
    public void bindingADouyinAccountListsIt() {
        String mobile = signUp();
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_tiktok));
        BingTiktokActivity tiktok = next(main, BingTiktokActivity.class);
        subscribers.add(tiktok);
        assertEquals(View.VISIBLE, tiktok.findViewById(R.id.tiktok_cl_input).getVisibility());
        click(tiktok.findViewById(R.id.tiktok_tv_bind));
        // Tapping bind with an empty input only shows a prompt toast.
        assertEquals("请输入抖音主页链接", lastToast());

        bind(tiktok, "https://www.douyin.com/user/one");
        RecyclerView list = tiktok.findViewById(R.id.tiktok_rv);
        waitFor("the listed account", () -> tiktok.findViewById(R.id.tiktok_ll_list).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(list));
        // The newest Douyin record in the store belongs to this account and keeps the entered
        // homepage link.
        Store.Douyin bound = SERVER.store().douyins.get(SERVER.store().douyins.size() - 1);
        assertEquals(SERVER.store().account(mobile).uid, bound.uid);
        assertEquals("https://www.douyin.com/user/one", bound.mainUrl);
        View row = row(list, 0, R.id.tiktok_tv_nikename);
        assertEquals(bound.nickname, text(row.findViewById(R.id.tiktok_tv_nikename)));
        assertEquals("审核中", text(row.findViewById(R.id.tiktok_tv_stuats)));
        // With one bound account, this account's screen hides the add view.
        assertEquals(View.GONE, tiktok.findViewById(R.id.bind_v_add).getVisibility());

        // Tapping the row opens the data panel with the account's link.
        click(row.findViewById(R.id.tiktok_rl_list_item));
        assertEquals(View.VISIBLE, tiktok.findViewById(R.id.tiktok_ll_data).getVisibility());
        assertEquals("https://www.douyin.com/user/one", text(tiktok.findViewById(R.id.tiktok_tv_link)));
    }

    @Test
    public void aDiamondMemberBindsASecondAccount() {
        String mobile = signUp();
        // Member level 2 is set before binding; the first account is bound directly through
        // add_main_url and get_user_info.
        setMember(mobile, 2);
        post("v3/dy/add_main_url", "token", token(), "main_url", "https://www.douyin.com/user/first");
        post("v3/dy/get_user_info", "token", token(), "code", "first");
        BingTiktokActivity tiktok = start(BingTiktokActivity.class, null);
        subscribers.add(tiktok);
        RecyclerView list = tiktok.findViewById(R.id.tiktok_rv);
        waitFor("the first account", () -> rows(list) == 1);
        // At this level, one bound account still leaves the add view visible.
        assertEquals(View.VISIBLE, tiktok.findViewById(R.id.bind_v_add).getVisibility());

        click(tiktok.findViewById(R.id.bind_v_add));
        assertEquals(View.VISIBLE, tiktok.findViewById(R.id.tiktok_cl_input).getVisibility());
        bind(tiktok, "https://www.douyin.com/user/second");
        waitFor("two accounts", () -> rows(list) == 2);
        // After the second account, the add view is hidden.
        assertEquals(View.GONE, tiktok.findViewById(R.id.bind_v_add).getVisibility());
    }
}
