/*
 * Named integer state codes and a switch that maps each code to a decoded description string.
 */
package com.anythink.expressad.foundation.net.config;

import com.app.resources.text.StringDecoder;

public final class StateCodes {

	/**
	 * The codes are not contiguous: -2, then 1 through 8, so 0 and -1 match no constant.
	 */
	public static final int STATE_UNKNOWN = -2;
	
	public static final int STATE_IDLE    = 1;
	
	public static final int STATE_LOADING = 2;
	
	public static final int STATE_READY   = 3;
	
	public static final int STATE_PLAYING = 4;
	
	public static final int STATE_PAUSED  = 5;
	
	public static final int STATE_ENDED   = 6;
	
	public static final int STATE_ERROR   = 7;
	
	public static final int STATE_RELEASED = 8;
	
	/**
	 * Describes the given state code; STATE_IDLE and unlisted codes get the default text.
	 */
	public static String describeState(int i) {
		// The default text is assigned first so that any code without a case keeps it. For
		// example, describeState(3) replaces it with the READY text, while describeState(0)
		// returns it unchanged.
		String status = StringDecoder.resolve("");
		switch (i) {
		case STATE_UNKNOWN:
			status = StringDecoder.resolve("");
			break;
		case STATE_LOADING:
			status = StringDecoder.resolve("");
			break;
		case STATE_READY:
			status = StringDecoder.resolve("");
			break;
		case STATE_PLAYING:
			status = StringDecoder.resolve("");
			break;
		case STATE_PAUSED:
			status = StringDecoder.resolve("");
			break;
		case STATE_ENDED:
			status = StringDecoder.resolve("");
			break;
		case STATE_ERROR:
			status = StringDecoder.resolve("");
			break;
		case STATE_RELEASED: 
			status = StringDecoder.resolve("");
			break;
		default:
			break;
		}
		return status;
	}
}
