/*
 * Answers questions from another process through the strings that getType returns. The static
 * methods build a URI from e.b, fixed segments and an optional key, call getType, and either
 * compare the result with a resolved constant or return it as is. On the handling side a(Uri)
 * reads the command from the path and returns one of two resolved strings, or a value, taken from
 * com.bytedance.sdk.openadsdk.core.b.a.a(). The other handler methods do nothing, and any failure
 * or missing context makes the static methods return false or null.
 */
package com.bytedance.sdk.openadsdk.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.multipro.a_2;
import com.bytedance.sdk.openadsdk.multipro.e;
import com.bytedance.sdk.openadsdk.utils.q;

public class ProviderClient implements a_2 {

    private Context context;

    // The static query methods read their answer from the provider's getType result.
    public static boolean hasValue(String key) {
        // Without an application context the answer is false and no resolver call is made.
        if (n.a() == null) {
            return false;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                builder.append(StringResolver.resolve(""));
                // The key is appended as is, without c_2 encoding, so it must already be text that
                // fits in a URI.
                builder.append(key);
                String type = resolver.getType(Uri.parse(builder.toString()));
                // A null result from getType makes equals false, so no answer counts as false.
                return StringResolver.resolve("").equals(type);
            }
        } catch (Throwable t) {

        }
        return false;
    }

    public static boolean hasFlag() {
        if (n.a() == null) {
            return false;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                String value = resolver.getType(Uri.parse(builder.toString()));
                // Same comparison as hasValue, for a command with no key.
                return StringResolver.resolve("").equals(value);
            }
        } catch (Throwable t) {

        }
        return false;
    }

    public static String queryValue() {
        if (n.a() == null) {
            return null;
        }

        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(getBaseUri());
                builder.append(StringResolver.resolve(""));
                // The provider's string is returned unchanged, and is null when the provider
                // returns null.
                return resolver.getType(Uri.parse(builder.toString()));
            }
        } catch (Throwable t) {

        }
        return null;
    }

    private static ContentResolver getResolver() {
        try {
            if (n.a() != null) {
                return n.a().getContentResolver();
            }
        } catch (Throwable t) {

        }
        return null;
    }

    private static String getBaseUri() {
        return e.b + StringResolver.resolve("") + StringResolver.resolve("") + StringResolver.resolve("");
    }

    /**
     * The four CRUD methods are no-ops returning 0 or null; only a(Uri) carries commands.
     */
    @Override
    public int a(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int a(@NonNull Uri uri, @Nullable String values, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor a(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public Uri a(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public void b() {

    }

    @Override
    @NonNull
    public String a() {
        return StringResolver.resolve("");
    }

    // Dispatches on the command held in the third path segment of the URI.
    @Override
    public String a(@NonNull Uri uri) {
        q.b(StringResolver.resolve(""), StringResolver.resolve("") + uri);
        String path = uri.getPath();
        String[] parts = path.split(StringResolver.resolve(""));
        // As in MultiProcessProvider, the path must split into at least three parts or this line
        // throws.
        String command = parts[2];

        if (StringResolver.resolve("").equals(command)) {
            String key = uri.getQueryParameter(StringResolver.resolve(""));
            boolean enabled = com.bytedance.sdk.openadsdk.core.b.a.a().a(key);
            // The boolean is sent back as one of two resolved strings; hasValue treats only one of
            // them as true.
            return enabled ? StringResolver.resolve("") : StringResolver.resolve("");
        } else if (StringResolver.resolve("").equals(command)) {
            boolean active = com.bytedance.sdk.openadsdk.core.b.a.a().b();
            return active ? StringResolver.resolve("") : StringResolver.resolve("");
        } else if (StringResolver.resolve("").equals(command)) {
            // The value is returned unchanged and may be null, which queryValue passes on to its
            // caller.
            String value = com.bytedance.sdk.openadsdk.core.b.a.a().c();
            return value;
        }
        return null;
    }
}
