/*
 * Checks FileUtils on the SDK's CACHE directory from CacheDirManager, and IntentUtil's URL
 * opening. The file test writes, reads and deletes files. It also backdates one file to check that
 * trimExpiredCache removes it while keeping a fresh one. The intent test reads the started
 * activity from the application's Robolectric shadow. SDK init runs before each test.
 */
package com.anythink.expressad.foundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

/** File-cache maintenance and opening URLs, after the SDK has started. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheAndIntentTest {
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
    }

    @Test
    public void filesAreWrittenReadDeletedAndExpired() throws Exception {
        File dir = CacheDirManager.getFile(CacheDirType.CACHE);
        // Creates the directory in case init has not made it yet.
        dir.mkdirs();
        File fresh = new File(dir, "fresh.txt");
        assertTrue(FileUtils.writeBytesToFile("a\nb".getBytes(), fresh));
        // Reading ends every line with a newline, so "a\nb" comes back as "a\nb\n".
        assertEquals("a\nb\n", FileUtils.readFileToString(fresh));
        assertTrue(FileUtils.isExistingFile(fresh.getPath()));

        File old = new File(dir, "old.txt");
        FileUtils.writeBytesToFile("x".getBytes(), old);
        // Backdates the file by 4 × 24 × 3600 × 1000 = 345,600,000 ms, four days, old enough for
        // the trim to remove it.
        old.setLastModified(System.currentTimeMillis() - 4L * 24 * 3600 * 1000);
        FileUtils.trimExpiredCache();
        // Allows the trim to finish asynchronously: up to 100 × 20 ms = 2 s for the old file to
        // disappear.
        for (int i = 0; i < 100 && old.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(old.exists());
        // The file written moments ago must survive the trim.
        assertTrue(fresh.exists());

        File sub = new File(dir, "sub");
        // Gives the sub directory a file, then deleteFile is called on the directory itself.
        FileUtils.writeBytesToFile("y".getBytes(), new File(sub, "f"));
        // An empty string is what deleteFile returns here, and the directory is gone afterwards.
        assertEquals("", FileUtils.deleteFile(sub));
        assertFalse(sub.exists());
    }

    @Test
    public void openUriStartsAnActivityForTheUrl() {
        IntentUtil.openUri(app, "http://127.0.0.1:18089/landing");
        // The shadow records the started intent instead of launching anything.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1:18089/landing"), started.getData());
        // A plain http URL on localhost is not treated as a market link.
        assertFalse(IntentUtil.MarketLauncher.isMarketLink("http://127.0.0.1:18089/landing"));
    }
}
