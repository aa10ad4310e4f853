/*
 * Shows one product's details. initData reads a GoodsDetailsForm passed in as the screen parameter
 * and asks the presenter for that goods_id. The presenter answers through the IGoodsDetailsView
 * callbacks, mainly getData, which fills every price, name and stock field and keeps the bean for
 * later clicks. The video-request button checks login and membership before calling
 * presenter.getVideo, whose result arrives in getVideoSuccess. The presenter field exists only
 * after getPresenter has run, and bannerHelper only after initData, so getData relies on both
 * having happened first.
 */
package com.solrano.dlz.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.util.SPManager;
import com.app.util.Util;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.GoodsDetailsBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.presenter.GoodsDetailsPresenter;
import com.solrano.dlz.presenter.iview.IGoodsDetailsView;
import com.solrano.dlz.util.BannerHelper;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.youth.banner.Banner;

public class GoodsDetailsActivity extends BaseActivity implements IGoodsDetailsView {
    @BindView(R.id.goods_banner)
    Banner goods_banner;
    @BindView(R.id.goods_tv_current_price)
    TextView tv_current_price;
    @BindView(R.id.goods_tv_cost_price)
    TextView tv_cost_price;
    @BindView(R.id.goods_tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.goods_tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.goods_tv_sales)
    TextView tv_sales;
    @BindView(R.id.goods_tv_video)
    TextView tv_video;
    @BindView(R.id.goods_tv_master)
    TextView tv_master;
    @BindView(R.id.goods_tv_material)
    TextView tv_material;
    @BindView(R.id.goods_tv_get_video)
    TextView tv_get_video;
    @BindView(R.id.goods_tv_entity)
    TextView tv_entity;
    @BindView(R.id.goods_ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.goods_tv_special_note)
    TextView tv_special_note;
    @BindView(R.id.goods_tv_coupon_price_txt)
    TextView tv_coupon_price_txt;
    @BindView(R.id.goods_tv_subsidy_txt)
    TextView tv_subsidy_txt;
    @BindView(R.id.goods_tv_subsidy)
    TextView tv_subsidy;
    @BindView(R.id.goods_tv_pre_earning)
    TextView tv_pre_earning;
    @BindView(R.id.goods_tv_commission)
    TextView tv_commission;

    private GoodsDetailsPresenter<IGoodsDetailsView> presenter;
    private BannerHelper bannerHelper;
    /**
     * Null until getData arrives; the video-request click checks it, so a tap before loading sends
     * no request.
     */
    private GoodsDetailsBean detailsBean;
    /**
     * This is what the copy-link click puts on the clipboard; it stays empty until getData
     * replaces it with bean.link_url.
     */
    private String link_url = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_details);
    }

    @Override
    protected void initView() {
        // Both views start deactivated. Later only tv_get_video's activated state changes, set by
        // getData from the video stock.
        tv_material.setActivated(false);
        tv_entity.setActivated(false);
    }

    @Override
    protected void initData() {
        GoodsDetailsForm mForm = getParam();
        bannerHelper = new BannerHelper();
        presenter.getGoodsDetailsData(mForm.goods_id);

    }

    @Override
    protected Presenter getPresenter() {
        // Created and attached once; later calls return the same instance, so the view is attached
        // a single time.
        if (presenter == null) {
            presenter = new GoodsDetailsPresenter<IGoodsDetailsView>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.goods_details_v_back, R.id.goods_details_v_explain, R.id.goods_ll_copy_url, R.id.goods_tv_material, R.id.goods_tv_get_video, R.id.goods_tv_entity, R.id.goods_ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_details_v_back:
                finish();
                break;
            case R.id.goods_details_v_explain:
                break;
            case R.id.goods_ll_copy_url:
                Util.copyTextClipboard(link_url, this, getResString(R.string.str_copy_success));
                break;
            case R.id.goods_ll_coupon:
                break;
            case R.id.goods_tv_material:
                break;
            case R.id.goods_tv_get_video:
                if (!Utils.isLogin()) {
                    goTo(LoginActivity.class, null);
                } else {
                    // A stored "member" value of 0 counts as not a member, so the non-member
                    // dialog is shown instead of a video request.
                    if (SPManager.getInstance().getInt("member") == 0) {
                        DialogBuilder.Instance().dialogNotVIPTips(1);
                    } else {
                        if (detailsBean != null) {
                            presenter.getVideo(detailsBean.id);
                        }
                    }
                }
                break;

            case R.id.goods_tv_entity:
                showToast(getResString(R.string.str_entity_tips));
                break;
        }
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
    public void requestError(String msg) {
        showToast(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getData(GoodsDetailsBean bean) {
        detailsBean = bean;
        link_url = bean.link_url;
        bannerHelper.showBanner(RuntimeData.getInstance().getCurrentActivity(), goods_banner, ll_indicator, bean.images);
        tv_current_price.setText("￥" + bean.now_price);
        tv_cost_price.setText("原价 ￥" + bean.cost_price);
        // setFlags replaces the whole flag set, so anti-aliasing is set again here along with the
        // strike-through on the original price.
        tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The label and the value both hide when subsidy is empty or parses to zero. For example
        // "0.00" gives 0f and hides them, while "1.5" shows "￥1.5".
        if (TextUtils.isEmpty(bean.subsidy) || Float.parseFloat(bean.subsidy) == 0) {
            tv_subsidy_txt.setVisibility(View.GONE);
            tv_subsidy.setVisibility(View.GONE);
        } else {
            tv_subsidy_txt.setVisibility(View.VISIBLE);
            tv_subsidy.setVisibility(View.VISIBLE);
            tv_subsidy.setText("￥" + bean.subsidy);
        }
        tv_pre_earning.setText(getResString(R.string.str_pre_earning) + bean.commission_price);
        tv_commission.setText(getResString(R.string.str_commission) + bean.commission_rate);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("￥" + bean.coupon);
        // The currency sign at index 0 is drawn at the sp_15 size and the rest at sp_40. With
        // coupon "5" the text "￥5" has length 2, so the spans are [0,1) and [1,2). Both sizes are
        // pixel offsets, which AbsoluteSizeSpan reads as pixels. The second span is inclusive at
        // its end, so text appended later would take the large size.
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_15)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sp_40)), 1, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_coupon_price.setText(builder);
        tv_coupon_price_txt.setText("* 自买省：¥" + bean.coupon + " *  ");
        // Platforms 1 and 2 each get their own icon beside the name through Utils.setText; any
        // other value shows the plain name.
        if (bean.platform == 1) {
            tv_goods_name.setText(Utils.setText(this, bean.goods_name, R.mipmap.img_home_taobao_icon));
        } else if (bean.platform == 2) {
            tv_goods_name.setText(Utils.setText(this, bean.goods_name, R.mipmap.img_home_tmall_icon));
        } else {
            tv_goods_name.setText(bean.goods_name);
        }
        tv_sales.setText(bean.sales);
        tv_video.setText(bean.video_stock);
        tv_master.setText(bean.receive_num);
        // A stock of zero deactivates the video-request button; any other number activates it.
        if (Integer.valueOf(bean.video_stock) == 0) {
            tv_get_video.setActivated(false);
        } else {
            tv_get_video.setActivated(true);
        }
        tv_special_note.setText(bean.special_remarks);
    }

    @Override
    public void getVideoSuccess(String msg) {
        showToast(msg);
    }
}
