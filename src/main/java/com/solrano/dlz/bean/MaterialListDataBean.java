/*
 * A material post with text, a name, a head image and a hits count kept as a string. It also holds
 * a list of image strings.
 */
package com.solrano.dlz.bean;

import java.util.List;

public class MaterialListDataBean {
    public String content;//内容
    public String createtime;
    public String head_image;//头像
    public String hits;//阅读量
    public int id;
    public List<String> images;
    public String name;
}
