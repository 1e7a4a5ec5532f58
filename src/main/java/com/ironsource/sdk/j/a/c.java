package com.ironsource.sdk.j.a;

/** What the controller reports for an interstitial. */
public interface c extends a {
    void b(String unitId, int amount);

    void c(String unitId);

    void b(String unitId, String reason);

    void d(String unitId);

    void c(String unitId, String reason);
}
