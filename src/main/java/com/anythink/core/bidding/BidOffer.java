/*
 * Parses a JSON price string into an offer with priority, unit id, price and currency, and lets
 * offers be sorted by priority. The setters are private and parse fills only price, so ecpm and
 * cpm stay 0 unless the public fields are assigned directly.
 */
package com.anythink.core.bidding;

import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

public final class BidOffer implements Comparable {

    public double ecpm;
    public double cpm;
    public double price;
    public String currency;

    public int priority;
    public String unitId;

    /**
     * Any failure while parsing, such as malformed JSON, is caught and turned into a null result,
     * so callers must check for null.
     */
    public static BidOffer parse(String priceInfo) {
        BidOffer bidOffer;
        try {
            JSONObject jsonObject = new JSONObject(priceInfo);
            bidOffer = new BidOffer();
            bidOffer.priority = jsonObject.optInt(StringDecoder.resolve(""));
            bidOffer.unitId = jsonObject.optString(StringDecoder.resolve(""));
            // Checking has first turns a missing price into 0.0 rather than the NaN that optDouble
            // returns for an absent key.
            if (jsonObject.has(StringDecoder.resolve(""))) {
                bidOffer.setPrice(jsonObject.optDouble(StringDecoder.resolve("")));
            } else {
                bidOffer.setPrice(0.0);
            }
            bidOffer.currency = jsonObject.optString(StringDecoder.resolve(""));
        } catch (Throwable tr) {
            bidOffer = null;
        }
        return bidOffer;
    }

    /**
     * Returns -1 when this priority is lower and 1 otherwise, so sorting puts lower priority
     * values first; for example, priorities 3 and 1 sort as 1, 3.
     */
    private int comparePriority(BidOffer paramItem) {
        if (priority < paramItem.priority) {
            return -1;
        } else {
            return 1;
        }
    }

    private void setPrice(double price) {
        this.price = price;
    }

    private void setEcpm(double mECPM) {
        this.ecpm = mECPM;
    }

    private void setCpm(double mCPM) {
        this.cpm = mCPM;
    }

    public boolean isEcpmEmpty() {
        return ecpm == 0;
    }

    public boolean isCpmEmpty() {
        return cpm == 0;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getCpm() {
        return cpm;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int compareTo(Object o) {
        BidOffer paramItem = (BidOffer) o;
        return this.comparePriority(paramItem);
    }

}
