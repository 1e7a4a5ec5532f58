/*
 * Runs one HTTP request on a background task and reports the result through a RequestCallback,
 * while subclasses supply the URL, headers, body, method and response parsing. load clears the
 * canceled flag and stores the callback, then executeLoad queues a task whose requestUrl opens the
 * connection, sends headers and, for method 1, a body, and follows 301/302/307 redirects by
 * calling itself. A 200 body is unpacked (gzip when flagged, and optionally unwrapped and checked
 * for an error code) and handed to parseResponse. Most failures go through notifyLoadError or
 * notifyTimeoutError, which also call the onRequestError hook. buildRequestBody builds and signs
 * the encoded common and extra parameters that subclasses may send as their body.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.config.AppConstants;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.task.BaseTask;
import com.anythink.core.common.util.task.TaskExecutor;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringResolver;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * HTTP请求发送抽象基类，提供HTTP请求发送的框架，子类实现具体的生成Request URL/请求头部信息/响应解析的能力。<br>
 */
public abstract class AbstractHttpRequest {

    /**
     * 日志输出时的log tag
     */
    private static final String logTag = StringResolver.resolve("");

    /**
     * 请求是否已取消
     */
    public boolean canceled;

    /**
     * 请求监听回调
     */
    public RequestCallback listener;

    /**
     * 获取http请求对应的响应数据流，要考虑是否是gzip压缩数据的响应。<br>
     *
     * @param conn HTTP连接
     * @return InputStream 响应数据流
     */
    public static InputStream getResponseStream(HttpURLConnection conn) {
        //检查输入参数
        if (conn == null) {
            // A null connection yields a null stream, so callers must accept null.
            return null;
        }
        //获取响应数据流
        InputStream inputStream = null;
        try {
            // A failure here is swallowed and the stream stays null; the method then returns null
            // on either branch below.
            inputStream = conn.getInputStream();
        } catch (Exception e) {
            //忽略异常，等待进一步检测
        }
        //检测响应数据流是否是gzip压缩格式
        String encoding = conn.getHeaderField(StringResolver.resolve(""));
        // The header named by the resolved string decides whether the body is probed for gzip at
        // all; a missing header gives null, which never matches.
        boolean isGzip = (StringResolver.resolve("").equalsIgnoreCase(encoding));
        if (isGzip) {
            try {
                byte[] bytes = new byte[2];
                BufferedInputStream inputStream1 = new BufferedInputStream(inputStream);

                // mark(2) followed by reset() lets the first two bytes be peeked and then read
                // again, so a body that turns out not to be gzip is returned unconsumed.
                inputStream1.mark(2);
                int read = inputStream1.read(bytes);
                inputStream1.reset();
                int headerMagic = 0;
                // The two bytes are combined little-endian to compare with the library's
                // GZIP_MAGIC: bytes 0x1f and 0x8b give 0x1f | (0x8b << 8) = 0x8b1f.
                headerMagic = (bytes[0] & 255) | ((bytes[1] & 255) << 8);
                // A header that claims gzip over a plain body, or over an empty one where read
                // returns -1, falls back to the buffered stream rather than failing inside
                // GZIPInputStream.
                if (-1 == read || headerMagic != GZIPInputStream.GZIP_MAGIC) {
                    return inputStream1;
                }
                // Wraps the reset buffered stream, so the magic bytes are read again as part of
                // the gzip header.
                inputStream = new GZIPInputStream(inputStream1);
            } catch (Exception e) {
                //忽略异常，使用之前的数据
            }
        }
        return inputStream;
    }

