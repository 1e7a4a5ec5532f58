package com.ironsource.b;

import java.util.ArrayList;

/** Told whether a batch of stored events was sent. */
public interface c {
    void a(ArrayList events, Boolean sent);
}
