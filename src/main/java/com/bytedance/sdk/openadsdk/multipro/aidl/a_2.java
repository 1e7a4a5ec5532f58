/*
 * Maps a listener kind to its manager's singleton binder, and one shared instance serves all
 * callers.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.content.Context;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.multipro.aidl.manager.FullScreenVideoCallbackManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.manager.PermissionListenerManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.manager.RewardVideoCallbackManager;

/** Hands out the listener managers' binders by kind: rewarded video, full-screen video, permission. */
public class a_2 {
    /**
     * These three codes are the only values that a(int) answers with a binder.
     */
    public static final int REWARD_VIDEO = 0;
    public static final int FULL_SCREEN_VIDEO = 1;
    public static final int PERMISSION = 2;
    private static final a_2 INSTANCE = new a_2();

    /**
     * The context is not used: every call returns the same instance, created when the class loads.
     */
    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public IBinder a(int kind) {
        switch (kind) {
            case REWARD_VIDEO:
                return RewardVideoCallbackManager.getInstance();
            case FULL_SCREEN_VIDEO:
                return FullScreenVideoCallbackManager.getInstance();
            case PERMISSION:
                return PermissionListenerManager.getInstance();
            default:
                // Any code other than 0, 1 or 2 gives null, so callers must check before using the
                // binder.
                return null;
        }
    }
}
