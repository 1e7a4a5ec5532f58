/*
 * Holds one own offer's settings as a map of texts keyed by single letters, plus a few ints and
 * longs set one by one. Each text setter writes under the key that matches its own name, so f("x")
 * and a later j() use separate entries, and only j() and r() read them back. The ad source
 * settings object is compared by identity against a given header, and the strategy's b overload is
 * reached through a cast.
 */
package com.anythink.core.common.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An own offer of a placement strategy ({@link h}): its texts by key letter, its header (the offer's ad source
 * settings) and its counts.
 */
public class p extends h {

    public int J;
    public long K;
    /**
     * Keys are the one-letter names of the setters; a setter called twice keeps only the last
     * value, and a null value is stored as null, so the getter cannot tell it from a key never
     * set.
     */
    private final Map<String, String> texts = new HashMap<>();
    private long lastFillTime;
    private String cachedHeader;
    private int a;
    private int c;
    private int d;

    /**
     * Each of these setters is a plain put into texts under its own letter; there is no check on
     * the value.
     */
    public void f(String value) {
        texts.put("f", value);
    }

    public void g(String value) {
        texts.put("g", value);
    }

    public void h(String value) {
        texts.put("h", value);
    }

    public void s(String value) {
        texts.put("s", value);
    }

    public void i(String value) {
        texts.put("i", value);
    }

    public void j(String value) {
        texts.put("j", value);
    }

    public void k(String value) {
        texts.put("k", value);
    }

    public void l(String value) {
        texts.put("l", value);
    }

    public void m(String value) {
        texts.put("m", value);
    }

    public void n(String value) {
        texts.put("n", value);
    }

    public void o(String value) {
        texts.put("o", value);
    }

    public void p(String value) {
        texts.put("p", value);
    }

    public void q(String value) {
        texts.put("q", value);
    }

    public void r(String value) {
        texts.put("r", value);
    }

    public void B(String value) {
        texts.put("B", value);
    }

    public void C(String value) {
        texts.put("C", value);
    }

    public void D(String value) {
        texts.put("D", value);
    }

    public void E(String value) {
        texts.put("E", value);
    }

    public void F(String value) {
        texts.put("F", value);
    }

    public void G(String value) {
        texts.put("G", value);
    }

    public void H(String value) {
        texts.put("H", value);
    }

    public void I(String value) {
        texts.put("I", value);
    }

    public void J(String value) {
        texts.put("J", value);
    }

    public void K(String value) {
        texts.put("K", value);
    }

    public void b(String value) {
        texts.put("b", value);
    }

    public void y(String value) {
        texts.put("y", value);
    }

    public void z(String value) {
        texts.put("z", value);
    }

    public void A(String value) {
        texts.put("A", value);
    }

    public void u(String value) {
        texts.put("u", value);
    }

    public void v(String value) {
        texts.put("v", value);
    }

    public void w(String value) {
        texts.put("w", value);
    }

    public void x(String value) {
        texts.put("x", value);
    }

    /** The unit id. */
    public String j() {
        // Returns null until j(String) has been called, since nothing else writes the "j" key.
        return texts.get("j");
    }

    /** Whether the unit config belongs to another header than the given one. */
    public boolean a(r current) {
        // Compares references, not contents: two equal but distinct header objects count as
        // different, and when either side is null the result is false, so an offer without a
        // config never reports a mismatch.
        return config != null && current != null && config != current;
    }

    public void a(long lastFillTime) {
        this.lastFillTime = lastFillTime;
    }

    public void a(String cachedHeader) {
        this.cachedHeader = cachedHeader;
    }

    public void a(int value) {
        a = value;
    }

    public void c(int value) {
        c = value;
    }

    /** The offer type. */
    @Override
    public int c() {
        // Returns whatever c(int) last stored, or 0 when it was never called.
        return c;
    }

    /** The main image. */
    @Override
    public String r() {
        // Null until r(String) has stored the "r" text.
        return texts.get("r");
    }

    @Override
    public List b(j baseConfig) {
        // The argument must be a BaseConfig at run time, or the cast throws ClassCastException;
        // the cast makes the call go to the overload declared for BaseConfig.
        return b((BaseConfig) baseConfig);
    }

    public void d(int value) {
        d = value;
    }
}
