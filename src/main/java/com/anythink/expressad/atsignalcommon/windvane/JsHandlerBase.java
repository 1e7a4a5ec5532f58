package com.anythink.expressad.atsignalcommon.windvane;

/** Base of the objects whose methods the page calls through the bridge. */
public class JsHandlerBase {
}
