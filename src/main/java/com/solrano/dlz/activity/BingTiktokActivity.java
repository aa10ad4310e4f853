/*
 * Shows one of three panels, a link input form, an account detail panel and a list of bound
 * accounts, and moves between them when the user taps a row or button, presses back, or a view
 * callback arrives. Each switch sets all three visibilities and the four is_* flags together, and
 * the back handler reads those flags to choose where to go. Submitting a link stores it in the
 * presenter and starts a DouYinOpenApi authorization request. A TikTokCallBackForm event later
 * brings a code, which goes to presenter.getUserInfo with either -1 or the id of the selected
 * bound account.
 */
package com.solrano.dlz.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.SPManager;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.solrano.dlz.adapter.BingTiktokAdapter;
import com.solrano.dlz.bean.TiktokDataBean;
import com.solrano.dlz.bean.form.TikTokCallBackForm;
import com.solrano.dlz.bean.form.TikTokDataForm;
import com.solrano.dlz.presenter.BingTiktokPresenter;
import com.solrano.dlz.presenter.iview.IBingTiktokView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定抖音
 */
public class BingTiktokActivity extends BaseActivity implements IBingTiktokView {

    /**
     * Created and attached on the first getPresenter call. initRecycler reads
     * presenter.getDouyin(), so the presenter must exist before initView runs.
     */
    private BingTiktokPresenter<IBingTiktokView> presenter;

    @BindView(R.id.tiktok_cl_input)
    ConstraintLayout cl_input;
    @BindView(R.id.tiktok_ll_data)
    LinearLayout ll_data;                       //绑定详情和绑定链接信息
    @BindView(R.id.tiktok_ll_list)
    LinearLayout ll_list;                       //绑定的抖音列表
    @BindView(R.id.tiktok_sr)
    SmartRefreshLayout tiktok_sr;
    @BindView(R.id.tiktok_rv)
    RecyclerView tiktok_rv;
    @BindView(R.id.bind_iv_add)
    ImageView iv_add;
    @BindView(R.id.tiktok_iv_icon)
    CircleImageView iv_icon;
    @BindView(R.id.tiktok_et_input_name)
    EditText et_input_name;
    @BindView(R.id.tiktok_tv_update)
    TextView tv_update;
    @BindView(R.id.tiktok_tv_link)
    TextView tv_link;
    @BindView(R.id.tiktok_tv_state_txt)
    TextView tv_state_txt;
    @BindView(R.id.tiktok_tv_nike)
    TextView tv_nike;
    @BindView(R.id.bind_v_add)
    View v_add;

    private BingTiktokAdapter adapter;

