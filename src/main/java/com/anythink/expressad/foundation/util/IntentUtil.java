/*
 * Opens URLs and an ad detail screen through Android intents, and maps URLs to cache file paths.
 * openUri resolves the default activity for the URL, pins the intent to that component and, if
 * starting fails, retries once with an unpinned intent. launchDetailActivity loads a detail
 * activity by class name unless directLaunch is set; on any failure it falls back to openUri.
 * MarketLauncher recognizes store links by scheme or host, rewrites host-form links into a market
 * URL built from the id parameter, and targets marketPackage when that package can handle the
 * intent. openUri and launchDetailActivity both rewrite market-scheme URLs through
 * MarketLauncher.hasMarketScheme before use.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.out.listener.OpenListener;
import com.app.resources.strings.StringDecoder;

import java.io.File;
import java.util.List;

public final class IntentUtil extends StatusBarChecker {

	private static final String tag = StringDecoder.resolve("");

	/**
	 * Global switch: when true, launchDetailActivity skips the detail activity and opens the URL
	 * directly, for every caller.
	 */
	public static boolean directLaunch = false;

	public static char[] buffer = {};

	/**
	 * 根据传来的urlkey(可以唯一区分图片)拿到缓存的资源地址.
	 */
	public static String getCachedFilePath(String url) {

		// An empty URL has no cache entry. Any other URL maps to a file in the CACHE directory,
		// named by getCacheFileName.
		if (TextUtils.isEmpty(url)) {
			return null;
		} else {
			return new File(CacheDirManager
					.getFile(CacheDirType.CACHE), getCacheFileName(url))
					.getAbsolutePath();
		}
	}

	/**
	 * 忽略这个命令.
	 */
	public static void doNothing() {
	}

	public static void openUri(Context context, String urlStr) {
		if (urlStr == null || context == null) {
			return;
		}

		try {
			if(MarketLauncher.hasMarketScheme(urlStr)){
				// replace removes every occurrence of the resolved text, not only a leading one,
				// before the resolved prefix is added.
				urlStr = urlStr.replace(StringDecoder.resolve(""), "");
				urlStr = StringDecoder.resolve("") + urlStr;
			}
			Intent intent = new Intent(StringDecoder.resolve(""), Uri.parse(urlStr));
			// NEW_TASK is needed because context may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			final PackageManager pm = context.getPackageManager();
			// MATCH_DEFAULT_ONLY limits the match to activities that accept the default category.
			// Pinning the found component makes startActivity go straight to it.
			final ResolveInfo mInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (mInfo != null) {
				final ActivityInfo aInfo = mInfo.activityInfo;
				intent.setClassName(aInfo.packageName, aInfo.name);
			}

			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			// The retry builds a fresh intent without a pinned component. Its failure is only
			// printed, so callers never learn whether anything opened.
			try {
				Intent intent = new Intent(StringDecoder.resolve(""), Uri.parse(urlStr));
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 判断是否直接跳Url还是拉起详情页.
	 */
	public static void launchDetailActivity(Context context, String url,
			CampaignEx campaignEx) {
		if (context == null) {
			return;
		} else if (directLaunch) {
			openUri(context, url);
			return;
		}

		try {
			// Both lookups act as existence checks: if either class is missing,
			// ClassNotFoundException reaches the catch, which opens the URL directly.
			Class.forName(StringDecoder.resolve(""));
			Class<?> clazz = Class.forName(StringDecoder.resolve(""));
			Intent intentAdDetailActivity = new Intent(context, clazz);

			// This check runs after the class lookup. An empty URL launches nothing and does not
			// fall back, but a null URL that fails an earlier step reaches openUri, which returns
			// at once.
			if (TextUtils.isEmpty(url)) {
				return;
			}
			if(MarketLauncher.hasMarketScheme(url)){
				url = url.replace(StringDecoder.resolve(""), "");
				url = StringDecoder.resolve("") + url;
			}
			intentAdDetailActivity.putExtra(StringDecoder.resolve(""), url);
			Logger.info(StringDecoder.resolve(""), StringDecoder.resolve("") + url);
			intentAdDetailActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentAdDetailActivity.putExtra(StringDecoder.resolve(""),
					campaignEx);
			context.startActivity(intentAdDetailActivity);
		} catch (Exception e) {
			// Any failure, including from startActivity, falls back to opening the URL outside the
			// detail screen.
			openUri(context, url);

		}
	}

	/**
	 * 使用某个链接打开一个浏览器可以使用的活动组件.
	 */
	private static void openUriOrFallback(Context context, String mUrl,
			OpenListener inclintr) {
		// Queries the activities that can view mUrl. Only URLs that start with one of the two
		// resolved prefixes lead to a launch. For the first prefix, when no activity can handle
		// the URL, or when starting it throws, the prefix is stripped and the URL is sent through
		// openUri with another prefix; otherwise a specific package's component is pinned if
		// listed. For the second prefix, the URL is rewritten and goes through these checks again.
		try {
			Intent intent = new Intent(StringDecoder.resolve(""),
					Uri.parse(mUrl));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
			boolean canOpen = false;

			if (list.size() > 0) {
				canOpen = true;
			}

			if (mUrl.startsWith(StringDecoder.resolve(""))) {
				if (!canOpen) {
					String replaceUrl = mUrl.replace(
							StringDecoder.resolve(""), "");
					openUri(context, StringDecoder.resolve("") + replaceUrl);
					return;
				} else {
					for (ResolveInfo info : list) {
						if (info.activityInfo.packageName
								.equals(StringDecoder.resolve(""))) {
							intent.setClassName(StringDecoder.resolve(""),
									StringDecoder.resolve(""));
							break;
						}
					}
					try {
						context.startActivity(intent);
					} catch (Exception e) {
						String replaceUrl = mUrl.replace(
								StringDecoder.resolve(""), "");
						openUri(context,
								StringDecoder.resolve("") + replaceUrl);
						return;
					}
				}
			} else if (mUrl.startsWith(StringDecoder.resolve(""))) {
				String replaceUrl = mUrl.replace(StringDecoder.resolve(""), "");
				openUriOrFallback(context,
						StringDecoder.resolve("") + replaceUrl, inclintr);
				return;
			}
		} catch (Exception e) {
			// Exceptions are logged as warnings and not rethrown.
			Logger.warn(tag, e.getMessage());
		}
	}

	/**
	 * @return 缓存地址
	 */
	private static String getCacheRoot() {
		return CacheDirManager
				.getPath(CacheDirType.ROOT);
	}

	/**
	 * With no separator found, the name is the URL's decimal hashCode. Otherwise it is the int sum
	 * of the URL hash and the hash of the text after the last separator. That sum wraps on
	 * overflow, so the name can start with '-'.
	 */
	private static String getCacheFileName(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		if (url.lastIndexOf(StringDecoder.resolve("")) == -1) {
			// 寻找不到就直接生成hash码，更唯一
			return "" + url.hashCode();
		} else {
			// end+hash以确保唯一性
			return "" + (url.hashCode()
					+ (url.substring(url.lastIndexOf(StringDecoder.resolve("")) + 1)).hashCode());
		}
	}
	
	public static final class MarketLauncher {

        public static final String marketPackage = StringDecoder.resolve("");
        public static final String marketScheme = StringDecoder.resolve("");
        public static final String primaryHost = StringDecoder.resolve("");
        public static final String secondaryHost = StringDecoder.resolve("");
        public static final String tertiaryHost = StringDecoder.resolve("");
        public static final String marketPrefix = StringDecoder.resolve("");
        public static final String idParameter = StringDecoder.resolve("");
        public static final String marketUri = StringDecoder.resolve("");

        private static Intent buildMarketIntent() {
            return new Intent(StringDecoder.resolve(""), Uri.parse(marketUri));
        }

        /**
         * Returns null on failure; both callers treat null like an empty list.
         */
        private static List<ResolveInfo> queryMarketActivities(Context context){
        	try {
				return context.getPackageManager().queryIntentActivities(buildMarketIntent(), 0);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
        }

        /**
         * 使用market打开listing.
		 *
         * @return 成功打开时返回true
         */
        public static boolean openInMarket(Context context, String urlStr) {

            // Nothing opens unless at least one activity handles the market intent. Market-scheme
            // URLs are used as they are. Host-form URLs keep the text from the first idParameter
            // onward, following parameters included, appended to marketPrefix. If idParameter is
            // absent, substring(-1) throws, the Throwable handler logs it, and the method returns
            // false.
            try {
                List<ResolveInfo> list = queryMarketActivities(context);
                if ((null != list) && (list.size() > 0)) {

                    String marketUrl = null;
                    if (hasMarketScheme(urlStr)){
                        marketUrl = urlStr;
                    } else if (hasMarketHost(urlStr)){
                        final String marketId = urlStr.substring(urlStr.indexOf(idParameter));
                        marketUrl = marketPrefix + marketId;
                    }

                    if (TextUtils.isEmpty(marketUrl)){
                        return false;
                    }

                    Intent intent = buildMarketIntent();
                    intent.setData(Uri.parse(marketUrl));

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Targets marketPackage when it is among the resolvers; otherwise the system
                    // picks the handler.
                    for (ResolveInfo info : list) {
                        if (info.activityInfo.packageName.equals(marketPackage)) {
                            intent.setPackage(marketPackage);
                            break;
                        }
                    }

                    context.startActivity(intent);
                    IntentUtil.doNothing();

                    // True only means startActivity returned without throwing.
                    return true;
                }
            } catch (Throwable t){
                Logger.warn(StringDecoder.resolve(""), Log.getStackTraceString(t));
            }
           
            return false;
        }

        public static boolean isMarketLink(String urlStr) {
        	return hasMarketScheme(urlStr) || hasMarketHost(urlStr);
		}

        private static boolean isMarketInstalled(Context context) {
            List<ResolveInfo> list = queryMarketActivities(context);
            return list != null && list.size() > 0;
        }

        public static boolean hasMarketScheme(String urlStr) {
            try {
                if (!TextUtils.isEmpty(urlStr)) {
                    // A URI with no scheme gives null here; the resulting NullPointerException is
                    // caught, so the method returns false.
                    return Uri.parse(urlStr).getScheme().equals(marketScheme);
                }
            } catch (Throwable t) {
                Logger.warn(StringDecoder.resolve(""), Log.getStackTraceString(t));
            }
            return false;
        }

		private static boolean hasMarketHost(String urlStr) {
			try {
				if (!TextUtils.isEmpty(urlStr)) {
					Uri uri = Uri.parse(urlStr);
					// Only primaryHost and secondaryHost count. A null host throws inside the try
					// and yields false.
					return uri.getHost().equals(primaryHost) || uri.getHost().equals(secondaryHost);
				}
			} catch (Throwable t) {
				Logger.warn(StringDecoder.resolve(""), Log.getStackTraceString(t));
			}
			return false;
		}

        /**
         * Same conversion as in openInMarket; returns null when the URL is neither market-scheme
         * nor host-form.
         */
        private static String toMarketUrl(String urlStr) {
            if (hasMarketScheme(urlStr)){
                return urlStr;
            } else if (hasMarketHost(urlStr)){
                final String marketId = urlStr.substring(urlStr.indexOf(idParameter));
                return marketPrefix + marketId;
            }
            return null;
        }
    }
}
