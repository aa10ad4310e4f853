/*
 * Stands in for the Douyin open SDK's BaseReq (com.bytedance.sdk.open.aweme.common.model), a
 * sign-in service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.aweme.common.model;

/**
 * A request sent to Douyin.
 */
public abstract class BaseReq {
}
