package com.anythink.core.cache;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.common.SettingsUpdater;
import com.anythink.core.common.cache2.DatabaseHelper;
import com.anythink.core.common.cache2.RecordDao;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdExtraInfo;
import com.anythink.core.common.request.PlacementRequest;
import com.anythink.core.common.request.RequestCallback;
import com.anythink.core.common.util.DeviceUtils;
import com.anythink.core.common.util.Logger2;
import com.anythink.core.common.util.PrefUtil;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.StringResolver;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheManager {
	public static final String LOG_TAG = "";
	private static CacheManager instance;
	private static SettingsConfig currentEntry;
	public List<LoadCallback> listeners;
	private Context context;
	private boolean loading;
	private Object lock = new Object();


	private void setContext(Context context) {
		this.context = context;
	}

	public static SettingsConfig getCurrentEntry() {
		return currentEntry;
	}

	private void dispatchResult(String str) {
		synchronized (this.lock) {
			for (LoadCallback cb : this.listeners) {
				if (cb == null) {
					continue;
				}
				if (str == null) {
					cb.onSuccess();
				} else {
					cb.onFailure(str);
				}
			}
			this.listeners.clear();
		}
	}

	private Context getContext() {
		return this.context;
	}

	public static SettingsConfig setCurrentEntry(SettingsConfig cb) {
		currentEntry = cb;
		return cb;
	}

	private static SettingsConfig createEmptyEntry() {
		SettingsConfig cb = new SettingsConfig();
		cb.bidEnabled = true;
		cb.resetCacheDuration();
		cb.setUserToken(StringResolver.resolve(""));
		cb.setLoadTime(0L);
		cb.resetPollInterval();
		cb.resetShowMode();
		cb.resetLastShowTime();
		cb.setEndpoint("");
		cb.resetFrequency();
		cb.resetFrequencyWindow();
		cb.setSplashUrl("");
		cb.resetExpireTime();
		cb.resetBufferSize();
		cb.resetLoadTimeout();
		cb.resetRetryTimes();
		cb.setPlacementId(StringResolver.resolve(""));
		cb.resetStatus();
		return cb;
	}

	private static SettingsConfig queryEntry(Context ctx, String str) {
		SettingsConfig cb = null;
		List<AdExtraInfo> list = RecordDao.getInstance(DatabaseHelper.getInstance(ctx)).queryEntries(str, StringResolver.resolve(""));

		if (list != null && list.size() > 0) {
			AdExtraInfo ad = list.get(0);
			if (ad != null) {
				cb = SettingsConfig.parse(ad.getAdUrl());
				if (cb != null) {
					cb.setLoadTime(Long.parseLong(ad.getAdType()));
				}
			}
		}
		return cb;
	}

	public static SettingsConfig replaceEntry(Context context, String str, String json) {
		SettingsConfig entry = SettingsConfig.parse(json);
		if (entry == null) {
			return null;
		}
		RecordDao dao = RecordDao.getInstance(DatabaseHelper.getInstance(context));
		dao.saveEntry(str, json, StringResolver.resolve(""));

		entry.setLoadTime(System.currentTimeMillis());
		PrefUtil.putValue(context, StringResolver.resolve(""), StringResolver.resolve(""), entry.getPollType());
		return entry;
	}

	public final void initMediations(final Context context, final SettingsConfig entry) {
		if (entry == null) {
			return;
		}
		if (TextUtils.isEmpty(entry.getConfigUrl())) {
			return;
		}
		SdkInitManager.getInstance();
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public final void run() {
				try {
					JSONArray array = new JSONArray(entry.getConfigUrl());
					int len = array.length();
					for (int i = 0; i < len; i++) {
						JSONObject obj = array.getJSONObject(i);
						String extra = obj.optString(StringResolver.resolve(""));
						if (TextUtils.isEmpty(extra)) {
							continue;
						}
						Map<String, Object> map = DeviceUtils.parseJsonToMap(extra);

						boolean isDebug = false;
						try {
							Map<String, Object> customParams = SdkInitManager.getInstance().getCustomParams();
							if (customParams != null && customParams.containsKey(StringResolver.resolve(""))) {
								int val = Integer.parseInt(customParams.get(StringResolver.resolve("")).toString());
								isDebug = val <= 13;
							}
						} catch (Throwable ignored) {
						}
						map.put(StringResolver.resolve(""), entry.getPriority() == 3);
						map.put(StringResolver.resolve(""), entry.getWeight() == 2 && isDebug);
						JSONArray classes = obj.optJSONArray(StringResolver.resolve(""));
						int n = classes.length();
						for (int j = 0; j < n; j++) {
							String className = classes.getString(j);
							try {
								Class<?> cls = Class.forName(className, false, CacheManager.class.getClassLoader());
								Method m = cls.getDeclaredMethod(StringResolver.resolve(""));
								if (!Modifier.isStatic(m.getModifiers())
										|| !ATInitMediation.class.isAssignableFrom(m.getReturnType())) {
									continue;
								}
								Object obj2 = m.invoke(null);
								if (obj2 instanceof ATInitMediation) {
									((ATInitMediation) obj2).initSDK(context, map, null);
								}
							} catch (Throwable ignored) {
							}
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}

	private CacheManager(Context context) {
		this.context = context;
		this.loading = false;
		this.listeners = Collections.synchronizedList(new ArrayList<>(3));
	}

	public static CacheManager getInstance(Context context) {
		synchronized (CacheManager.class) {
			if (instance == null) {
				instance = new CacheManager(context);
			}
			return instance;
		}
	}

	public final void addListener(LoadCallback cb) {
		synchronized (this.lock) {
			if (this.lock != null) {
				this.listeners.add(cb);
			}
		}
	}

	public final synchronized void load(final String str1, final String str2) {
		if (this.loading) {
			return;
		}
		this.loading = true;
		PlacementRequest pr = new PlacementRequest(this.context, str1, str2);

		pr.load(0, new RequestCallback() {
			@Override
			public final void onLoadStart(int i) {
			}

			@Override
			public final void onLoadFinish(int i, Object obj) {
				CacheManager.this.loading = false;
				if (obj != null) {
					String sobj = obj.toString();
					SettingsConfig entry = replaceEntry(CacheManager.this.context, str1, sobj);
					CacheManager.setCurrentEntry(entry);
					if (CacheManager.getCurrentEntry() != null) {
						String extraInto = CacheManager.getCurrentEntry().getExtraInfo();
						if (!TextUtils.isEmpty(extraInto) &&
								TextUtils.isEmpty(SdkInitManager.getInstance().getCachedUserData())) {
							SdkInitManager.getInstance().setCachedUserData(extraInto);
						}
						SettingsUpdater.getInstance(CacheManager.this.context).update(CacheManager.getCurrentEntry());
						CacheManager.this.initMediations(CacheManager.this.context, CacheManager.getCurrentEntry());
					}
					CacheManager.notifyListeners(CacheManager.this, null);
					return;
				}
				Logger2.d(LOG_TAG, StringResolver.resolve(""));
				CacheManager.notifyListeners(CacheManager.this, StringResolver.resolve(""));
			}

			@Override
			public final void onLoadCanceled(int i) {
				CacheManager.this.loading = false;
				CacheManager.notifyListeners(CacheManager.this, StringResolver.resolve(""));
			}

			@Override
			public final void onLoadError(int i, String msg, AdError adError) {
				CacheManager.this.loading = false;
				Logger2.d(LOG_TAG, StringResolver.resolve("").concat(String.valueOf(msg)));
				if (msg == null) {
					msg = StringResolver.resolve("");
				}
				CacheManager.notifyListeners(CacheManager.this, msg);
			}
		});
	}

	public final boolean needsUpdate(String placementId) {
		SettingsConfig entry = loadEntry(placementId);
		boolean needUpdate = true;
		if (entry != null) {
			CacheConfig cfg = entry.getStrategy();
			long cache = entry.getCacheDuration();
			long now = System.currentTimeMillis();
			boolean caseA = entry.getLoadTime() + cache <= now;
			boolean caseB = false;
			if (cfg != null) {
				caseB = entry.getLoadTime() + cfg.getTimestamp() <= now;
			}
			boolean caseC;
			Map<String, Object> lastCustom = entry.customParams;
			Map<String, Object> curCustom = SdkInitManager.getInstance().getCustomParams();
			if (lastCustom != null) {
				caseC = !lastCustom.equals(curCustom);
			} else {
				caseC = curCustom != null;
			}
			if (!(caseA || caseB || caseC)) {
				needUpdate = false;
			}
		}
		if (needUpdate) {
			Logger2.info(LOG_TAG, StringResolver.resolve(""));
		}
		return needUpdate;
	}

	public final synchronized SettingsConfig loadEntry(String placementId) {
		if (currentEntry == null) {
			try {
				if (context == null) {
					context = SdkInitManager.getInstance().getContext();
				}
				RecordDao dao = RecordDao.getInstance(DatabaseHelper.getInstance(context));
				List<AdExtraInfo> list = dao.queryEntries(placementId, StringResolver.resolve(""));
				SettingsConfig entry = null;
				if (list != null && list.size() > 0) {
					AdExtraInfo ad = list.get(0);
					if (ad != null) {
						entry = SettingsConfig.parse(ad.getAdUrl());
						if (entry != null) {
							entry.setLoadTime(Long.parseLong(ad.getAdType()));
						}
					}
				}
				currentEntry = entry;
				if (entry == null) {
					currentEntry = createEmptyEntry();
				}
			} catch (Exception ignored) {
			}
		}
		return currentEntry;
	}

	public final void removeListener(LoadCallback cb) {
		synchronized (this.lock) {
			this.listeners.remove(cb);
		}
	}

	public final boolean isLoading() {
		return this.loading;
	}

	public static long getMaxCacheSize() {
		SettingsConfig entry = currentEntry;
		return (entry == null || entry.getBufferSize() == 0L)
				? 51200L
				: currentEntry.getBufferSize();
	}

	public interface LoadCallback {
		void onSuccess();

		void onFailure(String error);
	}

	public static void notifyListeners(CacheManager mgr, String error) {
		synchronized (mgr.lock) {
			for (LoadCallback cb : mgr.listeners) {
				if (cb == null) {
					continue;
				}
				if (error == null) {
					cb.onSuccess();
				} else {
					cb.onFailure(error);
				}
			}
			mgr.listeners.clear();
		}
	}

	public static boolean clearLoading(CacheManager mgr) {
		mgr.loading = false;
		return false;
	}

	public static Context contextOf(CacheManager mgr) {
		return mgr.context;
	}
}
