package com.anythink.expressad.foundation.settings;

import com.app.resources.strings.StringDecoder;

public final class CommonConfig {
    // video signal: the click URL's query parameter that tells whether the click is rewarded
    public static final String URL_N = StringDecoder.resolve("");
    // reward: the current session, and the campaigns cached by unit
    public static String currentSessionId;
    private static final java.util.Map<String, Integer> cachedCounts = new java.util.concurrent.ConcurrentHashMap<>();

    public static int getCachedCount(String unitId) {
        Integer count = cachedCounts.get(unitId);
        return count == null ? 0 : count;
    }

    public static void putCachedCount(String unitId, int count) {
        cachedCounts.put(unitId, count);
    }
    public static final int STATUS_IDLE = 0x0;
    public static final int MAX_PERCENT = 0x63;
    public static final long ONE_DAY_MILLIS = 0x5265c00L;
    public static final int ONE_MINUTE_MILLIS = 0xea60;
    public static final int TYPE_ONE = 0x1;
    public static final int STATE_INIT = 0x0;
    public static final int STATE_NONE = 0x0;
    public static final int LEVEL_NINE = 0x9;
    public static final int LEVEL_FIVE = 0x5;
    public static final int LEVEL_FOUR = 0x4;
    public static final int LEVEL_THREE = 0x3;
    public static final int LEVEL_TWO = 0x2;
    public static final int LEVEL_ONE = 0x1;
    public static final int CODE_ZERO = 0x0;
    public static final int CODE_TWO = 0x2;
    public static final int CODE_ONE = 0x1;
    public static final int CODE_NONE = 0x0;
    public static final int FLAG_ONE = 0x1;
    public static final int CODE_NINETY_FOUR = 0x5e;
    public static final int CODE_287 = 0x11f;
    public static final int CODE_297 = 0x129;
    public static final int FLAG_TWO = 0x1;
    public static final String KEY_A = StringDecoder.decode("");
    public static final String KEY_B = StringDecoder.decode("");
    public static final String KEY_C = StringDecoder.decode("");
    public static final String KEY_E = StringDecoder.decode("");
    public static final String KEY_F = StringDecoder.decode("");
    public static final String KEY_G = StringDecoder.decode("");
    public static final String KEY_H = StringDecoder.decode("");
    public static final String KEY_U = StringDecoder.decode("");
    public static final String KEY_B2 = StringDecoder.decode("");
    public static final String KEY_C2 = StringDecoder.decode("");
    public static final String KEY_D2 = StringDecoder.decode("");
    public static final String KEY_F2 = StringDecoder.decode("");
    public static final String KEY_G2 = StringDecoder.decode("");
    public static boolean isDebug = false;
    public static boolean isInit = false;
    public static String SETTING_K = StringDecoder.decode("");
    public static String SETTING_L = StringDecoder.decode("");
    public static String SETTING_M = StringDecoder.decode("");
    public static String SETTING_N = StringDecoder.decode("");
    public static String SETTING_O = StringDecoder.decode("");
    public static String SETTING_P = StringDecoder.decode("");
    public static String SUFFIX_Q = "";
    public static String DEFAULT_R = "";
    public static String PRIMARY_VALUE = "";
    public static String SECONDARY_VALUE = "";
    public static int PORT_T = 10078;
    public static int PORT_U = 10079;
    public static int PORT_V = 10080;
    public static int PORT_W = 10081;
    public static int MODE_X = 1;
    public static int MODE_Y = 2;
    public static int MODE_Z = 3;
    public static String TAG_AA = StringDecoder.decode("");
    public static int MODE_AB = 1;
}
