/*
 * Extends BaseBean with a single new_avatar string under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class UploadAvatarBean extends BaseBean {
    public Data data;

    public class Data {
        public String new_avatar;//新的头像
    }
}
