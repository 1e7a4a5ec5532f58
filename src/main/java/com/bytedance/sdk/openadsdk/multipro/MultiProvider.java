/*
 * Routes each content-provider call to one of three handlers, chosen by the first segment of the
 * URI path. onCreate gives every handler the context and initializes it. Each query, type, insert,
 * delete or update call then looks up a handler and delegates to it unchanged. A URI that matches
 * no handler gets null or 0 instead of an exception.
 */
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The SDK's content provider: hands each call to the handler whose name starts the URI's path
 * (SharedPreferences, then the database, then the event and tracking commands of other processes).
 */
public class MultiProvider extends ContentProvider {
    /**
     * Order matters because the first handler whose authority prefixes the path wins, so a name
     * that is a prefix of another's must come later.
     */
    private final MultiProcessHandler[] handlers = {
            new com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessProvider(),
            new com.bytedance.sdk.openadsdk.multipro.provider.MultiProcessProvider(),
            new com.bytedance.sdk.openadsdk.multipro.provider2.MultiProcessProvider()
    };

    @Override
    public boolean onCreate() {
        // setContext runs before init, so each handler already holds the context when it
        // initializes.
        for (MultiProcessHandler handler : handlers) {
            handler.setContext(getContext());
            handler.init();
        }
        return true;
    }

    private MultiProcessHandler handler(Uri uri) {
        String path = uri.getPath();
        for (MultiProcessHandler handler : handlers) {
            // Matches by prefix on the raw path: a path "/abc/x" matches a handler named "abc" and
            // also one named "ab". A null path matches nothing.
            if (path != null && path.startsWith("/" + handler.getAuthority())) {
                return handler;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MultiProcessHandler handler = handler(uri);
        return handler == null ? null : handler.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        MultiProcessHandler handler = handler(uri);
        return handler == null ? null : handler.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        MultiProcessHandler handler = handler(uri);
        return handler == null ? null : handler.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        MultiProcessHandler handler = handler(uri);
        return handler == null ? 0 : handler.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        MultiProcessHandler handler = handler(uri);
        return handler == null ? 0 : handler.update(uri, values, selection, selectionArgs);
    }
}
