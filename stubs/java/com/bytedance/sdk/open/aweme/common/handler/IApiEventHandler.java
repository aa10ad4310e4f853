/*
 * Stands in for the Douyin open SDK's IApiEventHandler (com.bytedance.sdk.open.aweme.common.handler),
 * a sign-in service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Implemented by the entry activity; DouYinOpenApi.handleIntent calls it.
 */
public interface IApiEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
