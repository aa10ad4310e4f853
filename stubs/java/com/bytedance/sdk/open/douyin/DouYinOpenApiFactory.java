/*
 * Stands in for the Douyin open SDK's DouYinOpenApiFactory (com.bytedance.sdk.open.douyin), a
 * sign-in service. A small working replacement written from the app's calls: there is no Douyin
 * app here, so authorize() answers at once as if the user agreed.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

/**
 * Holds the config set by init and hands out DouYinOpenApi objects bound to an activity.
 */
public class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig douYinOpenConfig) {
        config = douYinOpenConfig;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new OpenApi(activity);
    }

    private static class OpenApi implements DouYinOpenApi {

        private static final String EXTRA_AUTH_CODE = "douyin_auth_code";
        private static final String EXTRA_STATE = "douyin_auth_state";

        private final Activity activity;

        OpenApi(Activity activity) {
            this.activity = activity;
        }

        /**
         * Starts the activity named by request.callerLocalEntry with a fresh auth code and the
         * request's state; false when init was not called or that activity cannot be started.
         */
        @Override
        public boolean authorize(Authorization.Request request) {
            if (config == null || request.callerLocalEntry == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(activity, request.callerLocalEntry);
            intent.putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
            intent.putExtra(EXTRA_STATE, request.state);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        /**
         * Reads the response authorize() sent; calls onResp with an Authorization.Response, or
         * onErrorIntent when the intent carries none.
         */
        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
            if (intent == null || !intent.hasExtra(EXTRA_AUTH_CODE)) {
                eventHandler.onErrorIntent(intent);
                return false;
            }
            Authorization.Response response = new Authorization.Response();
            response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
            response.state = intent.getStringExtra(EXTRA_STATE);
            eventHandler.onResp(response);
            return true;
        }
    }
}
