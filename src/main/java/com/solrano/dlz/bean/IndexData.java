/*
 * The dashboard payload under data: user info, bindings, draw counts and four chart beans that
 * share one shape. vip_chart is typed SvipChartDataBean and svip_chart is typed DvipChartDataBean,
 * so keep the types and keys matched when editing.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class IndexData extends BaseBean {
    public Data data;

    public class Data {
        public AgentChartDataBean agent_chart;
        public int alipay;
        public BindDataBean bind;
        public DrawDataBean draw;
        public VIPSalesChartDataBean fee;
        public int member;
        public int msg_read;
        public String office_tel;
        public DvipChartDataBean svip_chart;
        public UserInfoDataBean userinfo;
        public SvipChartDataBean vip_chart;
    }
}
