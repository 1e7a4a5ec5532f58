/*
 * Holds six public string constants, each resolved through StringResolver once, when the class is
 * initialized.
 */
package com.anythink.expressad.foundation.keys2;

import com.app.resources.StringResolver;

/**
 * 运行时解析的字符串常量。
 */
public final class Keys {

    public static final String keyFirst = StringResolver.resolve("");

    public static final String keySecond = StringResolver.resolve("");

    public static final String keyThird = StringResolver.resolve("");

    public static final String keyFourth = StringResolver.resolve("");

    public static final String keyFifth = StringResolver.resolve("");

    public static final String keySixth = StringResolver.resolve("");
}
