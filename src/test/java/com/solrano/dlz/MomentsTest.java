/*
 * Drives the moments tab of MainActivity against the test backend and checks it against the
 * materials held in SERVER.store(). The tab lists materials by type, pages them, and opens an
 * image viewer from thumbnails. Sharing a material counts a hit, copies its text, saves its images
 * under FileUtil.SDPATH and then shows a share dialog. The expected values come from materials and
 * names, which re-read the store on each call. Tests that change the store lock on it and undo the
 * change in a finally block, so later tests find the same data even when an assertion fails.
 */
package com.solrano.dlz;

import static com.solrano.dlz.CourseTest.dialog;
import static com.solrano.dlz.CourseTest.footer;
import static com.solrano.dlz.CourseTest.pullUp;
import static com.solrano.dlz.CourseTest.row;
import static com.solrano.dlz.CourseTest.tab;
import static com.solrano.dlz.CourseTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.util.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.solrano.dlz.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Moments: materials by type with paging and the image viewer; sharing a material. */
public class MomentsTest extends AppTestBase {

    /**
     * Filters the store's materials by material_type and keeps store order, which is the order the
     * rows are compared in. The tests treat type 1 as the business tab, shown first, and type 2 as
     * the talent tab. The result is a new list, so callers can hold it while the store changes.
     */
    private static List<Store.Material> materials(int type) {
        List<Store.Material> list = new ArrayList<>();
        for (Store.Material m : SERVER.store().materials) {
            if (m.material_type == type) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The names of one type in store order, for comparison with the nickname text of each row.
     */
    private static List<String> names(int type) {
        List<String> names = new ArrayList<>();
        for (Store.Material m : materials(type)) {
            names.add(m.name);
        }
        return names;
    }

    /**
     * Fetches an address straight from the server, bypassing the app, so a saved file can be
     * compared byte for byte with what the server serves.
     */
    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void materialsByTypeWithPagingAndTheImageViewer() {
        // Adds PAGE_SIZE talent materials so the talent list fills at least one whole page, which
        // the paging checks below rely on.
        List<Store.Material> added = new ArrayList<>();
        for (int i = 0; i < Store.PAGE_SIZE; i++) {
            Store.Material m = new Store.Material();
            // Ids run from 9000 to 9000 + PAGE_SIZE - 1, one for each added material.
            m.id = 9000 + i;
            m.material_type = 2;
            m.name = "达人" + i;
            m.content = "文案" + i;
            // An empty, non-null image list gives these rows no thumbnails.
            m.images = new ArrayList<>();
            m.createtime = "2020-01-01 10:00:00";
            added.add(m);
        }
        // The store object is the lock for changes to its material list, here and in each finally
        // block.
        synchronized (SERVER.store()) {
            SERVER.store().materials.addAll(added);
        }
        try {
            MainActivity main = tab(R.id.main_ll_moments);
            RecyclerView list = main.findViewById(R.id.moments_rv);
            View refresh = main.findViewById(R.id.moments_sr);
            // The list's grandparent is the scrolling container that pullUp needs alongside the
            // refresh layout. A change in the list's nesting changes what this cast picks.
            View scroll = (View) list.getParent().getParent();
            // The business tab loads first. Its first fetch has finished once the row count equals
            // the store's number of type 1 materials.
            waitFor("the business materials", () -> list.getAdapter().getItemCount() == materials(1).size());
            assertEquals(names(1), texts(list, 0, R.id.moments_tv_nikename));
            Store.Material first = materials(1).get(0);
            View row = row(list, 0);
            assertEquals(first.content, text(row.findViewById(R.id.moments_tv_content)));
            assertEquals(String.valueOf(first.hits), text(row.findViewById(R.id.moments_tv_share_count)));
            RecyclerView images = row.findViewById(R.id.moments_rv_images);
            // One thumbnail per image address. Tapping row(images, 1) below needs the first
            // business material to have at least two images.
            assertEquals(first.images.size(), images.getAdapter().getItemCount());

            // A thumbnail opens the image viewer, a tap on the image closes it.
            click(row(images, 1).findViewById(R.id.moments_iv_img));
            Dialog viewer = dialog();
            click(viewer.findViewById(R.id.dialog_iv_image));
            assertFalse(viewer.isShowing());

            // The business list ends on its first page.
            pullUp(refresh, scroll);
            // Every business material fits on the first page, so pulling up loads nothing more:
            // the footer shows its end text and the count stays the same.
            waitFor("the end of the business list", () -> "没有更多数据了".equals(footer(refresh)));
            assertEquals(materials(1).size(), list.getAdapter().getItemCount());

            // The talent tab pages on until its list ends.
            click(main.findViewById(R.id.moments_rl_talent_material));
            // Switching tabs reloads from the first page, which holds exactly PAGE_SIZE rows
            // because the talent list is at least that long.
            waitFor("the first talent page", () -> list.getAdapter().getItemCount() == Store.PAGE_SIZE);
            // The underline marks the selected tab: the talent line shows and the business line
            // hides.
            assertEquals(View.VISIBLE, main.findViewById(R.id.moments_v_talent_line).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.moments_v_business_line).getVisibility());
            pullUp(refresh, scroll);
            // The second pull brings in the rest, so the rows equal every talent material in store
            // order.
            waitFor("the second talent page", () -> list.getAdapter().getItemCount() == materials(2).size());
            assertEquals(names(2), texts(list, 0, R.id.moments_tv_nikename));
            pullUp(refresh, scroll);
            // A third pull finds no more data, and the footer switches to its end text.
            waitFor("the end of the talent list", () -> "没有更多数据了".equals(footer(refresh)));
            assertEquals(materials(2).size(), list.getAdapter().getItemCount());
        } finally {
            synchronized (SERVER.store()) {
                // Takes the added materials back out, even after a failure, so other tests see the
                // original store.
                SERVER.store().materials.removeAll(added);
            }
        }
    }

    @Test
    public void aTypeWithoutMaterialsShowsTheEmptyView() {
        // Keeps the removed talent materials so finally can append them again. They return at the
        // end of the list, after any other materials.
        List<Store.Material> talents = materials(2);
        synchronized (SERVER.store()) {
            SERVER.store().materials.removeAll(talents);
        }
        try {
            MainActivity main = tab(R.id.main_ll_moments);
            RecyclerView list = main.findViewById(R.id.moments_rv);
            waitFor("the business materials", () -> list.getAdapter().getItemCount() == materials(1).size());
            click(main.findViewById(R.id.moments_rl_talent_material));
            // The empty view is captured once, from the adapter of the first load.
            View empty = ((BaseQuickAdapter) list.getAdapter()).getEmptyView();
            // An adapter without data still reports one item, the empty view row, so the item
            // count is 1 here rather than 0.
            waitFor("the empty view alone", () -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty()
                    && list.getAdapter().getItemCount() == 1 && empty.getVisibility() == View.VISIBLE);
            ViewGroup refresh = main.findViewById(R.id.moments_sr);
            // A refresh on an empty type must still stop the spinner.
            pullDown(refresh);
            waitFor("the refresh to end", () -> !spinning(refresh));

            // Points the app at an unreachable address, so the next refresh fails with the failure
            // toast and the spinner still stops.
            serverAt(NO_SERVER);
            pullDown(refresh);
            waitFor("the failure", () -> "网络请求失败".equals(lastToast()));
            assertFalse(spinning(refresh));
        } finally {
            synchronized (SERVER.store()) {
                SERVER.store().materials.addAll(talents);
            }
        }
    }

    /**
     * The device as okdownload needs it: its provider from the manifest installed as Android does
     * when the process starts (Robolectric creates providers only when asked), and free storage.
     */
    static void downloadHost() {
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.solrano.dlz.com.liulishuo.okdownload");
        // Robolectric reports no free space: give FileUtil's storage some.
        ShadowStatFs.registerStats(new File(FileUtil.SDPATH).getParentFile(), 10000, 10000, 10000);
    }

    @Test
    public void sharingCountsCopiesAndSavesTheImages() throws Exception {
        // Done before the tab opens, so the provider and the free space exist when the share
        // starts its download.
        downloadHost();
        MainActivity main = tab(R.id.main_ll_moments);
        RecyclerView list = main.findViewById(R.id.moments_rv);
        waitFor("the business materials", () -> list.getAdapter().getItemCount() == materials(1).size());
        Store.Material material = materials(1).get(0);
        // The starting count, to check that one share adds exactly one hit.
        int hits = material.hits;
        // With storage already granted, the share click goes straight to saving.
        // refusedStorageSavesNothing shows the permission request that happens otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Deletes earlier copies, so the isFile checks below prove that this share wrote them.
        for (String image : material.images) {
            Files.deleteIfExists(new File(FileUtil.SDPATH, new File(image).getName()).toPath());
        }

        // an enlarged image left open under the share dialog
        click(row((RecyclerView) row(list, 0).findViewById(R.id.moments_rv_images), 0).findViewById(R.id.moments_iv_img));
        // The viewer stays open under the share flow. At the end it must still close on a tap.
        Dialog viewer = dialog();
        click(row(list, 0).findViewById(R.id.moments_tv_share_count));
        // material is the store's own object, so the server's increment is visible on it directly.
        waitFor("the share count", () -> material.hits == hits + 1);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The material's text becomes the clipboard's first item.
        assertEquals(material.content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The files are checked only after the dialog shows, so each must be fully written by
        // then.
        waitFor("the share dialog", () -> dialogShows(R.id.dialog_tv_moments_ok));
        for (String image : material.images) {
            // Each image is saved under the last segment of its address.
            File file = new File(FileUtil.SDPATH, new File(image).getName());
            assertTrue(file.getPath(), file.isFile());
            assertArrayEquals(bytes(SERVER.url() + image), Files.readAllBytes(file.toPath()));
        }
        Dialog share = dialog();
        click(share.findViewById(R.id.dialog_tv_moments_ok));
        assertFalse(share.isShowing());
        // Closing the share dialog leaves the viewer underneath open, and a tap on its image still
        // closes it.
        click(viewer.findViewById(R.id.dialog_iv_image));
        assertFalse(viewer.isShowing());
    }

    @Test
    public void aMissingImageOpensNoShareDialog() {
        downloadHost();
        // Changes the store's own material without locking. The finally block removes the added
        // address again.
        Store.Material material = materials(1).get(0);
        // the last image's address is unreachable
        String gone = NO_SERVER + "files/material/gone.png";
        material.images.add(gone);
        try {
            MainActivity main = tab(R.id.main_ll_moments);
            RecyclerView list = main.findViewById(R.id.moments_rv);
            waitFor("the business materials", () -> list.getAdapter().getItemCount() == materials(1).size());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(row(list, 0).findViewById(R.id.moments_tv_share_count));
            // A failed save shows the failure toast instead of the share dialog.
            waitFor("the failure", () -> "图片保存失败".equals(lastToast()));
            assertFalse(dialogShows(R.id.dialog_tv_moments_ok));
        } finally {
            material.images.remove(gone);
        }
    }

    @Test
    public void refusedStorageSavesNothing() {
        MainActivity main = tab(R.id.main_ll_moments);
        RecyclerView list = main.findViewById(R.id.moments_rv);
        waitFor("the business materials", () -> list.getAdapter().getItemCount() == materials(1).size());
        Store.Material material = materials(1).get(0);
        int hits = material.hits;

        click(row(list, 0).findViewById(R.id.moments_tv_share_count));
        // Robolectric records the request instead of showing a system dialog. The test answers it
        // itself.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // One PERMISSION_DENIED result for each requested permission, matching the array lengths
        // the callback expects.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The user refuses in the system's dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("权限被禁止", lastToast());
        // The hit is still counted even though saving was refused.
        waitFor("the share count", () -> material.hits == hits + 1);
        assertFalse(dialogShows(R.id.dialog_tv_moments_ok));
    }

    /**
     * Checks only the most recent dialog. The share dialog is recognised by its OK view. The
     * result is false when no dialog was ever created or the latest one is closed.
     */
    private static boolean dialogShows(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }
}
