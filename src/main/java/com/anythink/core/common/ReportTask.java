/*
 * Builds and sends report event 11. It describes the placement and request, the flag, the time
 * from load start to now and the count, plus a JSON array of the candidate order. Candidates of
 * format 67 are left out. A JSON failure drops only that candidate.
 */
package com.anythink.core.common;

import com.anythink.core.c.d;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.report.a;
import com.anythink.core.common.util.e;
import com.app.resources.StringResolver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportTask implements Runnable {

    public final BaseAdLoader loader;
    public final String requestId;
    public final d placementConfig;
    public final int biddingFlag;
    public final long loadStartTime;
    public final int count;
    public final List adList;

    public ReportTask(BaseAdLoader loader,
               String requestId,
               d placementConfig,
               int biddingFlag,
               long loadStartTime,
               int count,
               List adList) {
        this.loader = loader;
        this.requestId = requestId;
        this.placementConfig = placementConfig;
        this.biddingFlag = biddingFlag;
        this.loadStartTime = loadStartTime;
        this.count = count;
        this.adList = adList;
    }

    @Override
    public final void run() {
        e.d(
                BaseAdLoader.getTag(loader),
                StringResolver.resolve("")
        );

        JSONArray adsJson = new JSONArray();

        com.anythink.core.common.e.d info = new com.anythink.core.common.model.AdInfo();
        info.u(loader.placementId);
        info.v(requestId);
        info.w(String.valueOf(placementConfig.M()));
        info.t(placementConfig.J());
        info.r(biddingFlag);
        info.f(loadStartTime);
        // Start and end times together give the span covered by the report.
        info.g(System.currentTimeMillis());
        info.A(placementConfig.D());
        info.t(placementConfig.T());
        info.z(count);

        // pos counts skipped entries too. Example: for [A, format 67, C], A is sent with 0 and C
        // with 2.
        for (int pos = 0, size = adList.size(); pos < size; ++pos) {
            ad candidate = (ad) adList.get(pos);

            if (candidate.c() == 67) {
                continue;
            }

            e.d(
                    BaseAdLoader.getTag(loader),
                    StringResolver.resolve("") + pos +
                            StringResolver.resolve("") + candidate.E()
            );

            try {
                int score = candidate.a();

                // A candidate whose a() is -1 is sent with index -1 instead of its position.
                int sendIndex = (score != -1) ? pos : -1;

                int ecpm = candidate.o();

                JSONObject offerObj = new JSONObject();
                offerObj.put(StringResolver.resolve(""), sendIndex);
                offerObj.put(StringResolver.resolve(""), ecpm);
                offerObj.put(StringResolver.resolve(""), candidate.t());
                offerObj.put(StringResolver.resolve(""), candidate.P());

                String cpmString = candidate.M()
                        ? String.valueOf(candidate.x())
                        : StringResolver.resolve("");
                offerObj.put(StringResolver.resolve(""), cpmString);

                offerObj.put(StringResolver.resolve(""), String.valueOf(candidate.c()));

                // A null N() sends a null value for this field.
                String priority = (candidate.N() != null)
                        ? candidate.N().g
                        : null;
                offerObj.put(StringResolver.resolve(""), priority);

                offerObj.put(StringResolver.resolve(""), candidate.O());
                offerObj.put(StringResolver.resolve(""), candidate.z());

                adsJson.put(offerObj);
            } catch (Exception ex) {
            }
        }

        info.r(adsJson.toString());

        a.a(loader.context).a(11, info);
    }
}
