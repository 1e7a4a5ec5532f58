/*
 * Records uncaught exceptions whose stack traces match configured keywords, keeps each one as a
 * small JSON record in private SharedPreferences, and reports the stored records the next time
 * install runs. install first checks the cached settings for the app id, then queues
 * reportCachedCrashes on the task executor, then makes this singleton the default
 * uncaught-exception handler while keeping the handler it replaces. uncaughtException builds the
 * trace, filters it through shouldSave, stores a URL-encoded summary, the trace and the session
 * key, and then passes the crash on to the kept handler. The preferences file is the state that
 * the crash path and the reporting path share.
 */
package com.anythink.core.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.text.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public String filterKeyword;
    private final String keyAppInfo;
    private final String keyMessage;
    private final String keyStackTrace;
    /**
     * Handler that was the default before install; crashes are forwarded to it after being
     * recorded.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context mContext;
    /**
     * Each entry is one crash record, a JSON string stored under a key built from the crash time.
     */
    private SharedPreferences mSp;
    private static CrashHandler instance = null;

    private CrashHandler(Context pContext) {
        this.keyMessage = StringDecoder.resolve("");
        this.keyStackTrace = StringDecoder.resolve("");
        this.keyAppInfo = StringDecoder.resolve("");
        this.filterKeyword = StringDecoder.resolve("");
        this.mContext = pContext;
        this.mSp = pContext.getSharedPreferences(StringDecoder.resolve(""), Context.MODE_PRIVATE);
    }

    /**
     * Created lazily under the class lock, so concurrent first calls get one instance; only the
     * first caller's context is kept and later arguments are ignored.
     */
    public static synchronized CrashHandler getInstance(Context pContext) {
        if (instance == null) {
            instance = new CrashHandler(pContext);
        }

        return instance;
    }

    /**
     * Static so the queued Runnable can call it. It walks every stored value, skips null or empty
     * ones, and sends the three fields of each parsed record; a record that is not valid JSON is
     * dropped without being reported.
     */
    public static void reportCachedCrashes(CrashHandler pCrashHandler) {
        final Map<String, ?> list = pCrashHandler.mSp.getAll();

        Iterator<?> iterator = list.values().iterator();
        while (iterator.hasNext()) {
            String msg;
            Object o = iterator.next();
            if (o != null) {
                msg = o.toString();
            } else {
                msg = "";
            }
            if (!TextUtils.isEmpty(msg)) {
                try {
                    JSONObject mJSONObject = new JSONObject(msg);
                    ReportHelper.sendMessageEvent(mJSONObject.optString(StringDecoder.resolve("")), mJSONObject.optString(StringDecoder.resolve("")), mJSONObject.optString(StringDecoder.resolve("")));
                } catch (Exception e) {

                }
            }
        }

        // The whole file is cleared once anything was stored, including records that failed to
        // parse, so this method sends each record at most once.
        if (list.size() > 0) {
            pCrashHandler.mSp.edit().clear().commit();
        }
    }

    public final void install() {
        SettingsConfig config = CacheManager.getInstance(mContext).loadEntry(SdkInitManager.getInstance().getAppId());
        // A cached config with status 0 turns the feature off, so stored crashes are not sent and
        // the handler is not installed; a missing config still installs.
        if (config != null && config.getStatus() == 0) {
            return;
        }

        try {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    CrashHandler.reportCachedCrashes(CrashHandler.this);
                }
            });

            // If install runs again, the current default is already this handler; skipping it
            // keeps the earlier saved handler and stops the crash path from forwarding to itself.
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
                this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            }

            Thread.setDefaultUncaughtExceptionHandler(this);
        } catch (Exception pException) {

        }
    }

    @Override
    public final void uncaughtException(Thread pThread, Throwable pThrowable) {
        // A null throwable returns at once, without forwarding to the previous handler.
        if (pThrowable == null) {
            return;
        }

        try {
            String pStackTrace = getStackTrace(pThrowable);
            // shouldSave reads the cached config on every crash, so changed settings take effect
            // without reinstalling.
            if (shouldSave(pStackTrace)) {
                String pSummary = extractSummary(pStackTrace);
                JSONObject jSONObject = new JSONObject();

                try {
                    // URL encoding turns spaces into "+" and escapes reserved characters, so the
                    // stored JSON holds form-encoded text.
                    jSONObject.put(this.keyMessage, URLEncoder.encode(pSummary));
                    jSONObject.put(this.keyStackTrace, URLEncoder.encode(pStackTrace));
                    jSONObject.put(this.keyAppInfo, SdkInitManager.getInstance().getSessionKey());

                    try {
                        SharedPreferences.Editor edit = this.mSp.edit();
                        // commit writes synchronously, so the record is on disk before control
                        // passes to the previous handler, which may end the process. Two crashes
                        // in the same millisecond share a key, and the later one replaces the
                        // earlier.
                        edit.putString(System.currentTimeMillis() + StringDecoder.resolve(""), jSONObject.toString());
                        edit.commit();
                    } catch (Error error) {

                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                    // the entry is not stored, but the previous handler still gets the crash
                }
            }
        } catch (Throwable error) {

        }

        try {
            // Forwarding happens whether or not the record was saved; with no saved handler the
            // method just returns.
            if (this.defaultHandler != null && this.defaultHandler != this && !(this.defaultHandler instanceof CrashHandler)) {
                this.defaultHandler.uncaughtException(pThread, pThrowable);
                return;
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Filters and stores the same way as uncaughtException, but returns without storing if
     * building the JSON fails, and never forwards the throwable.
     */
    private void saveCrash(Throwable pThrowable) {
        try {
            String pStackTrace = getStackTrace(pThrowable);
            if (shouldSave(pStackTrace)) {
                String pSummary = extractSummary(pStackTrace);
                JSONObject jSONObject = new JSONObject();

                try {
                    jSONObject.put(this.keyMessage, URLEncoder.encode(pSummary));
                    jSONObject.put(this.keyStackTrace, URLEncoder.encode(pStackTrace));
                    jSONObject.put(this.keyAppInfo, SdkInitManager.getInstance().getSessionKey());
                } catch (Exception e) {
                    return;
                }

                try {
                    SharedPreferences.Editor edit = this.mSp.edit();
                    edit.putString(System.currentTimeMillis() + StringDecoder.resolve(""), jSONObject.toString());
                    edit.commit();
                } catch (Error error) {

                } catch (Exception e) {

                }
            }
        } catch (Throwable error) {

        }
    }

    // Without a config only traces containing filterKeyword are kept; with one, any of its listed keywords
    private boolean shouldSave(String detail) {
        SettingsConfig config = CacheManager.getInstance(mContext).loadEntry(SdkInitManager.getInstance().getAppId());
        if (config != null) {
            if (config.getStatus() == 0) {
                return false;
            }

            // The placement id value is read as a JSON array of keywords.
            String placements = config.getPlacementId();

            try {
                // An empty list keeps every trace; otherwise the first keyword found in the trace
                // returns true, and a list that fails to parse gives false.
                if (TextUtils.isEmpty(placements)) {
                    return true;
                }

                JSONArray array = new JSONArray(placements);
                for (int i = 0; i < array.length(); i++) {
                    String keyword = array.optString(i);
                    if (detail.contains(keyword)) {
                        return true;
                    }
                }
            } catch (Throwable error) {

            }
        } else {
            if (detail.contains(filterKeyword)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the first case-insensitive match of a pattern in the trace, then strips a second
     * pattern and all spaces, so "a b" becomes "ab". No match gives an empty summary, and a
     * failure returns whatever was built before it.
     */
    private static String extractSummary(String detail) {
        String result = "";
        try {
            Pattern pattern = Pattern.compile(StringDecoder.resolve(""), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(detail);
            if (matcher.find()) {
                result = matcher.group(0);
            }

            if (!TextUtils.isEmpty(result)) {
                result = result.replaceAll(StringDecoder.resolve(""), "").replaceAll(" ", "");
            }
        } catch (Exception e) {
            return result;
        }

        return result;
    }

    // Network failures (UnknownHostException anywhere in the cause chain) are not recorded
    private static String getStackTrace(Throwable pThrowable) {
        if (pThrowable == null) {
            return "";
        }

        StringWriter pSw = null;
        PrintWriter pPw = null;
        try {
            // The wrapper makes the loop start one level above the thrown object, so it checks
            // pThrowable itself and then each cause in turn.
            Throwable pCause = new Throwable(AdUtils.getConstantString(), pThrowable);
            while (pCause != null) {
                if (pCause instanceof UnknownHostException) {
                    return "";
                }
                pCause = pCause.getCause();
            }

            // The trace is printed into an in-memory writer, with the cause chain in
            // printStackTrace's format.
            pSw = new StringWriter();
            pPw = new PrintWriter(pSw);
            pThrowable.printStackTrace(pPw);
            pPw.flush();
            pPw.close();
            pSw.close();
            return pSw.toString();
        } catch (Exception e) {

        } finally {
            try {
                if (pSw != null) {
                    pSw.close();
                }
                if (pPw != null) {
                    pSw.close();
                }
            } catch (Throwable pInner) {

            }
        }

        return "";
    }

    /**
     * Instance form of reportCachedCrashes that reads fields by this handler's key names; it sends
     * and clears the stored records the same way.
     */
    private void flushCachedCrashes() {
        Map<String, ?> list = mSp.getAll();

        Iterator<?> iterator = list.values().iterator();
        while (iterator.hasNext()) {
            String msg;
            Object o = iterator.next();
            if (o != null) {
                msg = o.toString();
            } else {
                msg = "";
            }
            if (!TextUtils.isEmpty(msg)) {
                try {
                    JSONObject mJSONObject = new JSONObject(msg);
                    ReportHelper.sendMessageEvent(mJSONObject.optString(keyMessage), mJSONObject.optString(keyStackTrace), mJSONObject.optString(keyAppInfo));
                } catch (Exception e) {

                }
            }
        }

        if (list.size() > 0) {
            mSp.edit().clear().commit();
        }
    }

}
