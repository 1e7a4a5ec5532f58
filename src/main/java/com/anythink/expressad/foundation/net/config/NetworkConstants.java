/*
 * Shared network defaults: a timeout, a retry count of zero, and five string constants that are
 * decoded once when the class is first initialized and never change afterwards.
 */
package com.anythink.expressad.foundation.net.config;

import com.app.resources.text.StringDecoder;

public final class NetworkConstants {

	/**
	 * 默认超时时长
	 */
	public static final int DEFAULT_TIMEOUT = 30000;
	
	/**
	 * 默认失败后的重试次数
	 */
	public static final int DEFAULT_RETRY_COUNT = 0;

	public static final String STRING_FIRST = StringDecoder.resolve("");
	
	public static final String STRING_SECOND = StringDecoder.resolve("");
	
	public static final String STRING_THIRD = StringDecoder.resolve("");
	
	public static final String STRING_FOURTH = StringDecoder.resolve("");

	public static final String STRING_FIFTH = StringDecoder.resolve("");

}
