/*
 * Handles the broadcasts registered by StatusManager. For one accepted action it reads an integer
 * command and an id from the extras, finds the tracked AdRequestInfo with that id, and reports the
 * command through ReportHelper.sendFlowEvent. Command 4 also removes that listener from
 * StatusManager before the report is sent.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.common.model.AdRequestInfo;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringDecoder;

public final class StatusReceiver extends BroadcastReceiver {

    public final StatusManager statusManager;

    public StatusReceiver(StatusManager status) {
        statusManager = status;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Processing continues only when the action equals the last decoded string compared and
        // neither of the first two; every other action returns here.
        if (action.equals(ParamCodec.decode(StringDecoder.resolve(""))) || action.equals(ParamCodec.decode(StringDecoder.resolve(""))) ||
        !action.equals(ParamCodec.decode(StringDecoder.resolve("")))) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing command reads as -1 and a missing id as empty, and either one ends handling.
        int cmd = extras.getInt(StringDecoder.resolve(""), -1);
        String id = extras.getString(StringDecoder.resolve(""), "");
        if (cmd == -1 || TextUtils.isEmpty(id)) {
            return;
        }
        AdRequestInfo status = null;
        // Checks the most recently added listener first, then scans the copy-on-write list, which
        // iterates over a snapshot.
        if (StatusManager.getPrimaryListenerOf(statusManager) != null &&
                TextUtils.equals(StatusManager.getPrimaryListenerOf(statusManager).getId(), id)) {
            status = StatusManager.getPrimaryListenerOf(statusManager);
        } else if (StatusManager.getListenersOf(this.statusManager) != null &&
                StatusManager.getListenersOf(statusManager).size() > 0) {
            for (AdRequestInfo listener : StatusManager.getListenersOf(statusManager)) {
                if (listener != null && TextUtils.equals(listener.getId(), id)) {
                    status = listener;
                    break;
                }
            }
        }
        if (status == null) {
            return;
        }
        // Removal goes through removeListener, which also clears primaryListener and acts only
        // while consent is true.
        if (cmd == 4) {
            statusManager.removeListener(status);
        }
        ReportHelper.sendFlowEvent(status.getPlacementId(), status.getRequestId(), "", cmd, "", 0L, 0L);
    }

    /**
     * Runs the same primary-then-list lookup as onReceive; returns null when no listener has the
     * id.
     */
    private AdRequestInfo findListenerById(String id) {
        AdRequestInfo status = null;
        if (StatusManager.getPrimaryListenerOf(statusManager) != null &&
                TextUtils.equals(StatusManager.getPrimaryListenerOf(statusManager).getId(), id)) {
            status = StatusManager.getPrimaryListenerOf(statusManager);
        } else if (StatusManager.getListenersOf(statusManager) != null &&
                StatusManager.getListenersOf(statusManager).size() > 0) {
            for (AdRequestInfo listener : StatusManager.getListenersOf(statusManager)) {
                if (listener != null && TextUtils.equals(listener.getId(), id)) {
                    status = listener;
                    break;
                }
            }
        }
        return status;
    }
}
