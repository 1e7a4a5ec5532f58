package com.anythink.basead.e;

import com.anythink.core.common.model.h;

/**
 * A holder of an offer ({@link #d()}).
 */
public interface b_2 {
    h d();
}
