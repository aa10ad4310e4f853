/*
 * Robolectric tests of the data tab's Taobao order screen: authorisation through the server's
 * page, the order list filtered by time span and state, its totals, and the Taobao result screen
 * reached from the mine tab. Orders are written straight into the shared server store with order,
 * so each expected list and total can be traced back to the amounts given. authorised brings a new
 * account to the authorised state without the app, by loading the authorisation URL with browse.
 * waitForOrders and totals hold the checks the tests repeat, and several helpers come from
 * CourseTest.
 */
package com.solrano.dlz;

import static com.solrano.dlz.CourseTest.dialog;
import static com.solrano.dlz.CourseTest.loggedOut;
import static com.solrano.dlz.CourseTest.row;
import static com.solrano.dlz.CourseTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.TBResultActivity;
import com.solrano.dlz.activity.WebActivity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Data: Taobao authorisation, orders by time and state with their totals, the result screen. */
public class DataTest extends AppTestBase {

    /**
     * One hour in milliseconds, used to place paid times 2, 72 and 480 hours back.
     */
    private static final long HOUR = 60L * 60 * 1000;

    /** What the web page does: loads the url, follows its redirects, returns the final url. */
    private static String browse(String url) throws Exception {
        // OkHttp follows redirects by default, so response.request() is the last request in the
        // chain and its URL is where the page ends up. The try block closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.request().url().toString();
        }
    }

    /** The account of a new user who has authorised Taobao on the server's page. */
    private static Store.Account authorised() throws Exception {
        // signUp saves the token in SPManager, and that token goes into the authorisation URL.
        // Loading the URL is enough for the server to set the account's taobaoNick.
        Store.Account account = SERVER.store().account(signUp());
        browse(SERVER.url() + "tb/authorize?token=" + SPManager.getInstance().getString("token"));
        assertNotNull(account.taobaoNick);
        return account;
    }

    private static void order(Store.Account account, String title, String price, String fee, int status, long paidTime) {
        Store.TbOrder o = new Store.TbOrder();
        o.uid = account.uid;
        o.itemTitle = title;
        // The image and the rate are fixed; a rate of "20" is what the row later shows as "20%".
        o.itemImg = "files/goods/1.png";
        o.alipayTotalPrice = new BigDecimal(price);
        o.pubSharePreFee = new BigDecimal(fee);
        o.tkTotalRate = "20";
        o.tkStatus = status;
        o.paidTime = paidTime;
        // Writes under the store's lock, the same lock the other store changes in these tests
        // take.
        synchronized (SERVER.store()) {
            SERVER.store().tbOrders.add(o);
        }
    }

    private static long startOfToday() {
        // Today's local midnight: the current time with its hour, minute, second and millisecond
        // set to zero.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void waitForOrders(RecyclerView list, String... titles) {
        try {
            // All four checks must hold together: the list is shown, the adapter count and its
            // data size both equal the number of titles, and the row texts equal the titles in
            // order. Two titles, for example, need exactly two rows in that order.
            waitFor(titles.length + " orders", () -> list.getVisibility() == View.VISIBLE
                    && list.getAdapter().getItemCount() == titles.length
                    && ((BaseQuickAdapter) list.getAdapter()).getData().size() == titles.length
                    && texts(list, 0, R.id.order_tv_goods_name).equals(Arrays.asList(titles)));
        } catch (AssertionError e) {
            // On timeout the error is rethrown with the titles the adapter actually held appended,
            // and the original error kept as its cause.
            StringBuilder shown = new StringBuilder();
            for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
                shown.append(((com.solrano.dlz.bean.TBOrderListBean) o).item_title).append(' ');
            }
            throw new AssertionError(e.getMessage() + "; shown: " + shown, e);
        }
    }

    private static void totals(MainActivity main, String sale, String all, String valid, String invalid) {
        // The four labels are checked in this order: sale, all, valid, invalid.
        assertEquals(sale, text(main.findViewById(R.id.data_tv_sale)));
        assertEquals(all, text(main.findViewById(R.id.data_tv_all)));
        assertEquals(valid, text(main.findViewById(R.id.data_tv_valid)));
        assertEquals(invalid, text(main.findViewById(R.id.data_tv_invalid)));
    }

    @Test
    public void taobaoAuthorisationOpensTheOrders() throws Exception {
        Store.Account account = SERVER.store().account(signUp());
        // Paid one second ago with status 12, so the order falls in today's span.
        order(account, "已授权的订单", "30.00", "3.00", 12, System.currentTimeMillis() - 1000);
        // The controller is kept so the test can later take the activity through a pause and
        // resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.main_ll_data));
        View prompt = main.findViewById(R.id.order_ll_tb_auth);
        // The account has not authorised Taobao yet, so the tab shows the prompt instead of
        // orders.
        waitFor("the authorisation prompt", () -> prompt.getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.order_tv_tb_auth));
        WebActivity web = next(main, WebActivity.class);
        assertEquals("淘宝联盟授权", text(web.findViewById(R.id.web_tv_title)));
        WebView page = web.findViewById(R.id.web_wv);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(SERVER.url() + "tb/authorize?token="));
        String done = browse(url);
        // Passing the final URL to the page's WebViewClient stands in for the page finishing
        // loading; the web screen must then close.
        shadowOf(page).getWebViewClient().onPageFinished(page, done);
        assertTrue(web.isFinishing());
        // The server sets the nick to "tb_" followed by the account's mobile from its eighth
        // character on.
        assertEquals("tb_" + account.mobile.substring(7), account.taobaoNick);

        // Back on the tab, it now lists the orders.
        controller.pause().stop().restart().start().resume();
        waitForOrders(main.findViewById(R.id.data_rv), "已授权的订单");
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void ordersByTimeAndStateWithTotals() throws Exception {
        Store.Account account = authorised();
        long now = System.currentTimeMillis();
        // Paid times: two orders today, one at 22:00 yesterday, one 3 days ago and one 20 days
        // ago, with statuses 12, 13, 3, 14 and 12.
        order(account, "今日已付款", "100.00", "10.00", 12, now - 1000);
        order(account, "今日已失效", "50.00", "5.00", 13, now - 2000);
        order(account, "昨日已结算", "80.00", "8.00", 3, startOfToday() - 2 * HOUR);
        order(account, "三天前成功", "60.00", "6.00", 14, now - 72 * HOUR);
        order(account, "二十天前已付款", "40.00", "4.00", 12, now - 480 * HOUR);
        MainActivity main = CourseTest.tab(R.id.main_ll_data);
        RecyclerView list = main.findViewById(R.id.data_rv);

        // Today, commissions first.
        waitForOrders(list, "今日已付款", "今日已失效");
        // Today's totals. Sale is 100.00 from the status-12 order alone, because the status-13
        // order's 50.00 is not counted. All is 15.00 = 10 + 5 in fees, valid is 10.00 and invalid
        // is 5.00.
        totals(main, "￥100.00", "￥15.00", "￥10.00", "￥5.00");
        View first = row(list, 0);
        assertEquals("已付款", text(first.findViewById(R.id.order_tv_state)));
        assertEquals("￥100.00", text(first.findViewById(R.id.order_tv_payment_price)));
        assertEquals("20%", text(first.findViewById(R.id.order_tv_commission)));
        assertEquals("￥10.00", text(first.findViewById(R.id.order_tv_predict)));
        assertEquals("已失效", text(row(list, 1).findViewById(R.id.order_tv_state)));

        // The switch shows order counts, and they stay while the time changes.
        click(main.findViewById(R.id.data_tv_switch));
        // In count mode today shows 2 orders, 1 valid and 1 invalid, while sale stays an amount.
        totals(main, "￥100.00", "2单", "1单", "1单");
        assertEquals("全部订单", text(main.findViewById(R.id.data_tv_all_txt)));
        click(main.findViewById(R.id.data_v_yesterday));
        waitForOrders(list, "昨日已结算");
        // Yesterday has only the status-3 order: 80.00 sale, one valid order and none invalid.
        totals(main, "￥80.00", "1单", "1单", "0单");
        assertEquals("已结算", text(row(list, 0).findViewById(R.id.order_tv_state)));
        click(main.findViewById(R.id.data_v_seven));
        // The seven-day list runs newest first and leaves out the 20-day-old order.
        waitForOrders(list, "今日已付款", "今日已失效", "昨日已结算", "三天前成功");
        click(main.findViewById(R.id.data_tv_switch));
        // The second switch click goes back to amounts. Sale is 100 + 80 + 60 = 240, all is 10 + 5
        // + 8 + 6 = 29, valid is 10 + 8 + 6 = 24 and invalid is 5.
        totals(main, "￥240.00", "￥29.00", "￥24.00", "￥5.00");

        // The state filter narrows the list, the totals still count every state.
        click(main.findViewById(R.id.data_tv_order));
        click(dialog().findViewById(R.id.dialog_tv_order_state_success));
        waitForOrders(list, "三天前成功");
        // Filtering to the status-14 order leaves the totals of the span unchanged.
        totals(main, "￥240.00", "￥29.00", "￥24.00", "￥5.00");
        click(main.findViewById(R.id.data_v_thirty));
        // The list looks the same before and after the thirty-day choice, so the wait is on the
        // sale, which adds the 20-day order's 40.00 to reach 280.00.
        waitFor("the thirty days' totals", () -> "￥280.00".equals(text(main.findViewById(R.id.data_tv_sale))));
        waitForOrders(list, "三天前成功");
        click(main.findViewById(R.id.data_tv_create_time));
        // The paid filter keeps the two status-12 orders, today's and the 20-day-old one.
        click(dialog().findViewById(R.id.dialog_tv_order_state_paid));
        waitForOrders(list, "今日已付款", "二十天前已付款");
        // The thirty-day totals add the 20-day order's 4.00 fee: all is 29 + 4 = 33 and valid is
        // 24 + 4 = 28.
        totals(main, "￥280.00", "￥33.00", "￥28.00", "￥5.00");

        // A time with no orders of that state shows the empty view.
        click(main.findViewById(R.id.data_v_yesterday));
        View empty = ((BaseQuickAdapter) list.getAdapter()).getEmptyView();
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE
                && ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        // Yesterday's totals again count the status-3 order even though the paid filter leaves no
        // rows: 80.00, 8.00, 8.00 and 0.00.
        totals(main, "￥80.00", "￥8.00", "￥8.00", "￥0.00");
    }

    @Test
    public void loggedOutUsersAreSentToTheLogin() {
        loggedOut();
        MainActivity main = CourseTest.tab(R.id.main_ll_data);
        View prompt = main.findViewById(R.id.order_ll_tb_auth);
        waitFor("the authorisation prompt", () -> prompt.getVisibility() == View.VISIBLE);
        // For a guest the order list stays hidden while the prompt shows.
        assertEquals(View.GONE, main.findViewById(R.id.data_rv).getVisibility());
        click(main.findViewById(R.id.order_tv_tb_auth));
        next(main, LoginActivity.class);
    }

    @Test
    public void theResultScreenShowsTheNickAndRenews() throws Exception {
        Store.Account account = authorised();
        MainActivity main = CourseTest.tab(R.id.main_ll_mine);
        waitFor("the bound Taobao account", () -> "已绑定".equals(text(main.findViewById(R.id.mine_tv_bind_taobao))));
        // The tab asks for the Taobao state and its own data together; give the first reply time too.
        long end = System.currentTimeMillis() + 300;
        // The condition turns true only once 300 ms have passed, so this is a plain timed wait.
        waitFor("the Taobao state", () -> System.currentTimeMillis() > end);
        click(main.findViewById(R.id.mine_v_taobao));
        TBResultActivity result = next(main, TBResultActivity.class);
        assertEquals(account.taobaoNick, text(result.findViewById(R.id.tb_result_tv_nike)));

        click(result.findViewById(R.id.tb_result_tv_update));
        // The update button closes the result screen as it starts the web page.
        assertTrue(result.isFinishing());
        WebActivity web = next(result, WebActivity.class);
        assertEquals("淘宝联盟授权", text(web.findViewById(R.id.web_tv_title)));
        String url = shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl();
        // Renewing opens the same authorisation URL as the data tab does.
        assertTrue(url, url.startsWith(SERVER.url() + "tb/authorize?token="));
    }
}
