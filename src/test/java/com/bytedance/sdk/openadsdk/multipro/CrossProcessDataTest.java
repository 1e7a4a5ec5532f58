/*
 * Exercises three cross-process pieces under Robolectric: a client that stores and reads typed
 * values by file name and key, a reward-video callback manager reached through its binder
 * interface, and a permission listener manager. Each test writes values or registers a listener
 * that tags a list, triggers the dispatch, and checks the list in order.
 */
package com.bytedance.sdk.openadsdk.multipro;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.bytedance.sdk.openadsdk.multipro.aidl.manager.PermissionListenerManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.manager.RewardVideoCallbackManager;
import com.bytedance.sdk.openadsdk.multipro.storage.CrossProcessDataClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessDataTest {

    @Test
    public void valuesGoThroughTheProviderAndBack() {
        // The defaults passed to the reads (null and 0) differ from the stored values, so a read
        // that found nothing would fail the asserts.
        CrossProcessDataClient.putString("settings", "host", "127.0.0.1");
        CrossProcessDataClient.putInt("settings", "count", 7);
        assertEquals("127.0.0.1", CrossProcessDataClient.getString("settings", "host", null));
        assertEquals(7, CrossProcessDataClient.getInt("settings", "count", 0));
    }

    @Test
    public void rewardEventsReachTheRegisteredListener() throws Exception {
        List<String> heard = new ArrayList<>();
        // asInterface on a binder from the same process yields the local object, so the calls
        // below run on the test thread and heard can be checked right after.
        IListenerManager manager = IListenerManager.Stub.asInterface(RewardVideoCallbackManager.getInstance().asBinder());
        // Each callback appends its own tag, so the list shows which callbacks fired and how
        // often.
        manager.registerRewardVideoListener("ad1", new IRewardAdInteractionListener.Stub() {
            public void onAdShow() { heard.add("show"); }
            public void onAdVideoBarClick() { heard.add("click"); }
            public void onAdClose() { heard.add("close"); }
            public void onVideoComplete() { heard.add("complete"); }
            public void onVideoError() { heard.add("error"); }
            public void onRewardVerify(boolean verified, int amount, String name) { heard.add("reward"); }
            public void onSkippedVideo() { heard.add("skip"); }
            public void onDestroy() { heard.add("destroy"); }
        });
        // the event names are hidden strings (""), so the event "" is the first branch, the show
        manager.executeRewardVideoCallback("ad1", "", true, 10, "coins");
        // Only the show callback may have run, even though reward arguments were passed along.
        assertEquals(List.of("show"), heard);
    }

    @Test
    public void permissionAnswerIsGrantedOrDenied() throws Exception {
        List<String> heard = new ArrayList<>();
        PermissionListenerManager manager = PermissionListenerManager.getInstance();
        ICommonPermissionListener listener = new ICommonPermissionListener.Stub() {
            public void onGranted() { heard.add("granted"); }
            public void onDenied(String permission) { heard.add("denied " + permission); }
        };
        // A null answer for p1 is expected to count as granted.
        manager.registerPermissionListener("p1", listener);
        manager.broadcastPermissionListener("p1", null);
        // The same listener is registered again under p2, and a non-null permission name must
        // yield a denial carrying that name.
        manager.registerPermissionListener("p2", listener);
        manager.broadcastPermissionListener("p2", "android.permission.CAMERA");
        // The second broadcast to p2 must add nothing, so the listener is expected to be gone
        // after its first answer.
        manager.broadcastPermissionListener("p2", null);
        assertEquals(List.of("granted", "denied android.permission.CAMERA"), heard);
    }
}
