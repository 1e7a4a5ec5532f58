/*
 * Abstract callback for requests whose response body is a JSONObject. Subclasses supply onStart
 * and onFinish, while onError and onComplete are final. onComplete reads a status integer from the
 * response data. When the status counts as success it reads a nested JSON object; otherwise it
 * reads a message string. All of these keys are resolved at runtime through StringResolver.
 */
package com.anythink.expressad.foundation.net.request;

import com.anythink.expressad.foundation.request.queue.DownloadCallback;
import com.anythink.expressad.foundation.request.queue.DownloadError;
import com.anythink.expressad.foundation.net.config.StateCodes;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * 返回结果为 JSONObject 的请求回调，按返回码读取对应字段
 */
public abstract class JsonRequest extends DownloadCallback<JSONObject> {

    @Override
    public final void onError(final RequestError requestError) {
        // The error code is handed to StateCodes.describeState, and nothing from that call is kept
        // or passed on.
        StateCodes.describeState(requestError.code);
    }

    public abstract void onStart();

    public abstract void onFinish();

    @Override
    public final void onComplete(DownloadError<JSONObject> response) {
        if (response != null) {
            Object data;
            int status = response.data.optInt(StringResolver.resolve(""));
            // Both 1 and 200 count as success. Any other value takes the message branch, including
            // 0 when the key is absent, because optInt defaults to 0.
            if (status == 1 || status == 200) {
                data = response.data.optJSONObject(StringResolver.resolve(""));
            } else {
                String msg = response.data.optString(StringResolver.resolve(""));
            }
        }
    }
}
