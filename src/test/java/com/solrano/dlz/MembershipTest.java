/*
 * Drives the membership screens end to end against the test server. Each test signs up a fresh
 * account, sets its member level directly in the server store, then clicks through the mine tab
 * into the VIP offers, the membership intro, account opening and the earnings lists. Asynchronous
 * answers are awaited with waitFor before anything is read. Assertions check both the visible
 * texts and the server store afterwards, so what the screen shows and what the backend holds are
 * compared in the same test.
 */
package com.solrano.dlz;

import static com.solrano.dlz.WalletTest.freshMobile;
import static com.solrano.dlz.WalletTest.mine;
import static com.solrano.dlz.WalletTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrano.dlz.activity.ContactServiceActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.MasterActivity;
import com.solrano.dlz.activity.OpenAccountActivity;
import com.solrano.dlz.activity.OpenAccountDetailsActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.bean.form.MineForm;
import com.solrano.dlz.bean.form.OpenAccountDetailsForm;
import com.solrano.dlz.presenter.OpenAccountPresenter;

import backend.Store;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Membership: VIP offers and renewal, membership intro, open an account, account-opening earnings. */
public class MembershipTest extends AppTestBase {

    /**
     * Builds the argument passed to start() when the membership intro is opened directly; only
     * is_member is set and every other field keeps its default.
     */
    private static MineForm member(int isMember) {
        MineForm form = new MineForm();
        form.is_member = isMember;
        return form;
    }

    /** The contact-service tips show; cancel closes them. */
    private static void tipsThenCancel() {
        // Relies on the tips being the most recent dialog shown, so no other dialog may be opened
        // between the tap and this call.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.open_vip_tv_tips_service).getVisibility());
        // Cancelling closes the tips without leaving the screen; callers then check that the
        // stored member level did not change.
        click(tips.findViewById(R.id.open_vip_tv_tips_cancle));
        assertFalse(tips.isShowing());
    }

