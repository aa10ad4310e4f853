/*
 * Stands in for the Douyin open SDK's BaseResp (com.bytedance.sdk.open.aweme.common.model), a
 * sign-in service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.aweme.common.model;

/**
 * A response from Douyin; errorCode 0 is success.
 */
public abstract class BaseResp {

    public int errorCode;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
