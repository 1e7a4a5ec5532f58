package com.app.resources;

/** Base of the library's holder classes. */
public class BaseHelper {
}
