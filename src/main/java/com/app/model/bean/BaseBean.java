package com.app.model.bean;

/**
 * Common reply fields; each subclass declares its own data field. Field names are the JSON keys.
 */
public class BaseBean {

    /** "0" means success. */
    public String code;

    public String msg;
}
