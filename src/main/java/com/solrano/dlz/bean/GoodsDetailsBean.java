/*
 * A full goods record. Prices, commission and coupon are strings, while id, gcategory_id and
 * platform are ints. It holds a list of image strings next to a single thum_image. Price strings
 * need parsing before arithmetic.
 */
package com.solrano.dlz.bean;

import java.util.List;

public class GoodsDetailsBean {
    public String commission_price;
    public String commission_rate;
    public String cost_price;
    public String coupon;
    public String createtime;
    public String deletetime;
    public int gcategory_id;
    public String goods_name;
    public int id;
    public List<String> images;
    public String link_url;
    public String now_price;
    public int platform;
    public String receive_num;
    public String sales;
    public String special_remarks;//特殊备注
    public String status;
    public String subsidy;
    public String thum_image;
    public String updatetime;
    public String video_stock;
    public String video_url;
}
