package com.anythink.expressad.foundation.d;

/** A counted campaign row of c.j: key (campaign id), click id, campaign md, type, time, count. */
public class j {
    protected String campaignId;
    protected String clickId;
    protected String campaignMd;
    protected int type;
    protected long time;
    protected int count;

    public final String a() {
        return campaignId;
    }

    public final String b() {
        return clickId;
    }

    public final String c() {
        return campaignMd;
    }

    public final int d() {
        return type;
    }

    public final long e() {
        return time;
    }

    public final int g() {
        return count;
    }
}
