/*
 * Serves the URIs built by CrossProcessDataClient by turning each one into a
 * SharedPreferencesCache call. The path is split on a resolved separator: segment 2 holds either a
 * type name or a resolved marker, segment 3 holds the key, and a query parameter names the
 * preferences group. getType acts as the read channel and returns the stored value as text. update
 * forwards to insert, which writes. delete removes a key or clears a group, and query lists a
 * whole group.
 */
package com.bytedance.sdk.openadsdk.multipro.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHandler;

import java.util.Map;

public class MultiProcessProvider
implements MultiProcessHandler {
    /**
     * Set through setContext. While it is null, getContext uses the SDK's app context.
     */
    private Context context;

    private Context getContext() {
        Context context = this.context;
        if (context == null) {
            return SdkManager.getAppContext();
        }
        return context;
    }

    /**
     * Always returns 0, whether or not anything was written, and ignores selection and
     * selectionArgs.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (contentValues == null) {
            return 0;
        }
        this.insert(uri, contentValues);
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The split path needs at least three entries, and at least four when a single key is
        // removed, so segments[2] and segments[3] exist.
        String[] segments = uri.getPath().split(StringResolver.resolve(""));
        if (segments[2].equals(StringResolver.resolve(""))) {
            SharedPreferencesCache.clear(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")));
            return 0;
        }
        String key = segments[3];
        // Checking contains first means removing a missing key changes nothing.
        if (SharedPreferencesCache.contains(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")), key)) {
            SharedPreferencesCache.remove(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")), key);
        }
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Answers only when segment 2 equals the resolved marker. In every other case it returns
        // null, and it also returns null when getAll gives null.
        if (uri.getPath().split(StringResolver.resolve(""))[2].equals(StringResolver.resolve(""))) {
            Map<String, ?> all = SharedPreferencesCache.getAll(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")));
            if (all != null) {
                MatrixCursor cursor = new MatrixCursor(new String[]{StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")});
                for (String key : all.keySet()) {
                    // row: key, type name, value
                    Object[] row = new Object[3];
                    row[0] = key;
                    row[2] = all.get(key);
                    // Only Boolean, String, Integer, Long and Float values get a type name. Values
                    // of any other type, such as a stored string set, keep a null type column.
                    if (row[2] instanceof Boolean) {
                        row[1] = StringResolver.resolve("");
                    } else if (row[2] instanceof String) {
                        row[1] = StringResolver.resolve("");
                    } else if (row[2] instanceof Integer) {
                        row[1] = StringResolver.resolve("");
                    } else if (row[2] instanceof Long) {
                        row[1] = StringResolver.resolve("");
                    } else if (row[2] instanceof Float) {
                        row[1] = StringResolver.resolve("");
                    }
                    cursor.addRow(row);
                }
                return cursor;
            }
        }
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        if (contentValues == null) {
            return null;
        }
        // The type segment is read but not used here. putValue decides the editor call from the
        // value's runtime class.
        String[] segments = uri.getPath().split(StringResolver.resolve(""));
        String type = segments[2];
        String key = segments[3];
        Object value = contentValues.get(StringResolver.resolve(""));
        // A null value under the resolved column name writes nothing.
        if (value != null) {
            SharedPreferencesCache.putValue(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")), key, value);
        }
        return null;
    }

    @Override
    @NonNull
    public String getAuthority() {
        return StringResolver.resolve("");
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // Always reads segments[2] and segments[3], so the path needs at least four entries.
        String[] segments = uri.getPath().split(StringResolver.resolve(""));
        String type = segments[2];
        String key = segments[3];
        // For the marker type, the reply is "true" or "false" from contains, looked up with the
        // SDK's app context instead of getContext().
        if (type.equals(StringResolver.resolve(""))) {
            return "" + SharedPreferencesCache.contains(SdkManager.getAppContext(), uri.getQueryParameter(StringResolver.resolve("")), key);
        }
        // A key with no stored value gives the text "null", because getString appends null to an
        // empty string.
        return "" + SharedPreferencesCache.getString(this.getContext(), uri.getQueryParameter(StringResolver.resolve("")), key, type);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * No setup is needed. State comes only from setContext and the static cache.
     */
    @Override
    public void init() {
    }
}
