/*
 * Shows a VIP purchase screen for non-members and a renewal screen for members, chosen by the
 * is_member value of the MineForm passed in. initView picks the layout, asks the presenter for
 * prices through payVip and prepares a two-page plan pager. The presenter answers through
 * getPriceData, which fills the pager, and getUserInfo, which fills the member card. Tab clicks
 * and page swipes both call showView and switch the rights lists, sharing is_svip, curr_position
 * and not_open so tabs, pager and the expandable section stay in step. presenter is created in
 * getPresenter and must exist before initView runs.
 */
package com.solrano.dlz.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.solrano.dlz.R;
import com.solrano.dlz.adapter.OpenVIPVpAdapter;
import com.solrano.dlz.bean.VipUserInfoBean;
import com.solrano.dlz.bean.form.MineForm;
import com.solrano.dlz.presenter.OpenVIPPresenter;
import com.solrano.dlz.presenter.iview.IOpenVIPView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.GallyPageTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVIPActivity extends BaseActivity implements IOpenVIPView {

    @BindView(R.id.opne_vip_vp)
    ViewPager opne_vip_vp;
    @BindView(R.id.open_vip_rl_svip)
    RelativeLayout rl_svip;
    @BindView(R.id.open_vip_tv_svip)
    TextView tv_svip;
    @BindView(R.id.open_vip_v_svip_line)
    View v_svip_line;
    @BindView(R.id.open_vip_rl_diamond_vip)
    RelativeLayout rl_diamond_vip;
    @BindView(R.id.open_vip_tv_diamond_vip)
    TextView tv_diamond_vip;
    @BindView(R.id.open_vip_v_diamond_vip_line)
    View v_diamond_vip_line;
    @BindView(R.id.open_vip_iv_mastar)
    ImageView iv_mastar;
    @BindView(R.id.open_vip_iv_crotonl)
    ImageView iv_crotonl;
    @BindView(R.id.open_vip_iv_four_dimensional)
    ImageView iv_four_dimensional;
    @BindView(R.id.open_vip_iv_team)
    ImageView iv_team;
    @BindView(R.id.open_vip_iv_goods_link)
    ImageView iv_goods_link;
    @BindView(R.id.open_vip_iv_sucai)
    ImageView iv_sucai;
    @BindView(R.id.open_vip_iv_goods_video)
    ImageView iv_goods_video;
    @BindView(R.id.open_vip_iv_goods)
    ImageView iv_goods;

    @BindView(R.id.open_vip_ll_open_btn)
    LinearLayout ll_open_btn;
    @BindView(R.id.open_vip_btn_renew)
    Button btn_renew;
    @BindView(R.id.opne_vip_ll_renew)
    LinearLayout ll_renew;

    @BindView(R.id.open_vip_tv_vip_expalin)
    TextView tv_vip_expalin;

    @BindView(R.id.open_vip_ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.open_vip_tv_pay)
    TextView tv_pay;
    @BindView(R.id.open_vip_iv_service)
    ImageView iv_service;

    @BindView(R.id.open_vip_ll_more)
    LinearLayout ll_more;
    @BindView(R.id.open_vip_iv_more_arrow)
    ImageView iv_more_arrow;
    @BindView(R.id.open_vip_ll_svip_quanyi)
    LinearLayout ll_svip_quanyi;
    @BindView(R.id.open_vip_ll_diamond_vip_quanyi)
    LinearLayout ll_diamond_vip_quanyi;

    @BindView(R.id.open_vip_tv_price)
    TextView tv_price;
    @BindView(R.id.open_vip_tv_more_txt)
    TextView tv_more_txt;

    @BindView(R.id.open_vip_tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.renew_vip_v_vip_bg)
    View v_vip_bg;
    @BindView(R.id.renew_vip_iv_vip_icon)
    ImageView iv_vip_icon;
    @BindView(R.id.renew_vip_tv_tag)
    TextView tv_tag;

    @BindView(R.id.renew_vip_civ_avatar)
    CircleImageView civ_avatar;
    @BindView(R.id.renew_vip_tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.renew_vip_tv_video_count)
    TextView tv_video_count;

    @BindView(R.id.open_vip_cl_is_vip)
    ConstraintLayout cl_is_vip;
    @BindView(R.id.renew_vip_tv_video_count_tips)
    TextView tv_video_count_tips;

    @BindView(R.id.renew_vip_tv_tips)
    TextView tv_tips;

    /**
     * Created only when price data arrives, so the pager has no adapter until getPriceData runs.
     */
    private OpenVIPVpAdapter openVIPVpAdapter;
    /**
     * Last page seen by onPageSelected; starts at 0 to match the page shown first.
     */
    private int curr_position = 0;

    /**
     * True while the super VIP plan is shown. It is toggled on each page change, so it stays equal
     * to position == 0 only while the pager alternates between two pages.
     */
    private boolean is_svip = true;

    /**
     * True while the extra rights list behind the look-more row is collapsed; the row's arrow is
     * activated in this state.
     */
    private boolean not_open = true;

    private OpenVIPPresenter<IOpenVIPView> presenter;
    /**
     * Copied from the MineForm so getUserInfo can pick the renewal texts; stays 0 when no form is
     * passed.
     */
    private int is_member = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_open_vip);
    }

    @Override
    protected void initView() {

        // A null form is handled like a non-member by the else branch at the end.
        MineForm mineForm = getParam();
        if (mineForm != null) {
            // Value 0 gives the buy layout with both plan tabs and the super VIP plan preselected.
            if (mineForm.is_member == 0) {
                ll_buy.setVisibility(View.VISIBLE);
                ll_renew.setVisibility(View.GONE);
                ll_open_btn.setVisibility(View.VISIBLE);
                btn_renew.setVisibility(View.GONE);

                showView(true, false);

                rl_svip.setVisibility(View.VISIBLE);
                rl_diamond_vip.setVisibility(View.VISIBLE);

                cl_is_vip.setVisibility(View.GONE);

                tv_pay.setText(getResString(R.string.str_opne_svip_txt));

            } else if (mineForm.is_member == 1) {
                // Value 1 gives the renewal layout for a super VIP member: the tab row and the
                // look-more row are hidden and only the super VIP rights are listed.
                ll_buy.setVisibility(View.GONE);
                ll_renew.setVisibility(View.VISIBLE);
                ll_open_btn.setVisibility(View.GONE);
                ll_more.setVisibility(View.GONE);

                tv_tag.setText(getResString(R.string.str_svip));
                v_vip_bg.setBackgroundResource(R.mipmap.img_vip_renew_top);
                iv_vip_icon.setBackgroundResource(R.mipmap.img_vip_renew_icon);

                tv_video_count_tips.setText(getResString(R.string.str_svip_video_count_tips));

                showView(true, false);

                rl_svip.setVisibility(View.GONE);
                rl_diamond_vip.setVisibility(View.GONE);

                cl_is_vip.setVisibility(View.VISIBLE);

                tv_vip_expalin.setText(getResString(R.string.str_vip_show));

                ll_svip_quanyi.setVisibility(View.VISIBLE);
                ll_diamond_vip_quanyi.setVisibility(View.GONE);


            } else if (mineForm.is_member == 2) {
                // Value 2 gives the renewal layout for a diamond member: the look-more row starts
                // collapsed and the diamond rights are listed with the diamond tab styled.
                ll_buy.setVisibility(View.GONE);
                ll_renew.setVisibility(View.VISIBLE);
                ll_open_btn.setVisibility(View.GONE);
                ll_more.setVisibility(View.VISIBLE);

                not_open = true;
                iv_more_arrow.setActivated(not_open);
                tv_more_txt.setText(getResString(R.string.str_look_more));

                tv_tag.setText(getResString(R.string.str_diamond_vip));
                v_vip_bg.setBackgroundResource(R.mipmap.img_dvip_renew_top);
                iv_vip_icon.setBackgroundResource(R.mipmap.img_dvip_renew_icon);

                tv_video_count_tips.setText(getResString(R.string.str_dvip_video_count_tips));

                showView(false, true);

                rl_svip.setVisibility(View.GONE);
                rl_diamond_vip.setVisibility(View.GONE);

                cl_is_vip.setVisibility(View.VISIBLE);

                tv_vip_expalin.setText(getResString(R.string.str_diamond_show));

                ll_svip_quanyi.setVisibility(View.GONE);
                ll_diamond_vip_quanyi.setVisibility(View.VISIBLE);

            }


            // Runs for every is_member value, including values other than 0, 1 or 2, which leave
            // the layout as inflated.
            presenter.payVip(mineForm.is_member);

            is_member = mineForm.is_member;

        } else {
            // Same setup as is_member 0, and asks the presenter for non-member prices.
            ll_buy.setVisibility(View.VISIBLE);
            ll_renew.setVisibility(View.GONE);
            ll_open_btn.setVisibility(View.VISIBLE);
            btn_renew.setVisibility(View.GONE);

            showView(true, false);

            rl_svip.setVisibility(View.VISIBLE);
            rl_diamond_vip.setVisibility(View.VISIBLE);

            cl_is_vip.setVisibility(View.GONE);

            tv_pay.setText(getResString(R.string.str_opne_svip_txt));
            presenter.payVip(0);

        }

        // Color the agreement title inside 《》 differently from the surrounding notice text
        String notiveTxt = getResString(R.string.str_pay_vip_notice_3);
        int start = notiveTxt.indexOf("《");
        int end = notiveTxt.indexOf("》");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(notiveTxt);

        // The three spans overlap, and where they do the one added last sets the color. So text
        // from 》 to the end takes color_2B2B2B, and only the part between the marks keeps
        // color_F7606E.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2B2B2B)), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E)), start + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2B2B2B)), end, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tv_agreement.setText(spannableStringBuilder);

        // Sets only the pager's size, transformer and listener here; its pages arrive later from
        // getPriceData.
        initViewPager();
    }


    private void initViewPager() {

        // Keeps up to two pages on each side alive, so neither of the two plan pages is rebuilt
        // while swiping.
        opne_vip_vp.setOffscreenPageLimit(2);

        // Pager width is 88% of the screen width; for example 1080 px gives (int) 950.4 = 950 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.88F);
        ViewGroup.LayoutParams layoutParams = opne_vip_vp.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = width;
        }

        opne_vip_vp.setLayoutParams(layoutParams);
        opne_vip_vp.setPageTransformer(true, new GallyPageTransformer(false));
        opne_vip_vp.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_5));

        opne_vip_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores a repeat report for the page already shown, so is_svip is not flipped
                // twice for one page.
                if (curr_position != position) {
                    curr_position = position;

                    // Toggles instead of reading position. Starting on page 0 with is_svip true,
                    // selecting page 1 makes it false, gives diamond tab styling and shows the
                    // look-more row.
                    is_svip = !is_svip;
                    showView(is_svip, !is_svip);

                    ll_more.setVisibility(is_svip ? View.GONE : View.VISIBLE);

                    not_open = true;
                    iv_more_arrow.setActivated(not_open);
                    tv_more_txt.setText(getResString(R.string.str_look_more));

                    // A position other than 0 or 1 updates the tab styling but leaves the rights
                    // lists, button text and price unchanged.
                    if (position == 0) {
                        ll_svip_quanyi.setVisibility(View.VISIBLE);
                        ll_diamond_vip_quanyi.setVisibility(View.GONE);
                        tv_pay.setText(getResString(R.string.str_opne_svip_txt));
                        // Reads the price from the presenter on every switch instead of keeping a
                        // copy in this class.
                        tv_price.setText("￥" + presenter.getSvip_price());
                    } else if (position == 1) {
                        ll_svip_quanyi.setVisibility(View.GONE);
                        ll_diamond_vip_quanyi.setVisibility(View.VISIBLE);
                        tv_pay.setText(getResString(R.string.str_opne_dvip_txt));
                        tv_price.setText("￥" + presenter.getDvip_price());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        Utils.setImageViewAnimation(iv_service);
    }

    @Override
    protected Presenter getPresenter() {
        // Lazy creation means repeated calls return the same attached presenter; initView and the
        // click handlers use this field directly.
        if (presenter == null) {
            presenter = new OpenVIPPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.open_vip_v_back, R.id.open_vip_rl_svip, R.id.open_vip_rl_diamond_vip, R.id.open_vip_ll_open_btn, R.id.open_vip_ll_more, R.id.open_vip_tv_agreement, R.id.renew_vip_v_open_btn, R.id.open_vip_btn_renew, R.id.open_vip_v_service})
    public void onViewClicked(View view) {
        // A case below is reached only if its id is also listed in the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.open_vip_v_back:
                finish();
                break;
            case R.id.open_vip_rl_svip:
                // setCurrentItem can also trigger onPageSelected, which flips is_svip. Setting it
                // explicitly afterwards keeps the tab state correct in either case.
                opne_vip_vp.setCurrentItem(0);
                is_svip = true;
                showView(is_svip, !is_svip);
                ll_more.setVisibility(View.GONE);

                not_open = true;
                iv_more_arrow.setActivated(not_open);
                tv_more_txt.setText(getResString(R.string.str_look_more));

                ll_svip_quanyi.setVisibility(View.VISIBLE);
                ll_diamond_vip_quanyi.setVisibility(View.GONE);
                tv_pay.setText(getResString(R.string.str_opne_svip_txt));
                tv_price.setText("￥" + presenter.getSvip_price());
                break;
            case R.id.open_vip_rl_diamond_vip:
                opne_vip_vp.setCurrentItem(1);
                is_svip = false;
                showView(is_svip, !is_svip);

                not_open = true;
                iv_more_arrow.setActivated(not_open);
                tv_more_txt.setText(getResString(R.string.str_look_more));

                ll_more.setVisibility(View.VISIBLE);
                ll_svip_quanyi.setVisibility(View.GONE);
                ll_diamond_vip_quanyi.setVisibility(View.VISIBLE);
                tv_pay.setText(getResString(R.string.str_opne_dvip_txt));
                tv_price.setText("￥" + presenter.getDvip_price());
                break;

            case R.id.open_vip_ll_more:
                // Expanding shows the super VIP rights and switches the arrow off; collapsing
                // hides them and switches it back. For example, the first tap after choosing
                // diamond shows the list and the retract text.
                if (not_open) {
                    iv_more_arrow.setActivated(false);
                    ll_svip_quanyi.setVisibility(View.VISIBLE);
                    tv_more_txt.setText(getResString(R.string.str_retract));
                } else {
                    iv_more_arrow.setActivated(true);
                    ll_svip_quanyi.setVisibility(View.GONE);
                    tv_more_txt.setText(getResString(R.string.str_look_more));
                }
                // Flipped after the branch so the next tap takes the other branch.
                not_open = !not_open;
                break;

            case R.id.open_vip_ll_open_btn:
            case R.id.open_vip_btn_renew:
            case R.id.renew_vip_v_open_btn:
                // The open button, the renew button and the renewal card's open button all show
                // this same dialog.
                DialogBuilder.Instance().dialogOpenVipTips();
                break;

            case R.id.open_vip_tv_agreement:
                WebForm webForm = new WebForm();
                webForm.setTitle(getResString(R.string.str_agreement));
                // The page URL is looked up under the key "agreement" and opened in WebActivity
                // with the agreement title.
                webForm.setUrl(RuntimeData.getInstance().getURL("agreement"));
                goTo(WebActivity.class, webForm);
                break;

            case R.id.open_vip_v_service:
                goTo(ContactServiceActivity.class, null);
                break;
        }
    }

    /**
     * Styles the two plan tabs: the selected one is bold with its underline visible, the other is
     * normal with its underline INVISIBLE so it still takes up space. The eight feature icons are
     * activated only for the super VIP style, so their drawables can show a different state per
     * plan.
     */
    private void showView(boolean isSRtyle, boolean isDRtyle) {

        tv_svip.setTypeface(isSRtyle ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_svip_line.setVisibility(isSRtyle ? View.VISIBLE : View.INVISIBLE);

        tv_diamond_vip.setTypeface(isDRtyle ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_diamond_vip_line.setVisibility(isDRtyle ? View.VISIBLE : View.INVISIBLE);

        iv_mastar.setActivated(isSRtyle);
        iv_crotonl.setActivated(isSRtyle);
        iv_four_dimensional.setActivated(isSRtyle);
        iv_team.setActivated(isSRtyle);
        iv_goods_link.setActivated(isSRtyle);
        iv_sucai.setActivated(isSRtyle);
        iv_goods_video.setActivated(isSRtyle);
        iv_goods.setActivated(isSRtyle);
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
    public void requestError(String error) {
        showToast(error);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getPriceData(String nowPrice, String costPrice) {
        // Presenter callback with price data; this is where the pager finally gets its pages,
        // built from presenter.getList().
        tv_price.setText("￥" + nowPrice);
        openVIPVpAdapter = new OpenVIPVpAdapter(presenter.getList(), this);
        opne_vip_vp.setAdapter(openVIPVpAdapter);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getUserInfo(String price, VipUserInfoBean vipUserInfoBean) {
        // Shows the mobile number instead when the nickname is empty.
        if (vipUserInfoBean.nickname.equals("")) {
            tv_nikename.setText(vipUserInfoBean.mobile);
        } else {
            tv_nikename.setText(vipUserInfoBean.nickname);
        }

        // The renew button becomes visible only after user info has arrived.
        btn_renew.setVisibility(View.VISIBLE);
        GlideHelper.bindUrlTrans(this, civ_avatar, vipUserInfoBean.avatar, 15, 0);

        tv_video_count.setText(getResString(R.string.str_open_vip_video_count) + vipUserInfoBean.sup_video_num + "个");


        // Uses the is_member saved in initView; for 0 or any other value the tips and renew button
        // text are left unchanged.
        if (is_member == 1) {
            tv_tips.setText("续费超级会员可新增" + vipUserInfoBean.sup_video_num + "个可领视频");
            btn_renew.setText("￥" + price + getResString(R.string.str_renewal_svip));
        } else if (is_member == 2) {
            tv_tips.setText("续费钻石会员可新增" + vipUserInfoBean.sup_video_num + "个可领视频");
            btn_renew.setText("￥" + price + getResString(R.string.str_renewal_dvip));
        }

    }


}
