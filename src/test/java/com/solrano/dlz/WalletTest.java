/*
 * Robolectric tests that drive the app's wallet screens against a backend whose Store the tests
 * read and seed directly. Each test signs up a new account, writes balances, earnings, cashouts or
 * openings into SERVER.store(), opens a screen, waits for views that show request results, and
 * then checks both the screen text and the store. The helpers share the main looper and the app's
 * saved token, and they depend on call order. signUp must run before store().account(mobile). Any
 * serverAt(NO_SERVER) must be followed by serverAt(SERVER.url()) before the test makes further
 * requests.
 */
package com.solrano.dlz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrano.dlz.activity.ApplyWithdrawalActivity;
import com.solrano.dlz.activity.BindAliPayActivity;
import com.solrano.dlz.activity.ChargedDetailsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.MyWalletActivity;
import com.solrano.dlz.activity.RechargeActivity;
import com.solrano.dlz.activity.WithdrawalRecordActivity;

import java.math.BigDecimal;

import backend.Store;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Wallet: overview and earnings, withdraw, withdrawal history, bind Alipay, recharge, payment records. */
public class WalletTest extends AppTestBase {

    /** Opens the Mine tab of the tab host and waits until it shows the signed-up account. */
    static MainActivity mine(String mobile) {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the click on the Mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_ll_mine));
        // The nickname arrives from a request, so this polls for it. substring(7) keeps the tail
        // of an 11-digit mobile, e.g. "16612345678" gives "5678", so the check passes whatever the
        // screen shows before those digits.
        waitFor("the mine tab", () -> text(main.findViewById(R.id.mine_tv_nikename)).endsWith(mobile.substring(7)));
        return main;
    }

    /** Scrolls the list to its end and pulls the refresh layout up, as a user asks for the next page. */
    static void pullUp(RecyclerView list, View refresh) {
        // The list is first scrolled to its last adapter position, so the refresh layout treats an
        // upward drag as a load-more pull rather than a scroll of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Runs the queued main-looper work so the scroll and layout finish before the touch
        // coordinates are used.
        shadowOf(getMainLooper()).idle();
        // Every event shares down time t, and each later event is stamped t plus its offset. The
        // gesture therefore spans 300 ms.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The touch starts at the horizontal centre, 5 px above the bottom edge. For a view 800 px
        // high, y is 795.
        float y = refresh.getHeight() - 5;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Three moves of 20, 100 and 200 px above the start point, at t+20, t+100 and t+200, give
        // an upward drag of 200 px in total.
        for (int dy : new int[]{20, 100, 200}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 200, 0));
        // Lets the layout act on the release and send its page request. The caller still has to
        // wait for the rows.
        shadowOf(getMainLooper()).idle();
    }

    /** The row at this position once the list shows it laid out with the given child. */
    static View row(RecyclerView list, int position, int childId) {
        waitFor("row " + position, () -> {
            // Scrolling waits for the rows: a scroll before they arrive is lost.
            list.scrollToPosition(position);
            View v = list.getLayoutManager().findViewByPosition(position);
            // Requiring childId excludes the header and empty-view rows, which can sit at the same
            // position but lack that child.
            return v != null && v.findViewById(childId) != null;
        });
        // Looks the view up again after the wait; the lambda's local view is not reachable from
        // here.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Writes an earning straight into the store, with no request. In these tests type 1 feeds the
     * invite tab and type 2 the video tab. The price is parsed as a BigDecimal, so "1.00" keeps
     * its two decimals.
     */
    private static void earn(Store.Account a, int type, String mobile, String price, String sn) {
        Store.Earning e = new Store.Earning();
        e.uid = a.uid;
        e.type = type;
        e.mobile = mobile;
        e.orderSn = sn;
        e.price = new BigDecimal(price);
        e.time = System.currentTimeMillis();
        // Holds the store's monitor while adding, as the cashout seeding further down does.
        synchronized (SERVER.store()) {
            SERVER.store().earnings.add(e);
        }
    }

    static String token() {
        // The app keeps the signed-in token under "token". Direct posts pass it so they act as the
        // signed-up user.
        return SPManager.getInstance().getString("token");
    }

    /** Lets the app's pending requests answer (about 300 ms) where no view shows that they did. */
    static void settle() {
        // The deadline is fixed once; waitFor then polls until the wall clock is past it.
        long end = System.currentTimeMillis() + 300;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    /**
     * Static, so the count carries across every test in this class and each freshMobile call
     * advances it.
     */
    private static int fresh;

    /** A mobile no account has yet. */
    static String freshMobile() {
        // Computed as 16600000000 + (ms mod 1000000) × 100 + (count mod 100). For ms ending 123456
        // and count 7 this gives 16600000000 + 12345600 + 7 = 16612345607. At most 99999999 is
        // added, so the result stays 11 digits. Up to 100 calls in the same millisecond still
        // differ.
        return String.valueOf(16600000000L + System.currentTimeMillis() % 1000000L * 100 + fresh++ % 100);
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromEveryEntryOfTheArea() {
        // An empty token makes the app treat the user as signed out.
        SPManager.getInstance().putString("token", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_ll_mine));
        for (int id : new int[]{R.id.mine_v_wallet, R.id.mine_v_alipay, R.id.mine_v_is_vip, R.id.mine_v_master,
                R.id.mine_ll_task, R.id.mine_v_tiktok}) {
            click(main.findViewById(id));
            // getNextStartedActivity removes the intent it returns, so each pass checks only what
            // its own click started.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void walletShowsTheBalanceAndPagesBothEarningsTabs() {
        String mobile = signUp();
        Store.Account a = SERVER.store().account(mobile);
        a.balance = new BigDecimal("56.70");
        // Twelve invite earnings of 1.00 from 13912340000 to 13912340011 make the 12.00 asserted
        // below.
        for (int i = 0; i < 12; i++) {
            earn(a, 1, "139" + (12340000 + i), "1.00", "TG" + i);
        }
        earn(a, 2, mobile, "3.50", "RW-ONE");
        MainActivity main = mine(mobile);
        assertEquals("账户余额：￥56.70", text(main.findViewById(R.id.mine_tv_my_surplus)));

        click(main.findViewById(R.id.mine_v_wallet));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.wallet_rv);
        waitFor("the balance", () -> text(wallet.findViewById(R.id.wallet_tv_surplus)).equals("56.70"));
        assertEquals("12.00", text(wallet.findViewById(R.id.wallet_tv_invite_friends_surplus)));
        // The expected value is the sum over both earning types: 12 × 1.00 + 3.50 = 15.50.
        assertEquals("15.50", text(wallet.findViewById(R.id.wallet_tv_release_video_surplus)));
        // A page holds 10 of the 12 invite earnings.
        waitFor("the first page of invite earnings", () -> list.getAdapter().getItemCount() == 10);
        View first = row(list, 0, R.id.wallet_record_tv_number);
        // The first row is the last-added earning, i = 11. Only its first three and last four
        // digits appear.
        assertEquals("邀请好友139****0011已加入", text(first.findViewById(R.id.wallet_record_tv_number)));
        assertEquals("+1.00", text(first.findViewById(R.id.wallet_record_tv_price)));

        View refresh = wallet.findViewById(R.id.wallet_sr);
        pullUp(list, refresh);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // This pull asks beyond the twelfth row. It must end with the footer's no-more text and
        // leave the count at 12.
        pullUp(list, refresh);
        ViewGroup layout = (ViewGroup) refresh;
        waitFor("the end of the list", () -> {
            // The footer is a direct child of the refresh layout, so its children are scanned for
            // a ClassicsFooter showing that text.
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ClassicsFooter && text(layout.getChildAt(i)).equals("没有更多数据了")) {
                    return true;
                }
            }
            return false;
        });
        assertEquals(12, list.getAdapter().getItemCount());

        // Switching tabs changes the record title and reloads the list with the type-2 earnings
        // only.
        click(wallet.findViewById(R.id.wallet_ll_release_video));
        assertEquals("视频任务记录", text(wallet.findViewById(R.id.wallet_tv_record)));
        waitFor("the video earnings", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("订单号：RW-ONE", text(row(list, 0, R.id.wallet_record_tv_number)
                .findViewById(R.id.wallet_record_tv_number)));
    }

    @Test
    public void anEmptyInviteTabStillRefreshesAndTheVideoTabPages() {
        String mobile = signUp();
        // Eleven video earnings and no invite earnings: the default invite tab starts empty, and
        // the video tab needs two pages.
        for (int i = 0; i < 11; i++) {
            earn(SERVER.store().account(mobile), 2, mobile, "2.00", "RW" + i);
        }
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        RecyclerView list = wallet.findViewById(R.id.wallet_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        SmartRefreshLayout sr = wallet.findViewById(R.id.wallet_sr);
        // No view changes when an empty answer arrives, so a fixed pause stands in for a wait.
        settle();
        assertEquals(View.VISIBLE, adapter.getEmptyView().getVisibility());
        pullDown(sr);
        // A refresh that brings nothing must still stop the spinner.
        waitFor("the empty refresh to end", () -> !spinning(sr));
        // Added after the screen loaded, so only the next pull-down can show it.
        earn(SERVER.store().account(mobile), 1, "13912340000", "1.00", "TG");
        pullDown(sr);
        waitFor("the new invite earning", () -> adapter.getData().size() == 1 && !spinning(sr));
        click(wallet.findViewById(R.id.wallet_ll_release_video));
        waitFor("the first page of video earnings", () -> list.getAdapter().getItemCount() == 10);
        pullUp(list, sr);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);

        // A tab whose records cannot come drops the other tab's rows, and its refresh ends.
        serverAt(NO_SERVER);
        click(wallet.findViewById(R.id.wallet_ll_invite_friends));
        // Only one laid-out row remains once the eleven video rows are dropped.
        waitFor("the old rows to go", () -> list.getChildCount() == 1);
        pullDown(sr);
        waitFor("the failed refresh to end", () -> !spinning(sr));
    }

    @Test
    public void withdrawLowersTheBalanceAndListsTheRequest() {
        String mobile = signUp();
        SERVER.store().account(mobile).balance = new BigDecimal("50.00");
        // Binds Alipay through a direct post so the withdrawal passes that server check.
        post("v3/users/bind_alipay", "token", token(), "alipay_account", "a@b.cn", "alipay_name", "张三");
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_wallet));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        click(wallet.findViewById(R.id.wallet_tv_apply_cash));
        ApplyWithdrawalActivity apply = next(wallet, ApplyWithdrawalActivity.class);
        waitFor("the balance", () -> text(apply.findViewById(R.id.apply_cash_tv_surplus)).equals("50.00"));
        assertEquals("提现金额不能少于10元", text(apply.findViewById(R.id.apply_cash_tv_tips)));

        ((EditText) apply.findViewById(R.id.apply_cash_et_input_price)).setText("20");
        click(apply.findViewById(R.id.apply_cash_tv_submit));
        // The screen finishes itself only after a successful submit.
        waitFor("the withdrawal", apply::isFinishing);
        assertEquals("提现申请已提交，等待审核", lastToast());
        // 50.00 − 20 = 30.00. BigDecimal.equals also compares scale, so the store must hold two
        // decimals.
        assertEquals(new BigDecimal("30.00"), SERVER.store().account(mobile).balance);

        click(wallet.findViewById(R.id.wallet_tv_right));
        WithdrawalRecordActivity records = next(wallet, WithdrawalRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.withdrawal_record_rv);
        View row = row(list, 0, R.id.withdrawal_record_tv_price);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("20.00", text(row.findViewById(R.id.withdrawal_record_tv_price)));
        assertEquals("审核中", text(row.findViewById(R.id.withdrawal_record_tv_stauts)));
    }

    @Test
    public void withdrawalsTheServerOrTheScreenRefuseChangeNothing() {
        String mobile = signUp();
        SERVER.store().account(mobile).balance = new BigDecimal("50.00");
        // With the server out of reach the balance never loads, so even 20 exceeds what the screen
        // knows of the balance.
        serverAt(NO_SERVER);
        ApplyWithdrawalActivity early = start(ApplyWithdrawalActivity.class, null);
        ((EditText) early.findViewById(R.id.apply_cash_et_input_price)).setText("20");
        click(early.findViewById(R.id.apply_cash_tv_submit));
        assertEquals("提现金额不能大于可提现余额", lastToast());
        // Restores the server, and a new screen loads the real balance of 50.00.
        serverAt(SERVER.url());
        ApplyWithdrawalActivity apply = start(ApplyWithdrawalActivity.class, null);
        waitFor("the balance", () -> text(apply.findViewById(R.id.apply_cash_tv_surplus)).equals("50.00"));
        EditText price = apply.findViewById(R.id.apply_cash_et_input_price);

        // Empty input is refused by the screen before any request.
        click(apply.findViewById(R.id.apply_cash_tv_submit));
        assertEquals("请输入提现金额", lastToast());
        price.setText("20");
        click(apply.findViewById(R.id.apply_cash_tv_submit));
        // This refusal comes back from the server, so it is polled for rather than asserted at
        // once.
        waitFor("no Alipay bound", () -> "请先绑定支付宝 (bind an Alipay account first)".equals(lastToast()));

        post("v3/users/bind_alipay", "token", token(), "alipay_account", "a@b.cn", "alipay_name", "张三");
        price.setText("5");
        click(apply.findViewById(R.id.apply_cash_tv_submit));
        assertEquals("提现金额不能少于10元", lastToast());
        // The fill-all button writes the loaded balance, "50.00", into the field.
        click(apply.findViewById(R.id.apply_cash_tv_all));
        assertEquals("50.00", price.getText().toString());
        price.setText("60");
        click(apply.findViewById(R.id.apply_cash_tv_submit));
        assertEquals("提现金额不能大于可提现余额", lastToast());
        // None of the refused submits may finish the screen or touch the balance.
        assertTrue(!apply.isFinishing());
        assertEquals(new BigDecimal("50.00"), SERVER.store().account(mobile).balance);
    }

    @Test
    public void withdrawalHistoryShowsTheRefusedReason() {
        String mobile = signUp();
        int uid = SERVER.store().account(mobile).uid;
        synchronized (SERVER.store()) {
            // Statuses 0, 1 and 2 get order numbers TX0 to TX2 and prices 100, 101 and 102. Only
            // status 2 carries a reason.
            for (int status = 0; status < 3; status++) {
                Store.Cashout c = new Store.Cashout();
                c.uid = uid;
                c.orderSn = "TX" + status;
                c.price = new BigDecimal("10" + status);
                c.status = status;
                c.reason = status == 2 ? "支付宝账号与实名不符" : "";
                c.time = System.currentTimeMillis();
                SERVER.store().cashouts.add(c);
            }
        }
        WithdrawalRecordActivity records = start(WithdrawalRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.withdrawal_record_rv);
        waitFor("three requests", () -> list.getAdapter().getItemCount() == 3);
        // Position 0 holds TX2, the request added last.
        View refused = row(list, 0, R.id.withdrawal_record_tv_number);
        assertEquals("交易单号：TX2", text(refused.findViewById(R.id.withdrawal_record_tv_number)));
        assertEquals("已拒绝", text(refused.findViewById(R.id.withdrawal_record_tv_stauts)));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.withdrawal_record_iv_reason).getVisibility());
        // Position 2 holds TX0 with status 0. It shows no reason icon, and clicking it opens no
        // dialog.
        View inReview = row(list, 2, R.id.withdrawal_record_tv_number);
        assertEquals(View.GONE, inReview.findViewById(R.id.withdrawal_record_iv_reason).getVisibility());
        click(inReview.findViewById(R.id.withdrawal_record_ll_stauts));
        assertEquals(null, ShadowDialog.getLatestDialog());

        click(refused.findViewById(R.id.withdrawal_record_ll_stauts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("支付宝账号与实名不符", text(dialog.findViewById(R.id.dialog_tv_refused_reason)));
        SmartRefreshLayout sr = records.findViewById(R.id.withdrawal_record_sr);
        // Even a refresh that cannot reach the server must stop its spinner.
        serverAt(NO_SERVER);
        pullDown(sr);
        waitFor("the failed refresh to end", () -> !spinning(sr));
    }

    @Test
    public void bindAlipayThenTheBoundFormShows() {
        String mobile = signUp();
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_alipay));
        BindAliPayActivity bind = next(main, BindAliPayActivity.class);
        waitFor("the empty form", () -> bind.findViewById(R.id.alipay_cl_bind).getVisibility() == View.VISIBLE);
        click(bind.findViewById(R.id.alipay_tv_bind));
        assertEquals("请输入支付宝账号", lastToast());
        ((EditText) bind.findViewById(R.id.alipay_et_input_account)).setText(" pay@example.cn ");
        click(bind.findViewById(R.id.alipay_tv_bind));
        assertEquals("请输入支付宝实名姓名", lastToast());
        ((EditText) bind.findViewById(R.id.alipay_et_input_name)).setText("李四");
        click(bind.findViewById(R.id.alipay_tv_bind));
        // After binding, the form area is hidden and the bound-account card is shown.
        waitFor("the bound form", () -> bind.findViewById(R.id.alipay_cl_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bind.findViewById(R.id.alipay_cl_bind).getVisibility());
        assertEquals("pay@example.cn", text(bind.findViewById(R.id.alipay_tv_account)));
        assertEquals("李四", text(bind.findViewById(R.id.alipay_tv_account_name)));
        assertEquals("pay@example.cn", SERVER.store().account(mobile).alipayAccount);

        // A newly opened screen reads the bound state from the server and goes straight to the
        // card.
        BindAliPayActivity again = start(BindAliPayActivity.class, null);
        waitFor("the bound form on return", () -> again.findViewById(R.id.alipay_cl_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rechargeIsRecordedForReviewAndListed() {
        String mobile = signUp();
        setMember(mobile, 3);
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_tv_recharge));
        RechargeActivity recharge = next(main, RechargeActivity.class);
        waitFor("the bank accounts", () -> text(recharge.findViewById(R.id.recharge_head_tv_min)).equals("最低充值金额：100元"));
        assertEquals("张三", text(recharge.findViewById(R.id.recharge_head_tv_private_name)));
        // The no-data view shows while the account has no recharge records.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.recharge_head_ll_not_data).getVisibility());
        View priv = recharge.findViewById(R.id.recharge_head_ll_private);
        click(priv);
        // Choosing the private account must deselect the public one.
        assertTrue(priv.isSelected() && !recharge.findViewById(R.id.recharge_head_ll_public).isSelected());

        EditText amount = recharge.findViewById(R.id.recharge_head_et_amount);
        // 99 is below the minimum of 100, so the screen refuses it without a request.
        amount.setText("99");
        ((EditText) recharge.findViewById(R.id.recharge_head_et_numbers)).setText("BANK-42");
        click(recharge.findViewById(R.id.recharge_head_btn_submit));
        assertEquals("充值金额不能低于100元", lastToast());
        amount.setText("150");
        click(recharge.findViewById(R.id.recharge_head_btn_submit));
        waitFor("the recharge", recharge::isFinishing);
        assertEquals("充值申请已提交，等待审核", lastToast());
        Store.Invest invest = SERVER.store().invests.get(SERVER.store().invests.size() - 1);
        assertEquals(SERVER.store().account(mobile).uid, invest.uid);
        // The private choice is recorded as bankType 2, and the amount as the string "150.00".
        assertEquals(2, invest.bankType);
        assertEquals("150.00", invest.amount);

        RechargeActivity again = start(RechargeActivity.class, null);
        RecyclerView list = again.findViewById(R.id.recharge_rv);
        // Position 0 is the adapter's header row, so the single record sits at position 1 and the
        // item count is 2.
        View row = row(list, 1, R.id.recharge_record_tv_price);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+150.00", text(row.findViewById(R.id.recharge_record_tv_price)));
        assertEquals("交易单号：BANK-42", text(row.findViewById(R.id.recharge_record_tv_number)));
        assertEquals("处理中", text(row.findViewById(R.id.recharge_record_tv_stauts)));
        assertEquals(View.GONE, again.findViewById(R.id.recharge_head_ll_not_data).getVisibility());
        SmartRefreshLayout sr = again.findViewById(R.id.recharge_sr);
        // Scrolled back to the top so the pull-down is taken as a refresh.
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        serverAt(NO_SERVER);
        pullDown(sr);
        waitFor("the failed refresh to end", () -> !spinning(sr));
    }

    @Test
    public void paymentRecordsListEachTabOfAnAgent() {
        String mobile = signUp();
        setMember(mobile, 4);
        String dvip = null;
        // Eleven openings with member "2" fill two pages of the first tab. dvip keeps the last
        // one, which is shown first.
        for (int i = 0; i < 11; i++) {
            dvip = freshMobile();
            post("v3/users/open_account_do", "token", token(), "member", "2", "mobile", dvip);
        }
        // A single opening with member "1", which only the SVIP tab lists.
        post("v3/users/open_account_do", "token", token(), "member", "1", "mobile", freshMobile());
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_tv_detailed));
        ChargedDetailsActivity details = next(main, ChargedDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.charged_details_rl_agent).getVisibility());
        RecyclerView list = details.findViewById(R.id.charged_details_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        View row = row(list, 0, R.id.charged_details_tv_price);
        // The first page holds 10 of the 11 openings.
        assertEquals(10, adapter.getData().size());
        assertEquals("-698.00", text(row.findViewById(R.id.charged_details_tv_price)));
        assertEquals("会员手机号：" + dvip, text(row.findViewById(R.id.charged_details_tv_phone)));
        pullUp(list, details.findViewById(R.id.charged_details_sr));
        waitFor("the second page", () -> adapter.getData().size() == 11);

        click(details.findViewById(R.id.charged_details_rl_agent));
        settle();
        // The agent tab has no records, so the adapter data is empty and the empty view is shown.
        assertEquals(0, adapter.getData().size());
        assertEquals(View.VISIBLE, adapter.getEmptyView().getVisibility());
        SmartRefreshLayout sr = details.findViewById(R.id.charged_details_sr);
        pullDown(sr);
        waitFor("the empty refresh to end", () -> !spinning(sr));
        serverAt(NO_SERVER);
        pullDown(sr);
        waitFor("the failed refresh to end", () -> !spinning(sr));
        // Restores the server before the SVIP tab makes its request.
        serverAt(SERVER.url());

        click(details.findViewById(R.id.charged_details_rl_svip));
        waitFor("the SVIP payment", () -> adapter.getData().size() == 1);
        assertEquals("-298.00", text(row(list, 0, R.id.charged_details_tv_price).findViewById(R.id.charged_details_tv_price)));

        // With the member value set to 3, a new screen hides the agent tab that was visible with
        // value 4.
        setMember(mobile, 3);
        ChargedDetailsActivity agent3 = start(ChargedDetailsActivity.class, null);
        assertEquals(View.GONE, agent3.findViewById(R.id.charged_details_rl_agent).getVisibility());
    }
}
