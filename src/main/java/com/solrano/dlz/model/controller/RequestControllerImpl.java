/*
 * Turns each IRequestController call into one HTTP request through the HTTPCaller singleton, with
 * no state of its own. Most methods put their arguments into a fresh map keyed by the server's
 * parameter names. They build the endpoint address by passing a relative path to
 * RuntimeData.getURL, then hand HTTPCaller the map, the response bean class and the caller's
 * ResultCallback through either get or post. None of the methods returns a value; results are left
 * to HTTPCaller and the callback. Two methods take other routes: avatar upload builds an OkHttp
 * multipart body and passes its parts to postFlie, and video download gives HTTPCaller a progress
 * handler instead of a callback.
 */
package com.solrano.dlz.model.controller;

import com.app.model.RuntimeData;
import com.app.net.DownloadProgressHandler;
import com.app.net.HTTPCaller;
import com.app.net.callback.ResultCallback;
import com.app.util.SPManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The class has no fields, so an instance carries nothing from one call to the next and each
 * request depends only on its arguments and the shared singletons. Nothing here orders requests
 * against each other, such as fetching the index only after login; callers must do that.
 */
public class RequestControllerImpl implements IRequestController {
    @Override
    public void appUpdate(int versionCode, ResultCallback<AppUpdateDataBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        // The server key is "version", not the Java parameter name, and the int is stored boxed as
        // an Integer, so a versionCode of 12 becomes the Integer 12 under "version".
        map.put("version",versionCode);
        // This request uses get, like the other content lookups, while most account calls use
        // post; changing the verb changes which HTTPCaller path sends the map, so keep each
        // endpoint's verb as it is.
        HTTPCaller.getInstance().get(AppUpdateDataBean.class,RuntimeData.getInstance().getURL("v3/update_online"),map,resultCallback);
    }

    @Override
    public void getVerid(String mobile, String event, ResultCallback<GeneralityBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        // event is forwarded unchecked, so the caller alone decides which flow the SMS code is
        // requested for.
        map.put("event",event);
        HTTPCaller.getInstance().post(GeneralityBean.class,RuntimeData.getInstance().getURL("v3/users/sendSms"),map,resultCallback);
    }

    @Override
    public void postLogin(String mobile, String verifyCode, ResultCallback<RegisterBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("verify_code",verifyCode);
        HTTPCaller.getInstance().post(RegisterBean.class,RuntimeData.getInstance().getURL("v3/users/login"),map,resultCallback);
    }

    @Override
    public void postRegister(String mobile, String verifyCode, String inviteCode, ResultCallback<RegisterBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("verify_code",verifyCode);
        // inviteCode is stored even when null or empty, because HashMap accepts null values;
        // whether an absent code is dropped before sending depends on HTTPCaller.
        map.put("invite_code",inviteCode);
        HTTPCaller.getInstance().post(RegisterBean.class,RuntimeData.getInstance().getURL("v3/users/register"),map,resultCallback);
    }

    @Override
    public void logout(ResultCallback<GeneralityBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the other token-based methods, logout reads the token from SPManager under the
        // key "token" instead of taking it as a parameter. It must therefore run before that
        // stored value is cleared, or the request carries whatever getString yields for a missing
        // key.
        map.put("token", SPManager.getInstance().getString("token"));
        HTTPCaller.getInstance().post(GeneralityBean.class,RuntimeData.getInstance().getURL("v3/users/logout"),map,resultCallback);
    }

    @Override
    public void getIndex(String token, ResultCallback<IndexData> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        HTTPCaller.getInstance().post(IndexData.class,RuntimeData.getInstance().getURL("v3/users/index"),map,resultCallback);
    }

    @Override
    public void payVIP(String token, int isMember, ResultCallback<PayVIPBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        // is_member is an int flag forwarded unchanged; no range check happens here.
        map.put("is_member",isMember);
        HTTPCaller.getInstance().post(PayVIPBean.class,RuntimeData.getInstance().getURL("v3/users/buy_member"),map,resultCallback);
    }

    @Override
    public void getInviteCode(String token, ResultCallback<InviteFriendsDataBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        HTTPCaller.getInstance().post(InviteFriendsDataBean.class,RuntimeData.getInstance().getURL("v3/users/ifriends"),map,resultCallback);
    }

    @Override
    public void getCourseData(int classify_id, int page, ResultCallback<CourseDataBean> resultCallback) {
       Map<String, Object> map = new HashMap<>();
       // The category goes under classify_id next to an explicit page number; paging in this class
       // always comes from the caller, with no default or lower bound applied.
       map.put("classify_id",classify_id);
       map.put("page",page);
       HTTPCaller.getInstance().get(CourseDataBean.class,RuntimeData.getInstance().getURL("v3/course"),
               map,resultCallback);
    }

