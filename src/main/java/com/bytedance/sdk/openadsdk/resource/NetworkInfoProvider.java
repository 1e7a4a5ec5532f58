/*
 * Supplies device, app and SDK details to the network library through NetworkInfoApi. Values come
 * from the SDK, the Android Context, cross-process storage, resolved strings and fixed numbers.
 * getNetworkTypes chooses a list of network type names from a settings override or, when there is
 * none, from the current connection type. saveInfo and getSharedString write and read
 * cross-process storage under the same platform namespace, so values saved by one are visible to
 * the other.
 */
package com.bytedance.sdk.openadsdk.resource;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.config.NetworkInfoApi;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.multipro.storage.CrossProcessDataClient;
import com.bytedance.sdk.openadsdk.utils.AppUtils;

import java.util.Map;
import java.util.Set;

public class NetworkInfoProvider implements NetworkInfoApi {

  /**
   * The namespace passed to every CrossProcessDataClient call. It is public and not final, so
   * reassigning it redirects both saves and reads.
   */
  public String platform = StringResolver.resolve("");

  private Context context;

  public NetworkInfoProvider(Context context) {
    this.context = context;
  }

  @Override
  public String[] getNetworkTypes() {
    String[] dynamicNetworkTypes = {
        StringResolver.resolve(""), StringResolver.resolve("")};
    String tempNetworkTypes = SdkManager.getSettings().getNetworkTypeSetting();
    if (!TextUtils.isEmpty(tempNetworkTypes)) {
      if (StringResolver.resolve("").equals(tempNetworkTypes)) {
        dynamicNetworkTypes = new String[]{StringResolver.resolve("")};
      } else if (StringResolver.resolve("").equals(tempNetworkTypes)) {
        dynamicNetworkTypes = new String[]{StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve("")};
      }
    } else {
      int network = AppUtils.getNetworkType();
      if (network == 2) {
        dynamicNetworkTypes = new String[]{StringResolver.resolve("")};
      } else if (network == 1) {
        dynamicNetworkTypes = new String[]{StringResolver.resolve("")};
      }
    }
    return dynamicNetworkTypes;
  }

  @Override
  public int getSdkVersion() {
    // Integer.parseInt throws NumberFormatException if the resolved text is not a decimal integer,
    // and nothing here catches it.
    return Integer.parseInt(StringResolver.resolve(""));
  }

  @Override
  public int getSdkInt() {
    return 3503;
  }

  @Override
  public String getAndroidId() {
    return AppInfo.getDeviceId(context);
  }

  @Override
  public String getPackageName() {
    return StringResolver.resolve("");
  }

  @Override
  public String getAppName() {
    return StringResolver.resolve("");
  }

  /**
   * Only Integer, Long, Float, Boolean and String values are stored; others, such as Double, and
   * null values are skipped. A thrown error silently stops the remaining entries. The context
   * argument is unused.
   */
  @Override
  public void saveInfo(Context context, Map<String, ?> info) {
    if (info != null) {
      try {
        Set<? extends Map.Entry<String, ?>> entries = info
            .entrySet();
        for (Map.Entry<String, ?> entry : entries) {
          Object val = entry.getValue();
          if (Integer.class.isInstance(val)) {
            CrossProcessDataClient.putInt(platform,
                entry.getKey(), (Integer) val);
          } else if (Long.class.isInstance(val)) {
            CrossProcessDataClient.putLong(platform,
                entry.getKey(), (Long) val);
          } else if (Float.class.isInstance(val)) {
            CrossProcessDataClient.putFloat(platform,
                entry.getKey(), (Float) val);
          } else if (Boolean.class.isInstance(val)) {
            CrossProcessDataClient.putBoolean(platform,
                entry.getKey(), (Boolean) val);
          } else if (String.class.isInstance(val)) {
            CrossProcessDataClient.putString(platform,
                entry.getKey(), (String) val);
          }
        }
      } catch (Throwable ignored) {
      }
    }
  }

  @Override
  public String getSharedString(Context context,
      String key, String defaultVal) {
    // The context argument is unused, and the read uses the same namespace that saveInfo writes
    // to.
    return CrossProcessDataClient.getString(platform, key,
        defaultVal);
  }

  @Override
  public Address getLocation(Context context) {
    // Always null, so no location is ever provided.
    return null;
  }

  @Override
  public int getAppId() {
    // The Linux uid of the app, taken from ApplicationInfo.
    return context.getApplicationInfo().uid;
  }

  @Override
  public String getAppTeam() {
    // The host's real package name, unlike getPackageName, which returns a resolved string.
    return context.getPackageName();
  }

  @Override
  public int getAppVersion() {
    try {
      // Any lookup failure, such as the package not being found, yields 0.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public String getVersion() {
    // Derived from getSdkInt, so it returns "3503".
    return String.valueOf(getSdkInt());
  }

  // the config sync asks the ad server (the app setting ad_server_url)
  @Override
  public String[] getUrls() {
    // Always exactly one endpoint: the fixed path appended directly to the server URL.
    return new String[]{SdkManager.getServerUrl() + "/sdk/net_config"};
  }

}
