/*
 * Callback that receives the selected order type as an int.
 */
package com.solrano.dlz.listener;

/**
 *  选择订单类型
 */
public interface IOrderStateTypeListerner {
    void getType(int type);
}
