/*
 * Drives the personal-account screen: on every resume it asks MinePresenter for two data loads,
 * and the results arrive through this class's IMineView callbacks, chiefly getIndexData and
 * notLogin. getIndexData picks one of two layouts by the member code. Codes 0 to 2 fill the member
 * layout through showVipView, and codes 3 and 4 fill the agent layout through showAgentView. The
 * click handler sends each tapped entry to a screen, mostly behind a login check, and reads values
 * the presenter holds, such as phone, account, oauth state and chart data. Two fields carry state
 * from the last load into later clicks: tiktok, passed on to the binding screen, and
 * open_account_type, which picks the statistics chart and the member filter for the detail
 * screens.
 */
package com.solrano.dlz.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.fragment.BaseFragment;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.solrano.dlz.activity.ApplyWithdrawalActivity;
import com.solrano.dlz.activity.BindAliPayActivity;
import com.solrano.dlz.activity.BingTiktokActivity;
import com.solrano.dlz.activity.ChargedDetailsActivity;
import com.solrano.dlz.activity.ContactServiceActivity;
import com.solrano.dlz.activity.EditInfoActivity;
import com.solrano.dlz.activity.InviteFriendsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MasterActivity;
import com.solrano.dlz.activity.MessageActivity;
import com.solrano.dlz.activity.MyWalletActivity;
import com.solrano.dlz.activity.OpenAccountActivity;
import com.solrano.dlz.activity.OpenAccountDetailsActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.activity.RechargeActivity;
import com.solrano.dlz.activity.SettingActivity;
import com.solrano.dlz.activity.TBResultActivity;
import com.solrano.dlz.activity.TaskActivity;
import com.solrano.dlz.activity.TeamManageActivity;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.bean.IndexData;
import com.solrano.dlz.bean.form.MineForm;
import com.solrano.dlz.bean.form.OpenAccountDetailsForm;
import com.solrano.dlz.bean.form.TBDataForm;
import com.solrano.dlz.bean.form.TikTokDataForm;
import com.solrano.dlz.presenter.MinePresenter;
import com.solrano.dlz.presenter.iview.IMineView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements IMineView {
    /**
     * Created lazily in getPresenter and used directly by onResume, the click handler and
     * showAgentView, so it must be set before the fragment resumes.
     */
    private MinePresenter<IMineView> minePresenter;
    @BindView(R.id.mine_civ_avatar)
    CircleImageView civ_avatar;
    @BindView(R.id.mine_tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.mine_iv_vip)
    ImageView iv_vip;
    @BindView(R.id.mine_tv_is_vip)
    TextView tv_is_vip;
    @BindView(R.id.mine_tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.mine_tv_material)
    TextView tv_material;
    @BindView(R.id.mine_tv_video)
    TextView tv_video;
    @BindView(R.id.mine_tv_link)
    TextView tv_link;
    @BindView(R.id.mine_tv_entity)
    TextView tv_entity;
    @BindView(R.id.mine_tv_bind_tiktok)
    TextView tv_bind_tiktok;
    @BindView(R.id.mine_tv_bind_taobao)
    TextView tv_bind_taobao;
    @BindView(R.id.mine_tv_bind_alipay)
    TextView tv_bind_alipay;
    @BindView(R.id.mine_tv_my_surplus)
    TextView tv_my_surplus;
    @BindView(R.id.mine_tv_business)
    TextView tv_business;
    @BindView(R.id.mine_v_unread)
    View v_unread;
    @BindView(R.id.mine_cl_vip_user_view)
    ConstraintLayout cl_vip_user_view;
    @BindView(R.id.mine_iv_vip_tag)
    ImageView iv_vip_tag;
    @BindView(R.id.mine_ll_task)
    LinearLayout ll_task;
    @BindView(R.id.mine_ll_agent_view)
    LinearLayout ll_agent_view;
    @BindView(R.id.mine_tv_account_surplus)
    TextView tv_account_surplus;
    @BindView(R.id.mine_tv_agent_sales_today_count)
    TextView tv_agent_sales_today_count;
    @BindView(R.id.mine_tv_agent_sales_thirty_count)
    TextView tv_agent_sales_thirty_count;
    @BindView(R.id.mine_tv_agent_sales_total_count)
    TextView tv_agent_sales_total_count;
    @BindView(R.id.mine_tv_bind_alipay_agent)
    TextView tv_bind_alipay_agent;
    @BindView(R.id.mine_tv_business_agent)
    TextView tv_business_agent;
    @BindView(R.id.mine_v_vip_agent_line)
    View v_vip_agent_line;
    @BindView(R.id.mine_tv_dvip_statistics_txt)
    TextView tv_dvip_statistics_txt;
    @BindView(R.id.mine_tv_svip_statistics_txt)
    TextView tv_svip_statistics_txt;
    @BindView(R.id.mine_v_dvip_statistics_line)
    View v_dvip_statistics_line;
    @BindView(R.id.mine_v_svip_statistics_line)
    View v_svip_statistics_line;
    @BindView(R.id.mine_iv_top_agent)
    ImageView iv_top_agent;
    @BindView(R.id.mine_rl_top_agent)
    RelativeLayout rl_top_agent;
    @BindView(R.id.mine_tv_agent_txt)
    TextView tv_agent_txt;
    @BindView(R.id.mine_ll_agent_statistics_view)
    LinearLayout ll_agent_statistics_view;
    @BindView(R.id.mine_tv_agent_today_count)
    TextView tv_agent_today_count;
    @BindView(R.id.mine_tv_agent_thirty_count)
    TextView tv_agent_thirty_count;
    @BindView(R.id.mine_tv_agent_total_count)
    TextView tv_agent_total_count;
    @BindView(R.id.mine_tv_today_count)
    TextView tv_today_count;
    @BindView(R.id.mine_tv_thirty_count)
    TextView tv_thirty_count;
    @BindView(R.id.mine_tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.mine_rl_agent_top)
    RelativeLayout rl_agent_top;

    /**
     * Holds the last status copied from data.bind.tiktok in showVipView, where 0 to 4 are mapped
     * to labels. The TikTok entry forwards it unchanged. Agent loads and notLogin leave it at its
     * previous value.
     */
    private int tiktok = 0;
    /**
     * Chooses the chart for the statistics block: 2 means svip_chart and 1 means vip_chart. It
     * starts at 2, so the first agent load shows svip_chart. The two statistics tabs switch it,
     * and the three vip count entries pass it on as the member filter.
     */
    private int open_account_type = 2;


    @Override
    protected void initData() {

    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        // Every view id bound above must exist in this layout for the binding to succeed.
        return getLayoutById(R.layout.fragment_mine);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        // Both loads run on every resume, not only the first, so the screen is requested again
        // each time the user comes back from any screen launched below.
        super.onResume();
        minePresenter.getTBData();
        minePresenter.getMineData();
    }

    @Override
    protected Presenter getPresenter() {
        // Creates and attaches the presenter only once; later calls return the same instance, so
        // the view stays attached to a single presenter.
        if (minePresenter == null) {
            minePresenter = new MinePresenter<>();
            minePresenter.attatch(this);
        }
        return minePresenter;
    }

    @OnClick({R.id.mine_fl_msg, R.id.mine_iv_setting, R.id.mine_v_guide, R.id.mine_v_taobao, R.id.mine_v_tiktok,
            R.id.mine_v_alipay, R.id.mine_v_wallet, R.id.mine_v_business, R.id.mine_v_invite_friends,
            R.id.mine_v_info, R.id.mine_v_team, R.id.mine_ll_task, R.id.mine_v_has_video, R.id.mine_v_is_vip, R.id
            .mine_v_master, R.id.mine_v_service, R.id.mine_tv_recharge, R.id.mine_tv_open_account, R.id.mine_tv_detailed
            , R.id.mine_tv_withdrawal, R.id.mine_ll_agent_today_count, R.id.mine_ll_agent_total_count, R.id
            .mine_ll_agent_thirty_count, R.id.mine_rl_dvip_statistics, R.id.mine_rl_svip_statistics, R.id
            .mine_ll_agent_vip_today_count, R.id.mine_ll_agent_vip_thirty_count, R.id.mine_ll_agent_vip_total_count,
            R.id
            .mine_v_guide_agent, R.id.mine_v_alipay_agent, R.id.mine_v_invite_friends_agent, R.id
            .mine_v_business_agent, R.id.mine_v_service_agent})
    public void onViewClicked(View view) {
        // Most entries follow one pattern: when Utils.isLogin() is true the target screen opens,
        // otherwise LoginActivity opens instead. Settings, the two guide views, the two service
        // views and open account have no login check.
        switch (view.getId()) {
            case R.id.mine_fl_msg:
                if (Utils.isLogin()) {
                    goTo(MessageActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_iv_setting:
                goTo(SettingActivity.class, null);
                break;
            case R.id.mine_v_guide:
            case R.id.mine_v_guide_agent:
                // Both guide views open the same web page, whose address RuntimeData builds from
                // the relative path lists/20.
                WebForm form = new WebForm();
                form.setTitle(getResString(R.string.str_guide_txt));
                form.setUrl(RuntimeData.getInstance().getURL("lists/20"));
                goTo(WebActivity.class, form);
                break;
            case R.id.mine_v_taobao:
                if (Utils.isLogin()) {
                    // An oauth state of 1 opens the result screen with the nickname and URL the
                    // presenter holds. Any other value, 0 included, opens that same presenter URL
                    // in WebActivity under the authorisation title.
                    if (minePresenter.getOauth_state() == 1) {
                        TBDataForm dataForm = new TBDataForm();
                        dataForm.tb_nike = minePresenter.getTb_nike();
                        dataForm.url = minePresenter.getUrl();
                        goTo(TBResultActivity.class, dataForm);
                    } else {
                        WebForm webForm = new WebForm();
                        webForm.setTitle(getResString(R.string.str_tb_union_auth));
                        webForm.setUrl(minePresenter.getUrl());
                        goTo(WebActivity.class, webForm);
                    }
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_tiktok:
                if (Utils.isLogin()) {
                    // Forwards the status last stored by showVipView, or the initial 0 if no
                    // member load has run yet.
                    TikTokDataForm tikTokDataForm = new TikTokDataForm();
                    tikTokDataForm.tiktok = tiktok;
                    goTo(BingTiktokActivity.class, tikTokDataForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_alipay:
            case R.id.mine_v_alipay_agent:
                if (Utils.isLogin()) {
                    goTo(BindAliPayActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_wallet:
                if (Utils.isLogin()) {
                    goTo(MyWalletActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_business:
            case R.id.mine_v_business_agent:
                if (Utils.isLogin()) {
                    // Dials only when the presenter holds a non-empty phone; a logged-in tap with
                    // an empty phone does nothing.
                    if (!minePresenter.getPhone().equals("")) {
                        Utils.toPhone(getActivity(), minePresenter.getPhone());
                    }
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_invite_friends:
            case R.id.mine_v_invite_friends_agent:
                if (Utils.isLogin()) {
                    goTo(InviteFriendsActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_info:
                if (Utils.isLogin()) {
                    // The form uses account as mobile and also as nickname when the held nickname
                    // is empty. getIndexData does the same kind of fallback with the mobile number
                    // for the title.
                    MineForm mineForm = new MineForm();
                    mineForm.mobile = minePresenter.getAccount();
                    mineForm.avatar = minePresenter.getAvatar();
                    if (minePresenter.getNikename().equals("")) {
                        mineForm.nickname = minePresenter.getAccount();
                    } else {
                        mineForm.nickname = minePresenter.getNikename();
                    }
                    goTo(EditInfoActivity.class, mineForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_team:
                if (Utils.isLogin()) {
                    goTo(TeamManageActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_task:
            case R.id.mine_v_has_video:
                if (Utils.isLogin()) {
                    goTo(TaskActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_is_vip:
                if (Utils.isLogin()) {
                    MineForm mineForm = new MineForm();
                    // Passes the member code the presenter holds as is_member; the master entry
                    // below does the same for MasterActivity.
                    mineForm.is_member = minePresenter.getMember();
                    goTo(OpenVIPActivity.class, mineForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_master:
                if (Utils.isLogin()) {
                    MineForm mineForm = new MineForm();
                    mineForm.is_member = minePresenter.getMember();
                    goTo(MasterActivity.class, mineForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_v_service:
            case R.id.mine_v_service_agent:
                goTo(ContactServiceActivity.class, null);
                break;
            case R.id.mine_tv_recharge:
                if (Utils.isLogin()) {
                    goTo(RechargeActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_tv_open_account:
                goTo(OpenAccountActivity.class, null);
                break;
            case R.id.mine_tv_detailed:
                if (Utils.isLogin()) {
                    goTo(ChargedDetailsActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_tv_withdrawal:
                if (Utils.isLogin()) {
                    goTo(ApplyWithdrawalActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_today_count:
                if (Utils.isLogin()) {
                    // The six count entries open the same details screen and differ only in the
                    // form. Period is 1 for today, 2 for thirty days and 3 for total, as the entry
                    // ids show. The three agent entries fix member at 3.
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 1;
                    detailsForm.member = 3;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_total_count:
                if (Utils.isLogin()) {
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 3;
                    detailsForm.member = 3;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_thirty_count:
                if (Utils.isLogin()) {
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 2;
                    detailsForm.member = 3;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_vip_today_count:
                if (Utils.isLogin()) {
                    // The three vip count entries use open_account_type as member. After a tap on
                    // the svip statistics tab, which sets it to 1, they pass 1; otherwise they
                    // pass 2.
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 1;
                    detailsForm.member = open_account_type;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_vip_total_count:
                if (Utils.isLogin()) {
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 3;
                    detailsForm.member = open_account_type;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_ll_agent_vip_thirty_count:
                if (Utils.isLogin()) {
                    OpenAccountDetailsForm detailsForm = new OpenAccountDetailsForm();
                    detailsForm.period = 2;
                    detailsForm.member = open_account_type;
                    goTo(OpenAccountDetailsActivity.class, detailsForm);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.mine_rl_dvip_statistics:
                // Marks the dvip tab as selected, fills the block from svip_chart and sets
                // open_account_type to 2; the other tab pairs vip_chart with 1. These pairings
                // must match the ones showAgentView uses when it reloads the block.
                setClickTagShowView(true, false);
                // Sizes the today count by svip_chart.today, the text it is about to hold.
                if (minePresenter.getData().svip_chart.today.length() >= 4) {
                    tv_today_count.setTextSize(12);
                } else {
                    tv_today_count.setTextSize(16);
                }
                setVIPStatisticsTextStyle(minePresenter.getData().svip_chart.today, minePresenter.getData().svip_chart
                        .month, minePresenter.getData().svip_chart.all);
                open_account_type = 2;
                break;
            case R.id.mine_rl_svip_statistics:
                // Recording 1 here makes a later reload in showAgentView and the vip count entries
                // keep using vip_chart.
                setClickTagShowView(false, true);
                setVIPStatisticsTextStyle(minePresenter.getData().vip_chart.today, minePresenter.getData().vip_chart
                        .month, minePresenter.getData().vip_chart.all);
                open_account_type = 1;
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getIndexData(IndexData.Data data) {
        // An empty nickname shows the mobile number in its place.
        if (data.userinfo.nickname.equals("")) {
            tv_nikename.setText(data.userinfo.mobile);
        } else {
            tv_nikename.setText(data.userinfo.nickname);
        }
        GlideHelper.bindUrlTrans(getContext(), civ_avatar, data.userinfo.avatar, 15, 0);
        // msg_read works as a flag: 0 hides the unread dot, and any other value, not only 1, shows
        // it.
        if (data.msg_read == 0) {
            v_unread.setVisibility(View.GONE);
        } else {
            v_unread.setVisibility(View.VISIBLE);
        }
        // Codes 0, 1 and 2 share the member layout and differ only in tag image, label text and
        // colour; codes 3 and 4 switch to the agent layout. No other code matches a case, so for
        // those the views keep whatever the previous load or notLogin set.
        switch (data.member) {
            case 0:
                iv_vip.setBackgroundResource(R.mipmap.img_mine_not_vip_tag);
                tv_is_vip.setText(getResString(R.string.str_not_opende));
                tv_is_vip.setTextColor(getResources().getColor(R.color.color_F65261));
                // Code 0 hides the small tag, while 1 and 2 show it, each with its own icon.
                iv_vip_tag.setVisibility(View.GONE);
                showVipView(data);
                break;
            case 1:
                iv_vip.setBackgroundResource(R.mipmap.img_mine_svip_tag);
                tv_is_vip.setText(getResString(R.string.str_opende));
                tv_is_vip.setTextColor(getResources().getColor(R.color.color_23D03B));
                iv_vip_tag.setVisibility(View.VISIBLE);
                iv_vip_tag.setBackgroundResource(R.mipmap.img_mine_svip_icon);
                showVipView(data);
                break;
            case 2:
                iv_vip.setBackgroundResource(R.mipmap.img_mine_dvip_tag);
                tv_is_vip.setText(getResString(R.string.str_opende));
                tv_is_vip.setTextColor(getResources().getColor(R.color.color_23D03B));
                iv_vip_tag.setVisibility(View.VISIBLE);
                iv_vip_tag.setBackgroundResource(R.mipmap.img_mine_dvip_icon);
                showVipView(data);
                break;
            case 3:
                // showAgentView runs first and already sets the statistics row by member code. The
                // calls after it set that row again together with the divider line, so code 3
                // hides both and code 4 shows both.
                showAgentView(data);
                tv_agent_txt.setText(getResString(R.string.str_chuangye_agent));
                iv_vip.setBackgroundResource(R.mipmap.img_chuangye_agent_tag_icon);
                rl_top_agent.setBackgroundResource(R.mipmap.img_top_chuangye_agent_bg);
                iv_top_agent.setBackgroundResource(R.mipmap.img_chuangye_agent_icon);
                v_vip_agent_line.setVisibility(View.GONE);
                ll_agent_statistics_view.setVisibility(View.GONE);
                break;
            case 4:
                showAgentView(data);
                tv_agent_txt.setText(getResString(R.string.str_hehuo_agent));
                iv_vip.setBackgroundResource(R.mipmap.img_hehuo_agent_tag_icon);
                rl_top_agent.setBackgroundResource(R.mipmap.img_top_agent_bg);
                iv_top_agent.setBackgroundResource(R.mipmap.img_hehuo_agent_icon);
                v_vip_agent_line.setVisibility(View.VISIBLE);
                ll_agent_statistics_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showVipView(IndexData.Data data) {
        cl_vip_user_view.setVisibility(View.VISIBLE);
        ll_agent_view.setVisibility(View.GONE);
        rl_top_agent.setVisibility(View.GONE);
        ll_task.setVisibility(View.VISIBLE);
        rl_agent_top.setVisibility(View.GONE);
        tv_video_num.setVisibility(View.VISIBLE);
        tv_video_num.setText("剩余可领视频" + data.userinfo.sup_video_num + "个");
        // Each draw count appears as its resource label followed directly by the number, with no
        // separator added here.
        tv_material.setText(getResString(R.string.str_material) + data.draw.material_num);
        tv_video.setText(getResString(R.string.str_video) + data.draw.video_num);
        tv_link.setText(getResString(R.string.str_link) + data.draw.url_num);
        tv_entity.setText(getResString(R.string.str_entity) + data.draw.entity_num);
        tiktok = data.bind.tiktok;
        // Codes 0 to 4 each get a label and a colour; any other value leaves the previous text and
        // colour in place.
        if (tiktok == 0) {
            tv_bind_tiktok.setText(getResString(R.string.str_not_bind));
            tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_F65261));
        } else if (tiktok == 1) {
            tv_bind_tiktok.setText(getResString(R.string.str_mine_bind));
            tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_23D03B));
        } else if (tiktok == 2) {
            tv_bind_tiktok.setText(getResString(R.string.str_rejected));
            tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_FF275A));
        } else if (tiktok == 3) {
            tv_bind_tiktok.setText(getResString(R.string.str_in_review));
            tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_FB9036));
        } else if (tiktok == 4) {
            tv_bind_tiktok.setText(getResString(R.string.str_expired));
            tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_969393));
        }

        // Only codes 0 to 2 are handled here, and 2 reuses the expired label and colour that
        // TikTok code 4 uses.
        if (data.bind.taobao == 0) {
            tv_bind_taobao.setText(getResString(R.string.str_not_auth));
            tv_bind_taobao.setTextColor(getResources().getColor(R.color.color_F65261));
        } else if (data.bind.taobao == 1) {
            tv_bind_taobao.setText(getResString(R.string.str_mine_bind));
            tv_bind_taobao.setTextColor(getResources().getColor(R.color.color_23D03B));
        } else if (data.bind.taobao == 2) {
            tv_bind_taobao.setText(getResString(R.string.str_expired));
            tv_bind_taobao.setTextColor(getResources().getColor(R.color.color_969393));
        }
        // Unlike the two chains above, this is a plain zero test, so every non-zero value shows
        // the bound label.
        if (data.bind.alipay == 0) {
            tv_bind_alipay.setText(getResString(R.string.str_not_bind));
            tv_bind_alipay.setTextColor(getResources().getColor(R.color.color_F65261));
        } else {
            tv_bind_alipay.setText(getResString(R.string.str_mine_bind));
            tv_bind_alipay.setTextColor(getResources().getColor(R.color.color_23D03B));
        }
        // The currency sign goes before surplus exactly as received, with no number formatting: a
        // surplus of 12.5 appears after the label as ￥12.5.
        tv_my_surplus.setText(getResString(R.string.str_surplus) + "￥" + data.userinfo.surplus);
        tv_business.setVisibility(View.VISIBLE);
        tv_business.setText(data.office_tel);
    }

    private void showAgentView(IndexData.Data data) {
        // Hides the member sections and shows the agent ones, and also hides the video count and
        // tag that an earlier member load may have shown.
        cl_vip_user_view.setVisibility(View.GONE);
        ll_agent_view.setVisibility(View.VISIBLE);
        rl_top_agent.setVisibility(View.VISIBLE);
        ll_task.setVisibility(View.GONE);
        rl_agent_top.setVisibility(View.VISIBLE);
        tv_video_num.setVisibility(View.GONE);
        iv_vip_tag.setVisibility(View.GONE);
        // The balance drops to size 12 only when its text is longer than 8 characters. For
        // example, 12345.678 has 9 characters and gets 12, while 1234.567 has 8 and stays at 15.
        if (data.userinfo.surplus.length() > 8) {
            tv_account_surplus.setTextSize(12);
        } else {
            tv_account_surplus.setTextSize(15);
        }

        tv_account_surplus.setText(data.userinfo.surplus);
        // Chart values come from minePresenter.getData(), not from the data argument, so the
        // presenter must already hold loaded data when this runs. open_account_type keeps the tab
        // chosen earlier, so a reload on resume shows the same chart. A value other than 1 or 2
        // leaves the block unchanged.
        if (open_account_type == 2) {
            setVIPStatisticsTextStyle(minePresenter.getData().svip_chart.today, minePresenter.getData().svip_chart
                    .month, minePresenter.getData().svip_chart.all);
        } else if (open_account_type == 1) {
            setVIPStatisticsTextStyle(minePresenter.getData().vip_chart.today, minePresenter.getData().vip_chart
                    .month, minePresenter.getData().vip_chart.all);
        }
        // The length test uses the raw fee string before Utils.formatBigNum reformats it. For
        // example, 1234567 has 7 characters and gets 14, while 123456 gets 16.
        if (minePresenter.getData().fee.today.length() > 6) {
            tv_agent_sales_today_count.setTextSize(14);
        } else {
            tv_agent_sales_today_count.setTextSize(16);
        }

        tv_agent_sales_today_count.setText(Utils.formatBigNum(minePresenter.getData().fee.today));

        if (minePresenter.getData().fee.month.length() > 6) {
            tv_agent_sales_thirty_count.setTextSize(14);
        } else {
            tv_agent_sales_thirty_count.setTextSize(16);
        }

        tv_agent_sales_thirty_count.setText(Utils.formatBigNum(minePresenter.getData().fee.month));

        if (minePresenter.getData().fee.all.length() > 6) {
            tv_agent_sales_total_count.setTextSize(14);
        } else {
            tv_agent_sales_total_count.setTextSize(16);
        }
        tv_agent_sales_total_count.setText(Utils.formatBigNum(minePresenter.getData().fee.all));
        // The binding flag comes from data.alipay here, not from data.bind.alipay as in
        // showVipView.
        if (data.alipay == 0) {
            tv_bind_alipay_agent.setText(getResString(R.string.str_not_bind));
            tv_bind_alipay_agent.setTextColor(getResources().getColor(R.color.color_F65261));
        } else {
            tv_bind_alipay_agent.setText(getResString(R.string.str_mine_bind));
            tv_bind_alipay_agent.setTextColor(getResources().getColor(R.color.color_23D03B));
        }
        // Only code 4 fills the agent statistics row. Code 3 hides it and leaves its old numbers
        // in the views.
        if (data.member == 3) {
            ll_agent_statistics_view.setVisibility(View.GONE);
        } else if (data.member == 4) {
            ll_agent_statistics_view.setVisibility(View.VISIBLE);
            // This uses the same threshold as setVIPStatisticsTextStyle, where four or more
            // characters drop the size from 16 to 12. These counts are shown without formatBigNum.
            if (minePresenter.getData().agent_chart.today.length() >= 4) {
                tv_agent_today_count.setTextSize(12);
            } else {
                tv_agent_today_count.setTextSize(16);
            }
            tv_agent_today_count.setText(minePresenter.getData().agent_chart.today);

            if (minePresenter.getData().agent_chart.month.length() >= 4) {
                tv_agent_thirty_count.setTextSize(12);
            } else {
                tv_agent_thirty_count.setTextSize(16);
            }
            tv_agent_thirty_count.setText(minePresenter.getData().agent_chart.month);

            if (minePresenter.getData().agent_chart.all.length() >= 4) {
                tv_agent_total_count.setTextSize(12);
            } else {
                tv_agent_total_count.setTextSize(16);
            }

            tv_agent_total_count.setText(minePresenter.getData().agent_chart.all);
        }
        tv_business_agent.setText(data.office_tel);
    }


    @Override
    public void notLogin() {
        // Resets to the member layout in its signed-out look, using the same visibility set as
        // showVipView except that the video count is hidden. The draw count texts and the tiktok
        // field are not reset here.
        cl_vip_user_view.setVisibility(View.VISIBLE);
        ll_agent_view.setVisibility(View.GONE);
        rl_top_agent.setVisibility(View.GONE);
        ll_task.setVisibility(View.VISIBLE);
        rl_agent_top.setVisibility(View.GONE);

        tv_nikename.setText(getResString(R.string.str_mine_not_login));
        tv_video_num.setVisibility(View.GONE);
        tv_is_vip.setText(getResString(R.string.str_not_opende));
        tv_is_vip.setTextColor(getResources().getColor(R.color.color_F65261));
        tv_bind_tiktok.setText(getResString(R.string.str_not_bind));
        tv_bind_tiktok.setTextColor(getResources().getColor(R.color.color_F65261));
        tv_bind_taobao.setText(getResString(R.string.str_not_auth));
        tv_bind_taobao.setTextColor(getResources().getColor(R.color.color_F65261));
        tv_bind_alipay.setText(getResString(R.string.str_not_bind));
        tv_bind_alipay.setTextColor(getResources().getColor(R.color.color_F65261));
        // A fixed zero balance replaces the labelled text that showVipView writes, so the
        // signed-out balance has no surplus label.
        tv_my_surplus.setText("￥0.0");
        tv_business.setVisibility(View.GONE);
        // Sets the bundled default image; without this the previous user's loaded avatar would
        // stay in the view.
        civ_avatar.setImageResource(R.mipmap.img_default_avarter);
        iv_vip.setBackgroundResource(R.mipmap.img_mine_not_vip_tag);
        iv_vip_tag.setVisibility(View.GONE);
        v_unread.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void requestError(String message) {
        // Errors appear only as a toast, and the views keep whatever they showed before the failed
        // request.
        showToast(message);
    }


    /**
     * Fills the three statistics counts for whichever tab is active. Each value of four or more
     * characters gets size 12 and shorter ones get 16, so "1234" gets 12 and "999" gets 16. Values
     * are shown as received.
     */
    private void setVIPStatisticsTextStyle(String today, String month, String all) {
        if (today.length() >= 4) {
            tv_today_count.setTextSize(12);
        } else {
            tv_today_count.setTextSize(16);
        }
        tv_today_count.setText(today);
        if (month.length() >= 4) {
            tv_thirty_count.setTextSize(12);
        } else {
            tv_thirty_count.setTextSize(16);
        }
        tv_thirty_count.setText(month);
        if (all.length() >= 4) {
            tv_total_count.setTextSize(12);
        } else {
            tv_total_count.setTextSize(16);
        }
        tv_total_count.setText(all);
    }

    /**
     * Styles the two tabs as selected or not. The selected tab shows its underline, color_F65261
     * and bold. The other tab's line is INVISIBLE, which keeps its space in the layout so the row
     * does not shift, and its text turns color_2B2B2B in normal weight. Both callers pass exactly
     * one true.
     */
    private void setClickTagShowView(boolean dvipClick, boolean svipClick) {
        v_dvip_statistics_line.setVisibility(dvipClick ? View.VISIBLE : View.INVISIBLE);
        tv_dvip_statistics_txt.setTextColor(dvipClick ? getResources().getColor(R.color.color_F65261) : getResources()
                .getColor(R.color.color_2B2B2B));
        tv_dvip_statistics_txt.setTypeface(dvipClick ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface
                .defaultFromStyle(Typeface
                        .NORMAL));
        v_svip_statistics_line.setVisibility(svipClick ? View.VISIBLE : View.INVISIBLE);
        tv_svip_statistics_txt.setTextColor(svipClick ? getResources().getColor(R.color.color_F65261) : getResources()
                .getColor(R.color.color_2B2B2B));
        tv_svip_statistics_txt.setTypeface(svipClick ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface
                .defaultFromStyle(Typeface.NORMAL));
    }
}
