/*
 * A course entry. Every field is a string except type, an int, so play_num and play_length must be
 * parsed before any arithmetic.
 */
package com.solrano.dlz.bean;

public class CourseListBean {
    public String content_url;
    public String coverimage;
    public String createtime;
    public String deletetime;
    public String id;
    public String play_length;
    public String play_num;
    public String showswitch;
    public String speaker;
    public String status;
    public String theme;
    public String title;
    public int type;//1连载 2全集
    public String video_url;

}
