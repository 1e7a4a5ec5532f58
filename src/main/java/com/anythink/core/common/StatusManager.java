/*
 * Reads a consent flag and a cached value from a content provider, and while consent is true
 * tracks AdRequestInfo listeners and listens for three broadcast actions through a StatusReceiver.
 * init stores the context, then on a TaskExecutor thread runs the provider query and registers the
 * receiver, guarded so this happens at most once per instance. addListener and removeListener act
 * only when consent is true, so listeners passed in before the background query finishes are
 * ignored. The static accessors let the init task and StatusReceiver reach the private state.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdRequestInfo;
import com.anythink.core.common.util.ParamCodec;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.StringDecoder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatusManager {

    public BroadcastReceiver receiver;
    private static final String KEY_FLAG;
    private static final String KEY_VALUE;
    public static final String ACTION_FIRST;
    public static final String ACTION_SECOND;
    public static final String ACTION_THIRD;
    public static final String CONTENT_URI;
    private AdRequestInfo primaryListener;
    private Context context;
    private CopyOnWriteArrayList<AdRequestInfo> listeners = new CopyOnWriteArrayList<AdRequestInfo>();
    /**
     * null means unknown: not yet queried, or the provider gave no usable row. Volatile because it
     * is written on the executor thread and read on callers' threads.
     */
    private volatile Boolean consent;
    /**
     * Makes the query and registration run only on the first init call; later calls still
     * overwrite the context field.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The KEY_VALUE column from the last provider row read, shared by all instances.
     */
    private static volatile String cachedValue;

    private static StatusManager instance;

    static {
        KEY_FLAG = StringDecoder.resolve("");
        KEY_VALUE = StringDecoder.resolve("");
        ACTION_FIRST = StringDecoder.resolve("");
        ACTION_SECOND = StringDecoder.resolve("");
        ACTION_THIRD = StringDecoder.resolve("");
        CONTENT_URI = StringDecoder.resolve("");
    }

    private StatusManager() {
    }

    public synchronized static StatusManager getInstance() {
        if (instance == null)
            instance = new StatusManager();
        return instance;
    }

    public final void init(Context context1) {
        context = context1;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // compareAndSet lets exactly one init task pass, even if several are queued.
                if (getInitialized(StatusManager.this).compareAndSet(false, true)) {
                    try {
                        setConsent(StatusManager.this, queryConsent());
                        registerReceiver(StatusManager.this);
                    } catch (Throwable e1) {
                    }
                }
            }
        });
    }

    public final void addListener(AdRequestInfo listener) {
        if (consent != null && listener != null && consent) {
            // Tracks the most recently added listener; removeListener clears it whichever listener
            // is removed.
            primaryListener = listener;
            listeners.add(listener);
        }
    }

    public final void removeListener(AdRequestInfo listener) {
        if (consent != null && listener != null && consent) {
            primaryListener = null;
            try {
                listeners.remove(listener);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps consent to 1 for true, 0 for false and -1 while unknown.
     */
    public final int getConsentState() {
        if (consent != null) {
            if (consent)
                return 1;
            else
                return 0;
        }
        return -1;
    }

    /**
     * Uses the SDK context, not the context field. It iterates every row, and the last row whose
     * flag equals one of two accepted strings (case-insensitive) decides the result through
     * Boolean.parseBoolean. Returns null when there is no context, the query fails, or no row
     * qualifies.
     */
    private static Boolean queryConsentFromProvider() {
        Context context = SdkInitManager.getInstance().getContext();
        if (context != null && context.getContentResolver() != null) {
            Boolean consent = null;
            Cursor cursor = null;
            try {
                // The URI string is decoded by ParamCodec before parsing; a failing query leaves
                // the cursor null, so the method returns null.
                cursor = context.getContentResolver().query(Uri.parse(ParamCodec.decode(CONTENT_URI)), null, null, null, null);
            } catch (Throwable e1) {
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        String columnIndex = cursor.getString(cursor.getColumnIndex(KEY_FLAG));

                        if (!TextUtils.isEmpty(columnIndex) && !columnIndex.equalsIgnoreCase(StringDecoder.resolve(""))) {
                            if (columnIndex.equalsIgnoreCase(StringDecoder.resolve(""))
                                    || columnIndex.equalsIgnoreCase(StringDecoder.resolve("")))
                                consent = Boolean.parseBoolean(columnIndex);
                        }
                    } catch (Throwable e1) {
                    }

                    try {
                        // Overwritten on every row, so the last row's value is kept.
                        cachedValue = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
                    } catch (Exception e1) {
                    }
                }

                try {
                    cursor.close();
                } catch (Throwable e1) {
                }

            }
            return consent;
        }
        return null;
    }

    private AdRequestInfo getPrimaryListener() {
        return primaryListener;
    }

    private void registerReceiver() {
        // Registers only when consent is true and a context is set.
        if (consent != null && consent && context != null) {
            try {
                receiver = new StatusReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ParamCodec.decode(ACTION_FIRST));
                intentFilter.addAction(ParamCodec.decode(ACTION_SECOND));
                intentFilter.addAction(ParamCodec.decode(ACTION_THIRD));
                context.registerReceiver(receiver, intentFilter);
            } catch (Throwable e1) {
            }
        }
    }

    private void unregisterReceiver(Context context1) {
        // Does nothing unless a receiver was registered. Afterwards listeners, receiver and
        // context are all null, and StatusReceiver's null check on the list covers that state.
        if (receiver != null && context1 != null) {
            try {
                context1.unregisterReceiver(receiver);
            } catch (Throwable e1) {
            }
            primaryListener = null;
            listeners.clear();
            listeners = null;
            receiver = null;
            context = null;
        }
    }

    /**
     * Returns an empty string when nothing is cached or formatting throws; otherwise the cached
     * value is inserted into a format pattern.
     */
    public static String getCachedValue() {
        String result = "";
        try {
            if (cachedValue == null)
                return "";
            result = String.format(StringDecoder.resolve(""), cachedValue);
        } catch (Throwable e1) {
        }
        return result;
    }

    public static Boolean queryConsent() {
        return queryConsentFromProvider();
    }

    public static AtomicBoolean getInitialized(StatusManager status) {
        return status.initialized;
    }

    /**
     * Returns the value it stores so the call can be nested inside another expression.
     */
    public static Boolean setConsent(StatusManager status, Boolean result) {
        status.consent = result;
        return result;
    }

    public static void registerReceiver(StatusManager status) {
        // Same checks as the instance method: registers only when consent is true and a context is
        // set, and any registration error is swallowed.
        if (status.consent != null && status.consent && status.context != null) {
            try {
                status.receiver = new StatusReceiver(status);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ParamCodec.decode(ACTION_FIRST));
                intentFilter.addAction(ParamCodec.decode(ACTION_SECOND));
                intentFilter.addAction(ParamCodec.decode(ACTION_THIRD));
                status.context.registerReceiver(status.receiver, intentFilter);
            } catch (Throwable e) {
            }
        }
    }

    public static CopyOnWriteArrayList<AdRequestInfo> getListenersOf(StatusManager status) {
        return status.listeners;
    }

    public static AdRequestInfo getPrimaryListenerOf(StatusManager status) {
        return status.primaryListener;
    }
}
