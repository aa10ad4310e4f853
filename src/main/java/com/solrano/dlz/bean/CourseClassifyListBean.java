/*
 * A course category with an int id and a name; show_line defaults to false.
 */
package com.solrano.dlz.bean;

public class CourseClassifyListBean {
    public int id;
    public String name;
    public boolean show_line;//是否显示分割线
}
