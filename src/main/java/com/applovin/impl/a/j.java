/*
 * Builds a single j from a q node: node.c() as c, two values from node.b(), and a firing threshold
 * held either in e, compared with the percent argument, or in d, in whole seconds. The threshold
 * starts from a named lookup, may be replaced by an offset value, and a(long, int) later tests it
 * against the current seconds and percent. A node whose c() text fails isValidString gives null
 * after a log line.
 */
package com.applovin.impl.a;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class j {
    /**
     * d holds a time threshold in seconds and e a threshold compared against the percent argument;
     * -1 in either means that threshold is unset.
     */
    private String a;
    private String b;
    private String c;
    private long d;
    private int e;

    private j() {
        d = -1L;
        e = -1;
    }

    /**
     * Maps five names, ignoring case, to 0, 25, 50, 75 and context.h(), using 95 when context is
     * null. Any other string, including null, gives -1.
     */
    private static int a(String s, e context) {
        if (StringDecoder.resolve("").equalsIgnoreCase(s)) {
            return 0;
        }
        if (StringDecoder.resolve("").equalsIgnoreCase(s)) {
            return 25;
        }
        if (StringDecoder.resolve("").equalsIgnoreCase(s)) {
            return 50;
        }
        if (StringDecoder.resolve("").equalsIgnoreCase(s)) {
            return 75;
        }
        if (StringDecoder.resolve("").equalsIgnoreCase(s)) {
            if (context != null) {
                return context.h();
            }
            return 95;
        }
        return -1;
    }

    /**
     * A null node or sdk throws before the try. Failures inside are logged and give null, as does
     * a node whose c() text is rejected.
     */
    public static j a(q node, e context, com.applovin.impl.sdk.l sdk) {
        if (node == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.resolve(""));
        }
        try {
            String url = node.c();
            if (StringUtils.isValidString(url)) {
                j trackingEvent = new j();
                trackingEvent.c = url;
                trackingEvent.a = (String) node.b().get(StringDecoder.resolve(""));
                trackingEvent.b = (String) node.b().get(StringDecoder.resolve(""));
                // a() returns field b, so this lookup uses the second value read above, not field
                // a.
                trackingEvent.e = a(trackingEvent.a(), context);
                String offset = (String) node.b().get(StringDecoder.resolve(""));
                // An offset, when present, overrides the lookup result from the line above.
                if (StringUtils.isValidString(offset)) {
                    String trimmed = offset.trim();
                    if (trimmed.contains(StringDecoder.resolve(""))) {
                        // Drops the last character and parses the rest into e; d stays -1, so only
                        // the percent test can fire.
                        trackingEvent.e = StringUtils.parseInt(trimmed.substring(0, trimmed.length() - 1));
                    } else if (trimmed.contains(StringDecoder.resolve(""))) {
                        List<String> parts = CollectionUtils.explode(trimmed, StringDecoder.resolve(""));
                        int size = parts.size();
                        if (size > 0) {
                            long seconds = 0L;
                            int last = size - 1;
                            // Parts more than three places from the end, and parts that are not
                            // numeric, add nothing. For example, parts 01, 02 and 03 give 3 + 120
                            // + 3600 = 3723 seconds.
                            int index = last;
                            // The last part counts as seconds, the one before as minutes, the one before that as hours
                            do {
                                if (index < 0) {
                                    break;
                                }
                                String part = parts.get(index);
                                if (StringUtils.isNumeric(part)) {
                                    int value = Integer.parseInt(part);
                                    if (index == last) {
                                        seconds += value;
                                    } else if (index == size - 2) {
                                        seconds += TimeUnit.MINUTES.toSeconds(value);
                                    } else if (index == size - 3) {
                                        seconds += TimeUnit.HOURS.toSeconds(value);
                                    }
                                }
                                index--;
                            } while (true);
                            trackingEvent.d = seconds;
                            // e is cleared, so an offset given as a time never fires through the
                            // percent test.
                            trackingEvent.e = -1;
                        }
                    }
                }
                return trackingEvent;
            }
            // Reached only when the url is rejected; the method then returns null.
            sdk.A().e(StringDecoder.resolve(""), StringDecoder.resolve(""));
        } catch (Throwable throwable) {
            sdk.A().b(StringDecoder.resolve(""), StringDecoder.resolve(""), throwable);
        }
        return null;
    }

    public String a() {
        return b;
    }

    /**
     * Returns true when a set time threshold has been reached or a set percent threshold has been
     * reached; with both at -1 it is always false. For example, with d=-1 and e=25, a(10, 30) is
     * true and a(10, 20) is false.
     */
    public boolean a(long seconds, int percent) {
        boolean hasTime = d >= 0L;
        boolean timeReached = seconds >= d;
        boolean hasPercent = e >= 0;
        boolean percentReached = percent >= e;
        return hasTime && timeReached || hasPercent && percentReached;
    }

    public String b() {
        return c;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof j)) {
            return false;
        }
        j other = (j) obj;
        if (d != other.d) {
            return false;
        }
        if (e != other.e) {
            return false;
        }
        if (a != null) {
            if (!a.equals(other.a)) {
                return false;
            }
        } else if (other.a != null) {
            return false;
        }
        if (b != null) {
            if (!b.equals(other.b)) {
                return false;
            }
        } else if (other.b != null) {
            return false;
        }
        // c is compared without a null check; every j built by a has c set after isValidString
        // accepted it.
        return c.equals(other.c);
    }

    @Override
    public int hashCode() {
        int firstHash;
        int secondHash;
        if (a != null) {
            firstHash = a.hashCode();
        } else {
            firstHash = 0;
        }
        if (b != null) {
            secondHash = b.hashCode();
        } else {
            secondHash = 0;
        }
        int partial = ((firstHash * 31 + secondHash) * 31 + c.hashCode()) * 31;
        // The long d is folded into an int by xoring its upper and lower halves, as Long.hashCode
        // does.
        return (partial + (int) (d ^ d >>> 32)) * 31 + e;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(a);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(b);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(c);
        stringBuilder.append("");
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(d);
        stringBuilder.append(StringDecoder.resolve(""));
        stringBuilder.append(e);
        stringBuilder.append("");
        return stringBuilder.toString();
    }
}
