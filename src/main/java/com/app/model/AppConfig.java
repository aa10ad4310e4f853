package com.app.model;

/**
 * Start-up settings the application fills in and hands to RuntimeData.init.
 */
public class AppConfig {

    /** Turns on MLog output. */
    public boolean debug;

    /** Base server URL; must end with "/" because it becomes Retrofit's base URL. */
    public String IP;

    /** Umeng app key. */
    public String UMENT;

    public AppConfig() {
    }
}
