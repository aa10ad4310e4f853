/*
 * Stands in for the Douyin open SDK's DouYinOpenApi (com.bytedance.sdk.open.douyin.api), a sign-in
 * service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    /**
     * Asks the user to authorise the app; the answer arrives at request.callerLocalEntry.
     */
    boolean authorize(Authorization.Request request);

    /**
     * Called by the entry activity with its intent to receive the answer.
     */
    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);
}
