package com.anythink.core.common.c;

import android.content.Context;

import com.anythink.core.common.cache2.BaseDatabaseHelper;

/**
 * Short-named twin of {@link BaseDatabaseHelper}, the type that the short-named stores take.
 */
public abstract class b extends BaseDatabaseHelper {

    public b(Context context) {
        super(context);
    }
}
