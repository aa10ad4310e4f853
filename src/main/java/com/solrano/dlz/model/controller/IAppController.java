package com.solrano.dlz.model.controller;

import com.solrano.dlz.bean.AppUpdateBean;

/**
 * App update: check for a newer version and download it.
 */
public interface IAppController {

    void startUpdate();

    void downSoft(AppUpdateBean bean);
}
