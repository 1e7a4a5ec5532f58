/*
 * Holds one bid result, converts it to and from JSON, and sends the follow-up notices for it.
 * fromJson rebuilds an instance from a JSON string, returning null on any failure, and toJson
 * writes one back. notifyWin and notifyLossDetailed are synchronized and share the notified flag,
 * so whichever runs first is the only one to act; notifyLoss just forwards with normalLoss true
 * and its own format. Each notice puts prices and reasons into a URL template through the macro
 * fields and hands the result to com.anythink.core.common.g.f, and also tells biddingNotice once
 * before dropping it. notifyDisplay neither checks nor sets the flag.
 */
package com.anythink.core.common.model;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * Cache data class for Bid Response
 */
public final class BidResponse extends com.anythink.core.common.e.l {
    /**
     * Guard shared by notifyWin and notifyLossDetailed; once true, neither does anything again.
     * fromJson reads it and toJson writes it, so a response restored after notification stays
     * notified.
     */
    private boolean notified;

    /**
     * Placeholders replaced inside URL templates. notifyDisplay also reuses lossPriceMacro for the
     * eCPM and lossSourceMacro for the reason.
     */
    private final String lossPriceMacro = StringResolver.resolve("");
    private final String lossSourceMacro = StringResolver.resolve("");
    private final String lossPriceMacro2 = StringResolver.resolve("");
    private final String winPriceMacro = StringResolver.resolve("");

    public String bidId;
    public String sourceId;
    public int format;
    /**
     * Epoch milliseconds checked by isExpired; a value of 0 from a missing key makes the response
     * expired at once.
     */
    public long expireTime;
    public long createTime;
    public String clickNoticeUrl;
    public String clickUrl;
    public String impressionNoticeUrl;
    public String displayUrl;
    public int notifyLossInternal;
    /**
     * When positive, multiplies prices sent to biddingNotice and placed in display URLs and loss
     * URLs. fromJson reads it with optDouble, which gives NaN for a missing key, and NaN > 0 is
     * false, so an absent scale is ignored.
     */
    public double priceScale;
    public String extraData;

    public BidResponse(boolean isSuccess, double price, String token, String winNoticeUrl, String lossNoticeUrl, String error, String errorMsg) {
        super(isSuccess, price, token, winNoticeUrl, lossNoticeUrl, error, errorMsg, ATAdConst.CURRENCY.USD);
    }

    /**
     * Any Throwable from parsing or construction is swallowed and null is returned, so callers
     * must check the result.
     */
    public static BidResponse fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Success is true only for the integer 1, which matches toJson writing isSuccess ? 1 :
            // 0.
            boolean success = jsonObject.optInt(StringResolver.resolve("")) == 1;
            String token = jsonObject.optString(StringResolver.resolve(""));
            // The price stays 0 when its key is absent, because optDouble alone would give NaN.
            double price = 0;
            if (jsonObject.has(StringResolver.resolve(""))) {
                price = jsonObject.optDouble(StringResolver.resolve(""));
            }
            String winNoticeUrl = jsonObject.optString(StringResolver.resolve(""));
            String lossNoticeUrl = jsonObject.optString(StringResolver.resolve(""));
            String error = jsonObject.optString(StringResolver.resolve(""));
            String errorMsg = jsonObject.optString(StringResolver.resolve(""));
            BidResponse response = new BidResponse(success, price, token, winNoticeUrl, lossNoticeUrl, error, errorMsg);
            response.bidId = jsonObject.optString(StringResolver.resolve(""));
            response.sourceId = jsonObject.optString(StringResolver.resolve(""));
            response.format = jsonObject.optInt(StringResolver.resolve(""));
            response.notifyLossInternal = jsonObject.optInt(StringResolver.resolve(""));
            response.createTime = jsonObject.optLong(StringResolver.resolve(""));
            response.expireTime = jsonObject.optLong(StringResolver.resolve(""));
            response.notified = jsonObject.optBoolean(StringResolver.resolve(""));
            response.clickNoticeUrl = jsonObject.optString(StringResolver.resolve(""));
            response.clickUrl = jsonObject.optString(StringResolver.resolve(""));
            response.impressionNoticeUrl = jsonObject.optString(StringResolver.resolve(""));
            response.displayUrl = jsonObject.optString(StringResolver.resolve(""));
            response.priceScale = jsonObject.optDouble(StringResolver.resolve(""));
            if (jsonObject.has(StringResolver.resolve(""))) {
                response.extraData = jsonObject.optString(StringResolver.resolve(""));
            }

