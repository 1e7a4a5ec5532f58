/*
 * Static helpers for a local proxy that caches HTTP downloads: moving work between the main thread
 * and one background worker, closing streams and sockets without throwing, reading the total
 * length out of a 200 or 206 response, and building the raw header blocks sent back to a client. A
 * live NetResponse feeds getContentLength, and findOrCreateEntry turns it into a CacheEntry stored
 * in AppStorage. buildHeaderBlock later writes headers from that entry alone, while
 * buildHeaderFromResponse copies the live response's headers after cleanHeaders has pruned them.
 * validateResponse gates a response before it is used, returning null when it passes or a reason
 * string.
 */
package com.bytedance.sdk.openadsdk.proxy.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import static com.app.resources.text.StringDecoder.resolve;
import com.bytedance.sdk.openadsdk.net.HttpRequest;
import com.bytedance.sdk.openadsdk.net.NetResponse;
import com.bytedance.sdk.openadsdk.proxy.ProxyConfig;
import com.bytedance.sdk.openadsdk.proxy.SdkRuntime;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DownloadUtils {

    /**
     * Shared charset that UrlKeyUtils.hash uses to turn URLs into bytes; Charset.forName throws
     * during class initialisation if the resolved name is unsupported.
     */
    public static final Charset CHARSET = Charset.forName(resolve(""));

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Core size 0, maximum 1 and an unbounded queue: the queue never fills, so at most one thread
     * exists and queued tasks run one at a time in submission order. The idle thread ends after 60
     * seconds.
     */
    private static final ExecutorService WORKER_EXECUTOR = new ThreadPoolExecutor(0, 1,
            60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Runs the task synchronously when the caller is already on the main thread, otherwise posts
     * it to run later; a null task is ignored.
     */
    public static void runOnMainThread(Runnable task) {
        if (task != null) {
            if (isMainThread()) {
                task.run();
            } else {
                MAIN_HANDLER.post(task);
            }
        }
    }

    /**
     * On API 17 and above this is availableProcessors, raised to at least 1. Older devices count
     * the entries in a resolved directory whose names match a resolved pattern. A missing
     * directory, a null listing or any throwable leaves the answer at 1.
     */
    public static int getCpuCount() {
        if (Build.VERSION.SDK_INT >= 17) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }else{
            int cores = 1;
            try {
                File dir = new File(resolve(""));
                if( dir.exists()){
                    File[] files = dir.listFiles(new FilenameFilter() {
                        private Pattern pattern = Pattern.compile(resolve(""));
                        public boolean accept(File dir, String name) {
                            return pattern.matcher(name).matches();
                        }
                    });
                    if(files != null){
                        cores = Math.max(files.length, 1);
                    }
                }
            } catch (Throwable ignore) {
            }
            return cores;
        }
    }

    /**
     * Mirror of runOnMainThread: from the main thread the task is queued on the single worker, and
     * from any other thread it runs inline on the caller.
     */
    public static void runOffMainThread(Runnable task) {
        if (task != null) {
            if(isMainThread()){
                WORKER_EXECUTOR.execute(task);
                if (SdkRuntime.DEBUG) {
                    Log.e(resolve(""), resolve(""));
                }
            }else{
                task.run();
                if (SdkRuntime.DEBUG) {
                    Log.e(resolve(""), resolve(""));
                }
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Syncing the descriptor pushes written bytes to the storage device before the file is closed;
     * any throwable is swallowed.
     */
    public static void syncAndClose(RandomAccessFile randomAccessFile) {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.getFD().sync();
                randomAccessFile.close();
            } catch (Throwable ignore) {
            }
        }
    }

    public static boolean isMainThread() {
        // True only when the current thread is the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static boolean isHttpUrl(String url) {
        // A null URL is false; otherwise true when it starts with either of two resolved prefixes.
        return url != null && (url.startsWith(resolve("")) || url.startsWith(resolve("")));
    }

    public static void closeQuietly(ServerSocket serverSocket) {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Throwable ignore) {
            }
        }
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * For 200 the value comes from one resolved header. For 206 it is the text after the last
     * resolved separator in another header, i.e. the total size at the end of a range description.
     * A null response, any other status, a missing header, a separator in last position or an
     * unparseable number gives -1. The result is an int, so sizes beyond Integer.MAX_VALUE fail to
     * parse and also give -1.
     */
    public static int getContentLength(NetResponse response) {
        if (response == null) {
            return -1;
        }
        String headerValue = null;
        if (response.getStatusCode() == 200) {
            headerValue = response.getHeaderValue(resolve(""), null);
        } else if (response.getStatusCode() == 206) {
            String contentRange = response.getHeaderValue(resolve(""), null);
            if (TextUtils.isEmpty(contentRange)) {
                return -1;
            }
            int index = contentRange.lastIndexOf(resolve(""));
            if (index >= 0 && index < contentRange.length() - 1) {
                headerValue = contentRange.substring(index + 1);
            } else {
                return -1;
            }
        } else {
            return -1;
        }
        return parseIntOrDefault(headerValue, -1);
    }

    /**
     * Null or empty input and non-numeric text both give the default: "42" gives 42, while "abc"
     * or "" gives defaultValue.
     */
    public static int parseIntOrDefault(String integer, int defaultValue) {
        if (TextUtils.isEmpty(integer)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(integer);
            } catch (NumberFormatException ignore) {
                return defaultValue;
            }
        }
    }

    public static int parseIntOrZero(String integer) {
        return parseIntOrDefault(integer, 0);
    }

    /**
     * An existing entry for key and offset is returned without reading the response. Otherwise a
     * new entry needs a positive total length and a non-empty content type, or null is returned.
     * The new entry carries a JSON string of the request URL, request headers and response
     * headers, and is stored before being returned. response must be non-null on this path, since
     * its header is read directly.
     */
    public static CacheEntry findOrCreateEntry(NetResponse response, AppStorage appStorage, String key,  int offset) {
        CacheEntry entry = appStorage.get(key, offset);
        if (entry != null) {
            return entry;
        }
        int totalLength = getContentLength(response);
        String contentType = response.getHeaderValue(resolve(""), null);
        if (totalLength > 0 && !TextUtils.isEmpty(contentType)) {

            HttpRequest request = response.getRequest();
            String hostUrl = "";
            String requestHead = "";
            if (request != null) {
                hostUrl = request.url;
                requestHead = mapToString(request.headers);
            }
            String responseHead = headersToString(response.getHeaders());
            String requestJson = "";
            // If JSON building throws, the entry is still created with an empty request string.
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(resolve(""), hostUrl);
                jsonObject.put(resolve(""), requestHead);
                jsonObject.put(resolve(""), responseHead);
                requestJson = jsonObject.toString();
            }catch (Throwable e){
            }

            CacheEntry newEntry = new CacheEntry(key, contentType, totalLength, offset, requestJson);
            appStorage.put(newEntry);
            return newEntry;
        } else {
            return null;
        }
    }

    /**
     * Writes each entry as key, resolved separator, value and CRLF, in the map's iteration order;
     * a null or empty map gives "".
     */
    public static String mapToString(Map<String, String> map) {
        if(map == null || map.size() == 0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry entry : entries) {
            sb.append(entry.getKey());
            sb.append(resolve(""));
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }

    /**
     * Same line format as mapToString for a rule list, skipping null elements.
     */
    public static String headersToString(List<ProxyConfig.Rule> headers) {
        if(headers == null || headers.size() == 0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            ProxyConfig.Rule header =  headers.get(i);
            if(header != null) {
                sb.append(header.key);
                sb.append(resolve(""));
                sb.append(header.value);
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }


    /**
     * Picks one of three range forms. (0,99) gives start, separator, end; (100,0) gives an
     * open-ended form with only the start; (-1,500) gives a suffix form with only the end.
     * Combinations matching none, such as (0,0) or (-1,0), return null.
     */
    public static String buildRangeSpec(int start,int end){
        String rangeSpec = null;
        if (start >= 0 && end > 0) {
            rangeSpec = start + resolve("") + end;
        } else if (start > 0) {
            rangeSpec = start + resolve("");
        } else if (start < 0 && end > 0) {
            rangeSpec = resolve("") + end;
        }
        return rangeSpec;
    }

    /**
     * Adds a resolved prefix to the spec; a null spec stays null, so callers must handle a missing
     * header.
     */
    public static String buildRangeHeader(int start,int end){
        String rangeSpec = buildRangeSpec(start,end);
        return rangeSpec == null?null:resolve("") + rangeSpec;
    }

    /**
     * Builds a full response header block from cached metadata alone. offset <= 0 picks one status
     * line and a length line of the whole size. A positive offset picks the other status line plus
     * a range line and a reduced length. Example: totalLength 1000 and offset 200 give a range
     * from 200 to 999 out of 1000 and a length of 800. A resolved line and an empty line close the
     * block. entry must be non-null.
     */
    public static String buildHeaderBlock(CacheEntry entry,int offset){
        StringBuilder sb = new StringBuilder();

        if (offset <= 0) {
            sb.append(resolve(""));
        } else {
            sb.append(resolve(""));
        }
        sb.append("\r\n");
        sb.append(resolve(""));
        sb.append("\r\n");
        sb.append(resolve(""));
        sb.append(entry.contentType);
        sb.append("\r\n");

        if (offset <= 0) {
            sb.append(resolve(""));
            sb.append(entry.totalLength);
        } else {
            sb.append(resolve(""));
            sb.append(offset);
            sb.append(resolve(""));
            sb.append(entry.totalLength - 1);
            sb.append(resolve(""));
            sb.append(entry.totalLength);
            sb.append("\r\n");
            sb.append(resolve(""));
            sb.append(entry.totalLength - offset);
        }
        sb.append("\r\n");
        sb.append(resolve(""));
        sb.append("\r\n");
        sb.append("\r\n");

        String responseHeader = sb.toString();
        if (SdkRuntime.DEBUG) {
            Log.i(resolve(""), responseHeader);
        }
        return responseHeader;
    }

    /**
     * Returns null for a missing or failed response. The first line is getContentType()
     * upper-cased, then the status code and message, followed by the cleaned headers. cleanHeaders
     * removes rules from the response's own header list in place.
     */
    public static String buildHeaderFromResponse(NetResponse response, int offset) {
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();

        sb.append(response.getContentType().toUpperCase());
        sb.append(' ');
        sb.append(response.getStatusCode());
        sb.append(' ');
        sb.append(response.getStatusMessage());
        sb.append("\r\n");
        if (SdkRuntime.DEBUG) {
            Log.i(resolve(""), response.getContentType().toUpperCase() + " " + response.getStatusCode() + " " + response.getStatusMessage());
        }
        boolean addRanges = true;
        List<ProxyConfig.Rule> headers = cleanHeaders(response.getHeaders());
        if (headers != null) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                ProxyConfig.Rule rule = headers.get(i);
                String key = null;
                String value = null;
                if (rule != null) {
                    key = rule.key;
                    value = rule.value;
                    sb.append(key);
                    sb.append(resolve(""));
                    sb.append(value);
                    sb.append("\r\n");
                    // addRanges stays true only while no header matches the first resolved key and
                    // no header pairs the second resolved key with the resolved value; one such
                    // header disables the appended range line.
                    addRanges = addRanges && (!resolve("").equalsIgnoreCase(key) && (
                            !resolve("").equalsIgnoreCase(key) || !resolve("").equalsIgnoreCase(value)));
                }
            }
        }
        // Starts at max(offset, 0) but always ends at length - 1 of length: a length of 1000 with
        // offset -5 gives 0 to 999 out of 1000.
        if (addRanges) {
            int length = getContentLength(response);
            if (length > 0) {
                sb.append(resolve(""));
                sb.append(Math.max(offset, 0));
                sb.append(resolve(""));
                sb.append(length - 1);
                sb.append(resolve(""));
                sb.append(length);
                sb.append("\r\n");
            }
        }

        sb.append(resolve(""));
        sb.append("\r\n");
        sb.append("\r\n");

        String responseHeader = sb.toString();
        if (SdkRuntime.DEBUG) {
            Log.i(resolve(""), responseHeader);
        }

        return responseHeader;
    }

    /**
     * Checks run in a fixed order and the first failure returns its message; null means every
     * check passed. A missing range header fails because isValidContentRange(null) is false. The
     * status-header and body checks run only when their flags are set.
     */
    public static String validateResponse(NetResponse response, boolean validateStatus, boolean validateBody) {
        if (response == null) {
            if (SdkRuntime.DEBUG) {
                Log.e(resolve(""), resolve(""));
            }
            return resolve("");
        }

        if (!response.isSuccessful()) {
            String log = resolve("") + response.getStatusCode();
            if (SdkRuntime.DEBUG) {
                Log.e(resolve(""), log);
            }
            return resolve("") + response.getStatusCode();
        }


        String contentRange = response.getHeaderValue(resolve(""), null);

        if (!isValidContentRange(contentRange)) {
            String log = resolve("") + contentRange;
            if (SdkRuntime.DEBUG) {
                Log.e(resolve(""), log);
            }
            return resolve("") + contentRange;
        }

        int contentLen = getContentLength(response);
        if (contentLen <= 0) {
            String log = resolve("") + contentLen;
            if (SdkRuntime.DEBUG) {
                Log.e(resolve(""), log);
            }
            return resolve("") + contentLen;
        }


        if (validateStatus) {

            String status = response.getHeaderValue(resolve(""), null);

            if (status == null || !status.contains(resolve(""))) {
                String log = resolve("") + status;
                if (SdkRuntime.DEBUG) {
                    Log.e(resolve(""), log);
                }
                return resolve("") + status;
            }
        }


        if (validateBody) {
            if (response.getContent() == null) {
                if (SdkRuntime.DEBUG) {
                    Log.e(resolve(""), resolve(""));
                }
                return resolve("");
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty list. Otherwise it removes, from the caller's own list,
     * every rule whose key exactly equals one of four resolved names, and returns that same list.
     * The filter loop reads rule.key directly, so the list must not contain null elements, even
     * though the debug loops skip them.
     */
    public static List<ProxyConfig.Rule> cleanHeaders(List<ProxyConfig.Rule> headers) {
        if (headers == null || headers.size() == 0) {
            return null;
        }
        if (SdkRuntime.DEBUG) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                ProxyConfig.Rule rule = headers.get(i);
                String key = null;
                String value = null;
                if (rule != null) {
                    key = rule.key;
                    value = rule.value;
                    String log = key + resolve("") + value;
                    Log.i(resolve(""), log);
                }
            }
        }

        List<ProxyConfig.Rule> cleans = new ArrayList<ProxyConfig.Rule>();

        for (ProxyConfig.Rule rule : headers) {
            String key = rule.key;
            if (resolve("").equals(key) || resolve("").equals(key)|| resolve("").equals(key)
                    || resolve("").equals(key)) {
                cleans.add(rule);
            }
        }

        headers.removeAll(cleans);

        if (SdkRuntime.DEBUG) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                ProxyConfig.Rule rule = headers.get(i);
                String key = null;
                String value = null;
                if (rule != null) {
                    key = rule.key;
                    value = rule.value;
                    String log = key + resolve("") + value;
                    Log.i(resolve(""), log);
                }
            }
        }
        return headers;
    }

    /**
     * Copies entries to rules in the map's iteration order; a null or empty map, or any throwable,
     * gives null.
     */
    public static List<ProxyConfig.Rule> toRuleList(Map<String, String> headers){
        if(headers == null || headers.isEmpty()){
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entries = headers.entrySet();
            List<ProxyConfig.Rule> responseHeaders = new ArrayList<ProxyConfig.Rule>();
            for (Map.Entry<String, String> entry : entries) {
                responseHeaders.add(new ProxyConfig.Rule(entry.getKey(), entry.getValue()));
            }
            return responseHeaders;
        }catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null is false; otherwise true for a string starting with one resolved prefix or equal to
     * either of two resolved values.
     */
    public static boolean isValidContentRange(String contentRange){
        if(contentRange != null) {
            if (contentRange.startsWith(resolve(""))
                    || resolve("").equals(contentRange)
                    || resolve("").equals(contentRange)
                    ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only items that pass isHttpUrl, so null items drop out. It returns null rather than an
     * empty list when nothing is kept.
     */
    public static List<String> filterByPrefix(String... data) {
        if(data == null || data.length == 0){
            return null;
        }
        List<String> filterHttp = new ArrayList<>(data.length);
        for (String item : data) {
            if (DownloadUtils.isHttpUrl(item)) {
                filterHttp.add(item);
            }
        }
        return filterHttp.isEmpty()?null:filterHttp;
    }
}
