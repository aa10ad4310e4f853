/*
 * Callback reporting whether saving a picture succeeded or failed.
 */
package com.solrano.dlz.listener;

/**
 *  保存图片
 */
public interface ISavePicListener {
    void onSuccess();

    void onFail();
}
