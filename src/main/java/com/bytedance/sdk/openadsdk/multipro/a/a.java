/*
 * Static shorthand over ProviderClient for the SDK's tables. Query, update, insert, delete and raw
 * SQL each pass their arguments straight through, with the context and table name first.
 */
package com.bytedance.sdk.openadsdk.multipro.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

/** The SDK's database through the provider under short names: see {@link ProviderClient}. */
public class a {

    /**
     * Returns the cursor that ProviderClient gives, and closing it is the caller's job.
     */
    public static Cursor a(Context context, String table, String[] projection, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy) {
        return ProviderClient.query(context, table, projection, selection, selectionArgs, groupBy, having, orderBy);
    }

    public static int a(Context context, String table, ContentValues values, String selection, String[] selectionArgs) {
        return ProviderClient.update(context, table, values, selection, selectionArgs);
    }

    /**
     * Returns nothing, so whatever ProviderClient.insert gives back is dropped here.
     */
    public static void a(Context context, String table, ContentValues values) {
        ProviderClient.insert(context, table, values);
    }

    public static int a(Context context, String table, String selection, String[] selectionArgs) {
        return ProviderClient.delete(context, table, selection, selectionArgs);
    }

    /** Runs a statement on the database. */
    public static void a(Context context, String sql) {
        // The SQL text travels as the argument of ProviderClient.getType, and no result comes
        // back.
        ProviderClient.getType(context, sql);
    }
}
