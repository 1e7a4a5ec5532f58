package com.anythink.core.common.request;

import com.anythink.core.api.AdError;

/**
 * Receives the progress and result of a request.
 */
public interface RequestCallback {

    void onLoadStart(int requestType);

    void onLoadFinish(int requestType, Object response);

    void onLoadError(int requestType, String message, AdError error);

    void onLoadCanceled(int requestType);
}
