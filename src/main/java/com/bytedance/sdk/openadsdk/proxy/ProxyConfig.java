/*
 * Parses a line-based text block into a header, key/value rules and derived settings. parse reads
 * lines up to the first empty one, sends the first to c.a and each later one to Rule.a, then hands
 * both to a.a. a.a pulls hosts, URLs, an enabled flag and a min/max window from the header's
 * middle part and the rules. Any malformed piece raises ParseException. The static a(host, ip,
 * hosts) goes the other way, building an encoded string that must fit in 3072 characters.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.net.Uri;
import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProxyConfig {

    /**
     * header holds the first line's three parts, entries the rules from the lines after it, and
     * settings the values derived from both.
     */
    public final c header;
    public final List<Rule> entries;
    public final a settings;

    public ProxyConfig(c header, final List<Rule> entries, a setting) {
        this.header = header;
        this.entries = entries;
        this.settings = setting;
    }

    public static ProxyConfig parse(final InputStream inputStrem) throws IOException, ParseException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStrem, com.bytedance.sdk.openadsdk.k.g.d.a));
        ArrayList<Rule> entries = new ArrayList<>();
        String line = null;
        c header = null;
        // Reading stops at an empty line or at end of stream, since isEmpty treats null as empty.
        // Trimming comes after that test, so a line of spaces becomes "", which c.a rejects when
        // it is the first line.
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            line = line.trim();
            if (header == null) {
                header = c.a(line);
            } else {
                entries.add(Rule.a(line));
            }
        }

        if (header == null) {
            throw new ParseException(StringResolver.resolve(""));
        }

        // Settings come from the header's middle part and the rules together, so a header and
        // rules that each parse can still fail here.
        a setting = a.a(header, entries);
        return new ProxyConfig(header, entries, setting);
    }

    // Drops trailing entries until the result fits in 3072 chars; null if even a single entry is too long.
    public static String a(final String host, final String ip, final List<String> hosts) {
        // The list is shortened in place: on return the caller's list holds only the entries used,
        // or one entry when the answer is null.
        String targetUrl = null;
        StringBuilder builder = new StringBuilder(512);
        do {
            if (targetUrl != null) {
                // With four hosts and a 3500-character first build, the fourth host is dropped and
                // the string rebuilt from three, and so on down to one.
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
        // The builder is reused across retries, so it is cleared before each build.
        builder.delete(0, builder.length());
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        // Host, IP and each list entry pass through Uri.encode before they are appended between
        // fixed resolved fragments.
        builder.append(Uri.encode(host));
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        builder.append(StringResolver.resolve(""));
        builder.append(Uri.encode(ip));

        for (int i = 0, size = hosts.size(); i < size; ++i) {
            builder.append(StringResolver.resolve(""));
            builder.append(StringResolver.resolve(""));
            // Entries are numbered by list position from 0, so dropping trailing ones never
            // renumbers the rest.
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
        builder.append(this.header);
        builder.append(StringResolver.resolve(""));
        builder.append(this.entries);
        builder.append(StringResolver.resolve(""));
        builder.append(this.settings);
        builder.append("");
        return builder.toString();
    }

    public static final class ParseException extends Exception {
        public ParseException(String msg) {
            super(msg);
        }
    }

    /**
     * Header parts: method before the first space, target b between the first and last space,
     * version c after the last space.
     */
    public static final class c {

        public final String method;
        public final String b;
        public final String c;

        private c(final String method, final String target, final String version) {
            this.method = method;
            this.b = target;
            this.c = version;
        }

        public static c a(String line) throws ParseException {
            int start = line.indexOf(' ');
            if (start == -1) {
                throw new ParseException(StringResolver.resolve("") + line);
            }
            int end = line.lastIndexOf(' ');
            // A single space makes first and last the same index, which fails here; the target may
            // itself hold spaces, as "A b c D" gives target "b c".
            if (end <= start) {
                throw new ParseException(StringResolver.resolve("") + line);
            }
            String method = line.substring(0, start).trim();
            String target = line.substring(start + 1, end).trim();
            String version = line.substring(end + 1).trim();
            // Two adjacent spaces, as in "A  B", leave an empty target and are rejected.
            if (method.length() == 0 || target.length() == 0 || version.length() == 0) {
                throw new ParseException(StringResolver.resolve("") + line);
            }
            return new c(method, target, version);
        }

        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append(StringResolver.resolve(""));
            builder.append(this.method);
            builder.append(StringResolver.resolve(""));
            builder.append(this.b);
            builder.append(StringResolver.resolve(""));
            builder.append(this.c);
            builder.append("");
            return builder.toString();
        }
    }

    public static final class Rule {

        public final String key;
        public final String value;

        public Rule(final String key, final String value) {
            this.key = key;
            this.value = value;
        }

        public static Rule a(String line) throws ParseException {
            // Splits at the first separator only, so the value may contain more separators; both
            // sides are trimmed and neither may be empty.
            int start = line.indexOf(StringResolver.resolve(""));
            if (start == -1) {
                throw new ParseException(StringResolver.resolve("") + line);
            }
            String key = line.substring(0, start).trim();
            String value = line.substring(start + 1).trim();
            if (key.length() == 0 || value.length() == 0) {
                throw new ParseException(StringResolver.resolve("") + line);
            }
            return new Rule(key, value);
        }

        @Override
        public String toString() {
            return StringResolver.resolve("") + key + "" + StringResolver.resolve("") + value + "";
        }
    }

    /**
     * Derived settings: enabled is 0 or 1, both hosts are required, and the windows default to 0.
     * f keeps the raw value of the last matching rule, or null if none matched. urls keeps URL
     * entries in header order.
     */
    public static final class a {

        public final int enabled;
        public final String primaryHost;
        public final String secondaryHost;
        public final int minWindow;
        public final int maxWindow;
        public final String f;
        public final List<String> urls;

        private a(final int enabled, final String primaryHost, final String secondaryHost, final int minWindow, final int maxWindow, final String pattern, final List<String> urls) {
            this.enabled = enabled;
            this.primaryHost = primaryHost;
            this.secondaryHost = secondaryHost;
            this.minWindow = minWindow;
            this.maxWindow = maxWindow;
            this.f = pattern;
            this.urls = urls;
        }

        public static a a(c line, final List<Rule> rules) throws ParseException {
            // Only the part of the target after the first separator is parsed; a target without
            // one is rejected.
            int index = line.b.indexOf(StringResolver.resolve(""));
            if (index == -1) {
                throw new ParseException(StringResolver.resolve("") + line.b);
            }

            String primary = null, secondary = null, pattern = null;
            ArrayList<String> urls = new ArrayList<>();
            int enabled = 0;
            int touchStart = 0, touchSpan = 0;

            String[] customs = line.b.substring(index + 1).split(StringResolver.resolve(""));
            for (String custom : customs) {
                String[] kv = custom.split(StringResolver.resolve(""));
                // Parts that do not split into exactly two pieces are skipped, as are parts with
                // unknown keys.
                if (kv.length != 2) {
                    continue;
                }
                if (StringResolver.resolve("").equals(kv[0])) {
                    // A repeated primary or secondary key keeps the last value; values are
                    // URI-decoded.
                    primary = Uri.decode(kv[1]);
                } else if (StringResolver.resolve("").equals(kv[0])) {
                    secondary = Uri.decode(kv[1]);
                } else if (kv[0].startsWith(StringResolver.resolve(""))) {
                    // Keys matched by prefix all collect, so each such part adds one URL in header
                    // order.
                    urls.add(Uri.decode(kv[1]));
                } else if (StringResolver.resolve("").equals(kv[0])) {
                    // enabled becomes 1 only when k.g.d.b returns exactly 1, and no later part can
                    // set it back to 0.
                    if (com.bytedance.sdk.openadsdk.k.g.d.b(kv[1]) == 1) {
                        enabled = 1;
                    }
                }
            }
            // Both hosts are checked before the rules, but the URL list only after them, so a bad
            // rule surfaces before a missing URL.
            if (TextUtils.isEmpty(primary) || TextUtils.isEmpty(secondary)) {
                throw new ParseException(StringResolver.resolve("") + line.b);
            }

            if (rules != null) {
                // 取最后一个
                for (Rule rule : rules) {
                    if (rule == null) {
                        continue;
                    }
                    String key = rule.key;
                    // Rule keys compare without case; each matching rule is parsed in full, and
                    // any format error aborts the whole parse.
                    if (StringResolver.resolve("").equalsIgnoreCase(key)) {
                        index = rule.value.indexOf(StringResolver.resolve(""));
                        if (index == -1) {
                            throw new ParseException(StringResolver.resolve("") + rule.value);
                        }
                        String k = rule.value.substring(0, index).trim();
                        // The value must start with a fixed name before its first separator,
                        // compared without case, and the rest must not contain a fixed fragment.
                        if (!StringResolver.resolve("").equalsIgnoreCase(k)) {
                            throw new ParseException(StringResolver.resolve("") + rule.value);
                        }
                        String v = rule.value.substring(index + 1);
                        if (v.contains(StringResolver.resolve(""))) {
                            throw new ParseException(StringResolver.resolve("") + rule.value);
                        }

                        index = v.indexOf(StringResolver.resolve(""));
                        if (index == -1) {
                            throw new ParseException(StringResolver.resolve("") + rule.value);
                        }

                        // Either bound may be empty, and an empty bound keeps its previous value:
                        // 0, or the value from an earlier matching rule.
                        String min = v.substring(0, index).trim();
                        String max = v.substring(index + 1).trim();
                        try {
                            if (min.length() > 0) {
                                touchStart = Integer.parseInt(min);
                            }
                            if (max.length() > 0) {
                                touchSpan = Integer.parseInt(max);
                                // The order check runs only when max is given, so min 5 with an
                                // empty max passes, leaving maxWindow at 0.
                                if (touchStart > touchSpan) {
                                    throw new ParseException(StringResolver.resolve("") + rule.value);
                                }
                            }
                        } catch (NumberFormatException e) {
                            // Non-numeric bounds, and numbers beyond int range, become
                            // ParseException.
                            throw new ParseException(StringResolver.resolve("") + rule.value);
                        }
                        pattern = rule.value;
                    }
                }
            }

            if (urls.isEmpty()) {
                throw new ParseException(StringResolver.resolve("") + line.b);
            }

            return new a(enabled, primary, secondary, touchStart, touchSpan, pattern, urls);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringResolver.resolve(""));
            builder.append(this.enabled);
            builder.append(StringResolver.resolve(""));
            builder.append(this.primaryHost);
            builder.append("");
            builder.append(StringResolver.resolve(""));
            builder.append(this.secondaryHost);
            builder.append("");
            builder.append(StringResolver.resolve(""));
            builder.append(this.minWindow);
            builder.append(StringResolver.resolve(""));
            builder.append(this.maxWindow);
            builder.append(StringResolver.resolve(""));
            builder.append(this.urls);
            builder.append("");
            return builder.toString();
        }
    }
}
