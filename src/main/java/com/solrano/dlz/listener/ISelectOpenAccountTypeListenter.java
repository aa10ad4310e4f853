/*
 * Callback that receives the chosen account-opening type by id.
 */
package com.solrano.dlz.listener;

/**
 *  开户类型选择
 */
public interface ISelectOpenAccountTypeListenter {
    void returnOpenAccountType(int id);
}
