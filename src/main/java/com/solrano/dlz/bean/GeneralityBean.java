/*
 * Adds nothing to BaseBean, so only its inherited members are available.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class GeneralityBean extends BaseBean {
}
