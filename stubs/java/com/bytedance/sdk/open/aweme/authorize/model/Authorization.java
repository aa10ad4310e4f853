/*
 * Stands in for the Douyin open SDK's Authorization (com.bytedance.sdk.open.aweme.authorize.model),
 * a sign-in service. A small working replacement written from the app's calls.
 */
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static class Request extends BaseReq {
        /** Permissions asked for, e.g. "user_info". */
        public String scope;
        /** Returned unchanged in the response. */
        public String state;
        /** Full class name of the activity that receives the response. */
        public String callerLocalEntry;
    }

    public static class Response extends BaseResp {
        /** Code the backend exchanges for the user's Douyin data. */
        public String authCode;
        /** The request's state. */
        public String state;
    }
}
