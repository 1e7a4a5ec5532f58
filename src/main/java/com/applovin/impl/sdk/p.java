package com.applovin.impl.sdk;

import android.content.Context;
import android.net.Uri;

import com.applovin.impl.sdk.adtracking.AdLoadStats;
import com.applovin.impl.sdk.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The ads' file cache: resources are downloaded into the app's cache folder under their file names.
 */
public class p {
    private final l a;

    public p(l sdk) {
        this.a = sdk;
    }

    /**
     * The cache file of that name, or null for an empty name.
     */
    public File a(String fileName, Context context) {
        if (!StringUtils.isValidString(fileName)) return null;
        File folder = new File(context.getCacheDir(), "al");
        if (!folder.exists() && !folder.mkdirs()) return null;
        return new File(folder, fileName.replace('/', '_'));
    }

    /**
     * Downloads the address (else the first fallback that answers) into the file.
     */
    public boolean a(File file, String url, List<String> fallbackUrls, AdLoadStats stats) {
        try (InputStream in = a(url, fallbackUrls, false, stats)) {
            return in != null && b(in, file);
        } catch (Throwable th) {
            stats.setError(th instanceof Exception ? (Exception) th : new Exception(th));
            return false;
        }
    }

    /**
     * Caches the address's resource under the prefix and its last path segment; the file name, or null when
     * it could not be cached.
     */
    public String a(Context context, String url, String prefix, List<String> fallbackUrls, boolean isVideo, AdLoadStats stats) {
        if (!StringUtils.isValidString(url)) return null;
        String segment = Uri.parse(url).getLastPathSegment();
        if (!StringUtils.isValidString(segment)) return null;
        String fileName = (prefix != null ? prefix : "") + segment;
        File file = a(fileName, context);
        if (file == null) return null;
        if (file.exists()) {
            stats.addBytesSent(file.length());
            return fileName;
        }
        return a(file, url, fallbackUrls, stats) ? fileName : null;
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public String a(File file) {
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Throwable th) {
            a.A().b("FileManager", "Unable to read " + file, th);
            return null;
        }
    }

    /**
     * Opens the address, else each fallback in turn; null when none answers with 2xx.
     */
    public InputStream a(String url, List<String> fallbackUrls, boolean followRedirects, AdLoadStats stats) {
        List<String> addresses = new ArrayList<>();
        addresses.add(url);
        if (fallbackUrls != null) addresses.addAll(fallbackUrls);
        for (String address : addresses) {
            if (!StringUtils.isValidString(address)) continue;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setInstanceFollowRedirects(followRedirects);
                int code = connection.getResponseCode();
                stats.setStatusCode(code);
                if (code >= 200 && code < 300) {
                    return connection.getInputStream();
                }
                stats.incrementErrorCount();
            } catch (Throwable th) {
                stats.setError(th instanceof Exception ? (Exception) th : new Exception(th));
                stats.incrementErrorCount();
            }
        }
        return null;
    }

    /**
     * Writes the stream into the file.
     */
    public boolean b(InputStream in, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            long bytes = in.transferTo(out);
            return bytes >= 0;
        } catch (Throwable th) {
            a.A().b("FileManager", "Unable to write " + file, th);
            return false;
        }
    }
}
