/*
 * Extends BaseBean with three wallet amount strings under data; parse them before adding or
 * comparing.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class WalletDataBean extends BaseBean {
    public Data data;

    public class Data {
        public String order_price;//合计收益
        public String tg_price;//推广收益
        public String total_price;//钱包余额 默认余额+收益
    }
}
