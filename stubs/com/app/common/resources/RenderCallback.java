package com.app.common.resources;

/** Stand-in for outside code: the render callback that an express ad's host hands in (kept, never called). */
public interface RenderCallback {
}
