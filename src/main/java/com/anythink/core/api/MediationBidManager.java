package com.anythink.core.api;

/**
 * A mediation's own bid manager, which the app may hand to the SDK.
 */
public abstract class MediationBidManager {
}
