package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

/**
 * The kinds of web resources served from the offline cache, with their MIME types.
 */
public class WebResourceTypes {
    public enum ResourceType {
        HTML("text/html"),
        CSS("text/css"),
        JS("application/javascript"),
        IMAGE("image/*");

        private final String mimeType;

        ResourceType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
