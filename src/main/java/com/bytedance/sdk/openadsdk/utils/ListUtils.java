/*
 * Checks a list: true only for a non-null list that holds at least one element.
 */
package com.bytedance.sdk.openadsdk.utils;

import java.util.List;

/** List checks. */
public class ListUtils {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
