/*
 * Turns an error code into a message: only 109 has its own text, and any other code, such as 5,
 * gives "error 5".
 */
package com.bytedance.sdk.openadsdk.core;

/**
 * Messages of the SDK's error codes.
 */
public class ErrorCodes {
    public static String getMessage(int code) {
        switch (code) {
            case 109:
                return "offline resources config missing or invalid";
            default:
                return "error " + code;
        }
    }
}
