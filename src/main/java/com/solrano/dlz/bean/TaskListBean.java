package com.solrano.dlz.bean;

/**
 * One task; status is an int code.
 */
public class TaskListBean {
    public String createtime;//建立时间
    public String goods_name;//商品名称
    public int id;
    public String link_url;
    public String order_sn;//订单编码
    /**
     * reason is shown alongside the rejected status.
     */
    public String reason;
    public int status;//状态 1待提审 2已提审 3已发布 4驳回
    public String subtime;
    public String thum_image;
    public String video_url;
}
