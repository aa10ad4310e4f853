/*
 * Update details: changelog and url strings, integer forceupdate and version, and a version_name
 * string.
 */
package com.solrano.dlz.bean;

public class AppUpdateBean {
    public String changelog;
    public int forceupdate;
    public String url;
    public int version;
    public String version_name;
}
