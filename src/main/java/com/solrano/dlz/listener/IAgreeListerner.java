/*
 * Callback with a single jump action, taking no arguments.
 */
package com.solrano.dlz.listener;

public interface IAgreeListerner {
    void jump();
}
