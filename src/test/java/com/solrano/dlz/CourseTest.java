/*
 * Robolectric tests of the course tab and course playback, checked against the shared test server
 * whose store also supplies every expected title, speaker and play count. The static helpers set
 * up state and read the screen: loggedOut clears the saved login, tab opens MainActivity on one
 * tab, row and texts read laid-out list rows, pullUp and footer drive the refresh layout's
 * load-more, and dialog returns the showing dialog. A test that adds or removes store courses
 * undoes it in a finally block, because the store outlives each test. DataTest reuses several of
 * these helpers.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.app.util.SPManager;
import com.solrano.dlz.activity.CourseDetailsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** Course: the header with its categories, the list by category with paging, playing a course. */
public class CourseTest extends AppTestBase {

    /** The state the splash leaves on a first run: no token, no membership. */
    static void loggedOut() {
        // Both values are overwritten so that a test starts as a guest whatever an earlier test
        // saved. The tests below then expect a login prompt on load-more or play.
        SPManager.getInstance().putString("token", "");
        SPManager.getInstance().putInt("member", -1);
    }

    /** Opens the tab host and one of its tabs. */
    static MainActivity tab(int tabId) {
        MainActivity main = start(MainActivity.class, null);
        // The tab is chosen by clicking its view in the bottom bar, the same way a user switches
        // tabs.
        click(main.findViewById(tabId));
        return main;
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling first and then idling the main looper lays the row out; without this,
        // findViewHolderForAdapterPosition returns null for a position off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view in every item row, header rows skipped. */
    static List<String> texts(RecyclerView list, int header, int viewId) {
        List<String> texts = new ArrayList<>();
        // Counting starts at header, so header rows are skipped; the course list has one header
        // row, so header 1 reads positions 1 to count - 1.
        for (int i = header; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i).findViewById(viewId)));
        }
        return texts;
    }

    /** The user scrolls the content to its end and pulls up on the refresh layout. */
    static void pullUp(View refresh, View content) {
        // Scrolling the content to its end first makes the drag below a pull-up at the bottom of
        // the list rather than an ordinary scroll.
        content.scrollBy(0, 1000000);
        shadowOf(Looper.getMainLooper()).idle();
        // The finger starts at 80% of the layout's height and moves up 300 px in three steps; for
        // a 1000 px high layout the points are 800, 770, 600 and 500.
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        float[] path = {y, y - 30, y - 200, y - 300};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            // The first point is a down, the last an up, and the points between are moves, each
            // event 20 ms after the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, path[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling again runs whatever the release posted, such as the load-more request or the
        // refusal dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the refresh layout's footer. */
    static String footer(View refresh) {
        android.view.ViewGroup group = (android.view.ViewGroup) refresh;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The footer is found by type among the layout's children; the method returns null
            // when there is none.
            if (group.getChildAt(i) instanceof ClassicsFooter) {
                return text(group.getChildAt(i));
            }
        }
        return null;
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a dialog was shown at some point and is still showing.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static List<String> titles(int classify) {
        List<String> titles = new ArrayList<>();
        for (Store.Course c : SERVER.store().courses) {
            // Classify 0 stands for every course, matching header position 0, and store order is
            // kept because the list is expected to show courses in that order.
            if (classify == 0 || c.classify_id == classify) {
                titles.add(c.title);
            }
        }
        return titles;
    }

    private static Store.Course course(int position) {
        // Store order equals list order, so course(0) is the row at adapter position 1, just below
        // the header.
        return SERVER.store().courses.get(position);
    }

    @Test
    public void headerAndListByCategory() {
        loggedOut();
        MainActivity main = tab(R.id.main_ll_course);
        RecyclerView classes = main.findViewById(R.id.course_rv_calss);
        RecyclerView list = main.findViewById(R.id.course_rv);
        // The header holds four category entries, and the list holds one header row plus one row
        // per course in the store.
        waitFor("the header and the list", () -> classes.getAdapter().getItemCount() == 4
                && list.getAdapter().getItemCount() == 1 + titles(0).size());
        assertEquals("全部", text(row(classes, 0).findViewById(R.id.course_classify_tv_name)));
        assertEquals("带货技巧", text(row(classes, 2).findViewById(R.id.course_classify_tv_name)));
        assertEquals(View.VISIBLE, row(classes, 0).findViewById(R.id.course_classify_v_name_line).getVisibility());
        assertEquals(titles(0), texts(list, 1, R.id.item_tv_course_title));
        assertEquals(course(0).speaker, text(row(list, 1).findViewById(R.id.item_tv_course_content)));
        assertEquals(String.valueOf(course(0).play_num), text(row(list, 1).findViewById(R.id.item_tv_course_browse)));

        // The second category lists only its own courses and takes the underline.
        click(row(classes, 2));
        // Header position 2 lists the courses with classify_id 2, so header positions line up with
        // category ids.
        waitFor("the courses of one category", () -> list.getAdapter().getItemCount() == 1 + titles(2).size());
        assertEquals(titles(2), texts(list, 1, R.id.item_tv_course_title));
        assertEquals(View.VISIBLE, row(classes, 2).findViewById(R.id.course_classify_v_name_line).getVisibility());
        assertEquals(View.INVISIBLE, row(classes, 0).findViewById(R.id.course_classify_v_name_line).getVisibility());

        click(row(classes, 0));
        waitFor("all courses again", () -> list.getAdapter().getItemCount() == 1 + titles(0).size());
        assertEquals(titles(0), texts(list, 1, R.id.item_tv_course_title));
    }

    @Test
    public void morePagesNeedLoginAndMembershipAndEnd() {
        // One extra page of courses in category 3 (type 2, ids from 9000) ensures the store holds
        // more than one page, so a load-more has a second page to fetch.
        List<Store.Course> added = new ArrayList<>();
        for (int i = 0; i < Store.PAGE_SIZE; i++) {
            Store.Course c = new Store.Course();
            c.id = 9000 + i;
            c.classify_id = 3;
            c.type = 2;
            c.title = "补充课程" + i;
            c.content_url = "course/5";
            added.add(c);
        }
        // The list is changed under the store's lock, and the cleanup in finally takes the same
        // lock.
        synchronized (SERVER.store()) {
            SERVER.store().courses.addAll(added);
        }
        try {
            loggedOut();
            MainActivity main = tab(R.id.main_ll_course);
            RecyclerView list = main.findViewById(R.id.course_rv);
            View refresh = main.findViewById(R.id.course_sr);
            // The first page holds exactly PAGE_SIZE rows, plus the header.
            waitFor("the first page", () -> list.getAdapter().getItemCount() == 1 + Store.PAGE_SIZE);

            // Logged out: the prompt leads to the login.
            pullUp(refresh, list);
            click(dialog().findViewById(R.id.dialog_load_goods_tv_ok));
            next(main, LoginActivity.class);

            // Logged in without membership: the prompt leads to the VIP offers.
            String mobile = signUp();
            pullUp(refresh, list);
            click(dialog().findViewById(R.id.dialog_load_goods_tv_ok));
            next(main, OpenVIPActivity.class);
            // The refused load-more left the list at its first page.
            assertEquals(1 + Store.PAGE_SIZE, list.getAdapter().getItemCount());

            // A member gets the second page appended, then the end of the list.
            setMember(mobile, 1);
            pullUp(refresh, list);
            // The total includes the added courses. Once the second page arrives, the list holds
            // every course, so that page is the last one.
            int total = titles(0).size();
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 1 + total);
            assertEquals(titles(0), texts(list, 1, R.id.item_tv_course_title));
            pullUp(refresh, list);
            waitFor("the end of the list", () -> footer(refresh).equals("没有更多数据了"));
            // The header's no-data view stays hidden at the end of a full list; the next test
            // shows it only for an empty category.
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.course_ll_not_data).getVisibility());
            assertEquals(1 + total, list.getAdapter().getItemCount());
        } finally {
            synchronized (SERVER.store()) {
                // The added courses are removed whether or not the test passed, so later tests see
                // the original store.
                SERVER.store().courses.removeAll(added);
            }
        }
    }

    @Test
    public void aRefreshEndsOnAnEmptyCategoryAndOnAFailedCall() {
        // Every course of category 3 is taken out, so header position 3 becomes an empty category.
        List<Store.Course> third = new ArrayList<>();
        for (Store.Course c : SERVER.store().courses) {
            if (c.classify_id == 3) {
                third.add(c);
            }
        }
        synchronized (SERVER.store()) {
            SERVER.store().courses.removeAll(third);
        }
        try {
            MainActivity main = tab(R.id.main_ll_course);
            RecyclerView classes = main.findViewById(R.id.course_rv_calss);
            RecyclerView list = main.findViewById(R.id.course_rv);
            ViewGroup refresh = main.findViewById(R.id.course_sr);
            waitFor("the header", () -> classes.getAdapter().getItemCount() == 4);
            click(row(classes, 3));
            pullDown(refresh);
            // The refresh of the empty category must stop spinning and show the no-data view in
            // the header row.
            waitFor("the empty category, refreshed", () -> !spinning(refresh)
                    && row(list, 0).findViewById(R.id.course_ll_not_data).getVisibility() == View.VISIBLE);

            // With the app pointed at NO_SERVER, the next refresh must fail, show the failure
            // toast and still stop spinning.
            serverAt(NO_SERVER);
            pullDown(refresh);
            waitFor("the failure", () -> "网络请求失败".equals(lastToast()));
            assertFalse(spinning(refresh));
        } finally {
            synchronized (SERVER.store()) {
                // The removed courses go back at the end of the store's list.
                SERVER.store().courses.addAll(third);
            }
        }
    }

    @Test
    public void playingAVideoAndAWebCourse() {
        String mobile = signUp();
        setMember(mobile, 1);
        MainActivity main = tab(R.id.main_ll_course);
        RecyclerView list = main.findViewById(R.id.course_rv);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 1 + titles(0).size());

        Store.Course video = course(0);
        // The test relies on store order: course(0) must be a video course (type 1) and course(1)
        // a web course (type 2), one for each way of playing.
        assertEquals(1, video.type);
        int plays = video.play_num;
        click(row(list, 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is launched by hand through buildActivity, so the test holds the
        // controller it needs for the configuration changes below.
        ActivityController<CourseDetailsActivity> controller = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        CourseDetailsActivity details = controller.get();
        // Opening a course raises its play count in the server store by one.
        waitFor("the play count", () -> video.play_num == plays + 1);
        assertEquals(video.title, text(details.findViewById(R.id.course_details_tv_title)));
        VideoView vv = details.findViewById(R.id.course_details_vv);
        // The video path is the server URL followed by the course's relative video_url, and
        // playback has been started.
        assertEquals(SERVER.url() + video.video_url, shadowOf(vv).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());

        // Turned to landscape the video fills the screen without the title bar, and back.
        View title = details.findViewById(R.id.course_details_rl_title);
        View frame = details.findViewById(R.id.course_details_fl_video);
        int height = frame.getLayoutParams().height;
        // A copy of the current configuration is taken, so that only the orientation differs.
        Configuration config = new Configuration(details.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(height, frame.getLayoutParams().height);
        // The same instance shows the activity handled both changes itself rather than being
        // recreated, which Robolectric's configurationChange does otherwise.
        assertTrue(controller.get() == details);

        Store.Course web = course(1);
        assertEquals(2, web.type);
        int webPlays = web.play_num;
        // Row 2 is course(1), the web course.
        click(row(list, 2));
        WebActivity page = next(main, WebActivity.class);
        waitFor("the play count", () -> web.play_num == webPlays + 1);
        assertEquals(web.title, text(page.findViewById(R.id.web_tv_title)));
        // The web page loads the server URL followed by the course's content_url.
        assertEquals(SERVER.url() + web.content_url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }

    @Test
    public void playingNeedsLoginAndMembership() {
        loggedOut();
        MainActivity main = tab(R.id.main_ll_course);
        RecyclerView list = main.findViewById(R.id.course_rv);
        // More than one item means at least one course row beyond the header.
        waitFor("the list", () -> list.getAdapter().getItemCount() > 1);
        int plays = course(0).play_num;
        click(row(list, 1));
        next(main, LoginActivity.class);

        signUp();
        // After signUp the user is logged in but not a member, so the same click now shows the
        // membership dialog instead of the login.
        click(row(list, 1));
        Dialog dialog = dialog();
        assertEquals("开通会员后即可观看全部课程", text(dialog.findViewById(R.id.dialog_tv_course_tips)));
        click(dialog.findViewById(R.id.dialog_tv_course_open_vip));
        next(main, OpenVIPActivity.class);
        // Choosing to open VIP also closes the dialog.
        assertFalse(dialog.isShowing());
        // Neither refused attempt counted as a play.
        assertEquals(plays, course(0).play_num);
    }
}
