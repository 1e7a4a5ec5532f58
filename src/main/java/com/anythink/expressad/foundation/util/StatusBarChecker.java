package com.anythink.expressad.foundation.util;

/** Base of the intent helpers. */
public class StatusBarChecker {
}
