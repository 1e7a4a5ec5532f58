package com.plugin;

/** Stand-in for the outside ad plug-in (not its real code): the handle of an ad that a caller got. */
public interface AdHandle {
}
