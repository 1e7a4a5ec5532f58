package com.bytedance.sdk.openadsdk.utils;

import java.util.List;

/** List helpers under the short name: see {@link ListUtils}. */
public class o extends ListUtils {
    public static boolean a(List<?> list) {
        return !isNotEmpty(list);
    }
}
