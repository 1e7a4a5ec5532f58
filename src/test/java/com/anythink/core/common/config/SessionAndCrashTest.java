/*
 * Checks crash capture and session timing against a Robolectric activity built before each test.
 * The crash test compares the crash store's keys before and after an uncaught exception to find
 * the single new entry, then expects install to clear it. The session tests pause the activity,
 * advance the main looper's clock, and check the trackers' pending state afterwards.
 */
package com.anythink.core.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.anythink.core.common.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SessionAndCrashTest {

    private Activity activity;

    @Before
    public void startActivity() {
        // setup drives the activity through create, start and resume, so the trackers below can be
        // paused against it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void crashIsCapturedAndReportedAtTheNextStart() throws Exception {
        CrashHandler handler = CrashHandler.getInstance(RuntimeEnvironment.getApplication());
        Field store = CrashHandler.class.getDeclaredField("mSp");
        store.setAccessible(true);
        SharedPreferences crashes = (SharedPreferences) store.get(handler);
        Set<String> before = new HashSet<>(crashes.getAll().keySet());
        // Handling the exception directly must write exactly one new key into the crash
        // preferences.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Set<String> saved = new HashSet<>(crashes.getAll().keySet());
        saved.removeAll(before);
        assertEquals(1, saved.size());
        // install sends stored crashes on and removes them, so the test waits for the new key to
        // disappear.
        handler.install();
        Await.until(() -> !crashes.contains(saved.iterator().next()));
    }

    @Test
    public void launchSessionIsReportedWhenThePauseOutlastsItsTimeout() {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(System.currentTimeMillis());
        // At 29 s after the pause the snapshot is still pending. Two more seconds pass a timeout
        // that lies between 29 and 31 s, so the snapshot is cleared and sessionStart is reset to
        // 0.
        tracker.onActivityPaused(activity);
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNotNull(tracker.pendingSnapshot);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(tracker.pendingSnapshot);
        assertEquals(0, tracker.sessionStart);
    }

    /** The pause time is stored under a hidden key: after a pause longer than the settings' limit (at most 60 s)
     * the resume starts a new session. */
    @Test
    public void placementSessionEndsWhenTheAppComesBackLate() {
        SessionTracker tracker = new SessionTracker(activity, 1L, "");
        tracker.onActivityPaused(activity);
        assertNotNull(tracker.l);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        tracker.onActivityResumed(activity);
        assertNull(tracker.l);
        assertEquals(SystemClock.elapsedRealtime(), tracker.j);
        assertEquals(1, tracker.k);
    }
}
