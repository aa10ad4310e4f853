/*
 * Declares the app's requests to its server, one method per request. Every method returns nothing:
 * its reply arrives later through the ResultCallback, typed with the bean the reply is read into,
 * or, for downloadVideo, through a DownloadProgressHandler. Methods that take a token are given
 * the value Utils.getToken returns, which is null or empty while Utils.isLogin is false. The
 * others, such as the home, course and material lists, take no token. Paged lists take a page
 * number.
 */
package com.solrano.dlz.model.controller;

import com.app.net.DownloadProgressHandler;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.AppUpdateDataBean;
import com.solrano.dlz.bean.ApplyWithdrawalDataBean;
import com.solrano.dlz.bean.BindAlipayDataBean;
import com.solrano.dlz.bean.ChargedDetailsDataBean;
import com.solrano.dlz.bean.ContactServiceBean;
import com.solrano.dlz.bean.CourseDataBean;
import com.solrano.dlz.bean.CourseTopDataBean;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.GoodsDetailsDataBean;
import com.solrano.dlz.bean.HomeDataBean;
import com.solrano.dlz.bean.HomeGoodsDataBean;
import com.solrano.dlz.bean.IndexData;
import com.solrano.dlz.bean.InviteFriendsDataBean;
import com.solrano.dlz.bean.MaterialDataBean;
import com.solrano.dlz.bean.MessageDataBean;
import com.solrano.dlz.bean.OpenAccountDetailsDataBean;
import com.solrano.dlz.bean.OpenAccountVIPDataBean;
import com.solrano.dlz.bean.PayVIPBean;
import com.solrano.dlz.bean.RechargeDataBean;
import com.solrano.dlz.bean.RegisterBean;
import com.solrano.dlz.bean.SearchGoodsDataBean;
import com.solrano.dlz.bean.TBAuthInfoBean;
import com.solrano.dlz.bean.TBOrderDataBean;
import com.solrano.dlz.bean.TaskDataBean;
import com.solrano.dlz.bean.TeamDataBean;
import com.solrano.dlz.bean.TiktokInfoDataBean;
import com.solrano.dlz.bean.UploadAvatarBean;
import com.solrano.dlz.bean.WalletDataBean;
import com.solrano.dlz.bean.WalletRecordDataBean;
import com.solrano.dlz.bean.WithdrawalRecordDataBean;

import java.io.File;

/**
 * Every request the app makes to its server; RequestControllerImpl implements it.
 */
public interface IRequestController {

    /**
     * The installed version code is sent as an int, and the server's answer is read into
     * AppUpdateDataBean.
     */
    void appUpdate(int versionCode, ResultCallback<AppUpdateDataBean> resultCallback);

    /**
     * The event tells the server what the code is for; registration uses "register". The code the
     * user then types is passed on as verifyCode.
     */
    void getVerid(String mobile, String event, ResultCallback<GeneralityBean> resultCallback);

    /**
     * Login and registration both answer with a RegisterBean.
     */
    void postLogin(String mobile, String verifyCode, ResultCallback<RegisterBean> resultCallback);

    /**
     * The server's reply to registration holds data.userinfo with token and member. The app keeps
     * these under the "token" and "member" keys that Utils.getToken reads, so later calls get this
     * token.
     */
    void postRegister(String mobile, String verifyCode, String inviteCode, ResultCallback<RegisterBean> resultCallback);

    /**
     * Actions that only succeed or fail, like this one, answer with the shared GeneralityBean
     * rather than a bean of their own.
     */
    void logout(ResultCallback<GeneralityBean> resultCallback);

    void getIndex(String token, ResultCallback<IndexData> resultCallback);

    void payVIP(String token, int isMember, ResultCallback<PayVIPBean> resultCallback);

    void getInviteCode(String token, ResultCallback<InviteFriendsDataBean> resultCallback);

    void getCourseData(int classify_id, int page, ResultCallback<CourseDataBean> resultCallback);

    void getPlayVideo(int vid, ResultCallback<GeneralityBean> resultCallback);

    void getServiceData(String token, ResultCallback<ContactServiceBean> resultCallback);

    void getHomeTopData(ResultCallback<HomeDataBean> resultCallback);

    void getHomeGoodsList(int id, int page, int order, ResultCallback<HomeGoodsDataBean> resultCallback);

