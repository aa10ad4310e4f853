/*
 * Pairs an image string with a color_value string for one top banner.
 */
package com.solrano.dlz.bean;

public class HomeTopBannerBean {
    public String color_value;
    public String image;
}
