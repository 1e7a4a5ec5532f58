package com.tradplus.ads.volley;

/** A failed request to the com.tradplus servers. */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }
}
