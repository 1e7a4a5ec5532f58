/*
 * Gathers static helpers used across the SDK: pixel, dp and sp conversion and screen size lookups
 * from DisplayMetrics, string, regex and date checks, storage and file size queries, an
 * installed-package probe reached through reflection, URL suffixing, signature checks, and lists
 * of stored load record ids capped by configuration. Many methods catch every exception and return
 * a neutral value (0, -1, false, null or an empty string), so callers must read those values as
 * "unknown" rather than as real results. The configuration-driven methods share one sequence: look
 * up the AdConfig for the SDK name held by AppContext through SettingsManager, and fall back to
 * default settings when none is stored. Text such as patterns, separators and system service names
 * comes from StringResolver at the point of use.
 */
package com.anythink.expressad.foundation.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.PendingItemStore;
import com.anythink.expressad.foundation.cache.RecordCountStore;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.ClickRecord;
import com.app.resources.StringResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计/获取/计算 相关工具类
 */
public final class CommonUtils extends StatusBarRecorder {
    public static List<String> stringList;

    /**
     * Pattern text used by highlightText, resolved once when the class loads; highlightText still
     * recompiles it on every call.
     */
    public static final String highlightRegex = StringResolver.resolve("");

    private static boolean enabledFlag = true;

    /**
     * Rounds through a DecimalFormat built with Locale.US symbols, so the decimal separator is
     * always '.' and Double.parseDouble can read the formatted text back whatever the device
     * locale is. A null argument makes DecimalFormat.format throw IllegalArgumentException, which
     * is caught, so the result is 0.
     */
    public static double formatDouble(Double d) {
        double formatData = 0;
        try {
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.US);
            DecimalFormat df = new DecimalFormat(StringResolver.resolve(""), dfs);
            String formatDouble = df.format(d);
            if (StringUtil.isNotEmpty(formatDouble)) {
                formatData = Double.parseDouble(formatDouble);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatData;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest integer: 30 px at
     * scaledDensity 2.0 gives 15.5, which truncates to 15. Negative inputs truncate toward zero
     * instead, so -1.2 + 0.5 = -0.7 becomes 0.
     */
    private static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    private static int spToPx(Context context, float spValue) {
        // Same rounding as pxToSp in the other direction: 12 sp at scaledDensity 3.0 gives 36.5,
        // which truncates to 36.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * @param context
     * @return
     */
    private static float getWidth(Context context) {

        // Reads the resource display metrics, which may leave out system bars; getScreenWidth uses
        // the real display size instead.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * @param context
     * @return
     */
    private static float getHeight(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * @param context
     * @return
     */
    private static float getScaledDensity(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.scaledDensity;
    }

    /**
     * Log tag shared by every Logger2 call in this class.
     */
    public static final String TAG = StringResolver.resolve("");

    /**
     * 全局变量
     * 全局序号，用于生成唯一识别ID
     */
    private static int sequence = 1;

    /**
     * Post-increment, so the first call returns 1, the second 2, and so on. The counter is static
     * and unsynchronized, and after Integer.MAX_VALUE it wraps to negative values.
     */
    public static int nextSequence() {
        return sequence++;
    }

    /**
     * dp转成px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        // A null context or null Resources gives 0 instead of throwing. Example: 10 dp at density
        // 3.0 gives 30.5, which truncates to 30.
        if (context == null) {
            return 0;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (int) (dpValue * dm.density + 0.5f);
    }

    /**
     * 获取密度
     *
     * @param context
     * @return
     */
    public static float getDensity(Context context) {
        // 2.5 is the fallback density for a null context, a reported density of 0, or any
        // exception. Never returning 0 keeps pxToDp from dividing by zero.
        float density = 2.5f;
        try {
            if (context != null) {
                density = context.getResources().getDisplayMetrics().density;

                if (density == 0) {
                    density = 2.5f;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return density;
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToDp(Context context, float pxValue) {
        // Uses getDensity, so it always divides by a non-zero scale. Example: 300 px at density
        // 2.5 gives 120.5, which truncates to 120 dp; with a null context the 2.5 fallback
        // applies.
        final float scale = getDensity(context);
        return (int)(pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {

        // The context check is required because getDisplayMetrics2 returns null for a null
        // context.
        if (context == null) {
            return 0;
        }

        try {
            // Real metrics on API 17+ cover the whole physical display, including areas taken by
            // system bars, so this can be larger than getWindowWidth.
            DisplayMetrics metric = getDisplayMetrics2(context);

            return metric.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {

        // Same path as getScreenWidth, but returns the height.
        if (context == null) {
            return 0;
        }

        try {
            DisplayMetrics metric = getDisplayMetrics2(context);

            return metric.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取包窗口宽度
     *
     * @param context
     * @return
     */
    public static int getWindowWidth(Context context) {

        // Unlike getScreenWidth, reads Resources metrics, which describe the area available to the
        // app's window.
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics metric = context.getResources().getDisplayMetrics();

            return metric.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取包窗口高度
     *
     * @param context
     * @return
     */
    public static int getWindowHeight(Context context) {

        // Window-area counterpart of getScreenHeight, built on the same Resources metrics as
        // getWindowWidth.
        if (context == null) {
            return 0;
        }

        try {
            DisplayMetrics metric = context.getResources().getDisplayMetrics();

            return metric.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 通过资源标识获取尺寸
     *
     * @param context
     * @return
     */
    public static int getIdentifierDimension(Context context) {
        // Resolves a resource identifier from three resolved name, type and package strings;
        // getIdentifier returns 0 when no such resource exists, and then the method returns 0. The
        // lookup is repeated to obtain the id that gets converted into pixels.
        if (context == null) {
            return 0;
        }
        try {
            if (context.getResources()
                    .getIdentifier(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
                    != 0) {
                int identifier = context.getResources()
                        .getIdentifier(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
                return context.getResources().getDimensionPixelSize(identifier);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 通过反射读取尺寸资源
     *
     * @param context
     * @return
     */
    private static int getReflectedDimension(Context context) {
        // Loads a class by a resolved name, creates an instance, reads a resolved public field as
        // an integer resource id and converts that dimension into pixels. A failure at any step,
        // such as a missing class or field or a non-numeric value, yields 0.
        int dimensionPixelSize;
        try {
            Class<?> clazz = Class.forName(StringResolver.resolve(""));
            Object instance = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField(StringResolver.resolve("")).get(instance).toString());
            dimensionPixelSize = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            dimensionPixelSize = 0;
        }
        return dimensionPixelSize;
    }

    /**
     * 内容区域顶部偏移
     *
     * @param activity Activity
     * @return int
     */
    private static int getContentTopOffset(Activity activity) {
        // Top of the window's content view minus the dimension from getReflectedDimension; when
        // that lookup fails it subtracts 0.
        return activity.getWindow().findViewById(android.R.id.content).getTop() - getReflectedDimension(activity);
    }

    /**
     * 获取屏幕矩阵
     *
     * @param context 上下文
     */
    private static DisplayMetrics getDisplayMetrics2(Context context) {
        // The window service name comes from StringResolver. getRealMetrics exists only from API
        // 17, so older devices use getMetrics. On any Throwable, including a failed cast or a null
        // WindowManager, it falls back to the Resources metrics rather than returning the partly
        // filled object.
        if (context == null) {
            return null;
        }
        DisplayMetrics metric = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringResolver.resolve(""));
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(metric);
            } else {
                display.getMetrics(metric);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DisplayMetrics metric1 = context.getResources().getDisplayMetrics();
            return metric1;
        }

        return metric;
    }

    /**
     * toInt
     *
     * @param value Object
     * @return int
     */
    public static int toInt(Object value) {
        // Only String values are parsed, so boxed numbers such as an Integer, and any other type,
        // yield 0. Text that does not parse, for example "12a", is logged and also yields 0.
        int result = 0;
        if (value != null) {
            try {
                if (value instanceof String) {
                    result = Integer.parseInt((String) value);
                }
            } catch (Throwable ex) {
                Logger2.logError(TAG, ex.getMessage(), ex);
            }
        }
        return result;
    }

    /**
     * @param src
     * @return
     */
    public static double toDouble(String src) {
        // Null or empty text returns 0 before parsing; malformed text is caught and also gives 0.
        try {
            if(TextUtils.isEmpty(src)) return 0;
            return Double.parseDouble(src);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * urlEncode：主要针对参数值
     *
     * @param strIn String
     * @return String
     */
    public static String urlEncode(String strIn) {
        // Meant for single parameter values. The charset name comes from StringResolver, and empty
        // input or an encoding failure returns an empty string.
        try {
            if (StringUtil.isNotEmpty(strIn)) {
                return URLEncoder.encode(strIn, StringResolver.resolve(""));
            }
        } catch (Throwable ex) {
            Logger2.logError(TAG, ex.getMessage(), ex);
        }
        return "";
    }

    /**
     * toJsonArray
     *
     * @param list List<String>
     * @return String
     */
    private static String toJsonArray(List<String> list) {
        // A null or empty list, and any failure, return the resolved fallback text instead of
        // building an array. Empty items are skipped, so a list of "a", "" and "b" gives a
        // two-element array.
        try {
            if (list == null || list.size() == 0) {
                return StringResolver.resolve("");
            }
            JSONArray ja = new JSONArray();
            for (String item : list) {
                if (StringUtil.isNotEmpty(item)) {
                    ja.put(item);
                }
            }
            return ja.toString();
        } catch (Throwable ex) {
            Logger2.logError(TAG, ex.getMessage(), ex);
        }
        return StringResolver.resolve("");
    }

    /**
     * toStringList
     *
     * @param ja JSONArray
     * @return List<String>
     */
    public static List<String> toStringList(JSONArray ja) {
        // Returns null, not an empty list, when the array is null or has no elements. A non-empty
        // array whose items are all empty strings gives an empty list, because empty strings are
        // dropped.
        List<String> result = null;
        if (ja != null) {
            try {
                if (ja.length() > 0) {
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < ja.length(); i++) {
                        String u = ja.optString(i);
                        if (StringUtil.isNotEmpty(u)) {
                            list.add(u);
                        }
                    }
                    result = list;
                }
            } catch (Throwable ex) {
                Logger2.logError(TAG, ex.getMessage(), ex);
            }
        }
        return result;
    }

    /**
     * 字符串 匹配 正则表达式
     *
     * @param regex  String 正则表达式
     * @param string String
     * @return boolean
     */
    private static boolean matchesRegex(String regex, String string) {
        // Uses find, so a match anywhere in the string counts, not only a match of the whole
        // string. An empty regex or empty input returns false, and the pattern is compiled on
        // every call.
        if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(string)) {
            Matcher matcher = Pattern.compile(regex).matcher(string);
            return matcher.find();
        }
        return false;
    }

    /**
     * 当前时间字符串
     *
     * @return String
     */
    private static String getCurrentTimeString() {
        // The pattern comes from StringResolver; the fixed Locale.CHINA keeps the output
        // independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(StringResolver.resolve(""), Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * 隐藏输入框
     * @param activity Activity
     */
    private static void hideSoftInput(Activity activity) {
        // Nothing is done when no view in the activity has focus, because hideSoftInputFromWindow
        // needs a window token.
        View view = activity.getCurrentFocus();
        if (view == null){
            return;
        }
        InputMethodManager manager = (InputMethodManager)activity.getSystemService(StringResolver.resolve(""));
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏指定View的输入框
     * @param context Context
     * @param view  View
     */
    private static void hideSoftInputForView(Context context, View view) {
        // Hides the keyboard attached to the given view's window; null arguments or a missing
        // InputMethodManager do nothing.
        if (context == null || view == null) {
            return;
        }

        InputMethodManager manager = (InputMethodManager)context.getSystemService(StringResolver.resolve(""));

        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示输入框
     * @param context Context
     * @param view   view
     */
    private static void showSoftInput(Context context, View view) {
        // Requests the keyboard for this view; the view normally needs to be focusable and focused
        // for the request to take effect.
        if (context == null || view == null) {
            return;
        }

        InputMethodManager manager = (InputMethodManager)context.getSystemService(StringResolver.resolve(""));
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    /**
     * SDK11及以上设定沉浸式模式
     * 隐藏导航栏和状态栏
     */
    public static void setImmersiveMode(View view) {
        // Hides both the navigation bar and the status bar; the sticky flag lets the bars show
        // briefly after a swipe and hide again. Any Throwable from setSystemUiVisibility is only
        // printed.
        if (view == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * SDK11及以上设定全屏布局的沉浸式模式
     *
     * @param view 当前显示的视图
     */
    private static void setImmersiveLayoutMode(View view) {
        // Unlike setImmersiveMode, leaves the status bar visible and lays the content out behind
        // it with LAYOUT_FULLSCREEN, while still hiding the navigation bar.
        if (view == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断网络是否联通
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any non-null active NetworkInfo counts as available; the connected state is not checked.
        // A null context makes the lookup throw, which is caught, and the result is false.
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringResolver.resolve(""));
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isActiveNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringResolver.resolve(""));
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // Lowercasing with Locale.US keeps the comparison stable on devices whose default
            // locale changes case mapping; a null active network gives false.
            if (activeNetInfo != null && StringResolver.resolve("").equals(activeNetInfo.getTypeName().toLowerCase(Locale.US))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns 5 when the WebView package's versionName equals the resolved text, otherwise the
     * sort order from the app's AdConfig. A null context or any exception, such as the WebView
     * package not being found on pre-O devices, returns 0.
     */
    public static int getWebViewState(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo webViewInfo = null;
            // WebView.getCurrentWebViewPackage exists only from API 26; older versions query the
            // PackageManager for a package by resolved name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webViewInfo = WebView.getCurrentWebViewPackage();
            } else {
                PackageManager manager = context.getPackageManager();
                webViewInfo = manager.getPackageInfo(StringResolver.resolve(""), 1);
            }

            SettingsManager mIntegrationManager = SettingsManager.getInstance();
            AppContext mInstance = AppContext.getInstance();
            // 获取应用的配置信息
            AdConfig mSettings = mIntegrationManager.loadAppSettings(mInstance.getSdkName());
            // Shared fallback: when no settings are stored for the SDK name, default settings are
            // built so the sort order can still be read.
            if (mSettings == null) {
                mSettings = mIntegrationManager.createDefaultAppSettings();
            }

            if (webViewInfo != null) {
                if (!TextUtils.isEmpty(webViewInfo.versionName) && webViewInfo.versionName.equals(StringResolver.resolve(""))) {
                    return 5;
                }
            }
            return  mSettings.getSortOrder();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 检查外部存储状态后获取内部存储剩余空间
     *
     * @return long
     */
    private static long getRootFreeSpace() {
        // Measures the system root directory, but only after the external storage state matches
        // the resolved text; otherwise it returns -1. The block size is held in a long first, so
        // the product is computed in long arithmetic.
        long freeSpace = -1;
        if (isExternalStorageStateMatched()) {
            File file = Environment.getRootDirectory();
            StatFs statFs = new StatFs(file.getPath());
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            freeSpace = blockSize * blocks;
        }

        return freeSpace;
    }

    /**
     * 获取外部存储剩余空间
     *
     * @return long
     */
    private static long getExternalFreeSpace() {
        long freeSpace = -1;
        // Free bytes on external storage, or -1 when the state text does not match. Example:
        // 4096-byte blocks times 1,000 free blocks gives 4,096,000 bytes.
        if (Environment.getExternalStorageState().equals(StringResolver.resolve(""))) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            freeSpace = availableBlocks * blockSize;
        }
        return freeSpace;
    }

    /**
     * 检查外部存储状态
     *
     * @return boolean
     */
    private static boolean isStorageStateMatched() {
        // True only when the external storage state string equals the resolved text exactly.
        boolean result = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(StringResolver.resolve(""))) {
            result = true;
        }
        return result;
    }

    /**
     * 检查外部存储状态
     *
     * @return boolean
     */
    private static boolean isExternalStorageStateMatched() {
        // Same check as isStorageStateMatched; the free space methods use this one as their guard.
        boolean result = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(StringResolver.resolve(""))) {
            result = true;
        }
        return result;
    }

    /**
     * 检查外部存储状态后获取外部存储剩余空间
     *
     * @return long
     */
    private static long getExternalFreeSpaceChecked() {
        // Same calculation as getExternalFreeSpace, with the state test done by
        // isExternalStorageStateMatched.
        long freeSpace = -1;

        if (isExternalStorageStateMatched()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            freeSpace = availableBlocks * blockSize;
        }
        return freeSpace;
    }

    /**
     * 获取内部存储剩余空间
     *
     * @return long
     */
    private static long getRootAvailableSize() {
        // Does no state check and no exception handling, so a StatFs failure reaches the caller.
        File path = Environment.getRootDirectory();
        StatFs statFs = new StatFs(path.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 缩放图片
     *
     * @param bitmap Bitmap
     * @param width  int
     * @param height int
     * @return Bitmap
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // 获取这个图片的宽和高
        float bitmapWidth = bitmap.getWidth();
        // Scale factors are target size over source size: a 200x100 bitmap scaled to 100x100 gets
        // 0.5 horizontally and 1.0 vertically. The input bitmap is recycled before returning, so
        // callers must not use it afterwards.
        float bitmapHeight = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = width / bitmapWidth;
        float scaleHeight = height / bitmapHeight;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, (int)bitmapWidth,
                (int)bitmapHeight, matrix, true);
        bitmap.recycle();
        return bitmapTemp;
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     */
    private static long getFileSize(File file) {
        // Reads FileInputStream.available() on a freshly opened stream as the size. A missing file
        // or any error gives 0, and the stream is closed in finally.
        long size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                size = fis.available();
            }
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                }
            }
        }

        return size;
    }

    /**
     * 获取文件大小，文件不存在时创建
     *
     * @param file
     * @return
     */
    private static long getOrCreateFileSize(File file) {
        // When the file does not exist, an empty file is created and 0 is returned; creation
        // failures are ignored.
        long size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                size = fis.available();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {

                }
            }
        }

        return size;
    }

    /**
     * 通过Bitmap设置图片
     *
     * @param bitmap Bitmap
     * @return BitmapDrawable
     */
    private static Drawable toDrawable(Bitmap bitmap) {
        // Wraps the bitmap without Resources, so no density scaling from resources is applied; a
        // null bitmap gives null.
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(bitmap);
            return drawable;
        }
        return null;
    }

    /**
     * @param imageView
     */
    private static void clearImage(ImageView imageView) {
        // Clears the image through every setter, so a picture set by resource id, drawable, URI or
        // bitmap is removed. Errors are printed only when SdkConfig.debugEnabled is set.
        if (imageView == null) {
            return;
        }

        try {
            imageView.setImageResource(0);
            imageView.setImageDrawable(null);
            imageView.setImageURI(null);
            imageView.setImageBitmap(null);
        } catch (Throwable e) {
            if(com.anythink.expressad.SdkConfig.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取 InputStream 字节流
     *
     * @param is InputStream
     * @return byte[]
     * @throws IOException
     */
    private static byte[] readStreamBytes(InputStream is) throws IOException {
        // Copies the stream in 1024-byte chunks until read returns -1, then closes both streams,
        // so the caller gives up ownership of the input stream. The whole content is held in
        // memory.
        int BUFFER_SIZE = 1024;
        //创建一个Buffer字符串
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //每次读取的字符串长度，如果为-1，代表全部读取完毕
        int len;
        //使用一个字节数组作为缓冲        
        byte[] buffer = new byte[BUFFER_SIZE];
        //使用一个输入流从buffer里把数据读取到
        while ((len = is.read(buffer)) != -1) {
            //将Buffer中的数据写到outputStream对象中
            bos.write(buffer, 0, len);
        }
        //关闭IO资源
        bos.close();
        is.close();
        //对我们读到outputStream的数据转为byte[]数组
        return bos.toByteArray();
    }

    /**
     * Appends the install-status suffix from buildSuffix. realUrl must be non-null, because the
     * StringBuilder is created outside the try; failures while building the suffix are swallowed
     * and the URL comes back unchanged. Synchronized on the class, like buildSuffix and
     * hasPackage.
     */
    public static synchronized String appendSuffix(Context context, String pn, String realUrl) {
        StringBuilder urlBuilder = new StringBuilder(realUrl);
        try {
            String suffix = buildSuffix(realUrl, context, pn);
            urlBuilder.append(suffix);
        } catch (Exception ignored) {
        }

        return urlBuilder.toString();
    }
    /**
     * Chooses one of two resolved prefixes depending on whether the URL already has query
     * parameters; a parse failure uses the same prefix as the no-parameter case. It then appends 1
     * when the package lookup finds the package, 2 when it returns null, and 0 when that step
     * throws.
     */
    private static synchronized String buildSuffix(String url, Context context, String pn) {
        StringBuilder sb;
        try {
            Set<String> query = Uri.parse(url).getQueryParameterNames();
            if (query != null && query.size() > 0) {
                sb = new StringBuilder(StringResolver.resolve(""));
            } else {
                sb = new StringBuilder(StringResolver.resolve(""));
            }
        } catch (Exception ignored) {
            sb = new StringBuilder(StringResolver.resolve(""));
        }

        try {
            boolean hasPackage = getPackageInfoSafe(pn, context) != null;// has package
            if (hasPackage) {
                sb.append(1);
            } else {
                sb.append(2);
            }
        } catch (Exception ignored) {
            sb.append(0);
        }
       return sb.toString();
    }



    /**
     * 传递一个实体的包名来判断应用是否已安装。
     *
     * @param pn      包名
     * @param context Context
     * @return true 已安装
     */
    public static synchronized boolean hasPackage(Context context, String pn) {
        // A null context or empty package name returns false without any lookup. A lookup failure
        // also yields false, because getPackageInfoSafe turns every Throwable into null.
        boolean hasApp = false;
        if (context != null && !TextUtils.isEmpty(pn)) {
            try {
                Object packageInfo = getPackageInfoSafe(pn, context);
                if (packageInfo != null) {
                    //应用程序存在。
                    hasApp = true;
                } else {
                    hasApp = false;
                }
            } catch (Exception e) {
            }
        }
        return hasApp;
    }


    /**
     * 通过反射获取 PackageInfo
     *
     * @param packageName String
     * @param context     Context
     * @return PackageInfo
     */
    private static Object getPackageInfoSafe(String packageName, Context context) {
        // Finds a method taking (String, int) on the class named by key 0, obtains its target by
        // calling the no-argument method named by key 3 on the class from key 1 with the context,
        // and then invokes the first method with the package name and 8192 as flags. Any Throwable
        // gives null.
        Object result = null;
        try {
            Method method = Class.forName(String.valueOf(buildLookupKey(INDEX_CLASS_A)))
                    .getMethod(String.valueOf(buildLookupKey(INDEX_METHOD)), String.class, int.class);
            Object target = Class.forName(String.valueOf(buildLookupKey(INDEX_CLASS_B)))
                    .getMethod(String.valueOf(buildLookupKey(INDEX_GETTER)))
                    .invoke(context);
            result = method.invoke(target, packageName, 8192);
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Compiled once when the class loads and used only by matchesDefaultPattern.
     */
    private static String DEFAULT_REGEX = StringResolver.resolve("");
    private static Pattern DEFAULT_PATTERN = Pattern.compile(DEFAULT_REGEX);

    /**
     * 按指定长度构造正则，截取首个匹配的子串
     *
     * @param source 源字符串
     * @param num    长度
     * @return
     */
    private static String extractMatch(String source, int num) {
        // Returns null unless num is positive and source has at least num characters. The regex is
        // a resolved prefix, then num, then a resolved suffix, and the result is the first match
        // found. start plus the group length equals the match's end index. The source text is
        // logged at debug level.
        String out = null;
        if (source != null && num > 0 && source.length() >= num) {
            Logger2.logDebug(TAG, StringResolver.resolve("")+source);

            StringBuilder sb = new StringBuilder(StringResolver.resolve(""));
            sb.append(num);
            sb.append(StringResolver.resolve(""));

            String regex = sb.toString();
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {   //存在
                int s = matcher.start();    //开始匹配的索引 0表示从头开始
                int e = s + matcher.group().length();
                out = source.substring(s, e);   //输出
            }
        }
        return out;
    }

    /**
     * 是否匹配正则
     *
     * @param s 源字符串
     * @return true 表示匹配
     */
    private static boolean containsPatternMatch(String s) {
        // Empty or null input returns false; otherwise the resolved pattern is compiled on each
        // call and searched for anywhere in the string.
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        String regex = StringResolver.resolve("");

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);

        return matcher.find();
    }

    /**
     * 是否匹配 默认pattern
     *
     * @param s String
     * @return boolean
     */
    private static boolean matchesDefaultPattern(String s) {
        // No null or empty check here: a null s makes Pattern.matcher throw, so callers must pass
        // non-null text.
        Matcher matcher = DEFAULT_PATTERN.matcher(s);
        return matcher.find();
    }

    /**
     * 是否匹配正则
     *
     * @param source 源字符串
     * @return true 表示匹配
     */
    private static boolean containsMatch(String source) {
        // Same shape as containsPatternMatch, but with its own resolved pattern.
        if (TextUtils.isEmpty(source)) {    // 如果字符串为空，false
            return false;
        }

        String regex = StringResolver.resolve("");
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    /**
     * 是否匹配正则
     *
     * @param source 源字符串
     * @return true 表示匹配
     */
    private static boolean containsRegexMatch(String source) {
        // Null or empty input returns false before the pattern is compiled.
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        String regex = StringResolver.resolve("");
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        return matcher.find();
    }

    /**
     * 去除首尾空白后是否匹配正则
     *
     * @param source 源字符串
     * @return true 表示匹配
     */
    private static boolean containsTrimmedMatch(String source) {
        // Only null is rejected. An empty string, or one that is only whitespace, is still
        // searched after trim.
        if (source == null) {
            return false;
        }
        return Pattern.compile(StringResolver.resolve("")).matcher(source.trim()).find();
    }


    /**
     * 出现次数最多的字符 出现的次数
     *
     * @param source 源字符串
     * @return 返回该字符出现的次数
     */
    private static int maxCharFrequency(String source) {
        // Counts each character in a HashMap and keeps the largest count seen so far, so one pass
        // is enough. Example: "hello" gives 2, for the two 'l' characters; empty or null input
        // gives 0.
        int length;
        int times = 0;
        // 字符串为空
        if (TextUtils.isEmpty(source)) {
            return times;
        } else {  //表示输入的字符不为空，进行字符拆分成字符数组操作
            char[] chars = source.toCharArray();  //拆分的字符额数组
            length = chars.length;
            int currentFre0 = 0;
            int maxFrequence = 0;
            Map<Character, Integer> map = new HashMap<Character, Integer>();
            for (int i = 0; i < length; i++) {
                char char_i = chars[i];      //取出每一个字符
                Integer fre = map.get(char_i);   //Map<Character, Integer>存储字符和该字符出现的次数
                currentFre0 = (fre == null ? 0 : fre) + 1;    //统计指定字符出现的次数
                map.put(char_i, currentFre0);  //存放字符和该字符出现的次数
                if (maxFrequence < currentFre0) {  //统计次数最多的字符和该字符出现的字数
                    maxFrequence = currentFre0;
                }
            }
            times = maxFrequence;    //最大的字符重复数
        }
        return times;
    }

    /**
     * 统计非空格字符数量
     *
     * @param sequence 源字符序列
     * @return int
     */
    private static int countNonSpaceChars(CharSequence sequence) {
        // Only the ASCII space ' ' is skipped; tabs and other whitespace are counted. Example: "a
        // b " gives 2. A null sequence throws.
        int length = sequence.length();
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (sequence.charAt(i) != ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * 字符串内容是否逐个递增
     *
     * @param source 源字符串
     * @return true 表示按照字符逐个递增
     */
    private static boolean isSequentialChars(String source) {
        // 如果字符串为空，false
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        // Checks that each character is one more than the previous one. On the last index,
        // currentChar is preset to rule + 1, so the final comparison always passes. Example: "abc"
        // returns true, "abd" returns false, and a single character returns true.
        int length = source.length();
        int rule = source.charAt(0);
        char currentChar;

        for (int i = 0; i < length; i++) {
            int index = i + 1;
            currentChar = (char)(rule + 1);
            if (index < length) {
                currentChar = source.charAt(index);
            }
            // 不相等,false
            if (currentChar != rule + 1) {
                return false;
            }
            rule = currentChar;
        }
        return true;
    }

    /**
     * 数字连续递增
     *
     * @param source
     * @return true 表示字符串是连续的
     */
    private static boolean isSequentialDigits(String source) {

        // 如果字符串为空，false
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        // When the resolved pattern finds nothing in source, the method returns true without
        // checking the order.
        String regex = StringResolver.resolve("");
        if (TextUtils.isEmpty(source) || !Pattern.compile(regex).matcher(source).find()) {
            return true;
        }

        int length = source.length();   //字符串的长度
        char pre;   //当前字符
        char next;  //下一个字符
        // Digits wrap from '9' to '0', so "7890" counts as ascending; "135" returns false at the
        // first pair.
        for (int i = 0; i < length - 1; i++) {
            pre = source.charAt(i);
            next = (char)(pre + 1);
            if (pre == '9') {
                next = '0';
            }
            //如果不相等
            if (source.charAt(i + 1) != next) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否按英语字母顺序递增
     * 不区分大小写
     *
     * @param source 源字符串
     * @return true 表示字符串是按照顺序递增的
     */
    private static boolean isSequentialLetters(String source) {

        // 如果字符串为空，false
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        // Like isSequentialDigits, input that the resolved pattern does not find returns true
        // straight away.
        String regex = StringResolver.resolve("");
        if (TextUtils.isEmpty(source) || !Pattern.compile(regex).matcher(source).find()) {
            return true;
        }

        int length = source.length();
        // Lowercasing first makes the check case-insensitive, and 'z' wraps to 'a'. Example:
        // "xYza" becomes "xyza" and returns true.
        source = source.toLowerCase();
        char pre;
        char next;

        for (int i = 0; i < length - 1; i++) {
            pre = source.charAt(i);
            next = (char)(pre + 1);
            if (pre == 'z') {
                next = 'a';
            }

            //如果不相等
            if (source.charAt(i + 1) != next) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串内容是否全是同一字符
     *
     * @param source 源字符串
     * @return true 源字符串全都是重复的字符
     */
    private static boolean isAllSameChar(String source) {
        // A single character returns false, so at least two characters are needed. Example: "aaa"
        // returns true, "aab" returns false.
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        int length = source.length();
        if (length <= 1) {
            return false;
        }
        char ch = source.charAt(0);
        for (int i = 1; i < length; ++i) {
            if (ch != source.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否月份
     *
     * @param month 字符串月份
     * @return 结果
     */
    private static boolean isValidMonth(String month) {
        try {
            // Only four-character strings are accepted, and the first two characters are read as
            // the month. Example: "0725" gives 7, which is true; "1325" gives 13, which is false.
            // Non-numeric text throws inside the try and gives false.
            if (!TextUtils.isEmpty(month) && month.length() == 4) {
                String monthTmp = month.substring(0, 2);
                int value = Integer.parseInt(monthTmp);
                if(value > 0 && value < 13) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 是否年月日
     *
     * @param ymd        String
     * @param currentLen int
     * @return boolean
     */
    private static boolean isValidDate(String ymd, int currentLen) {
        // ymd must be currentLen year digits followed by two month digits and two day digits, so
        // its total length is currentLen + 4. It must also pass the resolved pattern before any
        // parsing happens.
        int totalChar = 4;
        int currentLength = currentLen + totalChar;
        //验证字符串长度
        if (null == ymd || ymd.length() != currentLength) {
            return false;
        }
        //对字符串进行正则表达式验证
        if (!ymd.matches(StringResolver.resolve(""))) {
            return false;
        }
        int y = Integer.parseInt(ymd.substring(0, currentLen));
        int m = Integer.parseInt(ymd.substring(currentLen, currentLen + 2));
        int d = Integer.parseInt(ymd.substring(currentLen + 2, currentLength));

        if (y <= 0) {    //不存在这样的年份
            return false;
        }
        if (m <= 0 || m > 12) {
            return false;
        }
        if (d <= 0 || d > 31) {
            return false;
        }
        //平年时，各月的天数
        int[] mon = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31, 29};
        // The extra 13th entry, 29, is February in a leap year. A year divisible by 4 but not by
        // 100, or divisible by 400, allows day 29; y = 100 allows only 28. Months with 31 days
        // fall to default, since d <= 31 has already been checked.
        switch (m) {
            case 2:
                //闰年时，2月为 29天
                if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0))
                    return (d <= mon[12]);
                else
                    return (d <= mon[m - 1]);
            case 4:
            case 6:
            case 9:
            case 11:
                return (d <= mon[m - 1]);
            default:
                return true;
        }
    }

    /**
     * Asks the PackageManager whether this app's own package holds the permission; any exception,
     * such as a null context, yields false.
     */
    public static boolean hasPermission(String permission, Context ctx) {
       boolean hasPermission=false;
        try{
            int perm = ctx.getPackageManager().checkPermission(permission,ctx.getPackageName());
            
           if (perm == PackageManager.PERMISSION_GRANTED) {
               hasPermission=true;
           }
        }catch (Exception e) {
        }
        
        return hasPermission;
           
    }
    
    private static char[] suffixChars = {};

    /**
     * Only index 0, the '.', is read by buildLookupKey, through SEPARATOR_INDEX.
     */
    private static char[] separatorChars = {'.', 'X'};

    /**
     * Case numbers for buildLookupKey. getPackageInfoSafe uses all four: 0 and 1 name two classes,
     * and 2 and 3 name methods.
     */
    private static int INDEX_CLASS_A = 0;
    private static int INDEX_CLASS_B = 1;
    private static int INDEX_METHOD = 2;
    private static int INDEX_GETTER = 3;

    /**
     * Slice bounds into IntentUtil.buffer. The ranges [0,7), [7,14), [14,16), [16,19) and [19,26)
     * follow one another without gaps; OFFSET_4 (16) lies between OFFSET_2 and OFFSET_3.
     */
    private static int OFFSET_1 = 7;
    private static int OFFSET_2 = 14;
    private static int OFFSET_3 = 19;
    private static int OFFSET_4 = 16;
    private static int OFFSET_END = 26;

    private static int SEPARATOR_INDEX = 0;

    /**
     * Assembles a name from slices of IntentUtil.buffer and StorageUtil.buffer. Keys 0 and 1 join
     * their slices with the separator, while 2 and 3 add the [16,19) slice to either suffixChars,
     * which is empty, or StorageUtil.buffer. Any index other than 0 to 3 leaves sb null, so
     * toString throws NullPointerException.
     */
    private static final char[] buildLookupKey(int index) {
        StringBuilder sb = null;
        switch(index){
            case 0:
                sb = new StringBuilder();
                sb.append(String.valueOf(Arrays.copyOf(IntentUtil.buffer, OFFSET_1)));
                sb.append(separatorChars[SEPARATOR_INDEX]);
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_1, OFFSET_2)));
                sb.append(separatorChars[SEPARATOR_INDEX]);
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_2, OFFSET_4)));
                sb.append(separatorChars[SEPARATOR_INDEX]);
                sb.append(String.valueOf(StorageUtil.buffer));
                break;
            case 1:
                sb = new StringBuilder();
                sb.append(String.valueOf(Arrays.copyOf(IntentUtil.buffer, OFFSET_1)));
                sb.append(separatorChars[SEPARATOR_INDEX]);
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_1, OFFSET_2)));
                sb.append(separatorChars[SEPARATOR_INDEX]);
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_3, OFFSET_END)));
                break;
            case 2:
                sb = new StringBuilder();
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_4, OFFSET_3)));
                sb.append(String.valueOf(suffixChars));
                break;
            case 3:
                sb = new StringBuilder();
                sb.append(String.valueOf(Arrays.copyOfRange(IntentUtil.buffer, OFFSET_4, OFFSET_3)));
                sb.append(String.valueOf(StorageUtil.buffer));
                break;
        }

        return sb.toString().toCharArray();
    }

    /**
     * 生成唯一ID
     *
     * @return String
     */
    private static String generateUniqueId() {
        // A random UUID followed by the current millisecond time. If building it fails, the
        // millisecond time alone is returned, so the result is never empty.
        String id;
        try {
            id = UUID.randomUUID().toString() + System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
            id = "";
        }
        return StringUtil.isEmpty(id) ? "" + System.currentTimeMillis() : id;
    }

    /**
     * 截取不超过配置上限的元素
     *
     * @param json JSONArray
     */
    private static String trimToLimit(JSONArray json) {
        // Caps the array at the configured rate by keeping its first rate elements. Example: rate
        // 3 and five elements give the first three; a rate of 0 or below gives "[]". A null array
        // gives an empty string, and an array no longer than rate is returned in full.
        String array;
        if (json == null) {
            return "";
        }
        AppContext mInstance = AppContext.getInstance();
        String sdkName = mInstance.getSdkName();
        SettingsManager mIntegrationManager = SettingsManager.getInstance();
        AdConfig mSettings = mIntegrationManager.loadAppSettings(sdkName);

        if (mSettings == null) {
            mSettings = mIntegrationManager.createDefaultAppSettings();
        }

        // 判断是否超过指定数量
        int rate = mSettings.getRate();
        if (json.length() > rate) {
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < rate; i++) {
                try {
                    jSONArray.put(json.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            array = jSONArray.toString();
        } else {
            array = json.toString();
        }
        return array;
    }
    public static void saveRecord(String url, CampaignEx campaignUnit, int linkType) {
        // Nothing is stored for an empty URL, a null campaign, or before AppContext holds a
        // Context, because the database helper needs one.
        if (TextUtils.isEmpty(url) || campaignUnit == null) {
            return;
        }
        if (AppContext.getInstance().getContext() == null) {
            return;
        }
        PendingItemStore mIntegrationDao = PendingItemStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
        // Each call creates a new record stamped with the current time, so repeated calls for the
        // same URL store separate entries.
        ClickRecord payForApk = new ClickRecord();
        payForApk.setTime(System.currentTimeMillis());
        payForApk.setUrl(url);
        payForApk.setOfferId(campaignUnit.getCampaignId());
        payForApk.setType(linkType);
        //保存
        mIntegrationDao.saveItem(payForApk);
    }

    /**
     * True only when getFlag returns exactly 1; a null campaign or an exception from getFlag gives
     * false.
     */
    public static boolean hasFlag(CampaignEx campaign) {
        if (campaign != null) {
            int flag;
            try {
                flag = campaign.getFlag();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return flag == 1;
        }
        return false;
    }

    private static boolean hasExtraData(CampaignEx campaign) {
        return campaign != null && !TextUtils.isEmpty(campaign.getExtraData());
    }

    /**
     * 返回最近的加载记录
     * @param limit 最多保留的条数，0 表示全部
     * @return json Array
     */
    private static String getRecentLoadTimes(int limit) {
        // Returns an empty string unless the configuration version is 1 and stored ids exist. A
        // limit of 0 keeps every id; otherwise only the last limit ids are kept. Example: 10 ids
        // and limit 3 give start 7, so ids[7] to ids[9]. trimToLimit then applies the configured
        // rate to that subset.
        String loadTimes = "";
        try {
            SettingsManager mIntegrationManager = SettingsManager.getInstance();
            AppContext mInstance = AppContext.getInstance();
            AdConfig mSettings = mIntegrationManager.loadAppSettings(mInstance.getSdkName());
            if (mSettings == null) {
                mSettings = mIntegrationManager.createDefaultAppSettings();
            }
            JSONArray jSONArray = new JSONArray();
            if (mSettings != null && mSettings.getVersion() == 1) {
                long[] ids = RecordCountStore.getInstance(
                        CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext())).queryIds();
                if (ids != null) {
                    int length = ids.length;
                    int start;
                    if (length > limit && limit != 0) {
                        start = length - limit;
                    } else {
                        start = 0;
                    }
                    for (int i = start; i < length; i++) {
                        jSONArray.put(ids[i]);
                    }
                }
            }
            if (jSONArray.length() > 0) {
                loadTimes = trimToLimit(jSONArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadTimes;
    }

    /**
     * 返回加载次数
     * @param context Context
     * @return json Array
     */
    public static String getLoadTimesString(Context context) {
        // Turns the ids from getLoadTimes into text capped by trimToLimit; an empty array, or any
        // exception, leaves the empty string.
        String loadTimes = "";
        try {
            JSONArray loadTimesJson = getLoadTimes(context);
            if (loadTimesJson.length() > 0) {
                loadTimes = trimToLimit(loadTimesJson);
            }
            Logger2.logInfo(TAG, StringResolver.resolve("")+loadTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadTimes;
    }

    /**
     * 返回加载记录ID
     * @param context
     * @return
     */
    private static JSONArray getLoadTimes(Context context) {
        // Always returns an array, empty when the version is not 1, no ids are stored, or an
        // exception occurs. Ids keep the order in which queryIds returns them.
        JSONArray jSONArray = new JSONArray();
        try {
            SettingsManager mIntegrationManager = SettingsManager.getInstance();
            AppContext mInstance = AppContext.getInstance();
            // 获取应用的配置信息
            AdConfig mSettings = mIntegrationManager.loadAppSettings(mInstance.getSdkName());
            if (mSettings == null) {
                mSettings = mIntegrationManager.createDefaultAppSettings();
            }
            if (mSettings != null) {
                if (mSettings.getVersion() == 1) {
                    Logger2.logInfo(TAG, StringResolver.resolve("")+mSettings.getVersion());
                    long[] ids = RecordCountStore.getInstance(
                            CacheDatabaseHelper.getInstance(context)).queryIds();
                    if (ids != null) {
                        for (final long id : ids) {
                            Logger2.logInfo(TAG, StringResolver.resolve("")+ids);
                            jSONArray.put(id);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray;
    }

    /**
     * 获取距离当前时间的相似日期
     * @param time long
     * @return String
     */
    private static String formatTimeAgo(long time) {
        String timeAgo;
        // Elapsed milliseconds decide the wording: under 15 minutes, under an hour, and under a
        // day each use their own resolved text. Example: 12,600,000 ms elapsed gives hour = 3.
        // Older times are shown by formatting the current clock time with a resolved pattern.
        long nowTime = System.currentTimeMillis() - time;
        if (nowTime < 15 * 60 * 1000) {
            timeAgo = StringResolver.resolve("");
        } else if (nowTime < 60 * 60 * 1000) {
            timeAgo = StringResolver.resolve("");
        } else if (nowTime < 24 * 60 * 60 * 1000) {
            int hour = (int)(nowTime / (1000 * 60 * 60));
            timeAgo = hour + StringResolver.resolve("");
        } else {
            timeAgo = DateFormat.format(StringResolver.resolve(""), System.currentTimeMillis()).toString();
        }
        return timeAgo;
    }

    /**
     * 将秒数格式化为 分:秒 或 时:分:秒
     *
     * @param seconds 秒数
     * @return String
     */
    private static String formatDuration(int seconds) {
        // Zero or negative input returns resolved text straight away. Under an hour the result is
        // minutes and seconds: 125 s gives 2 and 5. Otherwise it is hours, minutes and seconds:
        // 3725 s gives 62 minutes, so 1 hour, 2 minutes and 3725 - 3600 - 120 = 5 seconds. Over 99
        // hours returns other resolved text.
        if (seconds <= 0) {
            return StringResolver.resolve("");
        }
        String result;
        try {
            int minutes = seconds / 60;
            StringBuilder builder;
            if (minutes < 60) {
                int remainSeconds = seconds % 60;
                builder = new StringBuilder();
                builder.append(padZero(minutes));
                builder.append(StringResolver.resolve(""));
                builder.append(padZero(remainSeconds));
            } else {
                int hours = minutes / 60;
                if (hours > 99) {
                    return StringResolver.resolve("");
                }
                int remainMinutes = minutes % 60;
                builder = new StringBuilder();
                builder.append(padZero(hours));
                builder.append(StringResolver.resolve(""));
                builder.append(padZero(remainMinutes));
                builder.append(StringResolver.resolve(""));
                builder.append(padZero(seconds - hours * 3600 - remainMinutes * 60));
            }
            result = builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 0-9 之间的数字加前缀
     *
     * @param value int
     * @return String
     */
    private static String padZero(int value) {
        // Only values 0 to 9 get the resolved prefix; negative values and values of 10 or more are
        // returned as their plain decimal text.
        String result;
        try {
            result = value >= 0 && value < 10
                    ? new StringBuilder(StringResolver.resolve("")).append(Integer.toString(value)).toString()
                    : String.valueOf(value);
        } catch (Throwable e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 将匹配的文本设置为指定颜色
     *
     * @param color 颜色参数
     */
    private static SpannableString highlightText(String text, int color) {
        // Colors every match of highlightRegex. SPAN_EXCLUSIVE_INCLUSIVE means text inserted right
        // after a match takes on its color. Null text gives null.
        if (text == null) {
            return null;
        }
        SpannableString span = new SpannableString(text);
        Pattern pattern = Pattern.compile(highlightRegex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.group().length() + start;
            span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return span;
    }

    /**
     * 测量 View
     *
     * @param child View
     */
    private static void measureView(View child) {
        // Views with no layout params are measured as if they had MATCH_PARENT width and
        // WRAP_CONTENT height.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 计算组件的宽度 根据子组件的宽度
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, params.width);
        // 计算组件的高度 根据子组件的高度
        int lpHeight = params.height;
        int childHeightSpec;
        // A positive height is measured exactly, for example 100 px as EXACTLY 100; MATCH_PARENT,
        // WRAP_CONTENT or 0 lets the view pick its own height. After measure, getMeasuredWidth and
        // getMeasuredHeight hold the results.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }



    /**
     * 判断当前是否在主线程
     *
     * @return boolean
     */
    public static boolean onMainThread() {
        // Compares thread identity with the main Looper's thread, so it works from any thread
        // without a Handler.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 判断字符串是否为空
     *
     * @param value String
     * @return boolean
     */
    public static <T extends String> boolean isEmpty(T value) {
        // String is final, so T can only be String; null and "" both count as empty.
        return value == null || value.length() == 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param value String
     * @return boolean
     */
    private static <T extends String> boolean isNotEmpty(T value) {
        return value != null && value.length() > 0;
    }

    /**
     * 判断当前是否为空间数组
     *
     * @param collection List
     * @return boolean
     */
    private static boolean isListEmpty(List<?> collection) {
        // Null and empty lists are treated alike, so callers need no separate null check.
        return (collection == null || collection.isEmpty());
    }

    /**
     * 判断列表是否不为空
     *
     * @param collection List
     * @return boolean
     */
    private static boolean isListNotEmpty(List<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 判断当前数组是否为空数组
     *
     * @param array T[]
     * @return boolean
     */
    private static <T> boolean isArrayEmpty(T[] array) {
        return (array == null || array.length == 0);
    }

    /**
     * 判断数组是否不为空
     *
     * @param array T[]
     * @return boolean
     */
    private static <T> boolean isArrayNotEmpty(T[] array) {
        return array != null && array.length != 0;
    }

    /**
     * sdk 8(2.2)以上
     *
     * @return
     */
    private static boolean isSdkAtLeast8() {
        // Each isSdkAtLeast helper compares Build.VERSION.SDK_INT with a fixed API level, so the
        // result is constant for the life of the process.
        return Build.VERSION.SDK_INT >= 8;
    }

    /**
     * sdk 9(2.3)以上
     *
     * @return
     */
    private static boolean isSdkAtLeast9() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * sdk 11(3.0)以上
     *
     * @return
     */
    private static boolean isSdkAtLeast11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * sdk 12(3.1)以上
     *
     * @return
     */
    private static boolean isSdkAtLeast12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * sdk 16(4.1)以上
     *
     * @return
     */
    private static boolean isSdkAtLeast16() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * 获取设备型号
     *
     * @return String
     */
    private static String getDeviceModel() {
        // Logs the device model at debug level and then returns Build.MODEL unchanged.
        String model = Build.MODEL;
        Logger2.logDebug(TAG, StringResolver.resolve("").concat(String.valueOf(model)));
        return model;
    }

    /**
     * @param context Context
     * @return boolean
     */
    private static boolean isAppActive(Context context) {
        // Result comes entirely from hasStatusBarHeight, inherited from StatusBarRecorder.
        return hasStatusBarHeight(context);
    }

    /**
     * isScreenOn 判断屏幕是否点亮
     *
     * @param context Context
     * @return boolean
     */
    private static boolean isScreenOn2(Context context) {
        // The power service name comes from StringResolver; a failed lookup or cast is caught and
        // gives false.
        try {
            PowerManager pm = (PowerManager)context.getSystemService(StringResolver.resolve(""));
            return pm.isScreenOn();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    private static String getMetaDataValue(Context context, String name) {
        String str = "";
        try {
            // Only String, Integer and Boolean meta-data values become text; any other type, a
            // missing key, or a missing meta-data bundle (caught as an exception) gives an empty
            // string.
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name);
            if (value instanceof String) {
                str = value.toString();
            }
            if (value instanceof Integer) {
                str = "" + value;
            }
            if (value instanceof Boolean) {
                str = "" + value;
            }
        } catch (Exception ex) {
            Logger2.logDebug(TAG, ex);
        }
        return str;
    }
    /**
     * 验证签名是否正确
     *
     * @param data HashMap<String, String>
     *             <p>
     *             sign String
     * @return boolean true 成功
     */
    private static boolean verifySignature(HashMap<String, String> data, String appKey) {
        // Removes the signature entry from the caller's map before rebuilding, so the map is
        // changed as a side effect. A missing signature makes sign null, and equals then returns
        // false.
        String sign = data.get(StringResolver.resolve(""));
        data.remove(StringResolver.resolve(""));
        String signData = buildSignedQuery(data, appKey);
        return signData.equals(sign);
    }

    private static boolean verifySignature(JSONObject data, String appKey) throws JSONException {
        // Copies every key of the JSON object into a map as a string, so nested values enter the
        // signature as their text form; JSON errors propagate to the caller.
        Iterator<String> iterator = data.keys();
        HashMap<String, String> map = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = data.getString(key);
            map.put(key, value);
        }
        String sign = map.get(StringResolver.resolve(""));
        map.remove(StringResolver.resolve(""));
        String signData = buildSignedQuery(map, appKey);
        return signData.equals(sign);
    }
    private static String buildSignedQuery(HashMap<String, String> data, String apiKey) {
        // Entries are sorted by key with String.compareTo, so the signed text does not depend on
        // HashMap order. Example: keys b and a are joined as a, then b.
        List<Map.Entry<String, String>> params = new ArrayList<Map.Entry<String, String>>(
                data.entrySet());
        // 对参数列表按键排序
        Collections.sort(params, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });

        // 把所有参数的键和值依次拼接成字符串
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<String, String> param : params) {
            buffer.append(param.getKey()).append(StringResolver.resolve("")).append(param.getValue()).append(StringResolver.resolve(""));
        }

        // If the joined text ends with the resolved separator, exactly one trailing character is
        // removed before the key is appended. The result is hashed with HashUtil.hashLowerHex.
        if (buffer.toString().endsWith(StringResolver.resolve(""))) {
            buffer.deleteCharAt(buffer.length() - 1);
        }

        String signData = buffer.append(apiKey).toString();
        return HashUtil.hashLowerHex(signData);
    }


    // reward: install rule of a campaign, the filter report, and the user id
    /** An installed app's campaign is still shown when it is not an install offer (no package to install). */
    public static boolean isInstallAllowed(CampaignEx campaign) {
        // A null campaign is also allowed, as is any campaign with an empty package name.
        return campaign == null || TextUtils.isEmpty(campaign.getAppPackage());
    }

    /** Reports a campaign that a load left out, and why. */
    public static void reportFiltered(String unitId, CampaignEx campaign,
                                      com.anythink.expressad.foundation.tools.FilterReasons reason) {
        // Only writes a debug log; campaign must be non-null, since getId is called on it.
        Logger2.debug("CommonUtils", "filtered " + campaign.getId() + " of " + unitId + ": " + reason);
    }

    public static String getUserId(Context context) {
        // String.valueOf turns whatever getPref returns into text, with an empty string as the
        // default for the key.
        return String.valueOf(PreferenceUtil.getPref(context, "user_id", ""));
    }
}
