/*
 * Fills one own offer field by field: each setter assigns one inherited or local field, and
 * setters share names across types, so the compile-time type of the argument picks the field. For
 * example c(30) sets height and c(30L) sets expireSeconds.
 */
package com.anythink.core.common.model;

/**
 * A short-named own offer ({@link NetworkResultB}) as the offer parser fills it, one setter a field of the response,
 * in the response's order.
 */
public final class v extends NetworkResultB {
    private int networkFirmId;
    private int width;
    private int height;
    private int duration;
    private long cacheTime;
    /**
     * The text fields start as empty strings, so a response without them reads as "" and not null;
     * the int and long fields start at 0.
     */
    private String appName = "";
    private String category = "";
    private String vendor = "";
    private String extraV = "";
    private String extraW = "";
    private String extraX = "";

    /**
     * a takes three argument types: an int sets networkFirmId, a long sets cacheTime, and an
     * AdSource sets adSource.
     */
    public void a(int networkFirmId) { this.networkFirmId = networkFirmId; }
    /**
     * f(String) sets offerId while f(int) sets clickType; g, e and b are split by type in the same
     * way.
     */
    public void f(String offerId) { this.offerId = offerId; }
    public void g(String creativeId) { this.creativeId = creativeId; }
    public void s(String title) { this.title = title; }
    public void h(String description) { this.description = description; }
    public void i(String iconUrl) { this.iconUrl = iconUrl; }
    public void e(int width) { this.width = width; }
    public void j(String imageUrl) { this.imageUrl = imageUrl; }
    public void l(String videoUrl) { this.videoUrl = videoUrl; }
    public void c(int height) { this.height = height; }
    public void m(String targetUrl) { this.targetUrl = targetUrl; }
    public void n(String deepLinkUrl) { this.deepLinkUrl = deepLinkUrl; }
    public void o(String clickUrl) { this.clickUrl = clickUrl; }
    /**
     * The long overload: passing an int literal here calls c(int) and sets the height instead.
     */
    public void c(long expireSeconds) { this.expireSeconds = expireSeconds; }
    public void y(String requestId) { this.requestId = requestId; }
    public void z(String packageName) { this.packageName = packageName; }
    public void p(String appName) { this.appName = appName; }
    public void d(int duration) { this.duration = duration; }
    public void r(String category) { this.category = category; }
    public void q(String vendor) { this.vendor = vendor; }
    public void f(int clickType) { this.clickType = clickType; }
    public void a(long cacheTime) { this.cacheTime = cacheTime; }
    public void t(String fallbackUrl) { this.fallbackUrl = fallbackUrl; }
    public void g(int format) { this.format = format; }
    public void A(String trackingUrl) { this.trackingUrl = trackingUrl; }
    public void B(String deepTrackingUrl) { this.deepTrackingUrl = deepTrackingUrl; }
    /**
     * b(100L) records the load time, while b(100) sets the type.
     */
    public void b(long loadTime) { this.loadTime = loadTime; }
    public void b(int type) { this.type = type; }
    public void e(String fallbackTrackingUrl) { this.fallbackTrackingUrl = fallbackTrackingUrl; }
    public void C(String directUrl) { this.directUrl = directUrl; }
    public void u(String tag) { this.tag = tag; }
    public void v(String extra) { this.extraV = extra; }
    public void w(String extra) { this.extraW = extra; }
    public void x(String extra) { this.extraX = extra; }
    public void a(AdSource adSource) { this.adSource = adSource; }
}
