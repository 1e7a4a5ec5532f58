package com.app.resources;

@ClassMetadata(bv = {1, 0, 3}, d1 = {"com/fiepfqg/dcifg/xkhmrkl/en", "com/fiepfqg/dcifg/xkhmrkl/eo"}, d2 = {}, k = 4, mv = {1, 5, 1})
public final class NonInstantiable extends BaseHelper {
    private NonInstantiable() {
    }
}
