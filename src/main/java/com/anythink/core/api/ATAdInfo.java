package com.anythink.core.api;

/**
 * Public info about a loaded ad.
 */
public class ATAdInfo {
}
