/*
 * Static helpers: the active network's type name, a stream read whole into a UTF-8 string, and a
 * text for each download error code.
 */
package com.ironsource.environment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Network type name, stream reading and the download status texts. */
public final class b$1 {

    private b$1() {
    }

    public static String a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the name is an empty string, never
        // null.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public static String a(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Reads 8192-byte chunks until read returns -1; the stream is not closed here, so closing
        // it stays with the caller.
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Bytes are decoded only at the end, so a multi-byte character split across two chunks
        // still decodes whole.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public static String a(int code) {
        switch (code) {
            case 1004: return "malformed url";
            case 1006: return "file not saved";
            case 1007: return "empty url";
            case 1008: return "socket timeout";
            case 1009: return "download failed";
            case 1010: return "uri syntax error";
            case 1011: return "http error";
            case 1018: return "file not found";
            case 1019: return "out of memory";
            case 1020: return "file not moved";
            // Codes not listed fall back to their number, e.g. 1005 gives "error 1005".
            default: return "error " + code;
        }
    }
}
