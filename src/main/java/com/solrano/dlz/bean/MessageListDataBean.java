/*
 * A message with an int id plus content and createtime strings.
 */
package com.solrano.dlz.bean;

public class MessageListDataBean {
    public String content;
    public String createtime;
    public int id;
}
