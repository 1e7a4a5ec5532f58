/*
 * Delivers Intents to receivers registered inside this process without going through the system.
 * registerReceiver stores each ReceiverRecord twice: under its receiver and under every action of
 * its filter. matchAndEnqueue looks up the intent's action, runs each filter's match, queues a
 * PendingBroadcast and posts MSG_DISPATCH to a main-looper handler, which calls flushPending to
 * invoke onReceive. dispatchIfMatched instead delivers straight away on the calling thread. All
 * changes to the maps and the queue synchronize on receiversByReceiver.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.resources.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class BroadcastDispatcher {

    private static final String TAG = StringDecoder.resolve("");
    private static final boolean DEBUG = false;

    public static final int MSG_DISPATCH = 1;

    private final Context context;
    private final Handler handler;
    /**
     * A receiver maps to one record per registerReceiver call, so the same receiver can hold
     * several filters.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receiversByReceiver = new HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>();
    /**
     * Holds the same record objects as receiversByReceiver, so setting a flag on a record is seen
     * through both maps.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction = new HashMap<String, ArrayList<ReceiverRecord>>();
    /**
     * Broadcasts matched but not yet delivered; guarded by the receiversByReceiver lock.
     */
    private final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>();

    private static BroadcastDispatcher instance;
    private static final Object LOCK = new Object();

    private BroadcastDispatcher(Context context) {
        this.context = context;
        // Bound to the main looper, so broadcasts queued through matchAndEnqueue reach onReceive
        // on the main thread.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                if (msg.what != MSG_DISPATCH) {
                    super.handleMessage(msg);
                    return;
                }
                flushPending();
            }
        };
    }

    public static BroadcastDispatcher getInstance(Context paramApplication) {
        synchronized (LOCK) {
            if (instance == null) {
                // Keeps only the application context, whatever context the first caller passes.
                instance = new BroadcastDispatcher(paramApplication.getApplicationContext());
            }
            return instance;
        }
    }

    private void dispatchIfMatched(Intent intent) {
        boolean needDispatch = matchAndEnqueue(intent);
        if (needDispatch) {
            flushPending();
        }
    }

    public final void flushPending() {
        // Repeats until the queue is found empty under the lock, so broadcasts sent from inside
        // onReceive are delivered in a later pass of this same loop.
        while (true) {
            int broadcastSize;
            PendingBroadcast[] broadcastArray;
            synchronized (receiversByReceiver) {
                broadcastSize = pendingBroadcasts.size();
                if (broadcastSize <= 0) {
                    break;
                }
                // Snapshot and clear under the lock, then deliver outside it, so receiver code
                // never runs while the lock is held and other threads can register or send
                // meanwhile.
                broadcastArray = new PendingBroadcast[broadcastSize];
                pendingBroadcasts.toArray(broadcastArray);
                pendingBroadcasts.clear();
            }
            for (int i = 0; i < broadcastSize; ++i) {
                PendingBroadcast pendingBroadcast = broadcastArray[i];
                int receiverCount = pendingBroadcast.receivers.size();
                for (int j = 0; j < receiverCount; ++j) {
                    ReceiverRecord receiverRecord = (ReceiverRecord) pendingBroadcast.receivers.get(j);
                    // consumed is set by unregisterReceiver, so a receiver removed after the
                    // broadcast was queued is skipped.
                    if (!receiverRecord.consumed) {
                        receiverRecord.receiver.onReceive(context, pendingBroadcast.intent);
                    }
                }
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver paramReceiver) {
        synchronized (receiversByReceiver) {
            ArrayList arrayList = (ArrayList) receiversByReceiver.remove(paramReceiver);
            if (null != arrayList) {
                int i;
                for (i = arrayList.size() - 1; i >= 0; --i) {
                    String action;
                    ArrayList actionList;
                    ReceiverRecord receiverRecord = (ReceiverRecord) arrayList.get(i);
                    // Marks the record so any already queued broadcast skips it.
                    receiverRecord.consumed = true;
                    for (int j = 0; j < receiverRecord.filter.countActions(); ++j) {
                        action = receiverRecord.filter.getAction(j);
                        actionList = (ArrayList) receiversByAction.get(action);
                        if (actionList != null) {
                            // Iterates backwards so removing an entry does not skip the next one.
                            for (int k = actionList.size() - 1; k >= 0; --k) {
                                ReceiverRecord k_Temp = (ReceiverRecord) actionList.get(k);
                                if (k_Temp.receiver == paramReceiver) {
                                    k_Temp.consumed = true;
                                    actionList.remove(k);
                                }
                            }

                            // Empty action lists are dropped, so matchAndEnqueue finds null and
                            // returns false for that action.
                            if (actionList.size() <= 0) {
                                receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void registerReceiver(BroadcastReceiver paramReceiver, IntentFilter paramFilter) {
        synchronized (receiversByReceiver) {
            // Registering the same receiver twice creates two records, so a matching broadcast
            // reaches it twice.
            ReceiverRecord receiverRecord = new ReceiverRecord(paramFilter, paramReceiver);
            ArrayList receiverList = (ArrayList) receiversByReceiver.get(paramReceiver);
            if (receiverList == null) {
                receiverList = new ArrayList(1);
                receiversByReceiver.put(paramReceiver, receiverList);
            }
            receiverList.add(receiverRecord);
            // Records are indexed only by action, so a filter with no actions is never matched.
            for (int i = 0; i < paramFilter.countActions(); ++i) {
                String action = paramFilter.getAction(i);
                ArrayList actionList = (ArrayList) receiversByAction.get(action);
                if (actionList == null) {
                    actionList = new ArrayList(1);
                    receiversByAction.put(action, actionList);
                }
                actionList.add(receiverRecord);
            }
        }
    }

    public final boolean matchAndEnqueue(Intent intent) {
        synchronized (receiversByReceiver) {
            String action = intent.getAction();
            // Resolves the MIME type through the content resolver so filters with data types can
            // be matched.
            String resolvedType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();

            // Verbose logging happens only when the sender set FLAG_DEBUG_LOG_RESOLUTION on the
            // intent.
            boolean log = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (log) {
                Log.v(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(resolvedType).append(StringDecoder.resolve(""))
                        .append(scheme).append(StringDecoder.resolve("")).append(intent).toString());
            }

            ArrayList receiverList = (ArrayList) receiversByAction.get(intent.getAction());
            if (receiverList != null) {
                if (log) Log.v(StringDecoder.resolve(""), StringDecoder.resolve("") + receiverList);
                ArrayList arrayList = null;
                for (int i = 0; i < receiverList.size(); ++i) {

                    ReceiverRecord receiverRecord = (ReceiverRecord) receiverList.get(i);
                    if (log) Log.v(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(receiverRecord.filter).toString());
                    // aborted marks records already collected in this scan so they are skipped;
                    // every mark is reset below before the method returns.
                    if (receiverRecord.aborted) {
                        if (log) Log.v(StringDecoder.resolve(""), StringDecoder.resolve(""));
                    } else {
                        // IntentFilter.match returns a negative NO_MATCH_* code on failure and a
                        // non-negative match category on success.
                        int matchResult = receiverRecord.filter.match(action, resolvedType, scheme, data, categories, StringDecoder.resolve(""));
                        if (matchResult >= 0) {

                            if (log) Log.v(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve("")).append(Integer.toHexString(matchResult)).toString());
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            arrayList.add(receiverRecord);
                            receiverRecord.aborted = true;

                        } else if (log) {
                            String reason;
                            switch (matchResult) {
                                case IntentFilter.NO_MATCH_ACTION:
                                    reason = StringDecoder.resolve("");
                                    break;
                                case IntentFilter.NO_MATCH_CATEGORY:
                                    reason = StringDecoder.resolve("");
                                    break;
                                case IntentFilter.NO_MATCH_DATA:
                                    reason = StringDecoder.resolve("");
                                    break;
                                case IntentFilter.NO_MATCH_TYPE:
                                    reason = StringDecoder.resolve("");
                                    break;
                                default:
                                    reason = StringDecoder.resolve("");
                                    break;
                            }
                            Log.v(StringDecoder.resolve(""), StringDecoder.resolve("") + reason);
                        }
                    }
                }

                if (arrayList != null) {
                    // Clears the temporary marks so these records can match the next broadcast.
                    for (int i_Temp = 0; i_Temp < arrayList.size(); ++i_Temp) {
                        ((ReceiverRecord) arrayList.get(i_Temp)).aborted = false;
                    }

                    pendingBroadcasts.add(new PendingBroadcast(intent, arrayList));
                    // At most one dispatch message is kept pending, since a single flushPending
                    // call drains every queued broadcast.
                    if (!handler.hasMessages(MSG_DISPATCH)) {
                        handler.sendEmptyMessage(MSG_DISPATCH);
                    }
                    // True only when at least one receiver matched and a broadcast was queued.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Pairs a filter with its receiver. aborted is a temporary mark used during matching, and
     * consumed is set permanently once the receiver is unregistered.
     */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean aborted;
        public boolean consumed;

        public ReceiverRecord(IntentFilter paramFilter, BroadcastReceiver paramReceiver) {
            filter = paramFilter;
            receiver = paramReceiver;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.resolve(""));
            sb.append(receiver);
            sb.append(StringDecoder.resolve(""));
            sb.append(filter);
            if (consumed) {
                sb.append(StringDecoder.resolve(""));
            }
            sb.append(StringDecoder.resolve(""));
            return sb.toString();
        }
    }

    /**
     * An intent together with the records it matched when it was queued; delivery uses this list,
     * not the registrations current at delivery time.
     */
    public static final class PendingBroadcast {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> arrayList) {
            this.intent = intent;
            receivers = arrayList;
        }
    }
}
