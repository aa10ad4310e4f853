/*
 * Robolectric tests of the home tab and the goods screens it leads to: the top area, the paged
 * goods list, search, hot sale, recommended goods, and goods details with its video claim.
 * Expected goods come from the shared server store, filtered or sorted in the test the way each
 * screen should show them, and are compared by id through the two ids helpers. opened reads and
 * consumes the next started intent, so each check sees only the screen the last click opened. The
 * member gate repeats across tests: a guest is sent to the login, a user without membership to
 * OpenVIP, and a member gets the next page.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrano.dlz.activity.GoodsDetailsActivity;
import com.solrano.dlz.activity.HotSaleActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.activity.RecommendActivity;
import com.solrano.dlz.activity.SearchGoodsActivity;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.bean.HomeGoodsListBean;
import com.solrano.dlz.bean.SearchGoodsListBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home: the top of the home tab, the goods list, search, hot sale, recommended and goods details. */
public class HomeTest extends AppTestBase {

    /**
     * The footer text shown at the end of a list, compared with text(footer(sr)).
     */
    private static final String NO_MORE = "没有更多数据了";

    @Test
    public void homeTopShowsBannerNoticesTilesAndCategories() {
        MainActivity main = home();
        RecyclerView categories = main.findViewById(R.id.home_rvh);
        // The home tab shows five categories.
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 5);
        Banner banner = main.findViewById(R.id.home_top_banner);
        assertEquals(3 + 2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The header takes the colour of the banner showing.
        assertEquals(Color.parseColor("#F65261"),
                ((ColorDrawable) main.findViewById(R.id.home_ll_top_header).getBackground()).getColor());
        assertEquals("美妆个护", text(row(categories, 0).findViewById(R.id.item_tv_home_class_name)));
        // The first category is underlined before any click.
        assertEquals(View.VISIBLE, row(categories, 0).findViewById(R.id.item_v_home_class_line).getVisibility());

        // The notices take turns on a white strip, in a colour that shows on it.
        MarqueeView notices = main.findViewById(R.id.home_mv_top_msg);
        assertEquals(3, notices.getChildCount());
        TextView notice = (TextView) notices.getChildAt(0);
        assertEquals("新用户注册即可领取视频任务", text(notice));
        assertNotEquals(Color.WHITE, notice.getCurrentTextColor());

        click(main.findViewById(R.id.home_iv_r_h_banner));
        assertEquals(RecommendActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.home_iv_r_low_banner));
        WebActivity guide = next(main, WebActivity.class);
        assertEquals("新手指南", text(guide.findViewById(R.id.web_tv_title)));
        // The beginner's guide tile opens a web page at the server URL followed by "lists/20".
        assertEquals(SERVER.url() + "lists/20", shadowOf((WebView) guide.findViewById(R.id.web_wv)).getLastLoadedUrl());
        click(main.findViewById(R.id.home_ll_top_search));
        assertEquals(SearchGoodsActivity.class.getName(), opened(main));

