package com.bytedance.sdk.openadsdk.preload.geckox.model;

/**
 * The envelope of a gecko server answer.
 */
public class Response<T> {
    public int status;
    public T data;
}
