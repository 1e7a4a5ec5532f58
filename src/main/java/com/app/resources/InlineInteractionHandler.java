package com.app.resources;

import com.mopub.mobileads.AdLifecycleListener;

public final class InlineInteractionHandler {

    @PublicApi
    public static void onInlineShown(AdLifecycleListener.InlineInteractionListener interactionListener) {
    }

    @PublicApi
    public static void onInlineClosed(AdLifecycleListener.InlineInteractionListener interactionListener) {
    }

    @PublicApi
    public static void onInlineExpanded(AdLifecycleListener.InlineInteractionListener interactionListener) {
    }

    @PublicApi
    public static void onInlineCollapsed(AdLifecycleListener.InlineInteractionListener interactionListener) {
    }
}
