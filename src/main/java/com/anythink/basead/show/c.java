package com.anythink.basead.show;

import com.anythink.core.common.model.h;

/**
 * An ad that holds an offer ({@link #e()}).
 */
public interface c {
    h e();
}