    /**
     * These flags mirror which panel is visible: after any switch exactly one of the first three
     * is true. is_add_skip is true only when the input form was opened from the add button, which
     * makes back return to the list instead of the detail panel.
     */
    private boolean is_input_layout = true;
    private boolean is_details_layout = false;
    private boolean is_list_layout = false;
    private boolean is_add_skip = false;
    /**
     * Keeps the index of the last tapped row even after the panel changes, and onEventMainThread
     * reads it to choose which bound account's id to send.
     */
    private int position = -1;    //当前选中的列表项位置

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bing_tiktok);
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    private void initRecycler() {
        // Both pull gestures are off, so the rows change only through authorized().
        tiktok_sr.setEnableRefresh(false);
        tiktok_sr.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tiktok_rv.setLayoutManager(manager);
        tiktok_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new BingTiktokAdapter(this, R.layout.item_rl_bind_tiktok, presenter.getDouyin());
        tiktok_rv.setAdapter(adapter);

        // Tapping a child view of a row opens details for that row and records its index. Clearing
        // is_add_skip makes the next back press from details go to the list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            cl_input.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
            ll_list.setVisibility(View.GONE);
            is_input_layout = false;
            is_details_layout = true;
            is_list_layout = false;
            is_add_skip = false;
            BingTiktokActivity.this.position = position;
            showDetails(presenter.getDouyin().get(position));
        });
    }

    @Override
    protected void initData() {
        // A form with tiktok equal to 0 forces the input form. With no form or any other value,
        // the panels and flags stay as they are until a view callback switches them.
        TikTokDataForm data = getParam();
        if (null != data && data.tiktok == 0) {
            cl_input.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
            ll_list.setVisibility(View.GONE);
            is_input_layout = true;
            is_details_layout = false;
            is_list_layout = false;
            is_add_skip = false;
        }
        presenter.getTiktokData();
    }

    @Override
    protected Presenter getPresenter() {
        // The first call builds and attaches the presenter, and later calls return the same
        // instance.
        if (null == presenter) {
            presenter = new BingTiktokPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.bind_v_add, R.id.bind_v_back, R.id.tiktok_tv_bind, R.id.tiktok_tv_update, R.id.tiktok_tv_bind_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_v_add:                      //添加抖音
                cl_input.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                ll_list.setVisibility(View.GONE);
                is_input_layout = true;
                is_details_layout = false;
                is_list_layout = false;
                is_add_skip = true;
                break;

            case R.id.bind_v_back:
                // The branches are tested in order. On the input form with no bound accounts, back
                // closes the screen. On the input form opened by add, it returns to the list. On
                // the input form opened any other way, such as by update, it shows details. From
                // details it shows the list, and from the list it closes. The empty-list test
                // comes first, so it wins even when is_add_skip is set.
                if (is_input_layout && presenter.getDouyin().isEmpty()) {
                    finish();
                } else if (is_input_layout && !is_details_layout && !is_list_layout && is_add_skip) {
                    cl_input.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);
                    is_input_layout = false;
                    is_details_layout = false;
                    is_list_layout = true;
                    is_add_skip = false;
                } else if (is_input_layout && !is_details_layout && !is_list_layout) {
                    cl_input.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                    is_input_layout = false;
                    is_details_layout = true;
                    is_list_layout = false;
                    is_add_skip = false;
                } else if (!is_input_layout && is_details_layout && !is_list_layout && !is_add_skip) {
                    cl_input.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);
                    is_input_layout = false;
                    is_details_layout = false;
                    is_list_layout = true;
                    is_add_skip = false;
                } else if (!is_input_layout && !is_details_layout && is_list_layout && !is_add_skip) {
                    finish();
                }
                break;

            case R.id.tiktok_tv_bind:                 //提交主页链接并调起授权
                // Only the trimmed text is checked and stored, so a whitespace-only entry shows
                // the hint toast and starts no authorization.
                if (TextUtils.isEmpty(et_input_name.getText().toString().trim())) {
                    showToast(getResString(R.string.str_tiktok_link_hint));
                } else {
                    presenter.setInput_main_url(et_input_name.getText().toString().trim());
                    getTiktokCode();
                }
                break;

            case R.id.tiktok_tv_update:             //更换用户
                // The add flag stays false here, so back from this input form returns to the
                // detail panel.
                cl_input.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                ll_list.setVisibility(View.GONE);
                is_input_layout = true;
                is_details_layout = false;
                is_list_layout = false;
                is_add_skip = false;
                break;

            case R.id.tiktok_tv_bind_tips:          //如何获得主页链接提示
                DialogBuilder.Instance().dialogGetTiktokLink(BingTiktokActivity.this);
                break;
        }
    }

    /**
     * 调起抖音客户端授权
     */
    private boolean getTiktokCode() {
        // 获取抖音授权接口
        final DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this);

        // 构造请求参数，调起抖音客户端授权
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info"; // 用户授权时必选 scope
        request.state = "ww"; // 用于保持请求和回调的状态，授权请求后原样带回
        request.callerLocalEntry = "com.solrano.dlz.activity.DouYinEntryNActivity"; // 调用方入口类路径
        // 授权入口方法
        return douyinOpenApi.authorize(request);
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
        showToast(message);
    }

    @Override
    public void not_auth() {
        // Shows the input form with is_add_skip cleared. A following back press finishes if the
        // presenter's list is empty and otherwise opens the detail panel.
        cl_input.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_list.setVisibility(View.GONE);
        is_input_layout = true;
        is_details_layout = false;
        is_list_layout = false;
        is_add_skip = false;
    }

    @Override
    public void authorized() {
        cl_input.setVisibility(View.GONE);
        ll_data.setVisibility(View.GONE);
        ll_list.setVisibility(View.VISIBLE);
        is_input_layout = false;
        is_details_layout = false;
        is_list_layout = true;
        is_add_skip = false;
        // The add control appears only when the stored member value is 2 and exactly one account
        // is bound. Any other value or count hides it.
        if (SPManager.getInstance().getInt("member") == 2 && presenter.getDouyin().size() == 1) {
            v_add.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            v_add.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        }
        adapter.getData().clear();
        adapter.setNewData(presenter.getDouyin());
    }

    @Override
    public void submitSuccess() {
        // Starts the same authorization request that the bind button starts.
        getTiktokCode();
    }

    @Subscribe
    public void onEventMainThread(TikTokCallBackForm tikTokCallBackForm) {
        // The id depends on how the flow began. It is -1 when no row was ever tapped or the input
        // form came from the add button, and otherwise it is the id at the last tapped row. For
        // example, after tapping row 2 and then update, is_add_skip is false, so row 2's account
        // id is sent.
        if (position == -1) {
            presenter.getUserInfo(tikTokCallBackForm.code, -1);
        } else {
            if (is_add_skip) {
                presenter.getUserInfo(tikTokCallBackForm.code, -1);
            } else {
                presenter.getUserInfo(tikTokCallBackForm.code, presenter.getDouyin().get(position).id);
            }
        }
        // This toast is shown each time an event is handled, whatever getUserInfo does.
        showToast("授权成功");
    }

    /**
     * 显示数据
     */
    private void showDetails(TiktokDataBean bean) {
        // States 1 to 4 each set the status text and color, and state 2 also relabels the update
        // button. Any other value leaves those views showing the previously displayed account.
        if (bean.oauth_state == 1) {           //审核通过
            tv_update.setText(getResString(R.string.str_tiktok_update_bind));
            tv_state_txt.setText(getResString(R.string.str_tiktok_passed));
            tv_state_txt.setTextColor(getResources().getColor(R.color.color_23D03B));
        } else if (bean.oauth_state == 2) {    //审核拒绝
            tv_update.setText(getResString(R.string.str_tiktok_change_bind));
            tv_state_txt.setText(getResString(R.string.str_tiktok_fail));
            tv_state_txt.setTextColor(getResources().getColor(R.color.color_FF275A));
        } else if (bean.oauth_state == 3) {    //审核中
            tv_update.setText(getResString(R.string.str_tiktok_update_bind));
            tv_state_txt.setText(getResString(R.string.str_tiktok_in_review));
            tv_state_txt.setTextColor(getResources().getColor(R.color.color_FB9036));
        } else if (bean.oauth_state == 4) {    //授权失效
            tv_update.setText(getResString(R.string.str_tiktok_update_bind));
            tv_state_txt.setText(getResString(R.string.str_tiktok_invalid));
            tv_state_txt.setTextColor(getResources().getColor(R.color.color_969393));
        }

        GlideHelper.bindUrlTrans(BingTiktokActivity.this, iv_icon, bean.avatar, 15, 0);

        tv_nike.setText(bean.nickname);
        // An empty link clears the previous account's text.
        if (!TextUtils.isEmpty(bean.main_url)) {
            tv_link.setText(bean.main_url);
        } else {
            tv_link.setText("");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true tells the base class to register this activity with EventBus, which the
        // @Subscribe handler above needs in order to be called.
        return true;
    }
}
