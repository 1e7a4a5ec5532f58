package com.anythink.expressad.out.listener;

/** Told when the SDK opens a URL or a store page. */
public interface OpenListener {
}
