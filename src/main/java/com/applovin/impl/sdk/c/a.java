/*
 * Declares typed setting constants, each built by b.a from a key string and a default value whose
 * Java type fixes the setting's type parameter. The fields are created when the class is
 * initialized, which c triggers by loading this class with Class.forName before it reads persisted
 * values. When c handles one of these settings, it returns the default if nothing is held in
 * memory, and it picks the JSON reader from the default's type: a Boolean default is read with
 * getBoolean, a Long default with getLong.
 */
package com.applovin.impl.sdk.c;

import com.app.resources.strings.StringDecoder;

import java.util.concurrent.TimeUnit;

/**
 * Setting keys together with their default values.
 */
public class a<T>
        extends b<T> {

    public static final b<String> a = b.a( StringDecoder.resolve( "" ), "" );

    /**
     * Durations are kept as milliseconds: TimeUnit.SECONDS.toMillis(5) yields 5000. toMillis
     * already returns long, so the cast changes nothing, and the boxed Long default makes c read
     * incoming values with getLong.
     */
    public static final b<Long> b_4 = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 5 ) );

    public static final b<String> c = b.a( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) );

    public static final b<String> d = b.a( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) );

    public static final b<Long> e = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 2 ) );

    public static final b<Long> f = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 5 ) );

    public static final b<Long> g = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 7 ) );

    public static final b<Boolean> h = b.a( StringDecoder.resolve( "" ), true );

    public static final b<String> i = b.a( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) );

    public static final b<Boolean> j = b.a( StringDecoder.resolve( "" ), false );

    /**
     * Thirty seconds gives 30000 ms, and m and n share this default.
     */
    public static final b<Long> k = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 30 ) );

    public static final b<Long> l = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 10 ) );

    public static final b<Long> m = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 30 ) );

    public static final b<Long> n = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 30 ) );

    public static final b<String> o = b.a( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) );

    public static final b<Long> p = b.a( StringDecoder.resolve( "" ), 0L );

    public static final b<Boolean> q = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> r = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> s = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> t = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> u = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> v = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> w = b.a( StringDecoder.resolve( "" ), false );

    /**
     * A bare 600L with no TimeUnit call is still a Long, so c reads it with getLong; this code
     * does not fix its unit.
     */
    public static final b<Long> x = b.a( StringDecoder.resolve( "" ), 600L );

    public static final b<Long> y = b.a( StringDecoder.resolve( "" ), 500L );

    /**
     * The int literal boxes to Integer, so c reads this setting with getInt. A JSON value that
     * cannot be coerced to int raises JSONException, which c logs and skips, so any earlier
     * in-memory value stays, otherwise this default is returned.
     */
    public static final b<Integer> z = b.a( StringDecoder.resolve( "" ), 5 );

    public static final b<Long> A = b.a( StringDecoder.resolve( "" ), 502L );

    public static final b<Long> B = b.a( StringDecoder.resolve( "" ), ( long ) TimeUnit.SECONDS.toMillis( 2 ) );

    public static final b<Boolean> C = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> D = b.a( StringDecoder.resolve( "" ), false );

    /**
     * TimeUnit.HOURS.toMillis(4) returns 14400000 as a long directly, so this line needs no cast.
     */
    public static final b<Long> E = b.a( StringDecoder.resolve( "" ), TimeUnit.HOURS.toMillis( 4 ) );

    public static final b<Boolean> F = b.a( StringDecoder.resolve( "" ), false );

    /**
     * The negative default is returned unchanged by c whenever no value for this setting is held
     * in memory.
     */
    public static final b<Long> G = b.a( StringDecoder.resolve( "" ), -1L );

    public static final b<Long> H = b.a( StringDecoder.resolve( "" ), -1L );

    public static final b<Boolean> I = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Long> J = b.a( StringDecoder.resolve( "" ), TimeUnit.SECONDS.toMillis( 1 ) );

    public static final b<Boolean> K = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Integer> L = b.a( StringDecoder.resolve( "" ), 2 );

    public static final b<Boolean> M = b.a( StringDecoder.resolve( "" ), true );

    public static final b<String> N = b.a( StringDecoder.resolve( "" ), "" );

    public static final b<String> O = b.a( StringDecoder.resolve( "" ), "" );

    public static final b<Integer> P = b.a( StringDecoder.resolve( "" ), -1 );

    public static final b<String> Q = b.a( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) );

    public static final b<Boolean> R = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> S = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> T = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> U = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> V = b.a( StringDecoder.resolve( "" ), true );

    public static final b<Boolean> W = b.a( StringDecoder.resolve( "" ), false );

    public static final b<Boolean> X = b.a( StringDecoder.resolve( "" ), false );

    /**
     * Passes null for both arguments of b's constructor, so an instance made here carries nothing
     * of its own; the usable settings are the static fields above.
     */
    protected a() {
        super( null, null );
    }
}