            return response;
        } catch (Throwable t) {

        }

        return null;
    }

    /**
     * Type 3 wins over everything else. Otherwise format 8 chooses by whether type is 1, and any
     * other format chooses by normalLoss. For example, format 8 with type 2 takes the non-type-1
     * branch whatever normalLoss is, while format 5 with normalLoss false takes the last constant.
     */
    private String resolveReason(boolean normalLoss, int type) {
        if (type == 3) {
            return StringResolver.resolve("");
        } else {
            if (format == 8) {
                if (type == 1) {
                    return StringResolver.resolve("");
                } else {
                    return StringResolver.resolve("");
                }
            } else {
                if (normalLoss) {
                    return StringResolver.resolve("");
                } else {
                    return StringResolver.resolve("");
                }
            }

        }
    }

    public final synchronized void notifyLoss(double adsourcePrice, int type, d adManager, ad route) {
        notifyLossDetailed(adsourcePrice, true, type, adManager, route, format);
    }

    /**
     * normalLoss matters only outside format 8 and type 3. bidResponseFormat is compared with
     * format only when format is 8, to pick what replaces lossPriceMacro2.
     */
    public final synchronized void notifyLossDetailed(double adsourcePrice, boolean normalLoss, int type, d adManager, ad route, int bidResponseFormat) {
        if (notified) {
            return;
        }

        // The flag is set before any other work, so a later call, including notifyWin, returns at
        // once even if a step below throws.
        notified = true;

        // Replacements go into this local copy, so the stored template keeps its macros.
        String loseNoticeUrl = this.loseNoticeUrl;

        //Loss reason
        String lossReason = resolveReason(normalLoss, type);

        //Loss record
        com.anythink.core.common.i.c.a(adManager, route, adsourcePrice, lossReason);

        // When the reason equals this constant, the loss is only recorded by the call above;
        // neither biddingNotice nor the loss URL is used, yet notified stays true.
        if (!lossReason.equals(StringResolver.resolve(""))) {
            if (biddingNotice != null) {//Single-bidding loss callback
                biddingNotice.notifyBidLoss(lossReason, adsourcePrice);
                biddingNotice = null;
            }

            if (!TextUtils.isEmpty(loseNoticeUrl)) {//Multi-bidder loss callback
                double notifyPrice = adsourcePrice;

                //A price equal to our own price is reported 0.01 higher
                if (adsourcePrice == price) {
                    // A tie with our own price is reported slightly above it; for example, 2.0
                    // against a price of 2.0 becomes 2.01.
                    notifyPrice = adsourcePrice + 0.01d;
                }
                //A set price scale takes priority
                if (priceScale > 0) {
                    // Scaling starts from adsourcePrice, not the bumped value, so the +0.01 is
                    // dropped when a scale is set. For example, a tie at 2.0 with scale 0.5
                    // reports 1.0.
                    notifyPrice = adsourcePrice * priceScale;
                }

                loseNoticeUrl = loseNoticeUrl.replace(lossPriceMacro, String.valueOf(notifyPrice)).replace(lossSourceMacro, lossReason);
                // Only format 8 fills lossPriceMacro2 with a chosen constant; every other format
                // removes the placeholder.
                if (format == 8) {
                    loseNoticeUrl = loseNoticeUrl.replace(lossPriceMacro2, StringResolver.resolve(bidResponseFormat == format ?
                            "" : ""));
                } else {
                    loseNoticeUrl = loseNoticeUrl.replace(lossPriceMacro2, "");
                }
                new com.anythink.core.common.g.f(loseNoticeUrl).a(0, (com.anythink.core.common.g.h) null);
            }
        }
    }

    /**
     * The URL gets the unscaled price, while biddingNotice gets it multiplied by a positive
     * priceScale. For example, price 3.0 with scale 0.8 puts 3.0 in the URL and reports 2.4.
     */
    public final synchronized void notifyWin(ad route, double price) {
        if (notified) {
            return;
        }

        notified = true;

        if (!TextUtils.isEmpty(winNoticeUrl)) {
            String url = winNoticeUrl.replace(winPriceMacro, String.valueOf(price));
            new com.anythink.core.common.g.f(url).a(0, (com.anythink.core.common.g.h) null);
        }

        if (biddingNotice != null) {
            double notifyPrice = price;
            if (priceScale > 0) {
                notifyPrice *= priceScale;
            }
            biddingNotice.notifyBidWin(notifyPrice);
            biddingNotice = null;
        }

        // Results of network firm 66 are cached again
        if (route.c() == 66) {
            // route is dereferenced even when no URL or listener is set, so it must be non-null.
            com.anythink.core.b.h.a().a(route.t(), this);
        }
    }

    /**
     * With sendImp true, impressionNoticeUrl is preferred and displayNoticeUrl is the fallback.
     * With sendImp false, only displayNoticeUrl is used and its reason macro is filled by
     * resolveReason with type 2 and isIM as normalLoss. Nothing is sent when the chosen URL is
     * empty, and repeated calls each send again.
     */
    public final void notifyDisplay(boolean sendImp, double ecpm, boolean isIM) {
        String url;
        if (priceScale > 0) {
            // Scaling happens before the URL is built; for example, 4.0 with scale 0.25 puts 1.0
            // in the URL.
            ecpm *= priceScale;
        }

        if (sendImp) {
            if (!TextUtils.isEmpty(impressionNoticeUrl)) {
                url = impressionNoticeUrl;
            } else {
                url = displayNoticeUrl;
            }

            if (TextUtils.isEmpty(url)) {
                return;
            }
        } else {
            url = displayNoticeUrl;
            if (TextUtils.isEmpty(url)) {
                return;
            }
        }

        String winUrl = url.replace(lossPriceMacro, String.valueOf(ecpm));

        if (!sendImp) {
            String reason = resolveReason(isIM, 2);
            winUrl = winUrl.replace(lossSourceMacro, reason);
        }

        new com.anythink.core.common.g.f(winUrl).a(0, (com.anythink.core.common.g.h) null);
    }

    public final boolean isExpired() {
        // The comparison is strict, so a response whose expireTime equals the current millisecond
        // is not yet expired.
        return expireTime < System.currentTimeMillis();
    }

    public final boolean isNotified() {
        return notified;
    }

    /**
     * A failing put is swallowed and the partly filled object is still serialized. extraData is
     * written only when non-empty, matching the has check in fromJson.
     */
    public final String toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put(StringResolver.resolve(""), token);
            json.put(StringResolver.resolve(""), bidId);
            json.put(StringResolver.resolve(""), price);
            json.put(StringResolver.resolve(""), winNoticeUrl);
            json.put(StringResolver.resolve(""), loseNoticeUrl);
            json.put(StringResolver.resolve(""), sourceId);
            json.put(StringResolver.resolve(""), format);
            json.put(StringResolver.resolve(""), isSuccess ? 1 : 0);
            json.put(StringResolver.resolve(""), notifyLossInternal);
            json.put(StringResolver.resolve(""), errorMsg);
            json.put(StringResolver.resolve(""), createTime);
            json.put(StringResolver.resolve(""), expireTime);
            json.put(StringResolver.resolve(""), notified);
            json.put(StringResolver.resolve(""), clickNoticeUrl);
            json.put(StringResolver.resolve(""), clickUrl);
            json.put(StringResolver.resolve(""), displayNoticeUrl);
            json.put(StringResolver.resolve(""), displayUrl);
            json.put(StringResolver.resolve(""), priceScale);

            if (!TextUtils.isEmpty(extraData)) {
                json.put(StringResolver.resolve(""), extraData);
            }
        } catch (Throwable ignored) {

        }

        return json.toString();
    }

}
