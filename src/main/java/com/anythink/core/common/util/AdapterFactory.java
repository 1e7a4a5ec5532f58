/*
 * Builds adapter objects by reflection, either from the class returned by a candidate's h() or
 * from a fully qualified class name. The no-argument constructor is made accessible first, so
 * private constructors also work. createAdapter turns any failure into a printed stack trace and a
 * null result, while createAdapterByName lets reflection exceptions reach its caller.
 */
package com.anythink.core.common.util;

import android.util.Log;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.ad;
import com.app.resources.StringResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AdapterFactory {
    public static AdapterFactory instance = new AdapterFactory();

    public static ATBaseAdAdapter createAdapter(AdCandidate adCandidate) {
        try {
            // The cast requires an ad instance; a ClassCastException is caught below and gives
            // null.
            return instantiateAdapter(((ad) adCandidate).h());
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ATBaseAdAdapter instantiateAdapter(Class<? extends com.anythink.core.common.b.b> baseAdapterClass) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (baseAdapterClass == null) {
            Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        Constructor<? extends com.anythink.core.common.b.b> constructor = baseAdapterClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (ATBaseAdAdapter) constructor.newInstance();
    }

    public static ATBaseAdAdapter createAdapterByName(String resolve) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (resolve != null) {
            // asSubclass throws ClassCastException when the named class does not extend
            // ATBaseAdAdapter.
            Class<? extends ATBaseAdAdapter> asSubclass = Class.forName(resolve).asSubclass(ATBaseAdAdapter.class);
            if (asSubclass == null) {
                Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
            }
            Constructor declaredConstructor = asSubclass.getDeclaredConstructor(new Class[0]);
            declaredConstructor.setAccessible(true);
            return (ATBaseAdAdapter) declaredConstructor.newInstance(new Object[0]);
        }
        return null;
    }
}
