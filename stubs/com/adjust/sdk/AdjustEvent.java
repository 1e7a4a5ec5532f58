/*
 * Stand-in for the Adjust SDK's AdjustEvent (outside code; only the members the app calls): an event token with
 * the revenue, its currency and the order id that were set on it.
 */
package com.adjust.sdk;

public class AdjustEvent {

    public final String eventToken;
    public double revenue;
    public String currency;
    public String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
