/*
 * Creates a WindVaneWebView and loads a string built from the configured script URL placed between
 * two resolved strings. That string is passed as the page data, with resolved text as MIME type
 * and encoding and no base or history URL.
 */
package com.anythink.expressad.atsignalcommon.webgl;

import android.content.Context;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.app.resources.StringResolver;

public class PlaceholderPageLoader {
	private static void loadPlaceholderPage(Context ctx) {
		WindVaneWebView wvw = new WindVaneWebView(ctx);
        StringBuilder linkUrlSb = new StringBuilder(
                StringResolver.resolve(""));
        linkUrlSb
                .append(com.anythink.expressad.config.settings.SdkSettings.getInstance().getScriptUrl())
                .append(StringResolver.resolve(""));

        String htmlText = StringResolver.resolve("");
		wvw.loadDataWithBaseURL(null, linkUrlSb.toString(), htmlText,
				StringResolver.resolve(""), null);
	}
}