        // Hot sale opens only for a logged-in member; the invite banner sends a guest to log in.
        click(main.findViewById(R.id.home_ll_page_banner));
        assertEquals(LoginActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.home_iv_l_banner));
        assertNull(opened(main));
        String mobile = signUp();
        click(main.findViewById(R.id.home_iv_l_banner));
        // A logged-in user without membership still gets nothing from the hot-sale tile.
        assertNull(opened(main));
        setMember(mobile, 1);
        click(main.findViewById(R.id.home_iv_l_banner));
        assertEquals(HotSaleActivity.class.getName(), opened(main));
    }

    @Test
    public void loadingMoreGoodsNeedsLoginAndMembershipThenPagesToTheEnd() {
        MainActivity main = home();
        SmartRefreshLayout sr = main.findViewById(R.id.home_sr);
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);

        // The first pull-up comes from a guest, so the load-more is refused with the dialog.
        pullUp(sr);
        click(loadGoodsDialog().findViewById(R.id.dialog_load_goods_tv_ok));
        assertEquals(LoginActivity.class.getName(), opened(main));

        String mobile = signUp();
        pullUp(sr);
        click(loadGoodsDialog().findViewById(R.id.dialog_load_goods_tv_ok));
        assertEquals(OpenVIPActivity.class.getName(), opened(main));
        // Refused load-mores keep the first page of 10 goods.
        assertEquals(10, goods.getAdapter().getItemCount());

        setMember(mobile, 1);
        pullUp(sr);
        // Pages hold ten goods, so the list grows to 10, then 20, then every goods on the third
        // page. A fourth pull-up only shows the end footer.
        int all = SERVER.store().goods.size();
        waitFor("page 2", () -> goods.getAdapter().getItemCount() == 20);
        pullUp(sr);
        waitFor("page 3", () -> goods.getAdapter().getItemCount() == all);
        pullUp(sr);
        waitFor("the end of the list", () -> NO_MORE.equals(text(footer(sr))));
        assertEquals(all, goods.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshEndsOnAFailedCallAndOnAnEmptyList() {
        MainActivity main = home();
        SmartRefreshLayout sr = main.findViewById(R.id.home_sr);
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);
        // With the server unreachable, the refresh must show the failure toast and stop spinning.
        serverAt(NO_SERVER);
        pullDown(sr);
        waitFor("the failure", () -> "网络请求失败".equals(lastToast()));
        assertFalse(spinning(sr));

        // The real server is restored, and a copy of its goods is kept before clearing them, so
        // the next refresh returns an empty list.
        serverAt(SERVER.url());
        List<Store.Goods> all = new ArrayList<>(SERVER.store().goods);
        synchronized (SERVER.store()) {
            SERVER.store().goods.clear();
        }
        try {
            pullDown(sr);
            waitFor("the empty list, refreshed", () -> !spinning(sr)
                    && ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getEmptyView().getVisibility() == View.VISIBLE);
        } finally {
            synchronized (SERVER.store()) {
                // The goods are put back whether or not the test passed.
                SERVER.store().goods.addAll(all);
            }
        }
    }

    @Test
    public void categoryAndSortPickTheGoodsAndARowOpensItsDetails() {
        MainActivity main = home();
        RecyclerView categories = main.findViewById(R.id.home_rvh);
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 5);

        // Category position 1 lists the goods with gcategory_id 2, one above the position.
        click(row(categories, 1).findViewById(R.id.item_v_home_class));
        List<Store.Goods> inCategory = SERVER.store().goods.stream().filter(g -> g.gcategory_id == 2)
                .collect(Collectors.toList());
        // The list must hold that category's goods in store order.
        waitFor("the second category", () -> ids(goods).equals(ids(inCategory)));
        assertEquals(View.VISIBLE, row(categories, 1).findViewById(R.id.item_v_home_class_line).getVisibility());
        assertEquals(View.INVISIBLE, row(categories, 0).findViewById(R.id.item_v_home_class_line).getVisibility());

        click(main.findViewById(R.id.home_ll_select));
        // The sort menu is a popup, so it is read as the latest popup window from the
        // application's shadow.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sort.getContentView().findViewById(R.id.home_select_tv_high_commis));
        // Sorted by commission_price parsed as a BigDecimal, highest first. List.sort is stable,
        // so goods with equal commission keep store order.
        inCategory.sort(Comparator.comparing((Store.Goods g) -> new BigDecimal(g.commission_price)).reversed());
        waitFor("high commission first", () -> ids(goods).equals(ids(inCategory)));
        assertTrue(!sort.isShowing());
        // endsWith is used because the name text may carry something before the goods name.
        assertTrue(text(row(goods, 0).findViewById(R.id.item_tv_home_goods_name)).endsWith(inCategory.get(0).goods_name));

        click(row(goods, 0).findViewById(R.id.home_rv_item));
        // The goods details screen receives the goods id through a GoodsDetailsForm in the "param"
        // extra.
        GoodsDetailsForm form = (GoodsDetailsForm) shadowOf(main).getNextStartedActivity().getSerializableExtra("param");
        assertEquals(inCategory.get(0).id, form.goods_id);
    }

    @Test
    public void searchRunsOnTheSearchKeyAndPagesAfterAnEmptyResult() throws InterruptedException {
        SearchGoodsActivity search = start(SearchGoodsActivity.class, null);
        RecyclerView list = search.findViewById(R.id.search_rv);
        SmartRefreshLayout sr = search.findViewById(R.id.search_sr);
        EditText input = search.findViewById(R.id.search_et_input);
        View empty = search.findViewById(R.id.search_ll_not_data);
        // The expected matches are the goods whose name contains the key, in store order.
        List<Store.Goods> matches = SERVER.store().goods.stream().filter(g -> g.goods_name.contains("装"))
                .collect(Collectors.toList());

        // A blank key asks for nothing: no answer comes to show the no-data view.
        input.setText("  ");
        searchKey(input);
        // The sleep gives any reply time to arrive; the no-data view staying GONE shows no answer
        // came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());

        input.setText("没有这种商品");
        searchKey(input);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // An empty result hides the list as well as showing the no-data view.
        assertEquals(View.GONE, list.getVisibility());

        input.setText(" 装 ");
        searchKey(input);
        // The key padded with spaces finds the same goods as the bare key, ten to a page, and the
        // field keeps the padding.
        waitFor("the first page", () -> ids(list).equals(ids(matches.subList(0, 10))));
        assertEquals(" 装 ", input.getText().toString());
        click(row(list, 0).findViewById(R.id.search_rv_item));
        GoodsDetailsForm form = (GoodsDetailsForm) shadowOf(search).getNextStartedActivity().getSerializableExtra("param");
        assertEquals(matches.get(0).id, form.goods_id);

        // The next page, after the empty result: a member gate, then the page itself.
        String mobile = signUp();
        // The user is logged in but not a member, so this load-more is refused with the dialog.
        pullUp(sr);
        click(loadGoodsDialog().findViewById(R.id.dialog_load_goods_tv_ok));
        assertEquals(OpenVIPActivity.class.getName(), opened(search));
        setMember(mobile, 1);
        pullUp(sr);
        // After the member's load-more the list holds every match, so all matches fit in two
        // pages.
        waitFor("the second page", () -> ids(list).equals(ids(matches)));

        // A load-more on edited text searches it afresh and drops the old rows; its footer ends
        // when that call fails, and when the first page comes.
        input.setText("包");
        // The text is edited without pressing search, and the load-more then runs with the server
        // unreachable.
        serverAt(NO_SERVER);
        pullUp(sr);
        // The failed new search has dropped the old rows and stopped the footer's spinner.
        waitFor("the failed search to end", () -> !spinning(sr) && list.getChildCount() == 0);
        serverAt(SERVER.url());
        pullUp(sr);
        // The first page for the edited key holds five goods, and the spinner stops.
        waitFor("the first page of the edited key", () -> ids(list).size() == 5 && !spinning(sr));
    }

    @Test
    public void hotSaleListsTheBestSellersPageByPage() {
        HotSaleActivity hot = start(HotSaleActivity.class, null);
        RecyclerView list = hot.findViewById(R.id.hot_rv);
        SmartRefreshLayout sr = hot.findViewById(R.id.hot_sr);
        List<Store.Goods> bySales = new ArrayList<>(SERVER.store().goods);
        // Sorted by sales, highest first; ties keep store order because List.sort is stable.
        bySales.sort(Comparator.comparing((Store.Goods g) -> g.sales).reversed());

        waitFor("page 1", () -> ids(list).equals(ids(bySales.subList(0, 10))));
        serverAt(NO_SERVER);
        pullUp(sr);
        // The failed page ends the spinner without adding rows, since page 2 later holds exactly
        // the top 20.
        waitFor("the failed page to end", () -> !spinning(sr));
        serverAt(SERVER.url());
        pullUp(sr);
        waitFor("page 2", () -> ids(list).equals(ids(bySales.subList(0, 20))));
        pullUp(sr);
        waitFor("page 3", () -> ids(list).equals(ids(bySales)));
        pullUp(sr);
        waitFor("the end of the list", () -> NO_MORE.equals(text(footer(sr))));
    }

    @Test
    public void recommendedGoodsLoadMoreOnlyForMembers() {
        RecommendActivity recommend = start(RecommendActivity.class, null);
        RecyclerView list = recommend.findViewById(R.id.recommend_rv);
        SmartRefreshLayout sr = recommend.findViewById(R.id.recommend_sr);
        List<Store.Goods> recommended = SERVER.store().goods.stream().filter(g -> g.recommend)
                .collect(Collectors.toList());
        // The first load shows every recommended goods.
        waitFor("the recommended goods", () -> ids(list).equals(ids(recommended)));

        pullUp(sr);
        click(loadGoodsDialog().findViewById(R.id.dialog_load_goods_tv_ok));
        assertEquals(LoginActivity.class.getName(), opened(recommend));
        String mobile = signUp();
        pullUp(sr);
        click(loadGoodsDialog().findViewById(R.id.dialog_load_goods_tv_ok));
        assertEquals(OpenVIPActivity.class.getName(), opened(recommend));

        // Membership level 2 passes the gate as well.
        setMember(mobile, 2);
        serverAt(NO_SERVER);
        pullUp(sr);
        waitFor("the failed page to end", () -> !spinning(sr));
        serverAt(SERVER.url());
        pullUp(sr);
        waitFor("the end of the list", () -> NO_MORE.equals(text(footer(sr))));
        // The count is unchanged because the recommended goods all fit on the first page.
        assertEquals(recommended.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void goodsDetailsShowTheGoodsAndCopyItsLink() {
        Store.Goods g = SERVER.store().goods(14);
        GoodsDetailsActivity details = details(g.id);
        assertTrue(text(details.findViewById(R.id.goods_tv_goods_name)).endsWith(g.goods_name));
        // The current price is shown behind the currency sign and the cost price behind the
        // original-price label.
        assertEquals("￥" + g.now_price, text(details.findViewById(R.id.goods_tv_current_price)));
        assertEquals("原价 ￥" + g.cost_price, text(details.findViewById(R.id.goods_tv_cost_price)));
        assertEquals(String.valueOf(g.sales), text(details.findViewById(R.id.goods_tv_sales)));

        click(details.findViewById(R.id.goods_ll_copy_url));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the server URL followed by the goods' link_url, and a success toast
        // confirms it.
        assertEquals(SERVER.url() + g.link_url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimingAVideoNeedsLoginAndMembershipAndMakesOneTask() {
        // The goods with the most video stock are picked, and their claim button starts activated.
        Store.Goods g = SERVER.store().goods.stream().max(Comparator.comparing((Store.Goods x) -> x.video_stock)).get();
        int stock = g.video_stock;
        GoodsDetailsActivity details = details(g.id);
        View claim = details.findViewById(R.id.goods_tv_get_video);
        assertTrue(claim.isActivated());

        click(claim);
        assertEquals(LoginActivity.class.getName(), opened(details));
        String mobile = signUp();
        click(claim);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.str_goods_details_not_vip_tips), text(vip.findViewById(R.id.dialog_tv_course_tips)));
        click(vip.findViewById(R.id.dialog_tv_course_open_vip));
        assertEquals(OpenVIPActivity.class.getName(), opened(details));
        // The refused claims created no task for this user and these goods.
        assertTrue(SERVER.store().tasks.stream().noneMatch(t -> t.goodsId == g.id && t.uid == uid(mobile)));

        setMember(mobile, 1);
        click(claim);
        waitFor("the claim", () -> "领取成功，请到任务中心查看".equals(lastToast()));
        // One successful claim makes exactly one task with status 1 for this user and these goods,
        // and lowers the stock by one.
        assertEquals(1, SERVER.store().tasks.stream().filter(t -> t.goodsId == g.id && t.uid == uid(mobile)
                && t.status == 1).count());
        assertEquals(stock - 1, g.video_stock);

        // A second claim of the same goods is refused by the server and the refusal shown.
        click(claim);
        // The server refuses a second claim, the app shows the server's message, and the stock
        // stays as it was.
        waitFor("the refusal", () -> "已领取过该商品的视频，请到任务中心查看 (already claimed)".equals(lastToast()));
        assertEquals(stock - 1, g.video_stock);
    }

    // ---- helpers ----

    /** The tab host with the home tab loaded, the privacy agreement already agreed. */
    private static MainActivity home() {
        SPManager.getInstance().putBoolean("is_agree", true);
        MainActivity main = start(MainActivity.class, null);
        RecyclerView goods = main.findViewById(R.id.home_rv_bottom_goods);
        // The home tab's first page holds ten goods.
        waitFor("the home goods", () -> goods.getAdapter().getItemCount() == 10);
        // The storage permission request the tab host makes is no screen of the app.
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    private static GoodsDetailsActivity details(int goodsId) {
        GoodsDetailsForm form = new GoodsDetailsForm();
        form.goods_id = goodsId;
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, form);
        // The current price text becomes non-empty once the details have arrived.
        waitFor("the goods details", () -> !text(details.findViewById(R.id.goods_tv_current_price)).isEmpty());
        return details;
    }

    private static int uid(String mobile) {
        // The uid of the account behind the mobile number that signUp returned.
        return SERVER.store().account(mobile).uid;
    }

    /** The class name of the screen the activity started last (consumed), or null. */
    private static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The "log in / open VIP to see more" dialog that a refused load-more shows. */
    private static Dialog loadGoodsDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Scrolls the content of the refresh layout to its end and pulls it up, as a finger does. */
    private static void pullUp(SmartRefreshLayout sr) {
        // The refresh layout's first child is its content, scrolled to the end so the drag below
        // counts as a pull-up at the bottom.
        sr.getChildAt(0).scrollBy(0, 1000000);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger drags from y 400 to y 100 at x 100, 300 px up, with the last move and the up
        // at the same point, each event 10 ms after the one before.
        float[] ys = {400, 300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
            sr.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View footer(SmartRefreshLayout sr) {
        for (int i = 0; i < sr.getChildCount(); i++) {
            if (sr.getChildAt(i) instanceof ClassicsFooter) {
                return sr.getChildAt(i);
            }
        }
        // With no footer this throws, so a wait on the footer text fails with a clear message.
        throw new AssertionError("no footer");
    }

    /** The soft keyboard's search key, which the field hears as its editor action with no key event. */
    private static void searchKey(EditText input) {
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs the work the editor action posted, such as the search request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row at an adapter position. */
    private static View row(RecyclerView list, int position) {
        // Unlike CourseTest.row this does not scroll: a row that is not laid out fails with an
        // AssertionError.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The goods ids a list adapter holds, in order. */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each item is either a HomeGoodsListBean or a SearchGoodsListBean; any other type
            // fails the cast.
            ids.add(item instanceof HomeGoodsListBean ? ((HomeGoodsListBean) item).id : ((SearchGoodsListBean) item).id);
        }
        return ids;
    }

    private static List<Integer> ids(List<Store.Goods> goods) {
        // The store's goods mapped to their ids in list order, for comparison with
        // ids(RecyclerView).
        return goods.stream().map(g -> g.id).collect(Collectors.toList());
    }
}
