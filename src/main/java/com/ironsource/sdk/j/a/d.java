package com.ironsource.sdk.j.a;

/** What the controller reports for a rewarded video. */
public interface d extends a {
    void a(String unitId, int credits);

    void a(String unitId, String reason);

    void b(String unitId);
}
