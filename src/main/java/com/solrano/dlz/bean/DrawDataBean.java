/*
 * Four count strings, for entity, material, url and video; IndexData carries this as draw.
 */
package com.solrano.dlz.bean;

public class DrawDataBean {
    public String entity_num;
    public String material_num;
    public String url_num;
    public String video_num;
}
