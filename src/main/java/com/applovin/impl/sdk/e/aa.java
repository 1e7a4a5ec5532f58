/*
 * Reports the outcome of a reward validation request for one ad to an AppLovinAdRewardListener and
 * records that outcome on the ad. The base task calls a(int) on an HTTP failure or a(c) with the
 * parsed server result, each firing exactly one listener callback and storing a result on the ad,
 * unless b() tells it to skip response handling.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class aa extends ab
{
    /**
     * The ad being validated; every callback and stored result refers to it.
     */
    private final com.applovin.impl.sdk.ad.e a;
    private final AppLovinAdRewardListener c_4;

    public aa(final com.applovin.impl.sdk.ad.e ad, final AppLovinAdRewardListener listener, final l sdk)
    {
        super(StringResolver.resolve(""), sdk);

        this.a = ad;
        this.c_4 = listener;
    }

    @Override
    public String a()
    {
        return StringResolver.resolve("");
    }

    @Override
    public void a(final int errorCode)
    {
        super.a(errorCode);

        // Client errors (4xx) count as a rejected reward
        String result = StringResolver.resolve("");

        // Example: 404 lies in 400..499 and is reported as a rejected reward with no parameters,
        // while 500 or a negative code goes to validationRequestFailed with the code unchanged.
        if (errorCode >= 400 && errorCode < 500)
        {
            c_4.userRewardRejected(a, Collections.<String, String>emptyMap());
            result = StringResolver.resolve("");
        }
        else
        {
            c_4.validationRequestFailed(a, errorCode);
        }

        // Store the result on the ad
        a.a(com.applovin.impl.sdk.b.c.a(result));
    }

    @Override
    public void a(final com.applovin.impl.sdk.b.c result)
    {
        // Store on the ad
        a.a(result);

        // Parse the info into an error (if anything) and dispatch the callback
        String responseCode = result.b();

        Map<String, String> params = result.a();

        // The code is matched against three known codes in order; any other value is reported as a
        // failed validation with the fixed code -400.
        if (responseCode.equals(StringResolver.resolve("")))
        {
            c_4.userRewardVerified(a, params);
        }
        else if (responseCode.equals(StringResolver.resolve("")))
        {
            c_4.userOverQuota(a, params);
        }
        else if (responseCode.equals(StringResolver.resolve("")))
        {
            c_4.userRewardRejected(a, params);
        }
        else
        {
            c_4.validationRequestFailed(a, -400);
        }
    }

    @Override
    public void a(final JSONObject body)
    {
        // Add in ad zone
        JsonUtils.putString(body, StringResolver.resolve(""), a.getAdZone().a());

        // Always add the CL code, with a fallback when none was specified
        final String clCode = a.getClCode();
        JsonUtils.putString(body, StringResolver.resolve(""), (StringUtils.isValidString(clCode)) ? clCode : StringResolver.resolve(""));
    }

    @Override
    public boolean b()
    {
        // When the ad returns true, the base task only logs the response and none of the callbacks
        // here run.
        return a.aA();
    }
}
