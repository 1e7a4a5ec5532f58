package com.bytedance.sdk;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.adserver.StubAdServer;

/** Starts the stand-in ad server and waits, idling the main looper, for requests to reach it. */
public final class AdServerWait {
    private AdServerWait() {
    }

    public static void start() throws Exception {
        StubAdServer.start(18089);
    }

    /** The requests on the path, once there are at least {@code count} of them (10 s at most). */
    public static List<StubAdServer.Request> await(String path, int count) throws InterruptedException {
        List<StubAdServer.Request> found = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            found.clear();
            for (StubAdServer.Request request : StubAdServer.requests()) {
                if (request.path.equals(path)) {
                    found.add(request);
                }
            }
            if (found.size() >= count) {
                break;
            }
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        return found;
    }

    /** Waits, idling the main looper, until the condition holds (10 s at most). */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
