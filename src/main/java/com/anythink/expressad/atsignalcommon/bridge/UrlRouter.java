/*
 * Turns a custom-scheme URL loaded in a web view into either a bridge call or a page event.
 * parseSchemeUrl checks the scheme, then compares the URL host with the method names declared on
 * JsBridgeMethods, which it reflects once and caches in a static list. A known host, or any host
 * when no web view is given, yields a UrlInfo whose params hold the query parameters as a JSON
 * string. Any other host is added to a static per-campaign record and sent back to the page
 * through SignalCallbacks, and the method returns null.
 */
package com.anythink.expressad.atsignalcommon.bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.expressad.atsignalcommon.windvane.UrlInfo;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.util.CodecUtils;
import com.app.resources.StringResolver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class UrlRouter {
    /**
     * Maps a campaign ID to the hosts seen for it, joined by a resolved separator, and is shared
     * by every web view.
     */
    private static volatile ConcurrentHashMap<String, String> campaignUrls
            = new ConcurrentHashMap<String, String>();
    /**
     * Names of every method declared on JsBridgeMethods; an empty list means the names have not
     * been loaded yet.
     */
    private static ArrayList<String> reflectedMethodNames = new ArrayList<String>();

	public static UrlInfo parseSchemeUrl(WindVaneWebView wvw, String urlStr) {
		Uri data = Uri.parse(urlStr);
		String scheme = data.getScheme();
		// A URL without a scheme, such as a relative path, cannot be a bridge call.
		if (TextUtils.isEmpty(scheme)) {
			return null;
		}

		if (scheme.contains(StringResolver.resolve(""))) {
			UrlInfo retParam = new UrlInfo();
			retParam.objectName = CodecUtils.decode(
                    StringResolver.resolve(""));
			retParam.methodName = data.getHost();

			if (reflectedMethodNames.size() == 0) {
				Method[] reflectMethods
                        = JsBridgeMethods.class.getDeclaredMethods();
				for (Method m : reflectMethods) {
					reflectedMethodNames.add(m.getName());
				}
			}
			// A host that names a bridge method becomes a call with its query
			// parameters; any other host is recorded for the campaign and
			// passed on to the page.
			if (reflectedMethodNames.contains(retParam.methodName)
                    || wvw == null) {
				// A null web view also takes this branch, because the other branch needs the web
				// view's campaign ID.
				Set<String> paramNames = getQueryParamNames(data);
				try {
					JSONObject paramJo = new JSONObject();
					for (String name : paramNames) {
						// When a name repeats, only its first value is kept.
						String value = data.getQueryParameter(name);
						paramJo.put(name, value);
					}
					retParam.params = paramJo.toString();
				} catch (Exception e) {
					// If building the JSON fails, the UrlInfo is still returned with params left
					// unset.
					e.printStackTrace();
				}
				return retParam;
			} else {
				String campaignId = wvw.getCampaignId();
				String oldUrls = retParam.methodName;
				if (!TextUtils.isEmpty(campaignId)) {
					if (campaignUrls.containsKey(campaignId)) {
						String oldValue = campaignUrls.get(campaignId);
						// The check is a substring match, so with "openPage" already stored, a
						// host "open" is not appended.
						if (!TextUtils.isEmpty(oldUrls)
                                && !oldValue.contains(oldUrls)) {
							StringBuffer sb = new StringBuffer();
							// The separator goes in only between entries, so an empty stored value
							// does not gain a leading one.
							if (oldValue.length() > 0) {
								sb.append(oldValue)
                                        .append(StringResolver.resolve(""));
							} else {
								sb.append(oldValue);
							}
							sb.append(oldUrls);
							campaignUrls.put(campaignId, sb.toString());
						}
					} else {
						// The first host for a campaign is stored as given, even when it is empty.
						campaignUrls.put(campaignId, oldUrls);
					}
				}

				SignalCallbacks.Holder.getInstance();
				// The page is notified twice: once with the host as the event name, then with the
				// same name plus a fixed resolved data string.
				SignalCallbacks.sendEvent(wvw, retParam.methodName);

				SignalCallbacks.Holder.getInstance();
				SignalCallbacks.sendEventWithData(wvw, retParam.methodName,
						StringResolver.resolve(""));
			}

		}
		// Reached for a non-matching scheme and after forwarding an unknown host, so callers get a
		// UrlInfo only for bridge calls.
		return null;

	}

	/**
	 * Returns an immutable set of the URI's query parameter names.
	 */
	private static Set<String> getQueryParamNames(Uri data) {
		// Each name is decoded only after splitting the encoded query, so an encoded '&' or '='
		// inside a name does not split it.
		String query = data.getEncodedQuery();
		if (query == null) {
			return Collections.emptySet();
		}
		Set<String> names = new LinkedHashSet<String>();
		int start = 0;
		// Each pass takes the text up to the next '&'; for "a=1&b&c=3" the names are a, b and c,
		// and an empty query gives a single empty name.
		do {
			int next = query.indexOf('&', start);
			int end = (next == -1) ? query.length() : next;

			int separator = query.indexOf('=', start);
			// An '=' after this parameter's end belongs to a later parameter, so the whole segment
			// is the name, as with b above.
			if (separator > end || separator == -1) {
				separator = end;
			}
			String name = query.substring(start, separator);
			names.add(Uri.decode(name));

			// Move start past the '&' that ends this parameter.
			start = end + 1;
		} while (start < query.length());
		// The LinkedHashSet keeps first-seen order and drops repeated names.
		return Collections.unmodifiableSet(names);
	}

    /**
     * Fills the same list that parseSchemeUrl loads lazily; calling it on a filled list adds every
     * name again.
     */
    private static void cacheMethodNames() {
        Method[] reflectMethods = JsBridgeMethods.class
                .getDeclaredMethods();
        for (Method m : reflectMethods) {
            reflectedMethodNames.add(m.getName());
        }
    }

    /**
     * Empty IDs are ignored, and removing an absent ID does nothing.
     */
    public static void removeCampaign(String campaignId) {
        if (TextUtils.isEmpty(campaignId)) {
            return;
        }
        campaignUrls.remove(campaignId);
    }

    /**
     * Applies the same merge rule as parseSchemeUrl: a first value is stored as given, and later
     * ones are appended after a separator unless already a substring; an empty value is skipped
     * only once an entry exists.
     */
    private static void addCampaignUrl(String campaignId, String urls) {
        if (TextUtils.isEmpty(campaignId)) {
            return;
        }

        if (campaignUrls.containsKey(campaignId)) {
            String oldValue = campaignUrls.get(campaignId);
            if (TextUtils.isEmpty(urls)) {
                return;
            }
            if (!oldValue.contains(urls)) {
                StringBuffer sb = new StringBuffer();
                if (oldValue.length() > 0) {
                    sb.append(oldValue)
                            .append(StringResolver.resolve(""));
                } else {
                    sb.append(oldValue);
                }
                sb.append(urls);
                campaignUrls.put(campaignId, sb.toString());
            }
        } else {
            campaignUrls.put(campaignId, urls);
        }
    }

    /**
     * Returns null when the campaign has no entry.
     */
    private static String getCampaignUrl(String campaignId) {
        if (campaignUrls.containsKey(campaignId)) {
            return campaignUrls.get(campaignId);
        }
        return null;
    }

    private static void clearCampaigns() {
        if (campaignUrls.size() > 0) {
            campaignUrls.clear();
        }
    }

}
