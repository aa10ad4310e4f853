/*
 * Drives the app's first-run path under Robolectric against the backend at SERVER and the values
 * kept in SPManager. The tests cover the splash screen handing over to MainActivity and its home
 * goods, the privacy-agreement dialog and its link page, the update dialog that downloads an APK
 * and hands it to the installer, and the storage-permission request that comes before the update
 * check. Further tests cover recreating the tab host and error replies reaching
 * ResultCallback.onFailure. The agreement and update dialogs can be shown at the same time, so
 * tests find each one through dialogWith by a view id only that dialog holds.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.net.callback.ResultCallback;
import com.app.util.SPManager;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.SplashActivity;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.fragment.HomeFragment;
import com.solrano.dlz.fragment.MineFragment;
import com.solrano.dlz.model.controller.RequestControllerImpl;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Start: the splash screen hands on to the tab host, whose home tab loads from the backend. */
public class StartTest extends AppTestBase {

    /**
     * The order matters: aRefusedStoragePermissionSkipsTheUpdateCheck compares the requested
     * permissions to this array with assertArrayEquals. The update tests grant both before
     * starting MainActivity, so the update check runs without a permission prompt.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void splashSeedsTheFirstRunAndOpensTheHomeTab() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the main looper by 1600 ms of virtual time, so the splash's delayed hand-off
        // runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // With no earlier run, these asserts expect the splash to have stored an empty token and
        // member -1.
        assertEquals("", SPManager.getInstance().getString("token"));
        assertEquals(-1, SPManager.getInstance().getInt("member"));
        assertTrue(splash.isFinishing());

        MainActivity main = next(splash, MainActivity.class);
        // An activated home icon is how the tab host marks the home tab as selected.
        assertTrue(main.findViewById(R.id.main_iv_home).isActivated());
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);
        // The first page of goods from the backend holds exactly 10 items.
        waitFor("the first page of goods", () -> goods.getAdapter().getItemCount() == 10);
    }

    @Test
    public void privacyAgreementShowsUntilAgreedAndLinksToTheAgreementPage() {
        // Nothing has stored is_agree yet, so the agreement dialog is showing right after start.
        MainActivity main = start(MainActivity.class, null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // The 《...》 link opens the agreement page on the backend.
        TextView tips = first.findViewById(R.id.dialog_tv_agreement_tips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        // Clicking the first clickable span in the tips text starts WebActivity from the tab host.
        WebActivity web = next(main, WebActivity.class);
        assertEquals(main.getString(R.string.str_agreement), text(web.findViewById(R.id.web_tv_title)));
        assertEquals(SERVER.url() + "agreement", shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());

        // Refusing closes the dialog but stores nothing, so the next start asks again.
        click(first.findViewById(R.id.dialog_tv_agreement_cancle));
        // Cancelling closes the dialog while is_agree stays false.
        assertFalse(first.isShowing());
        assertFalse(SPManager.getInstance().getBoolean("is_agree"));
        start(MainActivity.class, null);
        Dialog second = ShadowDialog.getLatestDialog();
        // A fresh start builds a new dialog rather than reshowing the first one.
        assertNotSame(first, second);
        click(second.findViewById(R.id.dialog_tv_agreement_agree));
        assertFalse(second.isShowing());
        assertTrue(SPManager.getInstance().getBoolean("is_agree"));

        start(MainActivity.class, null);
        // No new dialog is shown on this start, so getLatestDialog still returns the second,
        // already closed dialog, and the assert passes only if nothing new appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateDownloadsTheWholeApkAndOffersToInstallIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With storage granted up front, MainActivity goes straight to the update check.
        shadowOf(app).grantPermissions(STORAGE);
        start(MainActivity.class, null);
        waitFor("the update dialog", () -> dialogWith(R.id.app_update_tv_update) != null);
        Dialog update = dialogWith(R.id.app_update_tv_update);
        Dialog agreement = dialogWith(R.id.dialog_tv_agreement_agree);
        // The update dialog opens while the agreement dialog, with is_agree unset, is still
        // showing.
        assertTrue(agreement.isShowing());
        assertEquals("1. 新增抖音账号绑定\n2. 修复已知问题", text(update.findViewById(R.id.app_update_tv_content)));
        assertEquals(View.VISIBLE, update.findViewById(R.id.app_update_v_cancle).getVisibility());

        click(update.findViewById(R.id.app_update_tv_update));
        assertFalse(update.isShowing());
        // The download ends after the click, so the test waits until the installer activity has
        // been started.
        waitFor("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through the app's FileProvider authority as update_2.apk under the
        // external files Download folder.
        assertEquals("content://com.solrano.dlz.fileprovider/external_files/Download/update_2.apk",
                install.getData().toString());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_2.apk");
        byte[] served;
        // Comparing the full served byte array with the saved file shows that the whole APK was
        // written, not just a part of it.
        try (InputStream in = new URL(SERVER.url() + "files/apk/app-release.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // The finished notification installs the same file when tapped.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification is posted with id 1; when finished, its text reports 100%.
        Notification done = shadowOf(nm).getNotification(1);
        assertEquals("已下载100%", shadowOf(done).getContentText());
        // The notification's content intent carries the same URI as the installer intent, so
        // tapping it opens the same file.
        assertEquals(install.getData(), shadowOf(done.contentIntent).getSavedIntent().getData());

        // The agreement under the update dialog can still be agreed to and closes.
        click(agreement.findViewById(R.id.dialog_tv_agreement_agree));
        assertFalse(agreement.isShowing());
    }

    @Test
    public void theUpdateDialogClosesAfterTheAgreementCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        start(MainActivity.class, null);
        waitFor("the update dialog", () -> dialogWith(R.id.app_update_tv_update) != null);
        Dialog update = dialogWith(R.id.app_update_tv_update);
        // Agrees first and only then cancels the update dialog; this checks the update dialog
        // still closes after the agreement dialog has gone.
        click(dialogWith(R.id.dialog_tv_agreement_agree).findViewById(R.id.dialog_tv_agreement_agree));
        click(update.findViewById(R.id.app_update_v_cancle));
        assertFalse(update.isShowing());
    }

    @Test
    public void aRefusedStoragePermissionSkipsTheUpdateCheck() {
        // Storing is_agree beforehand keeps the agreement dialog away, so any dialog would have to
        // come from the update check.
        SPManager.getInstance().putBoolean("is_agree", true);
        MainActivity main = start(MainActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Calls the result callback directly with both permissions denied, as the system would
        // after the user refuses.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被禁止", lastToast());
        // Gives any pending update check 500 ms of virtual time; no dialog may appear during it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecreatedTabHostShowsTheHomeTabOnce() {
        SPManager.getInstance().putBoolean("is_agree", true);
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the Mine tab before recreating, so restoring the fragments must not add a
        // second HomeFragment or show both tabs.
        click(host.get().findViewById(R.id.main_ll_mine));
        host.recreate();
        int homes = 0;
        int shown = 0;
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment ? 1 : 0;
            // Counts the home and mine fragments that are not hidden; exactly one may be visible.
            shown += (f instanceof HomeFragment || f instanceof MineFragment) && !f.isHidden() ? 1 : 0;
        }
        assertEquals(1, homes);
        assertEquals(1, shown);
    }

    /** The last dialog shown that holds a view with this id, or null. */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        // Every match overwrites found, so the dialog shown last wins; if no shown dialog holds
        // the id, the result is null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** A reply with an error status still reaches its caller, for a get, a post and an upload alike. */
    @Test
    public void repliesWithAnErrorStatusReachTheCaller() throws Exception {
        // A temporary file serves as the avatar for the upload request.
        File avatar = File.createTempFile("avatar", ".png");
        // Points the app at SERVER.url() + "down/", so each of the three requests gets a reply
        // with an error status.
        serverAt(SERVER.url() + "down/");
        List<Throwable> failures = new ArrayList<>();
        RequestControllerImpl controller = new RequestControllerImpl();
        controller.appUpdate(1, failures(failures));
        controller.getVerid("13800000001", "login", failures(failures));
        controller.uploadAvatar("", avatar, failures(failures));
        // All three callbacks, for get, post and upload, must report a failure; a reply that never
        // reaches onFailure keeps the count below three.
        waitFor("three failures", () -> failures.size() == 3);
    }

    private static <T> ResultCallback<T> failures(List<Throwable> into) {
        // Only onFailure is overridden; each failure is appended to the given list.
        return new ResultCallback<T>() {
            @Override
            public void onFailure(Throwable t) {
                into.add(t);
            }
        };
    }
}
