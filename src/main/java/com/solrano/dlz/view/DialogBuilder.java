/*
 * Builds and shows the app's modal dialogs: VIP prompts, URL entry, avatar source choice, app
 * update, agreement, order-state filter, account-type choice, image preview and plain messages.
 * Each method creates a Dialog, inflates its layout, wires the taps, sets up the window and calls
 * show(). Results leave through caller-supplied listeners, an EventBus post, an SPManager write or
 * an activity launch. All calls share one instance and one dialog field: each call overwrites the
 * field and its dismiss listener sets it back to null. dialogAgreement, dialogGetTiktokLink,
 * dialogOrderState and dialogMomentsImage take their owner from the caller; the rest use
 * RuntimeData's current activity.
 */
package com.solrano.dlz.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.RuntimeData;
import com.app.util.SPManager;
import com.solrano.dlz.activity.ContactServiceActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.AppUpdateBean;
import com.solrano.dlz.bean.form.SubmitUrlForm;
import com.solrano.dlz.listener.IAgreeListerner;
import com.solrano.dlz.listener.IOrderStateTypeListerner;
import com.solrano.dlz.listener.ISelectOpenAccountTypeListenter;
import com.solrano.dlz.model.controller.IAppController;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹出框的view
 */

public class DialogBuilder {

    /**
     * Single shared builder, created lazily by Instance(); it carries no state besides the dialog
     * field.
     */
    private static DialogBuilder instance;
    /**
     * Most recently built dialog. Every show method assigns it, and each dialog's dismiss listener
     * resets it to null, so it is null once that dialog closes.
     */
    private Dialog dialog;

    /**
     * Creates the builder on the first call and returns that same object on every later call.
     */
    public static DialogBuilder Instance() {
        if (instance == null)
            instance = new DialogBuilder();
        return instance;
    }

