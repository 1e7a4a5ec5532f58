package com.iab.omid.library.applovin;

/**
 * The library's debug switch: with it on, the library logs what it does.
 */
public final class a_2 {
    public static boolean a = false;

    private a_2() {
    }
}
