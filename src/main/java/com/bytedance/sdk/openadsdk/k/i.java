package com.bytedance.sdk.openadsdk.k;

import android.net.Uri;
import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class i {

    public final c a_4;
    public final List<b> b_3;
    public final a c_3;

    public i(c header, final List<b> entries, a setting) {
        this.a_4 = header;
        this.b_3 = entries;
        this.c_3 = setting;
    }

    public static i a(final InputStream inputStrem) throws IOException, d {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStrem, com.bytedance.sdk.openadsdk.k.g.d.a));
        ArrayList<b> entries = new ArrayList<>();
        String line = null;
        c header = null;
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            line = line.trim();
            if (header == null) {
                header = c.a(line);
            } else {
                entries.add(b.a(line));
            }
        }

        if (header == null) {
            throw new d(StringResolver.resolve(""));
        }

        a setting = a.a(header, entries);
        return new i(header, entries, setting);
    }

    // Drops trailing entries until the result fits in 3072 chars; null if even a single entry is too long.
    public static String a(final String host, final String ip, final List<String> hosts) {
        String targetUrl = null;
        StringBuilder builder = new StringBuilder(512);
        do {
            if (targetUrl != null) {
                if (hosts.size() == 1) {
                    targetUrl = null;
                    break;
                }
                hosts.remove(hosts.size() - 1);
            }
            targetUrl = a(builder, host, ip, hosts);
        } while (targetUrl.length() > 3072);
        return targetUrl;
    }

    private static String a(StringBuilder builder, final String host, final String ip, final List<String> hosts) {
        builder.delete(0, builder.length());
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        builder.append(Uri.encode(host));
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        builder.append(Uri.encode(ip));

        for (int i = 0, size = hosts.size(); i < size; ++i) {
            builder.append(StringResolver.resolve(""));
            builder.append(StringResolver.resolve(""));
            builder.append(i);
            builder.append(StringResolver.resolve(""));
            builder.append(Uri.encode(hosts.get(i)));
        }
        return builder.toString();
    }

    @Override()
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringResolver.resolve(""));
        builder.append(this.a_4);
        builder.append(StringResolver.resolve(""));
        builder.append(this.b_3);
        builder.append(StringResolver.resolve(""));
        builder.append(this.c_3);
        builder.append("");
        return builder.toString();
    }

    public static final class d extends Exception {
        public d(String msg) {
            super(msg);
        }
    }

    public static final class c {

        public final String a;
        public final String b;
        public final String c;

        private c(final String method, final String target, final String version) {
            this.a = method;
            this.b = target;
            this.c = version;
        }

        public static c a(String line) throws d {
            int start = line.indexOf(' ');
            if (start == -1) {
                throw new d(StringResolver.resolve("") + line);
            }
            int end = line.lastIndexOf(' ');
            if (end <= start) {
                throw new d(StringResolver.resolve("") + line);
            }
            String method = line.substring(0, start).trim();
            String target = line.substring(start + 1, end).trim();
            String version = line.substring(end + 1).trim();
            if (method.length() == 0 || target.length() == 0 || version.length() == 0) {
                throw new d(StringResolver.resolve("") + line);
            }
            return new c(method, target, version);
        }

        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append(StringResolver.resolve(""));
            builder.append(this.a);
            builder.append(StringResolver.resolve(""));
            builder.append(this.b);
            builder.append(StringResolver.resolve(""));
            builder.append(this.c);
            builder.append("");
            return builder.toString();
        }
    }

    public static final class b {

        public final String a;
        public final String b;

        public b(final String key, final String value) {
            this.a = key;
            this.b = value;
        }

        public static b a(String line) throws d {
            int start = line.indexOf(StringResolver.resolve(""));
            if (start == -1) {
                throw new d(StringResolver.resolve("") + line);
            }
            String key = line.substring(0, start).trim();
            String value = line.substring(start + 1).trim();
            if (key.length() == 0 || value.length() == 0) {
                throw new d(StringResolver.resolve("") + line);
            }
            return new b(key, value);
        }

        @Override
        public String toString() {
            return StringResolver.resolve("") + a + "" + StringResolver.resolve("") + b + "";
        }
    }

    public static final class a {

        public final int a;
        public final String b;
        public final String c;
        public final int d_3;
        public final int e;
        public final String f;
        public final List<String> g;

        private a(final int enabled, final String primaryHost, final String secondaryHost, final int minWindow, final int maxWindow, final String pattern, final List<String> urls) {
            this.a = enabled;
            this.b = primaryHost;
            this.c = secondaryHost;
            this.d_3 = minWindow;
            this.e = maxWindow;
            this.f = pattern;
            this.g = urls;
        }

        public static a a(c line, final List<b> rules) throws d {
            int index = line.b.indexOf(StringResolver.resolve(""));
            if (index == -1) {
                throw new d(StringResolver.resolve("") + line.b);
            }

            String primary = null, secondary = null, pattern = null;
            ArrayList<String> urls = new ArrayList<>();
            int enabled = 0;
            int touchStart = 0, touchSpan = 0;

            String[] customs = line.b.substring(index + 1).split(StringResolver.resolve(""));
            for (String custom : customs) {
                String[] kv = custom.split(StringResolver.resolve(""));
                if (kv.length != 2) {
                    continue;
                }
                if (StringResolver.resolve("").equals(kv[0])) {
                    primary = Uri.decode(kv[1]);
                } else if (StringResolver.resolve("").equals(kv[0])) {
                    secondary = Uri.decode(kv[1]);
                } else if (kv[0].startsWith(StringResolver.resolve(""))) {
                    urls.add(Uri.decode(kv[1]));
                } else if (StringResolver.resolve("").equals(kv[0])) {
                    if (com.bytedance.sdk.openadsdk.k.g.d.b(kv[1]) == 1) {
                        enabled = 1;
                    }
                }
            }
            if (TextUtils.isEmpty(primary) || TextUtils.isEmpty(secondary)) {
                throw new d(StringResolver.resolve("") + line.b);
            }

            if (rules != null) {
                // 取最后一个
                for (b rule : rules) {
                    if (rule == null) {
                        continue;
                    }
                    String key = rule.a;
                    if (StringResolver.resolve("").equalsIgnoreCase(key)) {
                        index = rule.b.indexOf(StringResolver.resolve(""));
                        if (index == -1) {
                            throw new d(StringResolver.resolve("") + rule.b);
                        }
                        String k = rule.b.substring(0, index).trim();
                        if (!StringResolver.resolve("").equalsIgnoreCase(k)) {
                            throw new d(StringResolver.resolve("") + rule.b);
                        }
                        String v = rule.b.substring(index + 1);
                        if (v.contains(StringResolver.resolve(""))) {
                            throw new d(StringResolver.resolve("") + rule.b);
                        }

                        index = v.indexOf(StringResolver.resolve(""));
                        if (index == -1) {
                            throw new d(StringResolver.resolve("") + rule.b);
                        }

                        String min = v.substring(0, index).trim();
                        String max = v.substring(index + 1).trim();
                        try {
                            if (min.length() > 0) {
                                touchStart = Integer.parseInt(min);
                            }
                            if (max.length() > 0) {
                                touchSpan = Integer.parseInt(max);
                                if (touchStart > touchSpan) {
                                    throw new d(StringResolver.resolve("") + rule.b);
                                }
                            }
                        } catch (NumberFormatException e) {
                            throw new d(StringResolver.resolve("") + rule.b);
                        }
                        pattern = rule.b;
                    }
                }
            }

            if (urls.isEmpty()) {
                throw new d(StringResolver.resolve("") + line.b);
            }

            return new a(enabled, primary, secondary, touchStart, touchSpan, pattern, urls);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringResolver.resolve(""));
            builder.append(this.a);
            builder.append(StringResolver.resolve(""));
            builder.append(this.b);
            builder.append("");
            builder.append(StringResolver.resolve(""));
            builder.append(this.c);
            builder.append("");
            builder.append(StringResolver.resolve(""));
            builder.append(this.d_3);
            builder.append(StringResolver.resolve(""));
            builder.append(this.e);
            builder.append(StringResolver.resolve(""));
            builder.append(this.g);
            builder.append("");
            return builder.toString();
        }
    }
}
