package com.ironsource.sdk.j.a;

/** What the controller reports for a banner. */
public interface b extends a {
    void a(String unitId, com.ironsource.sdk.c.a banner);

    void d(String unitId, String reason);
}
