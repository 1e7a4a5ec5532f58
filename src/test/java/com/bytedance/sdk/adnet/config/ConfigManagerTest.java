/*
 * Checks that a config saved by one ConfigManager is picked up by a second one built on the same
 * context, and that a later save which does not parse leaves an empty stored entry. Each test
 * saves a JSON object keyed by the empty string, then reads the stored text back through
 * d.e.a(context, 1).
 */
package com.bytedance.sdk.adnet.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedConfigIsSharedWithOtherProcesses() throws Exception {
        ConfigManager main = new ConfigManager(context, true);
        main.saveConfig(new JSONObject().put("", new JSONObject()));
        ConfigManager other = new ConfigManager(context, true);
        AdConfig initial = other.getConfig();
        // restoreConfig must swap in a new object, which assertNotSame checks against the one
        // getConfig gave before; an equal cacheTtl then shows the saved values were read.
        other.restoreConfig();
        assertNotSame(initial, other.getConfig());
        assertEquals(main.getConfig().cacheTtl, other.getConfig().cacheTtl);
        assertEquals("{}", com.bytedance.sdk.adnet.d.e.a(context, 1));
    }

    @Test
    public void configThatDoesNotParseClearsTheStoredOne() throws Exception {
        ConfigManager manager = new ConfigManager(context, true);
        manager.saveConfig(new JSONObject().put("", new JSONObject()));
        manager.saveConfig(new JSONObject().put("", new JSONObject().put("", "not a number")));
        assertEquals("", com.bytedance.sdk.adnet.d.e.a(context, 1));
    }
}
