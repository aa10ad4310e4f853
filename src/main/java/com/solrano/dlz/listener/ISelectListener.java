package com.solrano.dlz.listener;

public interface ISelectListener {
    /**
     * Returns the chosen order type and whether it is the default order.
     */
    void returnoOrder(int type, boolean isDefault);
}
