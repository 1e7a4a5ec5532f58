/*
 * Turns JSON text into a configuration record through two factories. parseFromJson reads top-level
 * priority, unit, timestamp and extras, then an optional nested object and a separate headers
 * object. parseBidJson marks the record as bidding and fixes source type and cache time to 1.
 * Callers read the results through the getters, and getExtra parses one stored extras value again
 * as its own JSON map.
 */
package com.anythink.core.cache;

import android.text.TextUtils;

import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class CacheConfig {
	/**
	 * Each JSON field name is resolved once, at class load, and both parse methods share these
	 * names.
	 */
	private static String objectKey = StringResolver.resolve("");
	private static String sourceTypeKey = StringResolver.resolve("");
	private static String cacheTimeKey = StringResolver.resolve("");
	private static String sessionIdKey = StringResolver.resolve("");
	private static String rankingKey = StringResolver.resolve("");
	private static String expireTimeKey = StringResolver.resolve("");
	private static String spareKey = StringResolver.resolve("");
	private static String headersKey = StringResolver.resolve("");
	private static String reservedKey = StringResolver.resolve("");
	private static String priorityKey = StringResolver.resolve("");
	private static String unitKey = StringResolver.resolve("");
	private static String extraKey = StringResolver.resolve("");
	private static String timestampKey = StringResolver.resolve("");
	/**
	 * Set at construction to the decimal text of this instance's hashCode(); the field is public,
	 * so callers can reassign it.
	 */
	public String key = String.valueOf(hashCode());

	private String sessionId;
	private int ranking;
	private long expireTime;
	private Map<String, String> headers;
	private int priority;
	public Map<String, Object> extras;
	private int unit;
	private long timestamp;
	private int sourceType;
	private int cacheTime;
	private boolean bidding;

	public static CacheConfig parseFromJson(String str) {
		// Null or empty input gives null, not a record with default values.
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		CacheConfig cfg = null;
		JSONObject obj = null;
		try {
			cfg = new CacheConfig();
			JSONObject jo = new JSONObject(str);
			cfg.priority = jo.optInt(priorityKey);
			cfg.unit = jo.optInt(unitKey);
			cfg.timestamp = jo.optLong(timestampKey);

			cfg.extras = DeviceUtils.parseJsonToMap(jo.optString(extraKey));
			// Without the nested object the record keeps only the top-level values read above, and
			// headers stays null.
			obj = jo.optJSONObject(objectKey);
			if (obj == null) {
				return cfg;
			}
			cfg.sourceType = obj.optInt(sourceTypeKey);
			cfg.cacheTime = obj.optInt(cacheTimeKey);
			cfg.sessionId = obj.optString(sessionIdKey);
			cfg.ranking = obj.optInt(rankingKey);
			cfg.expireTime = obj.optLong(expireTimeKey);
		} catch (Throwable ignored) {
			return null;
		}
		// Headers are parsed in their own try, so a missing or malformed headers string leaves
		// headers null but still returns the record.
		try {
			JSONObject heads = new JSONObject(obj.optString(headersKey));
			Map<String, String> map = new HashMap<>();
			Iterator<String> iter = heads.keys();
			while (iter.hasNext()) {
				String k = iter.next();
				// Every header value is stored as text through optString, whatever its JSON type.
				map.put(k, heads.optString(k));
			}
			cfg.headers = map;
		} catch (Throwable ignored) {
		}
		return cfg;
	}

	public static CacheConfig parseBidJson(String str) {
		try {
			CacheConfig cfg = new CacheConfig();
			JSONObject obj = new JSONObject(str);
			cfg.bidding = true;
			cfg.priority = obj.optInt(priorityKey);
			cfg.extras = DeviceUtils.parseJsonToMap(obj.optString(extraKey));
			// Bid records never read the nested object and always report source type 1 and cache
			// time 1.
			cfg.sourceType = 1;
			cfg.cacheTime = 1;
			return cfg;
		} catch (Throwable ignored) {
			// Any parse failure returns null instead of a partial record.
			return null;
		}
	}

	private String getSessionId() {
		return this.sessionId;
	}

	private int getRanking() {
		return this.ranking;
	}

	private long getExpireTime() {
		return this.expireTime;
	}

	private Map<String, String> getHeaders() {
		return this.headers;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final Map<String, Object> getExtra(String key) {
		try {
			Map<String, Object> extras = this.extras;
			if (extras != null) {
				// The stored value is turned into text and parsed again as JSON. A missing key
				// makes get return null, and the NullPointerException from toString is caught
				// below, so the method returns null.
				return DeviceUtils.parseJsonToMap(extras.get(key).toString());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public final int getUnit() {
		return this.unit;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final int getSourceType() {
		return this.sourceType;
	}

	public final int getCacheTime() {
		return this.cacheTime;
	}

	public final String getKey() {
		return this.key;
	}

	public final boolean isBidding() {
		return this.bidding;
	}
}
