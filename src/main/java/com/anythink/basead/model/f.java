package com.anythink.basead.model;

/**
 * An own-offer ad's error under its short name ({@link StringPair}, code and message): {@link #c()} is its message.
 */
public interface f {
    String c();
}
