/*
 * Defines named keys, each pairing a string name with the Class object of the value stored under
 * it, and exposes both through accessors and a readable toString. The constants are built once at
 * class initialization, and both fields are final, so a key never changes after construction.
 * Unlike the settings in a, a key here carries no default value, only a type token.
 */
package com.applovin.impl.sdk.c;

import com.app.resources.strings.StringDecoder;

import java.util.HashSet;

/**
 * A key name paired with the class of its value.
 */
public class d<T>
{
    public static final d<String>  a = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<Boolean> b = new d<>( StringDecoder.resolve( "" ), Boolean.class );
    public static final d<String>  c = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<Long>    d = new d<>( StringDecoder.resolve( "" ), Long.class );
    public static final d<String>  e = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  f = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  g = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  h = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  i = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  j = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<Boolean> k = new d<>( StringDecoder.resolve( "" ), Boolean.class );
    public static final d<Boolean> l = new d<>( StringDecoder.resolve( "" ), Boolean.class );
    public static final d<Boolean> m = new d<>( StringDecoder.resolve( "" ), Boolean.class );
    public static final d<String>  n = new d<>( StringDecoder.resolve( "" ), String.class );
    /**
     * This constant uses Object.class, so its type token gives no conversion hint beyond Object.
     */
    public static final d<?>       o = new d<>( StringDecoder.resolve( "" ), Object.class );
    /**
     * HashSet.class is the raw class; erasure keeps the token from recording an element type, so
     * this key is typed with raw HashSet.
     */
    public static final d<HashSet> p = new d<>( StringDecoder.resolve( "" ), HashSet.class );
    public static final d<String>  q = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<HashSet> r = new d<>( StringDecoder.resolve( "" ), HashSet.class );
    public static final d<String>  s = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  t = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<HashSet> u = new d<>( StringDecoder.resolve( "" ), HashSet.class );
    public static final d<Integer> v = new d<>( StringDecoder.resolve( "" ), Integer.class );
    public static final d<Boolean> w = new d<>( StringDecoder.resolve( "" ), Boolean.class );
    public static final d<String>  x = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  y = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  z = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  A = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<String>  B = new d<>( StringDecoder.resolve( "" ), String.class );
    public static final d<Boolean> C = new d<>( StringDecoder.resolve( "" ), Boolean.class );

    private final String D;
    private final Class<T> E;

    /**
     * Stores the name and type without checks, so null for either is accepted and later shows up
     * in toString as null.
     */
    public d(String name, Class<T> type)
    {
        this.D = name;
        this.E = type;
    }

    public String a()
    {
        return D;
    }

    /**
     * The returned Class<T> can be passed to Class.cast for a typed read of a stored value.
     */
    public Class<T> b()
    {
        return E;
    }

    @Override
    public String toString()
    {
        // Concatenates decoded fragments around the name, a quote and the class, whose toString
        // gives text such as class java.lang.String, then closes with a brace.
        return StringDecoder.resolve( "" ) + D + "'" +
                StringDecoder.resolve( "" ) + E +
                "}";
    }
}
