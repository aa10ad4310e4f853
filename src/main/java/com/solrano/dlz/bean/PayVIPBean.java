package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

/**
 * VIP purchase payload; the s_ fields hold the second tier.
 */
public class PayVIPBean extends BaseBean {
    public Data data;

    public class Data {
        public String cost_price;//原价
        public String now_price;//尊享会员
        public String s_cost_price;//原价  股样会员
        public String s_now_price;//现价 股样会员
        public String s_video_num;//股样会员权益 赠送用户视频数量
        public VipUserInfoBean userinfo;
        public String video_num;//尊享会员权益 赠送用户视频数量

    }
}
