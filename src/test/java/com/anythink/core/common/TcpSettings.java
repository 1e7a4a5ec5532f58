package com.anythink.core.common;

import android.net.Uri;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;

import org.robolectric.RuntimeEnvironment;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

/** App settings that batch every event one by one and send the batches over TCP to the stand-in ad server. */
public final class TcpSettings {

    public static final int TCP_PORT = 18090;

    private TcpSettings() {
    }

    public static void use() throws Exception {
        StubAdServer.startTcp(TCP_PORT);
        StubAdServer.reset();
        String host = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.ad_server_url)).getHost();
        CacheManager.setCurrentEntry(SettingsConfig.parse("{\"upload_mode\":1,\"batch_events\":{\"\":\"\"},"
                + "\"batch_size\":1,\"tcp_host_other\":\"" + host + "\",\"tcp_port_other\":" + TCP_PORT + "}"));
    }
}