    /**
     * Returns the dialog the field currently holds, or null once it was dismissed or before any
     * dialog was built.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the shared field. Buttons that close "the dialog" through the field (the
     * null-checked dismiss calls below) then act on the dialog stored here.
     */
    public void setDialogs(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 提示购买vip
     */
    public void dialogOpenVipTips() {
        // The current activity owns the dialog window, which is themed by R.style.dialog; the
        // layout is inflated from RuntimeData's context.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_buy_vip_layout, null);
        TextView tvCancle = dialogViewTips.findViewById(R.id.open_vip_tv_tips_cancle);
        TextView tvService = dialogViewTips.findViewById(R.id.open_vip_tv_tips_service);

        // The null check matters because the field is cleared on dismiss and reassigned by any
        // later dialog call; the tap closes whatever the field holds at that moment.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service screen from the current activity, then closes the
                // prompt.
                Intent intent = new Intent(RuntimeData.getInstance().getCurrentActivity(), ContactServiceActivity.class);
                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Clearing the field on dismiss lets getDialog() report that nothing is showing; this
        // fires for button taps and for the back key alike.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        // Keeps the soft keyboard hidden when the dialog window takes focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        // The back key can close this prompt; that path also runs the dismiss listener above.
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 拉取目标会员
     */
    public void dialogNotVIPTips(int type) {
        // Same pattern as dialogOpenVipTips, with a message chosen by type and a button that leads
        // to the VIP purchase screen.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_course_not_vip, null);
        TextView tvTips = dialogViewTips.findViewById(R.id.dialog_tv_course_tips);
        TextView tvCancle = dialogViewTips.findViewById(R.id.dialog_tv_course_cancle);
        TextView tvVip = dialogViewTips.findViewById(R.id.dialog_tv_course_open_vip);
        // Type 0 and type 1 pick one of two string resources; any other value keeps whatever text
        // the layout defines.
        if (type == 0) {
            tvTips.setText(RuntimeData.getInstance().getCurrentActivity().getResources().getString(R.string.str_course_not_vips_dialog));
        } else if (type == 1) {
            tvTips.setText(RuntimeData.getInstance().getCurrentActivity().getResources().getString(R.string.str_goods_details_not_vip_tips));
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts OpenVIPActivity from the current activity before dismissing, so the new
                // screen opens even though the dialog closes right after.
                Intent intent = new Intent(RuntimeData.getInstance().getCurrentActivity(), OpenVIPActivity.class);
                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 提交链接
     */
    public void dialogSubmitUrl() {
        // Shows a single text field and a submit button; the close icon dismisses without sending
        // anything.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_submit_url_layout, null);
        EditText et_input = dialogViewTips.findViewById(R.id.submit_url_et_input);
        TextView tv_submit = dialogViewTips.findViewById(R.id.submit_url_tv_submit);
        ImageView iv_close = dialogViewTips.findViewById(R.id.submit_url_iv_cancle);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Submitting always closes the dialog, whether or not the field holds text.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitUrlForm submitUrlForm = new SubmitUrlForm();
                // The entered text is trimmed, so "  abc  " is sent as "abc"; an empty or blank
                // field is posted as an empty string.
                submitUrlForm.url = et_input.getText().toString().trim();
                // Delivered on the default EventBus to any subscriber registered for
                // SubmitUrlForm; the dialog itself does not check the URL.
                EventBus.getDefault().post(submitUrlForm);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 修改头像
     */
    public void dialogUploadAvator() {
        // Themed with the base module's AppTheme rather than R.style.dialog; its position, size
        // and dimming are set by hand on the window below.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), com.app.base.activity.R.style.AppTheme);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_upload_avator_layout, null);
        TextView tv_take_photo = dialogViewTips.findViewById(R.id.upload_avator_tv_camera);
        TextView tv_release_album = dialogViewTips.findViewById(R.id.upload_avator_tv_album);
        TextView tv_cancle = dialogViewTips.findViewById(R.id.upload_avator_tv_cancle);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera capture; EXTRA_OUTPUT asks the camera app to write the full image to the
                // location from Utils.getAvaterTemp(). The result comes back to the current
                // activity's onActivityResult with request code 1.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getAvaterTemp());
                RuntimeData.getInstance().getCurrentActivity().startActivityForResult(intent, 1);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_release_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery pick; the result comes back to the current activity's onActivityResult
                // with request code 2, so callers tell camera and album apart by 1 versus 2.
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Limits the picker to images in the external content store, where the photos are.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
                // Passes the same output location as the camera path; the picked image's URI is
                // still returned in the result intent's data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getAvaterTemp());
                RuntimeData.getInstance().getCurrentActivity().startActivityForResult(intent, 2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        // The window settings below turn the dialog into a full-width sheet at the screen bottom.
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Anchors the window to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the sheet span the screen and only be
        // as tall as its three rows.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Assigning, not OR-ing, replaces any window flags the theme set, leaving dimming as the
        // only flag.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Darkens the content behind the sheet to half strength (0.0 is none, 1.0 is full black).
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);

        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 更新对话框
     */
    public void dialogAppUpdate(IAppController appController, AppUpdateBean appUpdateBean) {
        // Returns without showing anything when there is no current activity to own the window.
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Built on the current activity again, the same one just checked for null.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        // Another dialog can take or clear the shared field while this one still shows, so the
        // buttons close this dialog itself.
        Dialog update = dialog;
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_app_update, null);


        TextView tv_submit = dialogViewTips.findViewById(R.id.app_update_tv_update);
        TextView tv_content = dialogViewTips.findViewById(R.id.app_update_tv_content);
        View v_cancle = dialogViewTips.findViewById(R.id.app_update_v_cancle);
        // The update bean's changelog becomes the dialog body text.
        tv_content.setText(appUpdateBean.changelog);
        // A forceupdate value of 0 shows the cancel control; any other value hides it, so the
        // update button is the only way out.
        if (appUpdateBean.forceupdate == 0) {//说明当前是不强制更新
            v_cancle.setVisibility(View.VISIBLE);
        } else {
            v_cancle.setVisibility(View.GONE);
        }
        // Cancel only closes the dialog; nothing is downloaded.
        v_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the bean to the controller to start the download, then closes the dialog.
                appController.downSoft(appUpdateBean);
                update.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        // Not cancelable, so neither the back key nor an outside touch can close it, which keeps a
        // forced update from being skipped.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Dialog_Agreement
     */
    public void dialogAgreement(Activity activity, IAgreeListerner mListerner) {
        // Owned by the activity the caller passes in, and inflated from it, instead of
        // RuntimeData's current activity.
        dialog = new Dialog(activity, R.style.dialog);
        // The update dialog can take the shared field while this one still shows, so the buttons
        // close this dialog itself.
        Dialog agreement = dialog;
        View dialogViewTips = View.inflate(activity, R.layout.dialog_agreement_login, null);

        TextView tips = dialogViewTips.findViewById(R.id.dialog_tv_agreement_tips);
        TextView cancel = dialogViewTips.findViewById(R.id.dialog_tv_agreement_cancle);
        TextView agree = dialogViewTips.findViewById(R.id.dialog_tv_agreement_agree);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        String textAll = activity.getResources().getString(R.string.str_agreement_dialog_tips);
        // Finds the first 《 and first 》 in the tip text. The resource needs both, with 《 first, or
        // the span ranges below go out of bounds. Example: "read 《Terms》 now" gives start 5 and
        // end 11.
        int start = textAll.indexOf("《");
        int end = textAll.indexOf("》");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The spans split the text into three parts: grey before 《, a red clickable part from 《
        // through 》, and grey after it. With start 5 and end 11, they cover 0–5, 5–12 and 12 to
        // the end.
        spannableStringBuilder.append(textAll);
        //设置字体颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_8B8A8A)), 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The bracketed title is clickable and calls the caller's jump(); the dialog stays open
        // while that runs.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mListerner.jump();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the accent color and without an underline instead of the
                // default link style.
                ds.setColor(activity.getResources().getColor(R.color.color_F65261));
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, start, end + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//两个参数是设置区间范围,包括结尾,所以后面end要加1

        // Greys everything after 》, starting at end + 1 so the closing bracket keeps the link
        // color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_8B8A8A)), end + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tips.setText(spannableStringBuilder);
        // Declining only closes the dialog; nothing is stored, so "is_agree" keeps its previous
        // value.
        cancel.setOnClickListener(v -> {
            agreement.dismiss();
        });
        // Agreeing stores "is_agree" = true through SPManager before closing.
        agree.setOnClickListener(v -> {
            SPManager.getInstance().putBoolean("is_agree", true);
            agreement.dismiss();
        });

        // Clears the shared field on dismiss; the buttons close the local reference instead.
        dialog.setOnDismissListener(dialogInterface -> dialog = null);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        // Not cancelable, so only the two buttons can close the agreement prompt.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 获取抖音链接的提示
     */
    public void dialogGetTiktokLink(Activity mActivity) {
        // Shows a single image owned by the caller's activity; the image is the only control.
        dialog = new Dialog(mActivity, R.style.dialog);
        // The shared field can be cleared or taken by another dialog, so the tap closes this one.
        Dialog link = dialog;
        View dialogViewTips = View.inflate(mActivity, R.layout.dialog_get_tiktok_link, null);
        ImageView imageView = dialogViewTips.findViewById(R.id.dialog_tiktok_link_iv);
        // Tapping the image closes the dialog, and the back key can close it too.
        imageView.setOnClickListener(v -> {
            link.dismiss();
        });
        dialog.setOnDismissListener(dialogInterface -> dialog = null);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 订单不同状态的dialog
     */
    public void dialogOrderState(Activity mActivity, int orderState, IOrderStateTypeListerner mListerner) {
        // Filter list of five order states; the current one is highlighted and each tap reports
        // its code back.
        dialog = new Dialog(mActivity, R.style.dialog);
        View dialogViewTips = View.inflate(mActivity, R.layout.dialog_order_state, null);

        TextView all = dialogViewTips.findViewById(R.id.dialog_tv_order_state_all);
        TextView settled = dialogViewTips.findViewById(R.id.dialog_tv_order_state_settled);
        TextView paid = dialogViewTips.findViewById(R.id.dialog_tv_order_state_paid);
        TextView invalid = dialogViewTips.findViewById(R.id.dialog_tv_order_state_nvalid);
        TextView success = dialogViewTips.findViewById(R.id.dialog_tv_order_state_success);
        // Codes 1–5 mean all, paid, settled, invalid and success. The matching row is activated
        // and drawn in the accent color, and the other four in the normal text color. Any other
        // code leaves the layout's default look.
        switch (orderState) {
            case 1://全部
                all.setActivated(true);
                settled.setActivated(false);
                paid.setActivated(false);
                invalid.setActivated(false);
                success.setActivated(false);
                all.setTextColor(mActivity.getResources().getColor(R.color.color_F65261));
                settled.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                paid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                invalid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                success.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                break;
            case 2://已付款
                all.setActivated(false);
                settled.setActivated(false);
                paid.setActivated(true);
                invalid.setActivated(false);
                success.setActivated(false);
                all.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                settled.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                paid.setTextColor(mActivity.getResources().getColor(R.color.color_F65261));
                invalid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                success.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                break;
            case 3://已结算
                all.setActivated(false);
                settled.setActivated(true);
                paid.setActivated(false);
                invalid.setActivated(false);
                success.setActivated(false);
                all.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                settled.setTextColor(mActivity.getResources().getColor(R.color.color_F65261));
                paid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                invalid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                success.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                break;
            case 4://已失效
                all.setActivated(false);
                settled.setActivated(false);
                paid.setActivated(false);
                invalid.setActivated(true);
                success.setActivated(false);
                all.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                settled.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                paid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                invalid.setTextColor(mActivity.getResources().getColor(R.color.color_F65261));
                success.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                break;
            case 5://订单提交成功
                all.setActivated(false);
                settled.setActivated(false);
                paid.setActivated(false);
                invalid.setActivated(false);
                success.setActivated(true);
                all.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                settled.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                paid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                invalid.setTextColor(mActivity.getResources().getColor(R.color.color_2B2B2B));
                success.setTextColor(mActivity.getResources().getColor(R.color.color_F65261));
                break;
        }
        // Each row reports the same code the switch above uses to highlight it, so feeding the
        // reported value back in on the next call highlights that row. Each tap then closes
        // whatever dialog the shared field holds.
        all.setOnClickListener((v)->{
            mListerner.getType(1);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        paid.setOnClickListener((v)->{
            mListerner.getType(2);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        settled.setOnClickListener((v)->{
            mListerner.getType(3);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        invalid.setOnClickListener((v)->{
            mListerner.getType(4);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        success.setOnClickListener((v)->{
            mListerner.getType(5);
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(dialogInterface -> dialog = null);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 拉取商品未开通会员
     */
    public void dialogLoadGoodsNotVIPTips(int type) {
        // Prompt for a user who cannot load goods: type 0 leads to login, type 1 to the VIP
        // screen. It keeps the window's default soft-input mode.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_load_goods_not_vip, null);
        TextView tvCancle = dialogViewTips.findViewById(R.id.dialog_load_goods_tv_cancle);
        TextView tvOK = dialogViewTips.findViewById(R.id.dialog_load_goods_tv_ok);
        TextView tv_login_tips = dialogViewTips.findViewById(R.id.dialog_load_goods_tv_login_tips);
        // The login tip shows while the dialog asks a logged-out user (type 0) to log in.
        tv_login_tips.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // The confirm target depends on type: 0 opens LoginActivity and 1 opens
                // OpenVIPActivity.
                if (type == 0) {
                    intent = new Intent(RuntimeData.getInstance().getCurrentActivity(), LoginActivity.class);
                } else if (type == 1) {
                    intent = new Intent(RuntimeData.getInstance().getCurrentActivity(), OpenVIPActivity.class);
                } else {
                    // For any other type, confirm returns before the dismiss, so the tap does
                    // nothing and the dialog stays open.
                    return;
                }

                RuntimeData.getInstance().getCurrentActivity().startActivity(intent);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });

        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 通用对话框
     */
    public void generalityDialog(String title, String content) {
        // Generic message dialog that shows the given title and content, with a single button that
        // closes it.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_generality_layout, null);
        TextView tvCancle = dialogViewTips.findViewById(R.id.dialog_tv_cancle);
        TextView tvTitle = dialogViewTips.findViewById(R.id.dialog_tv_title);
        TextView tvContent = dialogViewTips.findViewById(R.id.dialog_tv_context);
        tvTitle.setText(title);
        tvContent.setText(content);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });


        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }


    /**
     * 拒绝提示对话框
     */
    public void dialogRefused(String message) {
        // Shows the given message as the refusal reason, with one button that closes the dialog.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_refused_layout, null);
        TextView tvCancle = dialogViewTips.findViewById(R.id.dialog_tv_refused_cancle);
        TextView tvReason = dialogViewTips.findViewById(R.id.dialog_tv_refused_reason);

        tvReason.setText(message);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });


        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 选择开户类型
     */
    public void dialogSelectOpenAccountType(int type, ISelectOpenAccountTypeListenter listenter) {
        // Account-type picker; the type argument preselects a row, and a tap reports the chosen
        // type and closes.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_select_open_account_type, null);
        LinearLayout ll_select_chuangye = dialogViewTips.findViewById(R.id.open_account_ll_select_chuangye);
        ImageView iv_select_dvip = dialogViewTips.findViewById(R.id.open_account_iv_select_dvip);
        ImageView iv_select_svip = dialogViewTips.findViewById(R.id.open_account_iv_select_svip);
        ImageView iv_select_chuangye = dialogViewTips.findViewById(R.id.open_account_iv_select_chuangye);
        // The third option's row is shown only when the stored "member" value is 4; any other
        // value hides it, so it cannot be tapped.
        int member = SPManager.getInstance().getInt("member");
        if (member == 4) {//创业会员
            ll_select_chuangye.setVisibility(View.VISIBLE);
        } else {
            ll_select_chuangye.setVisibility(View.GONE);
        }
        // Preselection: 1 activates SVIP, 2 DVIP and 3 the third option; any other value falls
        // back to DVIP.
        if (type == 1) {//1为SVIP
            iv_select_dvip.setActivated(false);
            iv_select_svip.setActivated(true);
            iv_select_chuangye.setActivated(false);
        } else if (type == 2) {//2为DVIP
            iv_select_dvip.setActivated(true);
            iv_select_svip.setActivated(false);
            iv_select_chuangye.setActivated(false);
        } else if (type == 3) {//创业会员
            iv_select_dvip.setActivated(false);
            iv_select_svip.setActivated(false);
            iv_select_chuangye.setActivated(true);
        } else {
            iv_select_dvip.setActivated(true);
            iv_select_svip.setActivated(false);
            iv_select_chuangye.setActivated(false);
        }
        // Each row first marks its own icon active, then reports its code and closes the dialog.
        dialogViewTips.findViewById(R.id.open_account_ll_select_dvip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_dvip.setActivated(true);
                iv_select_svip.setActivated(false);
                iv_select_chuangye.setActivated(false);
                // Reported codes match the preselection codes: DVIP 2, SVIP 1, third option 3.
                listenter.returnOpenAccountType(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialogViewTips.findViewById(R.id.open_account_ll_select_svip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_dvip.setActivated(false);
                iv_select_svip.setActivated(true);
                iv_select_chuangye.setActivated(false);
                listenter.returnOpenAccountType(1);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialogViewTips.findViewById(R.id.open_account_ll_select_chuangye).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_dvip.setActivated(false);
                iv_select_svip.setActivated(false);
                iv_select_chuangye.setActivated(true);
                listenter.returnOpenAccountType(3);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });


        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * 朋友圈大图模式
     */
    public void dialogMomentsImage(Context context, String url) {
        // Full-size preview of one image, owned by the caller's context.
        dialog = new Dialog(context, R.style.dialog);
        Dialog image = dialog;
        View dialogViewTips = View.inflate(context, R.layout.dialog_moments_image, null);
        ImageView iv_image = dialogViewTips.findViewById(R.id.dialog_iv_image);

        // GlideHelper loads the url into the image view; the two trailing numbers go straight to
        // that helper.
        GlideHelper.bindUrlTrans(context, iv_image, url, 5, 2);
        // Tapping the enlarged image closes it, even after the shared field was cleared or taken
        // by another dialog.
        iv_image.setOnClickListener(v -> {
            image.dismiss();
        });
        dialog.setOnDismissListener(dialogInterface -> dialog = null);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 复制文案并转发
     */
    public void dialogMomentsShare() {
        // Notice with a single OK button, which closes it.
        dialog = new Dialog(RuntimeData.getInstance().getCurrentActivity(), R.style.dialog);
        View dialogViewTips = View.inflate(RuntimeData.getInstance().getContext(), R.layout.dialog_moments_share, null);
        TextView tv_ok = dialogViewTips.findViewById(R.id.dialog_tv_moments_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(dialogViewTips);
        // Not cancelable, so the back key leaves it open; OK is the only way to close it.
        dialog.setCancelable(false);
        dialog.show();

    }


}
