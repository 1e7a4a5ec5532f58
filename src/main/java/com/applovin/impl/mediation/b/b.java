package com.applovin.impl.mediation.b;

import android.content.Context;

import com.applovin.impl.mediation.a.h;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.e.z;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b
        extends com.applovin.impl.sdk.e.a {
    private static String a_5;
    private final MaxAdFormat c;
    private final Map<String, Object> d_4;
    private final Context e;
    private final a f;

    static {
        try {
            JSONObject extraParam = a(
                    StringResolver.resolve(""),
                    StringResolver.resolve("")
            );

            JSONObject uniqueIdParam =
                    a(
                            StringResolver.resolve(""),
                            StringResolver.resolve("")
                    );

            uniqueIdParam.put(StringResolver.resolve(""), false);
            JSONArray parameters = new JSONArray();

            parameters.put(extraParam);
            parameters.put(uniqueIdParam);

            JSONObject data = new JSONObject();
            data.put(StringResolver.resolve(""), parameters);

            a_5 = data.toString();
        } catch (JSONException e) {
            //Ignore
        }
    }

    public b(MaxAdFormat adFormat, Map<String, Object> extraParams, Context context, l sdk, a callback) {
        super(StringResolver.resolve(""), sdk);
        this.c = adFormat;
        this.d_4 = extraParams;
        this.e = context;
        this.f = callback;
    }

    public static MaxAdFormat a(b signalCollector) {
        return signalCollector.c;
    }

    private static JSONObject a(String signalTypeKey, String libraryType) throws JSONException {
        JSONObject signalParams = new JSONObject();

        signalParams.put(StringResolver.resolve(""), signalTypeKey);
        signalParams.put(StringResolver.resolve(""), libraryType);
        signalParams.put(StringResolver.resolve(""), 30000);
        signalParams.put(StringResolver.resolve(""), 32768);
        signalParams.put(StringResolver.resolve(""), "");

        return signalParams;
    }

    private void a(final h bidAdData, final com.applovin.impl.mediation.a.g.a resultCallback) {
        if (bidAdData.U()) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    b_3.D().collectSignal(
                            c,
                            bidAdData,
                            e,
                            resultCallback
                    );
                }
            });
            return;
        }
        b_3.D().collectSignal(
                c,
                bidAdData,
                e,
                resultCallback
        );
    }

    private void a(JSONArray jsonArray, JSONObject jsonObject)
            throws JSONException, InterruptedException {
        b_2 batch = new b_2(jsonArray.length(), f, this.b_3.A());

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject signalData = jsonArray.getJSONObject(i);
            a(new h(this.d_4, signalData, jsonObject, this.b_3), batch);
        }
        this.b_3.R().a(
                new z(this.b_3, batch),
                o.a.a,
                this.b_3.a(com.applovin.impl.sdk.c.a.k).longValue()
        );
    }


    public static Context b(b signalCollector) {
        return signalCollector.e;
    }

    private void b(String tag, Throwable error) {
        a(StringResolver.resolve("") + tag, error);
        if (f != null) {
            f.a(new JSONArray());
        }
    }

    public static l c(b signalCollector) {
        return signalCollector.b_3;
    }

    /**
     * Interface for signal collection callback
     */
    public interface a {
        void a(JSONArray extraBiddingData);
    }

    /**
     * Signal collection batch handler
     */
    public static class b_2
            implements com.applovin.impl.mediation.a.g.a, Runnable {

        private final Collection<com.applovin.impl.mediation.a.g> e;
        private final a a;
        private final t f;
        private final Object b;
        private final AtomicBoolean d;

        private int c;

        private b_2(int pendingCount, a callback, t logger) {
            this.c = pendingCount;
            this.a = callback;
            this.f = logger;
            b = new Object();
            e = new ArrayList<>(pendingCount);
            d = new AtomicBoolean();
        }

        private void a() {
            Collection<com.applovin.impl.mediation.a.g> signalsToDispatch;

            synchronized (b) {
                signalsToDispatch = new ArrayList<>(e);
            }

            JSONArray mediationInfo = new JSONArray();
            for (com.applovin.impl.mediation.a.g signal : signalsToDispatch) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    com.applovin.impl.mediation.a.f adData = signal.a();

                    jsonObject.put(StringResolver.resolve(""), adData.O());
                    jsonObject.put(StringResolver.resolve(""), adData.N());
                    jsonObject.put(StringResolver.resolve(""), signal.c());
                    jsonObject.put(StringResolver.resolve(""), signal.b());

                    JSONObject errorCallback = new JSONObject();
                    String key;
                    String value;
                    if (StringUtils.isValidString(signal.e())) {
                        key = StringResolver.resolve("");
                        value = signal.e();
                    } else {
                        key = StringResolver.resolve("");
                        value = signal.d();
                    }
                    errorCallback.put(key, value);

                    jsonObject.put(StringResolver.resolve(""), errorCallback);
                    mediationInfo.put(jsonObject);

                    f.b(StringResolver.resolve(""),
                            StringResolver.resolve("") + adData
                                    .toString());
                } catch (JSONException e) {
                    f.b(StringResolver.resolve(""),
                            StringResolver.resolve(""), e);
                }
            }
            a(mediationInfo);
        }

        private void a(JSONArray extraBidding) {
            if (a != null) {
                a.a(extraBidding);
            }
        }

        @Override
        public void a(com.applovin.impl.mediation.a.g adData) {
            boolean allDone;
            synchronized (b) {
                e.add(adData);
                c--;
                allDone = c < 1;
            }
            if (allDone && d.compareAndSet(false, true)) {
                a();
            }
        }

        @Override
        public void run() {
            if (d.compareAndSet(false, true)) {
                a();
            }
        }
    }

    @Override
    public void run() {
        String tag = "";
        try {
            JSONObject response = new JSONObject(
                    b_3.b(com.applovin.impl.sdk.c.d.x, a_5)
            );
            JSONArray jsonArray = JsonUtils.getJSONArray(
                    response,
                    StringResolver.resolve(""),
                    null
            );

            if (null == jsonArray || jsonArray.length() == 0) {
                b(StringResolver.resolve(""), null);
                return;
            }

            a(jsonArray, response);
        } catch (JSONException | InterruptedException e) {
            tag = "";
            b(StringResolver.resolve(tag), e);
        } catch (Throwable e) {
            b(StringResolver.resolve(tag), e);
        }
    }
}
