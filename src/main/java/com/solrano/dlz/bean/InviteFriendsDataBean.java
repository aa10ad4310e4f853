/*
 * Extends BaseBean with the tg_code and tg_img_url strings under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class InviteFriendsDataBean extends BaseBean{
    public Data data;

    public class Data {
      public String tg_code;
      public String tg_img_url;
    }
}
