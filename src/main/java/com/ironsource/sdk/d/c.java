package com.ironsource.sdk.d;

import android.app.Activity;

/** Activity pause and resume as the SDK sees them. */
public interface c {
    void d(Activity activity);

    void e(Activity activity);
}
