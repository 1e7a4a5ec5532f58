/*
 * Extends RequestSender by overriding addCommonParams, so the common parameter set also carries
 * the Android release, the host app's package name, version name and version code, the screen
 * orientation, a fixed empty value and the SDK version, each under a key from StringResolver.
 * After those fields, it checks whether app settings load for the SDK name. If they do, it
 * serializes a JSONObject, encodes the text with CodecUtils and adds the result as one more
 * parameter. An exception in that step is printed, and the parameters already added stay in place.
 */
package com.anythink.expressad.video.module.c;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.net.request.RequestParams;
import com.anythink.expressad.foundation.net.request.RequestSender;
import com.anythink.expressad.foundation.util.CodecUtils;
import com.anythink.expressad.foundation.util.DeviceUtils;
import com.anythink.expressad.out.SdkInfo;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class a extends RequestSender {
    public a(Context context) {
        super(context);
    }

    @Override
    public final void addCommonParams(String requestKey, RequestParams params) {
        // The base class adds its own common parameters first, and the fields below are appended
        // after them.
        super.addCommonParams(requestKey, params);
        params.put(StringResolver.resolve(""), StringResolver.resolve(""));
        params.put(StringResolver.resolve(""), Build.VERSION.RELEASE);
        params.put(StringResolver.resolve(""), DeviceUtils.getPackageName(context));
        params.put(StringResolver.resolve(""), DeviceUtils.getVersionName(context));
        // Version code and orientation are ints, so prefixing an empty string turns each into its
        // decimal text, for example 42 becomes "42".
        params.put(StringResolver.resolve(""), "" + DeviceUtils.getVersionCode(context));
        params.put(StringResolver.resolve(""), "" + DeviceUtils.getOrientation(context));
        params.put(StringResolver.resolve(""), "");
        params.put(StringResolver.resolve(""), SdkInfo.SDK_VERSION);
        SettingsManager.getInstance();
        AppContext.getInstance();
        // The encoded payload is only added when settings exist for the app
        if (SettingsManager.loadAppSettings(AppContext.getSdkName()) != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Each stage stops on empty text: nothing is added if the JSON text is empty or if
                // CodecUtils.encode returns null or an empty string.
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    String aResult = CodecUtils.encode(jsonObject.toString());
                    if (!TextUtils.isEmpty(aResult)) {
                        params.put(StringResolver.resolve(""), aResult);
                    }
                }
            } catch (Exception e) {
                // The exception is caught and printed rather than rethrown, so the method still
                // returns normally with all earlier parameters in place.
                e.printStackTrace();
            }
        }
    }
}
