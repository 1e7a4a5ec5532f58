package stub.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in ad server, not the real ad networks' servers: a plain HTTP server on 127.0.0.1
 * that the launcher and the tests start on the port of the app setting {@code ad_server_url}.
 * It records each request and answers 200 with the JSON body set for the longest matching
 * path prefix ({@code "{}"} when none is set).
 */
public final class StubAdServer {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private static HttpServer server;
    private static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, String> bodies = new ConcurrentHashMap<>();
    private static final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubAdServer() {
    }

    /** Starts the server on 127.0.0.1 at the given port, once. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubAdServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Sets the body answered for paths that start with the prefix. */
    public static void respond(String pathPrefix, String json) {
        bodies.put(pathPrefix, json);
    }

    /** Sets the status answered for paths that start with the prefix (200 when none is set). */
    public static void respondStatus(String pathPrefix, int status) {
        statuses.put(pathPrefix, status);
    }

    /** Serves the bytes (an image, a file) at exactly this path, before any JSON body. */
    public static void respondBytes(String path, byte[] content) {
        files.put(path, content);
    }

    public static List<Request> requests() {
        return requests;
    }

    /** The requests whose path starts with the prefix, in the order they came. */
    public static List<Request> requests(String pathPrefix) {
        List<Request> matching = new java.util.ArrayList<>();
        for (Request request : requests) {
            if (request.path.startsWith(pathPrefix)) {
                matching.add(request);
            }
        }
        return matching;
    }

    public static void reset() {
        requests.clear();
        bodies.clear();
        statuses.clear();
        files.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        try (InputStream body = exchange.getRequestBody()) {
            body.transferTo(in);
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(exchange.getRequestMethod(), path,
                exchange.getRequestURI().getRawQuery(), in.toString(StandardCharsets.UTF_8)));
        String match = "";
        for (String prefix : bodies.keySet()) {
            if (path.startsWith(prefix) && prefix.length() >= match.length()) {
                match = prefix;
            }
        }
        boolean file = files.containsKey(path);
        byte[] out = file ? files.get(path) : bodies.getOrDefault(match, "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json");
        int status = 200;
        for (Map.Entry<String, Integer> entry : statuses.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                status = entry.getValue();
            }
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
