/*
 * A home category with an int id, a name and a description; show_line defaults to false.
 */
package com.solrano.dlz.bean;

public class HomeClassifyListBean {
    public String cat_depiction;
    public String cat_name;
    public int id;
    public boolean show_line;//是否显示下划线

}
