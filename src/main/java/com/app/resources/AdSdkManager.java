package com.app.resources;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.C;
import com.ironsource.mediationsdk.IronSource;
import com.plugin.AdHandle;
import com.plugin.AdLoadListener;
import com.plugin.ComponentHooks;
import com.plugin.EventReporter;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.tradplus.ads.open.TradPlusSdk;

public class AdSdkManager {
    public static boolean enabled = true;
    public static Context appContext;
    public static int appType;
    public static String channel;
    public static String userId;
    public static boolean debugMode;
    public static ComponentHooks adapter;
    public static SdkInitCallback initCallback;

    public static AdHandle createAdapter(Context context, int type, AdLoadListener clientConfig) {
        if (context == null) {
            return null;
        }
        if (type == 2) {
            return null;
        }
        if (TextUtils.isEmpty(SdkAdapter.firstToken) && TextUtils.isEmpty(SdkAdapter.thirdToken) && TextUtils.isEmpty(SdkAdapter.secondToken)) {
            return null;
        }
        if (!TextUtils.isEmpty(SdkAdapter.firstToken)) {
            SdkAdapter sdkAdapter = new SdkAdapter();
            sdkAdapter.startSecondaryCheck(context, SdkAdapter.firstToken, clientConfig);
            return sdkAdapter;
        }
        if (!TextUtils.isEmpty(SdkAdapter.secondToken)) {
            SdkAdapter sdkAdapter = new SdkAdapter();
            sdkAdapter.startPrimaryCheck(context, SdkAdapter.secondToken, clientConfig);
            return sdkAdapter;
        }
        if (!TextUtils.isEmpty(SdkAdapter.thirdToken)) {
            SdkAdapter sdkAdapter = new SdkAdapter();
            sdkAdapter.startTertiaryCheck(context, SdkAdapter.thirdToken, clientConfig);
            return sdkAdapter;
        }
        return null;
    }

    public static AdHandle getAdapter(int delay, Activity activity, int type, AdLoadListener clientConfig) {
        if (adapter != null) {
            return adapter.obtainHandle(activity, delay, clientConfig);
        } else {
            return createAdapter(activity, type, clientConfig);
        }
    }

    public static Context getContext() {
        return appContext;
    }
    public static void reportAsync(String type, boolean sync) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventReporter.report(getContext(), type, sync, 1);
            }
        }).start();

    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Context context, int type, String user, String cha) {
        appContext = context;
        appType = type;
        userId = user;
        channel = cha;

        TaskScheduler.start();
        DeepLinkHelper.fetchDeferredLink();

        AdConfig.load(appContext);
        AdCache.prepareCache();
    }

    public static void setInitCallback(SdkInitCallback callback) {
        initCallback = callback;
    }

    public static void setEnabled(boolean enabled) {
        AdSdkManager.enabled = enabled;
    }

    public static void notifyActivity(Activity activity) {
        ComponentHooks adapter = AdSdkManager.adapter;
        if (adapter != null) {
            adapter.attachActivity(activity);
        }
    }

    public static synchronized void initAdapter(String packageName, boolean loadFlag) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        if (adapter == null) {
            adapter = SdkLoader.getInstance().load(packageName, loadFlag);
            if (initCallback != null) {
                initCallback.onInitialized();
            }

        }
        ConfigHolder.getInstance().stop();
    }

    public static void initSdks(Context context, String firstToken, String thirdToken, String secondToken) {
        SdkAdapter.firstToken = firstToken;
        SdkAdapter.thirdToken = thirdToken;
        SdkAdapter.secondToken = secondToken;

        try {
            if (!TextUtils.isEmpty(firstToken)) {
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(firstToken)
                        .build();
                MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                    }
                });
            }
            if (!TextUtils.isEmpty(StringResolver.resolve("")) && !TextUtils.isEmpty(secondToken)) {
                TradPlusSdk.initSdk(context, StringResolver.resolve(""));
            }

            AudienceNetworkAds.initialize(context);
            if (!TextUtils.isEmpty(StringResolver.resolve(""))&&!TextUtils.isEmpty(thirdToken)) {
                String userId= StringResolver.resolve("");
                C.a().a(context, userId, false, null, new IronSource.AD_UNIT[]{IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMediationVersion() {
        if (adapter == null) {
            return null;
        }
        return ConfigHolder.getInstance().getConfigValue();
    }

    public interface SdkInitCallback {
        void onInitialized();
    }
}
