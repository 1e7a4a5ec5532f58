package com.ironsource.sdk.j;

/** Offerwall listener. */
public interface e extends a_2 {
}
