package com.anythink.expressad.out;

/** Base type of the SDK's ad-level helpers and the row type of two DAOs. */
public class AdConfig {
}
