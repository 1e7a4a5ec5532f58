package com.ironsource.mediationsdk;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The com.ironsource SDK's start: a() is the one instance, a(...) starts the SDK for an app key and its ad units. */
public class C {

    private static final C INSTANCE = new C();

    public String appKey;
    public List<IronSource.AD_UNIT> adUnits = Collections.emptyList();

    public static C a() {
        return INSTANCE;
    }

    public synchronized void a(Context context, String appKey, boolean isDemandOnly, Object listener, IronSource.AD_UNIT... adUnits) {
        this.appKey = appKey;
        this.adUnits = Arrays.asList(adUnits);
    }
}