    @Override
    public void getPlayVideo(int vid, ResultCallback<GeneralityBean> resultCallback) {
       Map<String, Object> map = new HashMap<>();
       // Only the video id is sent, with no token, so this lookup does not depend on a logged-in
       // session here.
       map.put("vid",vid);
       HTTPCaller.getInstance().get(GeneralityBean.class,RuntimeData.getInstance().getURL("v3/play_video"),
               map,resultCallback);
    }

    @Override
    public void getServiceData(String token, ResultCallback<ContactServiceBean> resultCallback) {
        Map<String, Object> map = new HashMap<>();
        // The token is sent as a get parameter here, while most other token calls in this class
        // use post.
        map.put("token",token);
        HTTPCaller.getInstance().get(ContactServiceBean.class,RuntimeData.getInstance().getURL("v3/users/service"),
                map,resultCallback);
    }

    @Override
    public void getHomeTopData(ResultCallback<HomeDataBean> resultCallback) {
        // An empty map is passed rather than null, as in getCourseTop and getOpenAccountPrice, so
        // HTTPCaller receives a map on every request from this class.
        Map<String,Object> paramMap = new HashMap<>();
        HTTPCaller.getInstance().get(HomeDataBean.class, RuntimeData.getInstance().getURL("v3/main/index_top"),
                paramMap,resultCallback);
    }

    @Override
    public void getHomeGoodsList(int id,int page, int order, ResultCallback<HomeGoodsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        paramMap.put("page",page);
        // order is an int whose meaning is defined by the server; it is forwarded without mapping.
        paramMap.put("order",order);
        HTTPCaller.getInstance().get(HomeGoodsDataBean.class, RuntimeData.getInstance().getURL("v3/main/goods"),
                paramMap,resultCallback);
    }

    @Override
    public void getSearchData(int page, String keywords, ResultCallback<SearchGoodsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("page",page);
        // keywords is neither trimmed nor checked for emptiness, so an empty search still issues a
        // request.
        paramMap.put("keywords",keywords);
        HTTPCaller.getInstance().get(SearchGoodsDataBean.class, RuntimeData.getInstance().getURL("v3/main/search"),
                paramMap,resultCallback);
    }

    @Override
    public void getGoodsDetailsData(int id, ResultCallback<GoodsDetailsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        HTTPCaller.getInstance().get(GoodsDetailsDataBean.class, RuntimeData.getInstance().getURL("v3/main/goods_details"),
                paramMap,resultCallback);
    }

    @Override
    public void getTeamData(String token, int page, ResultCallback<TeamDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // Team members are paged; page goes alongside the token in the same map.
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(TeamDataBean.class, RuntimeData.getInstance().getURL("v3/users/team"),
                paramMap,resultCallback);
    }

