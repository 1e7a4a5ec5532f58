package com.bytedance.sdk.openadsdk.g.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A bridge method that answers at once. */
public abstract class e<P, R> extends b<P, R> {
    @Nullable
    public abstract R a(@NonNull P params, @NonNull f context) throws Exception;
}
