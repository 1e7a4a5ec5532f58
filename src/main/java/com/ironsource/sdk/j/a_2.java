package com.ironsource.sdk.j;

/** What every ad unit's listener is. */
public interface a_2 {
}
