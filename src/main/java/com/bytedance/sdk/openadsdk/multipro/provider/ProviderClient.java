/*
 * Turns table operations into ContentResolver calls on URIs built from ProviderConfig.BASE_URI,
 * resolved path pieces and the table name. update, delete, query and insert each build that URI
 * and return 0, null or nothing when the input is empty, no resolver exists, or a call throws.
 * getType carries a raw SQL string inside the URI of a getType request. Each public method is
 * static synchronized, so calls in this process take turns on the class lock.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.app.resources.StringResolver;

public class ProviderClient {
    /**
     * Returns 0 for null values, an empty table name, a missing resolver or any thrown error, the
     * same as when no row matched, so a 0 does not show which of these happened.
     */
    public static synchronized int update(Context context, String table, ContentValues contentValues, String selection, String[] selectionArgs) {
            if (contentValues != null) {
                if (!TextUtils.isEmpty(table)) {
                    try {
                        ContentResolver contentResolver = getResolver(context);
                        if (contentResolver != null) {
                            return contentResolver.update(Uri.parse(getBaseUri() + table), contentValues, selection, selectionArgs);
                        }
                    } catch (Throwable ignored) {
                    }
                    return 0;
                }
            }
            return 0;
    }

    public static synchronized int delete(Context context, String table, String selection, String[] selectionArgs) {
            if (TextUtils.isEmpty(table)) {
                return 0;
            }
            try {
                ContentResolver contentResolver = getResolver(context);
                if (contentResolver != null) {
                    // Returns the resolver's deleted row count, or 0 when the table name is empty
                    // or anything fails.
                    return contentResolver.delete(Uri.parse(getBaseUri() + table), selection, selectionArgs);
                }
                return 0;
            } catch (Throwable ignored) {
                return 0;
            }
    }

    // Falls back to the SDK's own context when none is given.
    private static ContentResolver getResolver(Context context) {
        try {
            if (context == null) {
                context = SdkManager.getContext();
            }
            // With a null argument and a null SDK context this line throws, and the catch turns
            // that into a null resolver, so callers skip the call instead of crashing.
            return context.getContentResolver();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static synchronized Cursor query(Context context, String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
            if (TextUtils.isEmpty(table)) {
                return null;
            }
            try {
                ContentResolver contentResolver = getResolver(context);
                if (contentResolver != null) {
                    // The returned cursor belongs to the caller, who must close it; null means an
                    // empty table name, no resolver, or a failure.
                    return contentResolver.query(Uri.parse(getBaseUri() + table), projection, selection, selectionArgs, sortOrder);
                }
                return null;
            } catch (Throwable ignored) {
                return null;
            }
    }

    private static String getBaseUri() {
        // The base ends with the resolved pieces, and callers append the table name directly after
        // it, with no separator added here.
        return ProviderConfig.BASE_URI + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("");
    }

    /**
     * Despite its name, this sends SQL to be run rather than reading a type; empty SQL does
     * nothing, and errors are swallowed, so the caller never learns whether it ran.
     */
    public static synchronized void getType(Context context, String sql) {
            if (TextUtils.isEmpty(sql)) {
                return;
            }
            try {
                ContentResolver resolver = getResolver(context);
                if (resolver != null) {
                    // Uri.encode keeps the SQL intact as one URI component even when it holds
                    // slashes or question marks; MultiProcessProvider.getType reverses this with
                    // Uri.decode before execSQL.
                    resolver.getType(Uri.parse(getBaseUri() + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("") + Uri.encode(sql)));
                }
            } catch (Throwable ignored) {
            }
    }

    public static synchronized void insert(Context context, String table, ContentValues contentValues) {
            if (contentValues == null) {
                return;
            }
            if (TextUtils.isEmpty(table)) {
                return;
            }
            try {
                ContentResolver resolver = getResolver(context);
                if (resolver != null) {
                    // The URI that insert returns is ignored, and failures are swallowed, so the
                    // caller gets no signal either way.
                    resolver.insert(Uri.parse(getBaseUri() + table), contentValues);
                }
            } catch (Throwable ignored) {
            }
    }
}
