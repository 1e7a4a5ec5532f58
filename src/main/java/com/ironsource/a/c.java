package com.ironsource.a;

import java.util.Map;

/** Supplies the parameters that go with every reported event. */
public interface c {
    Map<String, Object> a();
}
