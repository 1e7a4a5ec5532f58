/*
 * String helpers. isBlank is the only public method, and BitmapLoader uses it to reject missing
 * URLs, keys and paths. The rest are private and self-contained, sharing isEmpty for null or empty
 * input.
 */
package com.anythink.expressad.foundation.bitmap;

import com.app.resources.StringResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public final class StringUtils2 {

    /**
     * 格式化字节数为可读文件大小
     */
    private static String formatSize(long byteNum) {
        // Zero or negative sizes return a fixed resolved string rather than a number.
        if (byteNum <= 0) {
            return StringResolver.resolve("");
        }

        String units = StringResolver.resolve("");
        // Bytes become megabytes before formatting: 3145728 / 1024 / 1024 = 3.0, and then the
        // resolved unit is appended.
        return String.format(StringResolver.resolve(""), (float) byteNum / 1024 / 1024) + units;
    }

    /**
     * URL编码，如果编码失败则返回默认值
     */
    private static String encodeOrFallback(String str, String oops) {
        // Encoding is skipped when the platform-default byte length equals the char count, so an
        // all-ASCII string such as "a b&c" is returned unencoded.
        if (isEmpty(str) || str.getBytes().length == str.length()) {
            return str;
        }

        try {
            return URLEncoder.encode(str, StringResolver.resolve(""));
        } catch (UnsupportedEncodingException e) {
            // This returns the caller's fallback, unlike urlEncode, which wraps the exception in a
            // RuntimeException.
            return oops;
        }
    }

    /**
     * 判断字符串是否为空白（null、空字符串或仅含空格）
     */
    public static boolean isBlank(String str) {
        // trim drops every char up to U+0020, so a string made only of tabs or newlines also
        // counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 判断字符串是否为空（null或空字符串）
     */
    private static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 将null转换为空字符串
     */
    private static String nullToEmpty(String str) {
        return (str == null) ? "" : str;
    }

    /**
     * 首字母大写
     */
    private static String capitalizeFirst(String str) {
        if (isEmpty(str)) {
            return str;
        }

        char c = str.charAt(0);

        // Returned unchanged when the first char is not a letter or is already upper case;
        // otherwise "apple" becomes "Apple".
        return (!Character.isLetter(c) || Character.isUpperCase(c))
                ? str
                : new StringBuilder(str.length())
                        .append(Character.toUpperCase(c))
                        .append(str.substring(1))
                        .toString();
    }

    /**
     * URL编码
     */
    private static String urlEncode(String str) {
        if (isEmpty(str) || str.getBytes().length == str.length()) {
            return str;
        }

        try {
            return URLEncoder.encode(str, StringResolver.resolve(""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringResolver.resolve(""), e);
        }
    }

    /**
     * 从字符串中提取第一个匹配组
     */
    private static String extractFirstGroup(String str) {
        if (isEmpty(str)) {
            return "";
        }

        Matcher matcher = Pattern.compile(StringResolver.resolve(""), Pattern.CASE_INSENSITIVE).matcher(str);

        // matches() requires the whole input to match; otherwise the input is returned as is.
        return matcher.matches() ? matcher.group(1) : str;
    }

    /**
     * 依次执行四次正则替换
     */
    private static String replacePatterns(String str) {
        if (isEmpty(str)) {
            return str;
        }

        // The four replacements run in order, each on the previous result, so reordering them can
        // change the output.
        return str.replaceAll(StringResolver.resolve(""), StringResolver.resolve("")).replaceAll(StringResolver.resolve(""), StringResolver.resolve("")).replaceAll(StringResolver.resolve(""), StringResolver.resolve("")).replaceAll(StringResolver.resolve(""), StringResolver.resolve(""));
    }

    /**
     * 全角转半角
     */
    private static String toHalfWidth(String src) {
        if (isEmpty(src)) {
            return src;
        }
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 ideographic space maps to an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E shift down by 65248, e.g. 65313 becomes 65 ('A');
            // other chars stay as they are.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
            else
                c[i] = (char) c[i];
        }
        return new String(c);
    }

    /**
     * 半角转全角
     */
    private static String toFullWidth(String src) {
        if (isEmpty(src)) {
            return src;
        }
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // This is the inverse mapping: a space becomes U+3000, and chars 33 to 126 shift up by
            // 65248, e.g. 'A' (65) becomes 65313.
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] > 32 && c[i] < 127)
                c[i] = (char) (c[i] + 65248);
            else
                c[i] = (char) c[i];
        }
        return new String(c);
    }

}