    @Override
    public void editNikeName(String token, String nickname, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // The nickname is sent as given; length and blank checks, if any, must happen before this
        // call.
        paramMap.put("nickname",nickname);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/users/change_nickname"),
                paramMap,resultCallback);
    }

    @Override
    public void getWithdrawalRecordData(String token, int page, ResultCallback<WithdrawalRecordDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(WithdrawalRecordDataBean.class, RuntimeData.getInstance().getURL("v3/users/cashout_log"),
                paramMap,resultCallback);
    }

    @Override
    public void getWalletData(String token, ResultCallback<WalletDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        HTTPCaller.getInstance().post(WalletDataBean.class, RuntimeData.getInstance().getURL("v3/users/purse"),
                paramMap,resultCallback);
    }

    @Override
    public void getWalletRecord(String token, int page, int type, ResultCallback<WalletRecordDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("page",page);
        // type selects which purse records come back, next to page; both values pass through
        // unchanged.
        paramMap.put("type",type);
        HTTPCaller.getInstance().post(WalletRecordDataBean.class, RuntimeData.getInstance().getURL("v3/users/purse_log"),
                paramMap,resultCallback);
    }

    @Override
    public void getCourseTop(ResultCallback<CourseTopDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        // Needs no parameters, so the map stays empty.
        HTTPCaller.getInstance().get(CourseTopDataBean.class, RuntimeData.getInstance().getURL("v3/course_top"),
                paramMap,resultCallback);
    }

    @Override
    public void goodsGetVideo(String token, int id, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // The goods id is posted to the taking_order endpoint, and the reply is read only as a
        // plain GeneralityBean.
        paramMap.put("id",id);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/main/taking_order"),
                paramMap,resultCallback);
    }

    @Override
    public void getTaskData(String token, String status, int page, ResultCallback<TaskDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // status is a String here, while the other list filters in this class are ints, so callers
        // pass its text form directly.
        paramMap.put("status",status);
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(TaskDataBean.class, RuntimeData.getInstance().getURL("v3/users/order"),
                paramMap,resultCallback);
    }

    @Override
    public void submitUrl(String token, int id, String url, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("id",id);
        // url is stored raw; any encoding of the submitted link is left to HTTPCaller.
        paramMap.put("url",url);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/users/upload_url"),
                paramMap,resultCallback);
    }

    @Override
    public void getHotSaleListData(int page, ResultCallback<HomeGoodsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("page",page);
        // Hot list, recommend list and getHomeGoodsList all parse into HomeGoodsDataBean, so the
        // same bean type comes back from all three.
        HTTPCaller.getInstance().get(HomeGoodsDataBean.class, RuntimeData.getInstance().getURL("v3/main/hot_list"),
                paramMap,resultCallback);
    }

    @Override
    public void getRecommendListData(int page, ResultCallback<HomeGoodsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("page",page);
        HTTPCaller.getInstance().get(HomeGoodsDataBean.class, RuntimeData.getInstance().getURL("v3/main/recommend_list"),
                paramMap,resultCallback);
    }

    @Override
    public void uploadAvatar(String token, File file, ResultCallback<UploadAvatarBean> resultCallback) {
        // fileList stays null until the built body's parts are taken from it; the MultipartBody
        // itself is thrown away and postFlie receives only the list of parts.
        List<MultipartBody.Part> fileList = null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the multipart/form-data subtype. build() throws IllegalStateException when no
        // part was added, which cannot happen here because the token and image parts are always
        // added.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("token",token);
        // OkHttp's File request body reads the file only when the request is written, not at this
        // line, so the file must still exist and be readable when HTTPCaller sends it.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's filename comes from file.getName(), so a file at /cache/a.jpg is sent as
        // a.jpg and only the last path segment travels.
        builder.addFormDataPart("image", file.getName(), imageBody);
        fileList = builder.build().parts();
        HTTPCaller.getInstance().postFlie(UploadAvatarBean.class, RuntimeData.getInstance().getURL("v3/users/upload_avatar"),
                fileList,resultCallback);
    }

    @Override
    public void downloadVideo(String url, String fileDir, String fileName, DownloadProgressHandler handler) {
        // No ResultCallback exists here; progress and completion reach the caller only through
        // handler. Arguments go to downloadFile as url, fileName, fileDir, an order that differs
        // from this method's own parameter list.
        HTTPCaller.getInstance().downloadFile(url,fileName,fileDir,handler);
    }

    //获取支付宝信息
    @Override
    public void getAlipayData(String token, ResultCallback<BindAlipayDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        // Only the token is posted; the reply type BindAlipayDataBean is shared with
        // bindAlipayAccount.
        paramMap.put("token",token);
        HTTPCaller.getInstance().post(BindAlipayDataBean.class, RuntimeData.getInstance().getURL("v3/users/alipay_init"),
                paramMap,resultCallback);
    }

    //绑定支付宝
    @Override
    public void bindAlipayAccount(String token, String alipay_account, String alipay_name, ResultCallback<BindAlipayDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("alipay_account",alipay_account);
        // Account and name are both forwarded unvalidated, as separate keys next to the token.
        paramMap.put("alipay_name",alipay_name);
        HTTPCaller.getInstance().post(BindAlipayDataBean.class, RuntimeData.getInstance().getURL("v3/users/bind_alipay"),
                paramMap,resultCallback);
    }

    // 提现申请初始化
    @Override
    public void getApplyWithdrawalData(String token, ResultCallback<ApplyWithdrawalDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        // Needs only the token; the reply type ApplyWithdrawalDataBean is what the withdrawal
        // screen is built from before submitCashout runs.
        paramMap.put("token",token);
        HTTPCaller.getInstance().post(ApplyWithdrawalDataBean.class, RuntimeData.getInstance().getURL("v3/users/cashout_init"),
                paramMap,resultCallback);
    }

    // 提现申请提交
    @Override
    public void submitCashout(String token, Float price, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // price is a boxed Float stored as is, so 12.5f becomes the Float 12.5; a null price would
        // also be stored, since HashMap allows null values.
        paramMap.put("price",price);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/users/cashout"),
                paramMap,resultCallback);
    }

    // T宝认证
    @Override
    public void getTBauth(String token, ResultCallback<TBAuthInfoBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // Posts only the token and parses the reply as TBAuthInfoBean.
        HTTPCaller.getInstance().post(TBAuthInfoBean.class, RuntimeData.getInstance().getURL("v3/tb/tb_oAuth"),
                paramMap,resultCallback);
    }

    // TikTok认证
    @Override
    public void getTiktokAuth(String token, ResultCallback<TiktokInfoDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // The reply for this auth step is parsed as TiktokInfoDataBean.
        HTTPCaller.getInstance().post(TiktokInfoDataBean.class, RuntimeData.getInstance().getURL("v3/dy/douyin_oAuth"),
                paramMap,resultCallback);
    }

    //提交 Tiktok 主页地址
    @Override
    public void submitMainUrl(String token, String main_url, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // main_url is posted next to the token with no format check.
        paramMap.put("main_url",main_url);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/dy/add_main_url"),
                paramMap,resultCallback);
    }

    //获取 Tiktok 用户信息，id 小于 0 时不传
    @Override
    public void getTiktokUserInfo(String token, String code,int id, String main_url,ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("code",code);
        // The test is id > -1, so id 0 is sent while -1 or any lower value drops the key entirely.
        if (id > -1){
            paramMap.put("id",id);
        }
        // main_url is added in every case, even when id was left out.
        paramMap.put("main_url",main_url);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/dy/get_user_info"),
                paramMap,resultCallback);
    }

    //淘宝订单列表
    @Override
    public void getTBOrder(String token, int page, int time_state,int order_state, ResultCallback<TBOrderDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("page",page);
        paramMap.put("time_state",time_state);
        // time_state and order_state are separate int filters alongside page; both pass through
        // unchanged.
        paramMap.put("order_state",order_state);
        HTTPCaller.getInstance().post(TBOrderDataBean.class, RuntimeData.getInstance().getURL("v3/users/tb_order"),
                paramMap,resultCallback);
    }

    //VIP开户界面
    @Override
    public void getOpenAccountPrice(ResultCallback<OpenAccountVIPDataBean> resultCallback) {
        // Declared as HashMap rather than Map and left empty; no token is sent for this price
        // lookup.
        HashMap<String,Object> paramMap = new HashMap<>();
        HTTPCaller.getInstance().post(OpenAccountVIPDataBean.class, RuntimeData.getInstance().getURL("v3/users/open_account"),
                paramMap,resultCallback);
    }

    //提交开户申请
    @Override
    public void openAccount(String token, int member, String mobile, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("member",member);
        // The mobile number is posted together with the member value and the token, with no format
        // check here.
        paramMap.put("mobile",mobile);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/users/open_account_do"),
                paramMap,resultCallback);
    }

    //充值记录
    @Override
    public void getRechargeData(String token, int page, ResultCallback<RechargeDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(RechargeDataBean.class, RuntimeData.getInstance().getURL("v3/users/invest"),
                paramMap,resultCallback);
    }

    //提交充值申请
    @Override
    public void submitRecharge(String token, int bank_type, String amount,String numbers, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("bank_type",bank_type);
        // amount stays the caller's text with no numeric parsing or validation, unlike
        // submitCashout, which takes a Float.
        paramMap.put("amount",amount);
        paramMap.put("numbers",numbers);
        HTTPCaller.getInstance().post(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/users/invest_do"),
                paramMap,resultCallback);
    }

    //开账户详情
    @Override
    public void getOpenAccountDetails(String token, int member,int period,int page,ResultCallback<OpenAccountDetailsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("member",member);
        // member, period and page are all int filters posted with the token.
        paramMap.put("period",period);
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(OpenAccountDetailsDataBean.class, RuntimeData.getInstance().getURL("v3/users/open_account_detail"),
                paramMap,resultCallback);
    }

    //消息列表
    @Override
    public void getMsgData(String token, int page, ResultCallback<MessageDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        // The message list is paged like the other token lists, with page forwarded unchanged.
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(MessageDataBean.class, RuntimeData.getInstance().getURL("v3/users/msg_list"),
                paramMap,resultCallback);
    }

    //素材列表
    @Override
    public void getMaterialData(int material_type, int page, ResultCallback<MaterialDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        // The material list is fetched with get and no token, filtered by material_type and page.
        paramMap.put("material_type",material_type);
        paramMap.put("page",page);
        HTTPCaller.getInstance().get(MaterialDataBean.class, RuntimeData.getInstance().getURL("v3/material/list"),
                paramMap,resultCallback);
    }

    //素材ID上传
    @Override
    public void postMaterialID(int id, ResultCallback<GeneralityBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        // Despite its name, this sends the id through HTTPCaller.get with no token, and the reply
        // is read as a plain GeneralityBean.
        HTTPCaller.getInstance().get(GeneralityBean.class, RuntimeData.getInstance().getURL("v3/material/material_hit"),
                paramMap,resultCallback);
    }

    //交费记录
    @Override
    public void getChargedDetails(String token, int member, int page, ResultCallback<ChargedDetailsDataBean> resultCallback) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("token",token);
        paramMap.put("member",member);
        // member and page are posted with the token; the reply is parsed as
        // ChargedDetailsDataBean.
        paramMap.put("page",page);
        HTTPCaller.getInstance().post(ChargedDetailsDataBean.class, RuntimeData.getInstance().getURL("v3/users/payment_log"),
                paramMap,resultCallback);
    }
}
