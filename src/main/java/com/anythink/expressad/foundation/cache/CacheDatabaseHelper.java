package com.anythink.expressad.foundation.cache;

import android.content.Context;

import com.anythink.expressad.foundation.c.e;
import com.anythink.expressad.foundation.db.ExpressDatabaseHelper;

/** The SDK database handed to every DAO; the one instance is db.ExpressDatabaseHelper. */
public interface CacheDatabaseHelper extends e {
    static CacheDatabaseHelper getInstance(Context context) {
        return ExpressDatabaseHelper.getInstance(context);
    }
}
