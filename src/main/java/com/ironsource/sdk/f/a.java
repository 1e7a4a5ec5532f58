/*
 * Holds a set of values given to the constructor, exposed through plain getters, together with a
 * list of placements that can be looked up by name or by default flag. The nested a_2 maps three
 * d.e constants to three resolved strings each.
 */
package com.ironsource.sdk.f;

import com.app.resources.StringResolver;
import com.ironsource.mediationsdk.model.c;
import com.ironsource.sdk.g.d;

import java.util.ArrayList;

public class a {


    private com.ironsource.c.b a;
    private long c;
    private int b;
    private ArrayList<c> d_3;
    // first placement added, replaced by any later one with id 0
    private c e_3;
    private com.ironsource.mediationsdk.utils.b h;
    private int f;
    private int g;



    /**
     * Leaves the int and long fields at 0 and h null, with a fresh b object and an empty list.
     */
    public a() {
        a = new com.ironsource.c.b();
        d_3 = new ArrayList<c>();
    }



    public a(int auctionId, long auctionTime, com.ironsource.c.b auctionData, int configId, com.ironsource.mediationsdk.utils.b capping, int refreshRate)  {
        d_3 = new ArrayList<c>();
        this.b = auctionId;
        this.c = auctionTime;
        this.a = auctionData;
        this.f = configId;
        this.h = capping;
        this.g = refreshRate;
    }

    public long a() {
        return c;
    }

    /*
    * Returns the placement with the given name, or null if none matches.
    */
    public c a(String placementName)  {
        // Linear scan in insertion order, so with duplicate names the first one added wins; no
        // match returns null.
        for (c placement : d_3) {
            if (placement.getPlacementName().equals(placementName)) {
                return placement;
            }
        }

        // placement was not found
        return null;
    }

    /**
     * Null is ignored. The fallback is the first placement added unless a later one has id 0, and
     * the last id-0 placement wins: adding ids 5, 0, 7 leaves the id-0 placement as fallback.
     */
    public void a(c placement) {
        if (placement != null) {
            d_3.add(placement);
            if (e_3 == null) {
                e_3 = placement;
            } else
            if (placement.getPlacementId() == 0) {
                e_3 = placement;
            }
        }
    }

    public com.ironsource.c.b b() {
        return a;
    }

    /*
     * Return the placement object that is tagged as default.
     * In case we have none return the fallback placement, which is null
     * when no placement was added.
     */
    public c c() {
        // The first placement flagged default, in insertion order, takes priority over the
        // fallback, which is null when the list is empty.
        for (c placement : d_3) {
            if (placement.isDefault()) {
                return placement;
            }
        }

        return e_3;
    }

    public int d() {
        return f;
    }


    public int e() {
        return g;
    }

    public com.ironsource.mediationsdk.utils.b f() {
        return h;
    }

    public static final class a_2 {
        public String a;
        public String b;
        public String c;

        /**
         * Any other constant, or null, leaves all three fields null; the == comparisons do not
         * throw on null.
         */
        static public a_2 a(d.e type) {
            a_2 result = new a_2();
            if (type == d.e.e) {
                result.a = StringResolver.resolve("");
                result.b = StringResolver.resolve("");
                result.c = StringResolver.resolve("");
            } else if (type == d.e.c) {
                result.a = StringResolver.resolve("");
                result.b = StringResolver.resolve("");
                result.c = StringResolver.resolve("");
            } else if (type == d.e.b) {
                result.a = StringResolver.resolve("");
                result.b = StringResolver.resolve("");
                result.c = StringResolver.resolve("");
            }
            return result;
        }
    }

}
