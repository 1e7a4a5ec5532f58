/*
 * Rewrites an ad url in one static pass. Macros from the campaign's extras map are substituted
 * first, then those from the extended campaign's map. Next, the campaign's request parameters are
 * URL-encoded into the string, and whatever still matches a final pattern is replaced. The class
 * keeps no instance state, and the other static helpers just return their argument or a constant.
 */
package com.anythink.expressad.foundation.campaign;

import android.text.TextUtils;

import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.out.AdConfig;
import com.anythink.expressad.tracking.Trackable;
import com.app.resources.strings.StringDecoder;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MacroReplacer extends AdConfig implements Trackable, Serializable {

	/**
	 * Log tag used when replaceMacros catches a throwable.
	 */
	private static String logTag = StringDecoder.resolve("");

	private static CampaignEx asSettings(CampaignEx settings) {
		return settings;
	}

	private static AdSession2 asSession(AdSession2 session) {
		return session;
	}

	/**
	 * Substitutes the macros of both campaigns in {@code url}, inserts the encoded campaign parameter
	 * and rewrites the remaining pattern matches. On an error it is logged and the url built so far
	 * is returned.
	 */
	public static String replaceMacros(Campaign campaign, CampaignEx ecampaign, String url) {
		if (campaign == null || TextUtils.isEmpty(url))
			return url;
		try {
			HashMap<String, String> extras = campaign.getExtras();
			Iterator<Entry<String, String>> iterator;
			if (extras != null) {
				for (iterator = extras.entrySet().iterator(); iterator.hasNext();) {
					Entry<String, String> entry = iterator.next();
					String key = entry.getKey();
					String value = entry.getValue();
					// Each key is wrapped between two decoded delimiters and passed to replaceAll,
					// so it is read as a regular expression and every occurrence in the url is
					// replaced.
					key = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).toString();
					url = url.replaceAll(key, value);
				}
			}
			// Runs after the extras loop, so a macro present in both maps has already been
			// replaced by the extras value when this loop reaches it.
			HashMap<String, String> dm = ecampaign.getDm();
			if (dm != null) {
				Iterator<Entry<String, String>> it = dm.entrySet().iterator();
				while (it.hasNext()) {
					Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String value = entry.getValue();
					key = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).toString();
					url = url.replaceAll(key, value);
				}
			}
			url = url.replaceAll(StringDecoder.resolve(""),
					URLEncoder.encode(campaign.getRequestParams(), StringDecoder.resolve("")));
			// The matcher scans the url as it stood at this point. Each match is then swapped in
			// the current url with String.replace, which changes every literal copy of that text,
			// not only the matched one.
			Matcher m = Pattern.compile(StringDecoder.resolve("")).matcher(url);
			while (m.find()) {
				String label = m.group(0);
				url = url.replace(label, StringDecoder.resolve(""));
			}
		} catch (Throwable throwable) {
			Logger2.error(MacroReplacer.logTag, throwable.getMessage(), throwable);
		}
		return url;
	}

	private static JSONObject asJson(JSONObject json) {
		return json;
	}

	private static boolean isDisabled() {
		return false;
	}

	private static CampaignEx asConfig(CampaignEx config) {
		return config;
	}
}