    /**
     * Results can be highlighted with Utils.findSearch using the same keywords.
     */
    void getSearchData(int page, String keywords, ResultCallback<SearchGoodsDataBean> resultCallback);

    void getGoodsDetailsData(int id, ResultCallback<GoodsDetailsDataBean> resultCallback);

    void getTeamData(String token, int page, ResultCallback<TeamDataBean> resultCallback);

    void editNikeName(String token, String nickname, ResultCallback<GeneralityBean> resultCallback);

    void getWithdrawalRecordData(String token, int page, ResultCallback<WithdrawalRecordDataBean> resultCallback);

    void getWalletData(String token, ResultCallback<WalletDataBean> resultCallback);

    void getWalletRecord(String token, int page, int type, ResultCallback<WalletRecordDataBean> resultCallback);

    void getCourseTop(ResultCallback<CourseTopDataBean> resultCallback);

    void goodsGetVideo(String token, int id, ResultCallback<GeneralityBean> resultCallback);

    void getTaskData(String token, String status, int page, ResultCallback<TaskDataBean> resultCallback);

    void submitUrl(String token, int id, String url, ResultCallback<GeneralityBean> resultCallback);

    /**
     * Hot-sale and recommended lists answer with the same HomeGoodsDataBean as getHomeGoodsList,
     * so one list type can be filled from any of the three.
     */
    void getHotSaleListData(int page, ResultCallback<HomeGoodsDataBean> resultCallback);

    void getRecommendListData(int page, ResultCallback<HomeGoodsDataBean> resultCallback);

    void uploadAvatar(String token, File file, ResultCallback<UploadAvatarBean> resultCallback);

    /**
     * Takes a DownloadProgressHandler instead of a ResultCallback; fileDir and fileName say where
     * the download goes.
     */
    void downloadVideo(String url, String fileDir, String fileName, DownloadProgressHandler handler);

    void getAlipayData(String token, ResultCallback<BindAlipayDataBean> resultCallback);

    /**
     * Answers with the same bean as getAlipayData, so the reply can be shown the same way as the
     * first load.
     */
    void bindAlipayAccount(String token, String alipay_account, String alipay_name, ResultCallback<BindAlipayDataBean> resultCallback);

    void getApplyWithdrawalData(String token, ResultCallback<ApplyWithdrawalDataBean> resultCallback);

    void submitCashout(String token, Float price, ResultCallback<GeneralityBean> resultCallback);

    void getTBauth(String token, ResultCallback<TBAuthInfoBean> resultCallback);

    void getTiktokAuth(String token, ResultCallback<TiktokInfoDataBean> resultCallback);

    void submitMainUrl(String token, String main_url, ResultCallback<GeneralityBean> resultCallback);

    void getTiktokUserInfo(String token, String code, int id, String main_url, ResultCallback<GeneralityBean> resultCallback);

    void getTBOrder(String token, int page, int time_state, int order_state, ResultCallback<TBOrderDataBean> resultCallback);

    void getOpenAccountPrice(ResultCallback<OpenAccountVIPDataBean> resultCallback);

    void openAccount(String token, int member, String mobile, ResultCallback<GeneralityBean> resultCallback);

    void getRechargeData(String token, int page, ResultCallback<RechargeDataBean> resultCallback);

    /**
     * bank_type is 1 for the public account and 2 for the private one, as RechargeHeadView sets
     * it. amount is the trimmed text the user typed, for example "100.50". RechargeHeadView passes
     * the presenter bank type, then transfer number, then amount, but this method takes amount
     * before numbers, so the two must not be swapped on the way here.
     */
    void submitRecharge(String token, int bank_type, String amount, String numbers, ResultCallback<GeneralityBean> resultCallback);

    void getOpenAccountDetails(String token, int member, int period, int page, ResultCallback<OpenAccountDetailsDataBean> resultCallback);

    void getMsgData(String token, int page, ResultCallback<MessageDataBean> resultCallback);

    void getMaterialData(int material_type, int page, ResultCallback<MaterialDataBean> resultCallback);

    void postMaterialID(int id, ResultCallback<GeneralityBean> resultCallback);

    void getChargedDetails(String token, int member, int page, ResultCallback<ChargedDetailsDataBean> resultCallback);
}