    /**
     * A level-0 account sees two offer cards and no renewal panel. Choosing the second card
     * switches the pager and the price. Both open buttons only raise the contact-service tips, and
     * following the tips to the service leaves the stored level at 0.
     */
    @Test
    public void vipOffersForANonMemberLeadOnlyToTheContactService() {
        String mobile = signUp();
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_is_vip));
        OpenVIPActivity vip = next(main, OpenVIPActivity.class);
        // The first offer's price is polled as the sign that the offers have arrived; reading the
        // pager before that could see an empty adapter.
        waitFor("the offers", () -> text(vip.findViewById(R.id.open_vip_tv_price)).equals("￥298"));
        assertEquals(2, ((ViewPager) vip.findViewById(R.id.opne_vip_vp)).getAdapter().getCount());
        assertEquals(View.GONE, vip.findViewById(R.id.opne_vip_ll_renew).getVisibility());

        // Tapping the second offer moves the pager to item 1 and rewrites both the price and the
        // pay button for that level.
        click(vip.findViewById(R.id.open_vip_rl_diamond_vip));
        assertEquals("￥698", text(vip.findViewById(R.id.open_vip_tv_price)));
        assertEquals("立即开通钻石会员", text(vip.findViewById(R.id.open_vip_tv_pay)));
        assertEquals(1, ((ViewPager) vip.findViewById(R.id.opne_vip_vp)).getCurrentItem());

        ViewPager cards = vip.findViewById(R.id.opne_vip_vp);
        // The open button inside the first pager page and the bottom open button raise the same
        // tips dialog; the first is cancelled, the second is followed through to the service.
        click(cards.getChildAt(0).findViewById(R.id.open_vip_v_open_btn));
        tipsThenCancel();
        click(vip.findViewById(R.id.open_vip_ll_open_btn));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        click(tips.findViewById(R.id.open_vip_tv_tips_service));
        assertFalse(tips.isShowing());
        next(vip, ContactServiceActivity.class);
        // Passing through the tips to the service does not upgrade the account.
        assertEquals(0, SERVER.store().account(mobile).member);
    }

    /**
     * A level-2 account gets the renewal panel instead of the buy panel, showing its level's
     * price, its daily video allowance and zero videos left. Both renew entry points only show
     * tips, and the stored level stays at 2.
     */
    @Test
    public void aMemberIsOfferedTheRenewalOfItsLevel() {
        String mobile = signUp();
        setMember(mobile, 2);
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_is_vip));
        OpenVIPActivity vip = next(main, OpenVIPActivity.class);
        waitFor("the renewal", () -> text(vip.findViewById(R.id.open_vip_btn_renew)).equals("￥698续费钻石会员"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.opne_vip_ll_renew).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.open_vip_ll_buy).getVisibility());
        assertEquals("钻石会员每天可领取两个视频", text(vip.findViewById(R.id.renew_vip_tv_video_count_tips)));
        assertEquals("剩余可领视频0个", text(vip.findViewById(R.id.renew_vip_tv_video_count)));

        click(vip.findViewById(R.id.open_vip_btn_renew));
        tipsThenCancel();
        click(vip.findViewById(R.id.renew_vip_v_open_btn));
        tipsThenCancel();
        assertEquals(2, SERVER.store().account(mobile).member);
    }

    /**
     * From the intro, a non-member's open label leads to the offers screen with the buy panel
     * visible.
     */
    @Test
    public void membershipIntroOpensTheOffersOrTheRenewal() {
        String mobile = signUp();
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_v_master));
        MasterActivity master = next(main, MasterActivity.class);
        assertEquals("开通会员", text(master.findViewById(R.id.master_tv_open_vip)));
        click(master.findViewById(R.id.master_tv_open_vip));
        OpenVIPActivity vip = next(master, OpenVIPActivity.class);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.open_vip_ll_buy).getVisibility());

        // The signed-up account is still level 0 here, yet the renewal label shows, so the label
        // follows the is_member of the form passed in rather than the server account.
        MasterActivity member = start(MasterActivity.class, member(1));
        assertEquals("续费会员", text(member.findViewById(R.id.master_tv_open_vip)));
        click(member.findViewById(R.id.master_tv_service));
        next(member, ContactServiceActivity.class);
    }

    /**
     * A level-4 account opens an account for a new phone through the UI. The test walks both
     * validation toasts, then picks the agent type from the dialog and confirms. It checks that
     * the new account is stored at level 3 with the opener as its inviter.
     */
    @Test
    public void aPartnerAgentOpensAnAgentAccountForAPhone() {
        String mobile = signUp();
        setMember(mobile, 4);
        MainActivity main = mine(mobile);
        click(main.findViewById(R.id.mine_tv_open_account));
        OpenAccountActivity open = next(main, OpenAccountActivity.class);
        // The type dialog reads the prices the screen asks for when it opens.
        OpenAccountPresenter<?> presenter = ReflectionHelpers.getField(open, "presenter");
        // The presenter is read by field name through reflection, so renaming that private field
        // breaks this test at runtime, not at compile time.
        waitFor("the prices", () -> presenter.getPriceDataBean().star_up_agent != null);
        // Validation runs in a fixed order: an empty phone is refused before a missing account
        // type, so the two toasts must come in this sequence.
        click(open.findViewById(R.id.open_account_tv_ok));
        assertEquals("请输入手机号", lastToast());
        String phone = freshMobile();
        ((EditText) open.findViewById(R.id.open_account_et_input_phone)).setText(phone);
        click(open.findViewById(R.id.open_account_tv_ok));
        assertEquals("请选择开户类型", lastToast());

        click(open.findViewById(R.id.open_account_v_kaihu_type));
        Dialog types = ShadowDialog.getLatestDialog();
        View agentRow = types.findViewById(R.id.open_account_ll_select_chuangye);
        assertEquals(View.VISIBLE, agentRow.getVisibility());
        // Choosing a row closes the dialog and writes both the chosen type and its price into the
        // screen.
        click(agentRow);
        assertFalse(types.isShowing());
        assertEquals("已选择：创业代理", text(open.findViewById(R.id.open_account_tv_vip_type)));
        assertEquals("确定(￥9800)", text(open.findViewById(R.id.open_account_tv_ok)));

        click(open.findViewById(R.id.open_account_tv_ok));
        // The toast and store checks are only made once the screen is finishing, which follows the
        // server's answer to the opening.
        waitFor("the new account", open::isFinishing);
        assertEquals("开户成功", lastToast());
        Store.Account opened = SERVER.store().account(phone);
        assertEquals(3, opened.member);
        // The opener's uid becomes the inviter of the new account.
        assertEquals(SERVER.store().account(mobile).uid, opened.inviterUid);
    }

    /**
     * A level-3 account cannot see the agent row but can pick another type. The server refuses a
     * number that is already registered. After the level is dropped to 0, even a fresh number is
     * refused, the screen stays open, and no account is created.
     */
    @Test
    public void openingAnAccountIsRefusedOutsideTheAgentsRights() {
        String mobile = signUp();
        setMember(mobile, 3);
        OpenAccountActivity open = start(OpenAccountActivity.class, null);
        // Settling before the type dialog opens matters because the dialog reads prices that the
        // screen loads when it starts.
        WalletTest.settle();
        click(open.findViewById(R.id.open_account_v_kaihu_type));
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, types.findViewById(R.id.open_account_ll_select_chuangye).getVisibility());
        click(types.findViewById(R.id.open_account_ll_select_svip));
        assertEquals("确定(￥298)", text(open.findViewById(R.id.open_account_tv_ok)));

        EditText phone = open.findViewById(R.id.open_account_et_input_phone);
        // The opener's own number is used, so the request hits the already-registered refusal.
        phone.setText(mobile);
        click(open.findViewById(R.id.open_account_tv_ok));
        waitFor("a taken number", () -> "该手机号已注册 (number already registered)".equals(lastToast()));

        // The level is lowered in the store while the screen stays open, so the refusal that
        // follows reflects the level at submit time, not the one when the screen was opened.
        setMember(mobile, 0);
        String other = freshMobile();
        phone.setText(other);
        click(open.findViewById(R.id.open_account_tv_ok));
        waitFor("not an agent", () -> "只有代理可以开户 (agents only)".equals(lastToast()));
        assertFalse(open.isFinishing());
        // A refused opening leaves no account for the number.
        assertEquals(null, SERVER.store().account(other));
    }

    /**
     * A level-4 account opens one level-2 and one level-3 account straight through the API. The
     * mine tab counters and the per-level detail lists then show those openings and their
     * earnings, and switching to a level with none shows 0.
     */
    @Test
    public void accountOpeningEarningsListByLevelAndPeriod() {
        String mobile = signUp();
        setMember(mobile, 4);
        String dvip = freshMobile();
        post("v3/users/open_account_do", "token", token(), "member", "2", "mobile", dvip);
        post("v3/users/open_account_do", "token", token(), "member", "3", "mobile", freshMobile());
        MainActivity main = mine(mobile);
        // Each counter reads 1 because one account of each of the two levels was opened above.
        waitFor("the agent counts", () -> text(main.findViewById(R.id.mine_tv_agent_today_count)).equals("1"));
        assertEquals("1", text(main.findViewById(R.id.mine_tv_today_count)));

        click(main.findViewById(R.id.mine_ll_agent_vip_today_count));
        OpenAccountDetailsActivity dvips = next(main, OpenAccountDetailsActivity.class);
        RecyclerView list = dvips.findViewById(R.id.open_account_details_rv);
        View row = WalletTest.row(list, 0, R.id.open_account_details_tv_phone);
        // The level-2 details list shows the opened phone, its earning and its level name in the
        // first row.
        assertEquals(dvip, text(row.findViewById(R.id.open_account_details_tv_phone)));
        assertEquals("+ 139.60", text(row.findViewById(R.id.open_account_details_tv_price)));
        assertEquals("钻石会员", text(row.findViewById(R.id.open_account_details_tv_type)));

        click(main.findViewById(R.id.mine_ll_agent_total_count));
        OpenAccountDetailsActivity agents = next(main, OpenAccountDetailsActivity.class);
        RecyclerView agentList = agents.findViewById(R.id.open_account_details_rv);
        // The agent total list's first row carries the earning from the level-3 opening.
        assertEquals("+ 1960.00", text(WalletTest.row(agentList, 0, R.id.open_account_details_tv_price)
                .findViewById(R.id.open_account_details_tv_price)));

        // Switching the statistics to the svip level drops the today counter to 0, since no
        // account of that level was opened.
        click(main.findViewById(R.id.mine_rl_svip_statistics));
        assertEquals("0", text(main.findViewById(R.id.mine_tv_today_count)));

        // A level with no openings: its refresh ends, whether the page is empty or the call fails.
        OpenAccountDetailsForm svips = new OpenAccountDetailsForm();
        // The form fields are set directly to open the details screen for member level 1 and
        // period 3, with no path through the tab.
        svips.member = 1;
        svips.period = 3;
        SmartRefreshLayout sr = start(OpenAccountDetailsActivity.class, svips).findViewById(R.id.open_account_details_sr);
        WalletTest.settle();
        pullDown(sr);
        waitFor("the empty refresh to end", () -> !spinning(sr));
        // serverAt changes the address the app calls for the rest of this test, so the next pull
        // fails instead of returning an empty page.
        serverAt(NO_SERVER);
        pullDown(sr);
        waitFor("the failed refresh to end", () -> !spinning(sr));
    }
}
