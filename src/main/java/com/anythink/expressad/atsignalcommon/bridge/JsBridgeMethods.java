package com.anythink.expressad.atsignalcommon.bridge;

/** The calls the page may make through the bridge; each has a handler method of the same name. */
public interface JsBridgeMethods {
    void webglState(Object bridge, String params);

    void reactDeveloper(Object bridge, String params);
}
