/*
 * Exercises the shared image loader and download manager against the stub server. The image test
 * serves an 8 by 6 PNG and loads it twice. The first delivery must not be immediate and the second
 * must be, with a single server request between them. The image must also sit in the disk cache
 * under its file-name key and reach an ImageView through e.c().a. The download test serves four
 * bytes and gathers failure callbacks, expecting error 610.
 */
package com.bytedance.sdk.openadsdk.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.adnet.b.d;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    /** Collects what the image loader hands back. */
    private static class Listener implements d.e {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<Boolean> immediate = new ArrayList<>();

        @Override
        public void a(d.c container, boolean isImmediate) {
            bitmaps.add(container.a());
            immediate.add(isImmediate);
        }

        @Override
        public void a() {
        }

        @Override
        public void b() {
        }

        @Override
        public boolean a(byte[] bytes) {
            return true;
        }

        @Override
        public void a(m<Bitmap> response) {
        }

        @Override
        public void b(m<Bitmap> response) {
        }
    }

    @Test
    public void imageLoadsOnceThenComesFromMemoryAndDisk() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank RGB image encoded with ImageIO gives real PNG bytes to decode, and the width
        // check below confirms the decode.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        StubAdServer.respondBytes("/img/logo.png", png.toByteArray());
        String url = "http://127.0.0.1:18089/img/logo.png";

        Listener first = new Listener();
        NetworkManager.getImageLoader().a(url, first);
        AdServerWait.until(() -> !first.bitmaps.isEmpty());
        assertEquals(8, first.bitmaps.get(0).getWidth());
        // FALSE on the first request: the bitmap came after the fetch, not at request time.
        assertEquals(Boolean.FALSE, first.immediate.get(0));

        Listener second = new Listener();
        NetworkManager.getImageLoader().a(url, second);
        AdServerWait.until(() -> !second.bitmaps.isEmpty());
        // TRUE on the second request, while the server still saw just one fetch of the image.
        assertEquals(Boolean.TRUE, second.immediate.get(0));
        assertEquals(1, AdServerWait.await("/img/logo.png", 1).size());

        // The disk file is named by FileNameUtils.toFileName of the URL inside the adnet cache
        // path, and BitmapDiskCache is read with the same key.
        String key = FileNameUtils.toFileName(url);
        assertTrue(new File(com.bytedance.sdk.adnet.AdNetSdk.getCachePath(
                RuntimeEnvironment.getApplication()), key).isFile());
        assertNotNull(BitmapDiskCache.create().getBitmap(key));

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        e.c().a(url, view);
        // until's result is asserted here, so the test fails if the view never gets a drawable.
        assertTrue(AdServerWait.until(() -> view.getDrawable() != null));
    }

    @Test
    public void fileDownloadGoesThroughTheQueueAndReportsItsEnd() throws Exception {
        StubAdServer.respondBytes("/files/video.mp4", new byte[]{1, 2, 3, 4});
        List<m<File>> failures = new ArrayList<>();
        // Both file-returning callbacks answer null, and only b(m) records anything, so the test
        // sees failures alone.
        NetworkManager.getDownloadManager().a("http://127.0.0.1:18089/files/video.mp4",
                new com.bytedance.sdk.adnet.b.b.a() {
                    @Override
                    public File a(String url) {
                        return null;
                    }

                    @Override
                    public File b(String url) {
                        return null;
                    }

                    @Override
                    public void a(String url, File file) {
                    }

                    @Override
                    public void a(long current, long total) {
                    }

                    @Override
                    public void a(m<File> response) {
                    }

                    @Override
                    public void b(m<File> response) {
                        failures.add(response);
                    }
                });
        // The fetch reaches the server exactly once even though the download then fails.
        assertEquals(1, AdServerWait.await("/files/video.mp4", 1).size());
        // the temp file's open mode is a hidden string, so the body is not written: error 610
        assertTrue(AdServerWait.until(() -> !failures.isEmpty()));
        assertEquals(610, failures.get(0).c.getErrorCode());
    }
}