    /**
     * 使用gzip标准压缩输入的内容，并返回压缩后的字节数据。<br>
     * 1、如果输入内容为空，则直接返回null;<br>
     * 2、如果出现异常则返回已写出的字节数据;<br>
     *
     * @param content 原字符串内容
     * @return 压缩后的字节数据
     */
    public static byte[] gzipCompress(String content) {
        //检测参数，如果参数为空，则直接返回空
        if (content == null || content.length() == 0) {
            return null;
        }
        //生成GZIP压缩数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gos = new GZIPOutputStream(baos);
            //按指定字符集编码后写入
            gos.write(content.getBytes(StringResolver.resolve("")));
            // close() must run before toByteArray so the gzip trailer reaches baos; an exception
            // before it leaves only the bytes written so far.
            gos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * 发送HTTP请求<br>
     *
     * @param taskId   任务ID
     * @param listener 监听器，接收成功/失败的响应
     */
    public void load(final int taskId, RequestCallback listener) {
        //重置取消状态
        canceled = false;
        //设置回调
        this.listener = listener;
        //生成请求执行器
        executeLoad(taskId);
    }

    /**
     * 在任务执行器中执行请求，优先级由{@link #isPostRequest()}决定
     */
    private void executeLoad(final int taskId) {
        // The task captures taskId but reads the canceled and listener fields when it runs, not
        // when it is built.
        BaseTask task = new BaseTask() {
            @Override
            public final void run() {
                try {
                    // onLoadStart fires on the executor thread before getUrl is called, so a URL
                    // builder that throws still produces a start callback followed by an error
                    // callback.
                    if (listener != null) {
                        listener.onLoadStart(taskId);
                    }
                    // requestUrl handles its own Exceptions and Errors, so the handlers here
                    // mainly see failures thrown by onLoadStart or getUrl.
                    requestUrl(getUrl());
                } catch (OutOfMemoryError | StackOverflowError error) {
                    System.gc();
                    String errorStringBuilder = error.getMessage();
                    if (error.getMessage() != null) {
                        errorStringBuilder = error.getMessage();
                    }

                    if (listener != null) {
                        // These paths call the listener directly rather than notifyLoadError, so
                        // onRequestError is not invoked for them.
                        listener.onLoadError(taskId, errorStringBuilder,
                                ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), error.getMessage()));
                    }
                } catch (Exception e) {
                    String errorStringBuilder = e.getMessage();
                    if (e.getMessage() != null) {
                        errorStringBuilder = e.getMessage();
                    }

                    if (listener != null) {
                        listener.onLoadError(taskId, errorStringBuilder,
                                ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                    }
                }
            }

            private void requestUrl(String orginalUrl) {
                // Declared outside the try so the finally block can disconnect whatever connection
                // was opened, including after the early cancel returns.
                HttpURLConnection urlConn = null;
                try {
                    //在正式请求之前，先在日志中记录本条请求的URL
                    Logger2.logDebug(StringResolver.resolve(""), StringResolver.resolve("") + orginalUrl);

                    // A malformed or empty URL throws here and lands in the generic Exception
                    // handler below.
                    URL url = new URL(orginalUrl);
                    urlConn = (HttpURLConnection) url.openConnection();

                    int method = getMethod();
                    // Any value other than 1 or 2 is treated as 2; for example, a subclass
                    // returning 0 sends no body and gets no automatic redirects.
                    if (method != 1 && method != 2) {
                        method = 2;
                    }

                    //方式1需要发送请求体
                    if (method == 1) {
                        // doOutput must be set before connect so the body can be written after it.
                        urlConn.setDoInput(true);
                        urlConn.setDoOutput(true);
                        urlConn.setRequestMethod(StringResolver.resolve(""));
                        urlConn.setUseCaches(false);
                    }

                    //方式2不自动跟随重定向
                    if (method == 2) {
                        // For method 2, redirect responses reach the 301/302/307 branch below
                        // instead of being followed by HttpURLConnection.
                        urlConn.setInstanceFollowRedirects(false);
                    }

                    Map<String, String> heads = getHeaders();
                    // A null or empty map sends no custom headers; addRequestProperty appends, so
                    // a key that is added again later gets a second value.
                    if (heads != null && heads.size() > 0) {
                        Set<String> headKeys = heads.keySet();
                        for (String key : headKeys) {
                            urlConn.addRequestProperty(key, heads.get(key));
                        }
                    }

                    // First cancellation check, made before any network traffic.
                    if (canceled) {
                        notifyLoadCanceled(taskId);
                        return;
                    }

                    // An extra header is added only when SdkInitManager reports the resolved
                    // permission as required; its value comes from AdUtils.getConstantString().
                    if (SdkInitManager.getInstance().isRequiredPermission(StringResolver.resolve(""))) {
                        String headerValue = AdUtils.getConstantString();
                        urlConn.addRequestProperty(StringResolver.resolve(""), headerValue);
                    }

                    //设置连接超时与读取超时
                    urlConn.setConnectTimeout(20 * 1000);
                    // Connect timeout is 20 * 1000 = 20000 ms and read timeout is 60 * 1000 =
                    // 60000 ms; exceeding either surfaces as SocketTimeoutException.
                    urlConn.setReadTimeout(60 * 1000);

                    //连接服务端
                    urlConn.connect();
                    //方式1时写入请求体
                    if (method == 1) {
                        // getBody is called after connect, on the worker thread; a null body
                        // writes nothing even though doOutput is set.
                        byte[] body = getBody();
                        if (body != null) {
                            OutputStream os = urlConn.getOutputStream();
                            os.write(body);
                            os.flush();
                            // Closing the output stream finishes the body before getResponseCode
                            // waits for the reply.
                            os.close();
                        }

                    }

                    //获取响应返回码
                    int responseCode = urlConn.getResponseCode();
                    //如果请求已被取消，不收集响应数据，直接丢弃返回
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // Only 200 counts as success, so other 2xx codes such as 204 fall to the
                        // error branch. This second cancel check drops the response without
                        // reading it.
                        if (canceled) {
                            notifyLoadCanceled(taskId);
                            return;
                        }
                        InputStream inputStream = AbstractHttpRequest.getResponseStream(urlConn);
                        InputStreamReader isr = new InputStreamReader(inputStream);
                        BufferedReader br = new BufferedReader(isr);
                        String tempLine;
                        StringBuilder sb = new StringBuilder();
                        //读取响应内容
                        while ((tempLine = br.readLine()) != null) {
                            sb.append(tempLine);
                        }
                        br.close();
                        isr.close();
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        Object object;
                        boolean bWrapped = isWrappedResponse();
                        // Wrapped responses are decoded with ParamCodec, checked for a server
                        // error code and reduced to their data node before parseResponse sees
                        // them.
                        if (bWrapped) {
                            //解码响应内容
                            String jsonString = ParamCodec.decode(sb.toString()).trim();

                            //获取服务端返回状态码
                            JSONObject root = new JSONObject(jsonString);
                            // optInt gives 0 when the key is absent or not numeric, so such
                            // responses are treated as success.
                            int errorCode = root.optInt(StringResolver.resolve(""));

                            //服务端处理失败时也可能返回200，需检查响应中的错误码
                            if (errorCode != 0) {
                                // The decoded JSON text serves as both the message and the AdError
                                // detail, and the server code is passed as a string, so 1001
                                // becomes "1001".
                                notifyLoadError(taskId, jsonString,
                                        ErrorCode.getErrorCode(StringResolver.resolve(""), String.valueOf(errorCode), jsonString));
                                return;
                            }
                            AppConstants.AdConfigKeys configKeys = null;
                            JSONObject msgNode = root.optJSONObject(configKeys.dataKey);
                            // A missing data node becomes an empty object, so parseResponse
                            // receives "{}" rather than null.
                            if (msgNode == null) {
                                msgNode = new JSONObject();
                            }

                            jsonString = msgNode.toString();

                            urlConn.getHeaderFields();
                            object = parseResponse(jsonString);
                        } else {
                            urlConn.getHeaderFields();
                            object = parseResponse(sb.toString());
                        }
                        // parseResponse runs on the worker thread, and its result, which may be
                        // null, is delivered through notifyLoadFinish.
                        notifyLoadFinish(taskId, object);
                    } else if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        // Redirect responses get the same cancellation check before they are
                        // followed.
                        if (canceled) {
                            notifyLoadCanceled(taskId);
                            return;
                        }
                        String relocation = urlConn.getHeaderField(StringResolver.resolve(""));
                        if (relocation != null) {
                            String newUrl = relocation;
                            // A location that doesn't start with the resolved prefix is treated as
                            // relative and appended to the current URL as is: URL u with location
                            // "/x" gives u + "/x".
                            if (!relocation.startsWith(StringResolver.resolve(""))) {
                                newUrl = orginalUrl + relocation;
                            }
                            // The redirect is followed by recursion on this worker thread with the
                            // same taskId; the nested call disconnects its own connection, and
                            // this one is disconnected by the finally block once it returns.
                            requestUrl(newUrl);
                        }

                    } else {
                        // Any other status reports an error whose AdError carries the status code
                        // and the server's response message.
                        notifyLoadError(taskId, StringResolver.resolve("") + responseCode,
                                ErrorCode.getErrorCode(StringResolver.resolve(""), String.valueOf(responseCode), urlConn.getResponseMessage()));
                    }
                } catch (UnknownHostException e) {
                    // An unknown host or a refused connection also calls onRequestFailed, and
                    // notifyLoadError then calls onRequestError, so both hooks fire in these two
                    // cases.
                    onRequestFailed(ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                    notifyLoadError(taskId, StringResolver.resolve(""),
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                    Logger2.logWarn(StringResolver.resolve(""), StringResolver.resolve("") + e.toString());
                } catch (ConnectException e) {
                    onRequestFailed(ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                    notifyLoadError(taskId, StringResolver.resolve(""),
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                    Logger2.logWarn(StringResolver.resolve(""), StringResolver.resolve("") + e.toString());
                } catch (SocketTimeoutException e) {
                    // A socket timeout reports through notifyLoadError without calling
                    // onRequestFailed.
                    notifyLoadError(taskId, StringResolver.resolve(""),
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                } catch (ConnectTimeoutException e) {
                    // Timeouts of the Apache connection type take the dedicated timeout path.
                    notifyTimeoutError(taskId, e);
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError and StackOverflowError must be caught before the general
                    // Error clause, as Java's catch order requires; each asks for a GC and reports
                    // its message, which may be null.
                    System.gc();
                    String errorStringBuilder = e.getMessage();
                    if (e.getMessage() != null) {
                        errorStringBuilder = e.getMessage();
                    }

                    notifyLoadError(taskId, errorStringBuilder,
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                } catch (StackOverflowError e) {
                    System.gc();
                    String errorStringBuilder = e.getMessage();
                    if (e.getMessage() != null) {
                        errorStringBuilder = e.getMessage();
                    }

                    notifyLoadError(taskId, errorStringBuilder,
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                } catch (Error e) {
                    System.gc();
                    String errorStringBuilder = e.getMessage();
                    if (e.getMessage() != null) {
                        errorStringBuilder = e.getMessage();
                    }

                    notifyLoadError(taskId, errorStringBuilder,
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                } catch (Exception e) {
                    String errorStringBuilder = e.getMessage();
                    if (e.getMessage() != null) {
                        errorStringBuilder = e.getMessage();
                    }
                    notifyLoadError(taskId, errorStringBuilder,
                            ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), e.getMessage()));
                } finally {
                    if (urlConn != null) {
                        // disconnect runs on every exit, including the cancel returns and all
                        // error paths.
                        urlConn.disconnect();
                    }
                }
            }
        };

        // The priority passed to TaskExecutor is 1 when isPostRequest is true and 2 otherwise;
        // load returns before the request runs.
        if (isPostRequest()) {
            TaskExecutor.getInstance().execute(task, 1);
        } else {
            TaskExecutor.getInstance().execute(task, 2);
        }

    }

    /**
     * 取消HTTP请求
     */
    private void cancel() {
        canceled = true;
    }

    /**
     * 请求任务是否以优先级1执行，否则以优先级2执行。<br>
     *
     * @return true:优先级1; false:优先级2, 默认false。
     */
    public boolean isPostRequest() {
        return false;
    }

    /**
     * 请求Method<br>
     * 1：发送请求体；2：不自动跟随重定向；其它值按2处理。<br>
     *
     * @return 请求Method
     */
    public abstract int getMethod();

    /**
     * 构建并获取HTTP/HTTPS请求地址URL。<br>
     *
     * @return 请求地址
     */
    public abstract String getUrl();

    /**
     * 获取AppId<br>
     *
     * @return AppId
     */
    public abstract String getAppId();

    /**
     * 获取AppKey<br>
     *
     * @return AppKey
     */
    public abstract String getAppKey();

    /**
     * 获取上下文Context<br>
     *
     * @return 上下文Context
     */
    public abstract Context getContext();

    /**
     * 获取接口地址<br>
     *
     * @return 接口地址
     */
    public abstract String getApiPath();

    /**
     * 获取自定义参数<br>
     *
     * @return 自定义参数
     */
    public abstract Map<String, Object> getCustomParams();

    /**
     * 获取HTTP/HTTPS请求头部信息，如果不设置自定义请求头部，返回null即可
     *
     * @return headers 请求头部信息
     */
    public abstract Map<String, String> getHeaders();

    /**
     * 获取HTTP/HTTPS请求主体信息<br>
     * 1、仅在{@link #getMethod()}返回1时发送；<br>
     *
     * @return 请求主体信息
     */
    public abstract byte[] getBody();

    /**
     * 构建并获取请求的"公共"参数，由{@link #buildRequestBody()}编码后放入请求体。<br>
     * 注意：子类如需增加公共参数，请调用此方法获取公共参数的根对象，并在根对象中增加需要的参数。<br>
     *
     * @return 公共参数的JSON根对象
     */
    public JSONObject getCommonParams() {
        return RequestDataBuilder.buildDeviceInfo();
    }

    /**
     * 构建并获取请求的"额外"参数，由{@link #buildRequestBody()}编码后放入请求体。<br>
     * 注意：子类如需增加额外的参数，请调用此方法获取额外的参数的根对象，并在根对象中增加需要的参数。<br>
     *
     * @return 额外参数的JSON根对象
     */
    public JSONObject getExtraParams() {
        return RequestDataBuilder.buildRequestInfo();
    }

    /**
     * 构建一个完整的请求体，参数按照字典序拼接后与AppKey一起计算签名，签名也放入请求体。<br>
     *
     * @return JSON格式的请求体，出错时返回null
     */
    public String buildRequestBody() {
        // Builds three parameters, signs their sorted key/value text with the app key, then
        // serialises all four entries as a JSON object of strings.
        Map<String, String> param = new HashMap<>();
        // Both parameter getters must return non-null objects; their JSON text is encoded with
        // ParamCodec before signing.
        String info_common = ParamCodec.encode(getCommonParams().toString());
        String info_extra = ParamCodec.encode(getExtraParams().toString());

        String fixedValue = StringResolver.resolve("");
        param.put(StringResolver.resolve(""), fixedValue);
        param.put(StringResolver.resolve(""), info_common);
        param.put(StringResolver.resolve(""), info_extra);

        // Sorting the keys makes the signed text independent of HashMap iteration order.
        List<String> keys = new ArrayList<>(param.size());
        keys.addAll(param.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();

        // Each pair is written as key, joiner, value, with a separator between pairs: with
        // separator P and joiner J, keys b and a holding 2 and 1 give a+J+1+P+b+J+2.
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append(StringResolver.resolve(""));
            }
            sb.append(key);
            sb.append(StringResolver.resolve(""));
            sb.append(param.get(key));
        }
        String signStr = sb.toString();
        // The unsigned text is logged at info level under logTag.
        Logger2.logInfo(logTag, StringResolver.resolve("") + signStr);

        // The app key is prepended to the sorted text before hashing with
        // DigestUtil.digestHexTable, so a change in the app key or in any value changes the
        // signature.
        String key = getAppKey() + signStr;

        key = DigestUtil.digestHexTable(key);

        // The signature is added after signStr was built, so it is not part of the signed text.
        param.put(StringResolver.resolve(""), key);
        Set<String> finalKeys = param.keySet();
        JSONObject jo = new JSONObject();
        try {
            for (String k : finalKeys) {
                // Values are stored as strings through String.valueOf; the JSON key order follows
                // the HashMap, not the sorted order used for signing.
                jo.put(k, String.valueOf(param.get(k)));
            }
            return jo.toString();
        } catch (Exception e) {
            // Callers must handle a null result; gzipCompress, for one, returns null for it.
            return null;
        } catch (OutOfMemoryError e) {
            System.gc();
            return null;
        }
    }

    /**
     * 请求是否使用HTTPS方式发送。<br>
     *
     * @return 请求发送方式, true:HTTPS方式发送; false:HTTP方式发送。
     */
    public abstract boolean isSecure();

    /**
     * 解析HTTP/HTTPS请求返回值Payload，返回对应的数据对象<br>
     *
     * @param json JSON字符串
     * @return 对应的数据对象
     */
    public abstract Object parseResponse(String json);

    /**
     * 响应内容是否经过包装：为true时先解码响应，检查其中的错误码，再取出真实的Payload数据交给{@link #parseResponse(String)}。<br>
     *
     * @return true:是，需要特别处理；false:否，直接处理；默认false
     */
    public boolean isWrappedResponse() {
        return false;
    }

    /**
     * 通知请求完成。<br>
     *
     * @param object HTTP响应数据对象
     */
    public void notifyLoadFinish(int taskId, Object object) {
        // The listener field is read once into a local so a reassignment between the null check
        // and the call cannot split them.
        RequestCallback tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onLoadFinish(taskId, object);
        }
    }

    /**
     * 通知请求错误对象AdError。<br>
     *
     * @param errorMsg 业务错误消息
     */
    public final void notifyLoadError(int taskId, String errorMsg, AdError adError) {
        // The onRequestError hook runs after the listener, and it runs even when no listener is
        // set.
        RequestCallback tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onLoadError(taskId, errorMsg, adError);
        }
        onRequestError(adError);
    }

    /**
     * 通知请求取消回调。<br>
     */
    public final void notifyLoadCanceled(int taskId) {
        RequestCallback tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onLoadCanceled(taskId);
        }
    }

    /**
     * 网络连接失败时回调。<br>
     */
    public abstract void onRequestFailed(AdError adError);

    /**
     * 请求出错时回调。<br>
     */
    public abstract void onRequestError(AdError adError);

    /**
     * 请求超时报错
     */
    public final void notifyTimeoutError(int taskId, ConnectTimeoutException e) {
        // Builds one AdError from the exception message and passes it to both the listener and
        // onRequestError, as notifyLoadError does.
        String errorMsg = e.getMessage();
        AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), StringResolver.resolve(""), errorMsg);

        RequestCallback tmpListener = listener;
        if (tmpListener != null) {
            tmpListener.onLoadError(taskId, StringResolver.resolve(""), adError);
        }
        onRequestError(adError);
    }

}
