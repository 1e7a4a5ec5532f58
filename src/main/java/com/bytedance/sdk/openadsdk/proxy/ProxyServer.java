/*
 * Runs a loopback proxy. start binds a server socket, and a daemon thread accepts clients and runs
 * each one as a ProxyConnection on a shared cached thread pool. getProxyUrl builds the address a
 * client fetches. Until start, the cache and the storage are all set, it returns the plain url.
 * Connections report their start and end through a listener that keeps the set of active type/file
 * keys that hasConnection looks up.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.util.Log;

import com.bytedance.sdk.openadsdk.k.j;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;
import com.bytedance.sdk.openadsdk.proxy.util.UrlKeyUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The local proxy: accepts the player's sockets on 127.0.0.1 and hands each to a ProxyConnection. */
public class ProxyServer {

    private static final String HOST = "127.0.0.1";
    private static volatile ProxyServer instance;

    /**
     * Each accepted connection runs on this pool, and the pool is also passed to each connection
     * through setExecutor.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Keys have the form "type/filePath", for example "1/abc" for file abc of type 1. Because this
     * is a set, two live connections to the same file share one entry, and the first one to end
     * removes it.
     */
    private final Set<String> connections = Collections.synchronizedSet(new HashSet<String>());
    private volatile ServerSocket serverSocket;
    private volatile CacheConfig cacheConfig;
    private volatile AppStorage storage;
    private volatile HostPolicy primaryCache;
    private volatile HostPolicy secondaryCache;

    private final ProxyConnection.Listener connectionListener = new ProxyConnection.Listener() {
        @Override
        public void onStart(ProxyConnection connection) {
            connections.add(connection.getSourceType() + "/" + connection.filePath);
        }

        @Override
        public void onEnd(ProxyConnection connection) {
            connections.remove(connection.getSourceType() + "/" + connection.filePath);
        }
    };

    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (serverSocket != null) {
            // A repeat call does nothing once the server is listening. If binding failed,
            // serverSocket stays null, so a later call tries again.
            return;
        }
        try {
            final ServerSocket server = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            serverSocket = server;
            j.a(HOST, server.getLocalPort());
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    accept(server);
                }
            }, "proxy-server");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            Log.e("ProxyServer", "cannot listen on " + HOST, e);
        }
    }

    private void accept(ServerSocket server) {
        // The loop runs until the socket is closed; an accept error is logged and the loop goes
        // on.
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                // storage is read once, so the null check and the builder see the same value. With
                // no storage, the client's socket is closed at once.
                AppStorage cache = storage;
                if (cache == null) {
                    DownloadUtils.closeQuietly(socket);
                    continue;
                }
                executor.execute(new ProxyConnection.Builder()
                        .setCache(cache)
                        .setSocket(socket)
                        .setExecutor(executor)
                        .setConfig(connectionListener)
                        .build());
            } catch (IOException e) {
                Log.w("ProxyServer", "accept failed", e);
            }
        }
    }

    /**
     * The address the player asks the proxy for; the plain url while the proxy or its cache is not ready.
     * @param key the cache key when hasKey is set, else the url that the key is made from
     */
    public String getProxyUrl(boolean video, boolean hasKey, String key, String url) {
        ServerSocket server = serverSocket;
        Object cache = video ? SdkRuntime.getVideoCache() : cacheConfig;
        // If the server is not started, the cache chosen by the video flag is missing, or
        // setStorage has not run, the client gets the plain url and skips the proxy.
        if (server == null || cache == null || storage == null) {
            return url;
        }
        // With hasKey the key is used as given; otherwise the key argument is a url and is hashed
        // into a key.
        String fileKey = hasKey ? key : UrlKeyUtils.hash(key);
        ArrayList<String> hosts = new ArrayList<>();
        hosts.add(url);
        String query = ProxyConfig.a(key, fileKey, hosts);
        if (query == null) {
            return url;
        }
        return "http://" + HOST + ":" + server.getLocalPort() + "/" + query;
    }

    public boolean hasConnection(int type, String key) {
        return connections.contains(type + "/" + key);
    }

    public void setCacheListener(CacheConfig config) {
        cacheConfig = config;
    }

    public void setStorage(AppStorage storage) {
        this.storage = storage;
    }

    public HostPolicy getPrimaryCache() {
        return primaryCache;
    }

    public HostPolicy getSecondaryCache() {
        return secondaryCache;
    }
}
