package com.anythink.expressad.foundation.bitmap;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The image memory cache. load() and isCached() first name the disk file through
 * IntentUtil.getCacheFileName, whose hidden separator ("") makes substring fail, so they stop there.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    @Test
    public void memoryCacheKeepsFirstBitmapUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
        BitmapLoader loader = BitmapLoader.getInstance(app);
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String url = "http://127.0.0.1:18089/icon.png";

        loader.putInMemory(url, first);
        loader.putInMemory(url, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertSame(first, loader.getFromMemory(url));

        BitmapLoader.clearMemory();
        assertNull(loader.getFromMemory(url));
    }
}
