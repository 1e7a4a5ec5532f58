/*
 * Holds shared constants: string keys set once when the class initializes via
 * StringResolver.resolve, plus integer codes and flags, grouped into nested static classes.
 * Nothing here has behavior; other code only reads these values. Every nested class except f_2
 * shares its simple name with a field of f. In an expression, Java resolves a qualified name such
 * as f.g to the field, so members of those nested classes are reached by importing the nested
 * class itself.
 */
package com.anythink.core.common.b;

import com.app.resources.StringResolver;

public final class f {
  /**
   * The int and boolean fields with literal values are compile-time constants that the compiler
   * copies into calling classes, so a changed value takes effect only where callers are
   * recompiled.
   */
  public static final int g = -1;
  public static final int c = 0;
  public static final int h = -2;
  public static final int b = 5;
  public static final int l = 1;
  /**
   * Resolved strings are final but not compile-time constants, so callers read them at run time
   * instead of inlining them.
   */
  public static final String a = StringResolver.resolve("");
  public static final String e = StringResolver.resolve("");
  /**
   * The values -4444444, -3333333 (j) and -2222222 (k) are distinct from each other and from the
   * small codes -2 to 5 above.
   */
  public static final int i = -4444444;
  public static final String f = StringResolver.resolve("");
  public static final String m = StringResolver.resolve("");
  public static final String n = StringResolver.resolve("");
  public static final String q = StringResolver.resolve("");
  public static final String r = StringResolver.resolve("");
  public static final String s = StringResolver.resolve("");
  public static final String t = StringResolver.resolve("");
  public static final String u = StringResolver.resolve("");
  public static final String v = StringResolver.resolve("");
  public static final String w = StringResolver.resolve("");
  public static final String x = StringResolver.resolve("");
  public static final String o = StringResolver.resolve("");
  public static final String p = StringResolver.resolve("");
  public static final String y = StringResolver.resolve("");
  public static final int j = -3333333;
  public static final String z = StringResolver.resolve("");
  public static final int k = -2222222;
  /**
   * Because this is a false compile-time constant, the compiler may drop code guarded by it
   * entirely.
   */
  public static final boolean d = false;

  public static final class b {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    /**
     * Unlike its neighbors, d is not final and can be reassigned at run time.
     */
    public static String d = StringResolver.resolve("");
    public static final int c = 0;
    public static final String e = StringResolver.resolve("");
    public static final String f = StringResolver.resolve("");
    public static final String g = StringResolver.resolve("");
    public static final String h = StringResolver.resolve("");
    public static final String i = StringResolver.resolve("");
    public static final String j = StringResolver.resolve("");
    public static final String k = StringResolver.resolve("");
    public static final String l = StringResolver.resolve("");
    public static final String m = StringResolver.resolve("");
    /**
     * n is null rather than a resolved string, so any caller using it as a key or in a comparison
     * must cope with null.
     */
    public static final String n = null;
    public static final String o = StringResolver.resolve("");
    public static final String p = StringResolver.resolve("");
    public static final String q = StringResolver.resolve("");
    public static final String r = StringResolver.resolve("");
    public static final String s = StringResolver.resolve("");
    public static final String t = StringResolver.resolve("");
    public static final String u = StringResolver.resolve("");
    public static final String v = StringResolver.resolve("");
    public static final String w = StringResolver.resolve("");
    public static final String x = StringResolver.resolve("");
    public static final String y = StringResolver.resolve("");
    public static final String z = StringResolver.resolve("");
    public static final String A = StringResolver.resolve("");
  }

  public static final class l {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    public static final String c = StringResolver.resolve("");
    public static final String d = StringResolver.resolve("");
    public static final String e = StringResolver.resolve("");
    public static final String f = StringResolver.resolve("");
    public static final String g = StringResolver.resolve("");
    public static final String h = StringResolver.resolve("");
    public static final String i = StringResolver.resolve("");
    public static final String j = StringResolver.resolve("");
    public static final String k = StringResolver.resolve("");
    public static final String l = StringResolver.resolve("");
    public static final String m = StringResolver.resolve("");
    public static final String n = StringResolver.resolve("");
  }

  public static final class k {
    public static final int a = 1;
    public static final int b = 2;
  }

  public static final class g {
    /**
     * The values -1, 5 and 9 repeat the top-level g (-1) and b (5) and add 9.
     */
    public static final int a = -1;
    public static final int b = 5;
    public static final int c = 9;
  }

  /**
   * f_2 is the only nested class whose name no field of f shares, so an expression such as f.f_2.a
   * reaches it directly.
   */
  public static final class f_2 {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    public static final String c = StringResolver.resolve("");
    public static final String d = StringResolver.resolve("");
    public static final String e = StringResolver.resolve("");
  }

  public static final class m {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
  }

  /**
   * Every field here is static but not final, so each resolved string can be overwritten at run
   * time and readers see the current value.
   */
  public static final class h {
    public static String a = StringResolver.resolve("");
    public static String b = StringResolver.resolve("");
    public static String c = StringResolver.resolve("");
    public static String d = StringResolver.resolve("");
    public static String e = StringResolver.resolve("");
    public static String f = StringResolver.resolve("");
    public static String g = StringResolver.resolve("");
    public static String h = StringResolver.resolve("");
    public static String i = StringResolver.resolve("");
    public static String j = StringResolver.resolve("");
    public static String k = StringResolver.resolve("");
    public static String l = StringResolver.resolve("");
    public static String m = StringResolver.resolve("");
    public static String n = StringResolver.resolve("");
    public static String o = StringResolver.resolve("");
    public static String p = StringResolver.resolve("");
    public static String q = StringResolver.resolve("");
    public static String r = StringResolver.resolve("");
    public static String s = StringResolver.resolve("");
    public static String t = StringResolver.resolve("");
  }

  public static final class d {
    /**
     * 7200000 is 2 × 60 × 60 × 1000, which is two hours if the value is read as milliseconds.
     */
    public static final long a = 7200000L;
  }

  public static final class e {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    public static final String c = StringResolver.resolve("");
    public static final String d = StringResolver.resolve("");
    public static final String e = StringResolver.resolve("");
  }

  public static final class j {
    public static final String a = StringResolver.resolve("");
    public static final String b = StringResolver.resolve("");
    public static final String c = StringResolver.resolve("");
    public static final String d = StringResolver.resolve("");
    public static final String e = StringResolver.resolve("");
    public static final String f = StringResolver.resolve("");
  }

  public static final class a {
    /**
     * Ten consecutive codes from 0 to 9, assigned to a through j in order.
     */
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
    public static final int h = 7;
    public static final int i = 8;
    public static final int j = 9;
  }

  public static final class c {
    /**
     * These fields are not final, so they are not inlined and can be reassigned at run time; they
     * start at 1 and 2.
     */
    public static int a = 1;
    public static int b = 2;
  }

  public static final class i {
    /**
     * Four codes that are not in sequence (66, 41, 42, 67), each a compile-time constant copied
     * into callers.
     */
    public static final int a = 66;
    public static final int b = 41;
    public static final int c = 42;
    public static final int d = 67;
  }
}
