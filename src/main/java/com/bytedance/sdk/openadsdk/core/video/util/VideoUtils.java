/*
 * Static helpers for video playback UI: a progress percentage clamped to 0–100, minute and second
 * text padded to two digits, and showing or hiding the system bars on a decor view with flags
 * chosen by the API level read once at class load.
 */
package com.bytedance.sdk.openadsdk.core.video.util;

import android.os.Build;
import android.view.View;

import com.app.resources.StringResolver;

/**
 * 视频相关工具类
 */
public class VideoUtils {

    /**
     * Read once when the class loads; setSystemUi branches on it.
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * 计算百分比
     */
    public static int getPercent(long current, long total) {
        int percent = 0;

        // A total of zero or less leaves the percentage at 0 and avoids dividing by zero.
        if (total > 0) {
            // The division is done in double and then truncated: current 2500 and total 10000 give
            // 25, and 3333 of 10000 gives 33.
            percent = (int) (current * 1.0 / total * 100);
        }

        // Clamps out-of-range input: current 12000 with total 10000 gives 120, which becomes 100,
        // and a negative current becomes 0.
        return Math.min(Math.max(0, percent), 100);
    }

    /** {@link #getPercent} under its short name. */
    public static int a(long current, long total) {
        return getPercent(current, total);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time) {
        StringBuilder formatedTime = new StringBuilder();
        // Minutes are not wrapped at the hour. For 3,725,000 ms the minute is 62 and the second is
        // (3,725,000 % 3,600,000) % 60,000 / 1000 = 5, so the text is "62", then the separator,
        // then "05".
        long minute = time / 60000;
        long second = (time % 3600000) % 60000 / 1000;

        // Values below 10 get a leading 0. A zero or negative value prints "00" rather than a
        // negative number.
        if (minute < 10) {
            formatedTime.append(0);
            if (minute <= 0) {
                formatedTime.append(0);
            } else {
                formatedTime.append(minute);
            }
        } else {
            formatedTime.append(minute);
        }
        formatedTime.append(StringResolver.resolve("fQ=="));

        if (second < 10) {
            formatedTime.append(0);

            if (second <= 0) {
                formatedTime.append(0);
            } else {
                formatedTime.append(second);
            }
        } else {
            formatedTime.append(second);
        }
        return formatedTime.toString();
    }

    /**
     * 设置系统ui，showSystemUi为false时隐藏系统栏
     */
    public static void setSystemUi(View decorView, boolean showSystemUi) {
        if (decorView == null) {
            return;
        }
        // SYSTEM_UI_FLAG_VISIBLE is 0, so when showSystemUi is true every flag is cleared and the
        // bars return.
        int systemUi = View.SYSTEM_UI_FLAG_VISIBLE;

        if (!showSystemUi) {
            // On API 19 and above, immersive hiding is combined with the layout flags so content
            // lays out as if the hidden bars were absent. API 16–18 gets fullscreen plus low
            // profile. Older levels get low profile only.
            if (sdkVersion >= 19) {
                systemUi |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
            } else if (sdkVersion >= 16) {
                systemUi |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            } else {
                systemUi |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
        }

        decorView.setSystemUiVisibility(systemUi);
    }

}
