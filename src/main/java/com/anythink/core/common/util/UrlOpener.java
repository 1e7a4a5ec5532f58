/*
 * Opens a link by starting an activity for an intent built from a resolved action and the parsed
 * URI. Any failure, including no matching activity, is printed rather than thrown.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.resources.StringResolver;

public final class UrlOpener {
    public static void openUrl(Context context, String link) {
        try {
            Intent intent = new Intent(StringResolver.resolve(""), Uri.parse(link));
            intent.addFlags(268468224);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
