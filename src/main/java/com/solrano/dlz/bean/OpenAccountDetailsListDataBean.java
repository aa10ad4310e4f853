/*
 * One opened-account row; member is an int, while profit and the other fields are strings.
 */
package com.solrano.dlz.bean;

public class OpenAccountDetailsListDataBean {
    public String avatar;
    public String create_time;
    public int member;//1普通代理 2VIP 3股权
    public String mobile;
    public String profit;
}
