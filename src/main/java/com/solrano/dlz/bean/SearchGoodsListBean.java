/*
 * A search result row with the same fields as HomeGoodsListBean, with prices and commission kept
 * as strings.
 */
package com.solrano.dlz.bean;

public class SearchGoodsListBean {
    public String commission_price;
    public String commission_rate;
    public String goods_name;
    public int id;
    public String now_price;
    public int platform;//1淘宝 2京东 3拼多多
    public String thum_image;
    public String video_stock;
}
