/*
 * Checks that the player data source reads a video's cache file while the file is still growing.
 * It reads the 100 bytes on disk and reports a size of -1. A read at the end then waits until a
 * background thread appends three bytes, returns them, and a read past them returns -1.
 */
package com.bytedance.sdk.openadsdk.video.datasource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.sdk.openadsdk.video.util.VideoFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayerDataSourceTest {

    @Test
    public void playsFromAFileThatIsStillBeingDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test relies on this object only for video.b(), which locates the cache file that is
        // written below.
        com.bytedance.sdk.openadsdk.video.b.a video =
                new com.bytedance.sdk.openadsdk.video.b.a("http://127.0.0.1:18089/v.mp4", "video-key", 1024);
        final File file = VideoFileUtil.getCacheFile(context, video.b());
        final byte[] head = new byte[100];
        Arrays.fill(head, (byte) 7);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head);
        }
        PlayerDataSource source = new PlayerDataSource(context, video);
        byte[] buffer = new byte[100];
        assertEquals(100, source.readAt(0, buffer, 0, 100));
        assertArrayEquals(head, buffer);
        assertEquals(-1, source.getSize());

        // the rest arrives while the player waits at the end of what is there
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    try (FileOutputStream out = new FileOutputStream(file, true)) {
                        out.write(new byte[]{1, 2, 3});
                    }
                } catch (Exception ignore) {
                }
            }
        }).start();
        // This read starts at 100, past the bytes on disk, and returns 3 only after the writer
        // appends; buffer[1] holds the second appended byte.
        assertEquals(3, source.readAt(100, buffer, 0, 100));
        assertEquals(2, buffer[1]);
        // With nothing more appended, a read at 103 must return -1.
        assertEquals(-1, source.readAt(103, buffer, 0, 100));
        source.close();
    }
}
