/*
 * The home page payload under data: the category list, the top banner list, four single banner
 * strings and the notice strings. The lists and strings stay null unless assigned.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class HomeDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<HomeClassifyListBean> gcategory_list;
        public List<HomeTopBannerBean> index_banner;
        public String index_l_banner;
        public String index_low_banner;
        public String index_r_h_banner;
        public String index_r_low_banner;
        public List<String> notice;

    }

}
