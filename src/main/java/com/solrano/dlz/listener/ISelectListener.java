package com.solrano.dlz.listener;

public interface ISelectListener {
    /**
     * Returns the chosen order type and whether it is selected.
     */
    void returnoOrder(int type, boolean isTrue);
}
