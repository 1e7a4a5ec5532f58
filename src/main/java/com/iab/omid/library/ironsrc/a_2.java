package com.iab.omid.library.ironsrc;

/** Whether the OM SDK writes its debug log. */
public final class a_2 {
    public static boolean a = false;

    private a_2() {
    }
}
