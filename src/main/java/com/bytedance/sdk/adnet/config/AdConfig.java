/*
 * Holds network settings with defaults that apply until a parsed config replaces them, and turns
 * them into one text line for logging. Parsing builds a fresh instance, so any field whose key is
 * missing keeps the default below. The two maps stay null unless their sections were present, so
 * readers must null-check them.
 */
package com.bytedance.sdk.adnet.config;

import com.app.resources.StringResolver;

import java.util.Map;

/**
 * 网络配置信息描述类
 */
public class AdConfig {
    /**
     * 是否启用
     */
    public boolean adEnabled = false;
    /**
     * Defaults to true, unlike adEnabled; a parsed value replaces it only when its key is present.
     */
    public boolean hostEnabled = true;
    /**
     * Keys come from a parsed array of non-empty strings, each mapped to 0. Null means the section
     * was absent; an empty map means it was present but had no usable entries.
     */
    public Map<String, Integer> intParams = null;
    /**
     * Null when the section was absent; otherwise holds only entries whose key and value are both
     * non-empty.
     */
    public Map<String, String> stringParams = null;
    /**
     * 最大重试次数
     */
    public int maxRetry = 10;
    /**
     * 最小重试次数
     */
    public int minRetry = 1;
    /**
     * 重试步长
     */
    public int retryStep = 1;
    /**
     * 最大请求次数
     */
    public int maxCount = 10;
    /**
     * 最小请求次数
     */
    public int minCount = 1;
    /**
     * 请求步长
     */
    public int countStep = 1;
    /**
     * 缓存最大存储时间
     */
    public int cacheTtl = 900;
    /**
     * 缓存的间隔
     */
    public int cacheInterval = 120;
    /**
     * 配置的版本号
     */
    public String configVersion = null;
    public int flags = 0;
    /**
     * 配置更新的时间
     */
    public long updateTime = 0;

    @Override
    public String toString() {
        StringBuilder conf = new StringBuilder();
        conf.append(StringResolver.resolve("")).append(adEnabled);
        conf.append(StringResolver.resolve("")).append(hostEnabled);
        // Map sizes are printed instead of contents, with 0 for a null map, so an absent section
        // and an empty one log the same.
        conf.append(StringResolver.resolve("")).append(intParams != null ? intParams.size() : 0);
        conf.append(StringResolver.resolve("")).append(stringParams != null ? stringParams.size() : 0);
        conf.append(StringResolver.resolve("")).append(maxRetry);
        conf.append(StringResolver.resolve("")).append(minRetry);
        conf.append(StringResolver.resolve("")).append(retryStep);
        conf.append(StringResolver.resolve("")).append(maxCount);
        conf.append(StringResolver.resolve("")).append(minCount);
        conf.append(StringResolver.resolve("")).append(countStep);
        conf.append(StringResolver.resolve("")).append(cacheTtl);
        conf.append(StringResolver.resolve("")).append(cacheInterval);
        conf.append(StringResolver.resolve("")).append(configVersion);
        return conf.toString();
    }
}
