/*
 * Serves database work through a content-provider-style interface. update, delete, query and
 * insert split the URI path, check that its target piece equals a resolved name, and pass the
 * table piece to the database object obtained from AdSdkManager. getType also serves as a command
 * channel: its fifth path piece chooses between running SQL taken from a query parameter and the
 * begin, mark-successful and end transaction steps. Every one of these methods runs under one
 * static lock, so calls from different threads in this process are handled one at a time.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHandler;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

public class MultiProcessProvider implements MultiProcessHandler {
    /**
     * Static, so the lock is shared by every instance of this class, not held per object.
     */
    private static final Object LOCK = new Object();
    /**
     * Filled by setContext and may stay null, in which case getContext falls back to SdkManager's
     * context.
     */
    private Context context;

    /**
     * A null URI or an empty path counts as invalid; callers then return 0 or null without
     * touching the database.
     */
    private boolean isInvalidUri(Uri uri) {
        boolean invalid = uri == null || TextUtils.isEmpty(uri.getPath());
        if (invalid) {
            LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        return invalid;
    }

    @Override
    public void init() {
    }

    private Context getContext() {
        return this.context == null ? SdkManager.getContext() : this.context;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        synchronized (LOCK) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            // The third path segment selects the target, the fourth names the table.
            String[] split = uri.getPath().split(StringResolver.resolve(""));
            if (split != null) {
                // A path that splits into fewer than four pieces, or whose target differs from the
                // resolved name, yields 0 with no database call.
                if (split.length >= 4) {
                    String target = split[2];
                    String table = split[3];
                    if (StringResolver.resolve("").equals(target)) {
                        // The count of changed rows comes straight from the database update.
                        return AdSdkManager.getInstance(getContext()).getDatabase().update(table, contentValues, selection, selectionArgs);
                    }
                    return 0;
                }
            }
            return 0;
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        synchronized (LOCK) {
            if (isInvalidUri(uri)) {
                return 0;
            }
            String[] split = uri.getPath().split(StringResolver.resolve(""));
            if (split != null) {
                if (split.length >= 4) {
                    String target = split[2];
                    String table = split[3];
                    if (StringResolver.resolve("").equals(target)) {
                        // Returns the deleted row count; a mismatched or short path gives 0
                        // instead.
                        return AdSdkManager.getInstance(getContext()).getDatabase().delete(table, selection, selectionArgs);
                    }
                    return 0;
                }
            }
            return 0;
        }
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        synchronized (LOCK) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String[] split = uri.getPath().split(StringResolver.resolve(""));
            if (split != null) {
                if (split.length >= 4) {
                    String target = split[2];
                    String table = split[3];
                    if (StringResolver.resolve("").equals(target)) {
                        // The database's own cursor is handed back, with groupBy and having set to
                        // null, so the caller owns it and must close it.
                        return AdSdkManager.getInstance(getContext()).getDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
                    }
                    return null;
                }
            }
            return null;
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        synchronized (LOCK) {
            if (isInvalidUri(uri)) {
                return null;
            }
            String[] split = uri.getPath().split(StringResolver.resolve(""));
            if (split != null) {
                if (split.length >= 4) {
                    String target = split[2];
                    String table = split[3];
                    if (StringResolver.resolve("").equals(target)) {
                        // The insert result is discarded and null is returned on every path, so
                        // the caller cannot learn the new row.
                        AdSdkManager.getInstance(getContext()).getDatabase().insert(table, null, contentValues);
                    }
                    return null;
                }
            }
            return null;
        }
    }

    @Override
    @NonNull
    public String getAuthority() {
        // Resolved string that this handler reports as its authority.
        return StringResolver.resolve("");
    }

    @Override
    public String getType(@NonNull Uri uri) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        synchronized (LOCK) {
            if (isInvalidUri(uri)) {
                return null;
            }
            // The fifth path segment names the database action to run.
            String[] split = uri.getPath().split(StringResolver.resolve(""));
            if (split != null) {
                // getType needs five pieces, one more than the table operations, because the
                // action piece comes after the table slot.
                if (split.length >= 5) {
                    String target = split[2];
                    String action = split[4];
                    if (!StringResolver.resolve("").equals(target)) {
                        return null;
                    }
                    if (StringResolver.resolve("").equals(action)) {
                        // The SQL arrives encoded in a query parameter and is decoded before
                        // execSQL; a missing or empty parameter runs nothing.
                        String queryParameter = uri.getQueryParameter(StringResolver.resolve(""));
                        if (!TextUtils.isEmpty(queryParameter)) {
                            AdSdkManager.getInstance(getContext()).getDatabase().execSQL(Uri.decode(queryParameter));
                        }
                        return null;
                    } else if (StringResolver.resolve("").equals(action)) {
                        // Transactions arrive as separate getType calls, so a caller must send
                        // begin, then mark successful, then end, in that order. As with
                        // SQLiteDatabase, ending without the mark rolls the work back.
                        AdSdkManager.getInstance(getContext()).getDatabase().beginTransaction();
                        return null;
                    } else if (StringResolver.resolve("").equals(action)) {
                        AdSdkManager.getInstance(getContext()).getDatabase().setTransactionSuccessful();
                        return null;
                    } else if (StringResolver.resolve("").equals(action)) {
                        AdSdkManager.getInstance(getContext()).getDatabase().endTransaction();
                        return null;
                    } else {
                        // Unknown actions are ignored; getType returns null on every path, so it
                        // never reports a MIME type.
                        return null;
                    }
                }
            }
            return null;
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
}
