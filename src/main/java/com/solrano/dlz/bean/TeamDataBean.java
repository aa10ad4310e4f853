/*
 * Extends BaseBean with data.team_list, a list of TeamBean members.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class TeamDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<TeamBean> team_list;

    }
}
