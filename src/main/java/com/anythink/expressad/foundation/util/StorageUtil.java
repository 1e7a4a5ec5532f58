/*
 * Chooses the SDK's cache directories and reports storage space. init runs once: it stores the
 * internal files dir as cacheDir, records whether a resolved permission is granted, then builds
 * cache trees whose ad root comes from resolveCacheDir and whose video root is cacheDir. Space
 * figures come from StatFs block counts. The MB variants keep values in static fields and
 * recompute them after 30 minutes, based on timestamps stored in preferences. Call init before
 * relying on cacheDir or externalWritable.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.anythink.expressad.foundation.dirtree.AdCacheTree;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.VideoCacheTree;
import com.anythink.expressad.foundation.init.AppContext;
import com.app.resources.strings.StringDecoder;

import java.io.File;
import java.util.UUID;

/**
 * 存储管理工具类.
 */
public final class StorageUtil {

	private static final String tag = StringDecoder.resolve("");
	private static final String TAG = StringDecoder.resolve("");
	//外部存储是否可用
	public static boolean externalWritable = false;
	/**
	 * Empty until init. After init it ends with a separator, so file names can be appended
	 * directly.
	 */
	public static String cacheDir = "";
	/**
	 * Set even when both init attempts fail, so later init calls do nothing.
	 */
	private static boolean initialized = false;

	/**
	 * These MB caches use -1 to mean not yet computed.
	 */
	private static int externalTotalMb = -1;

	private static int externalFreeMb = -1;

	private static int dataTotalMb = -1;

	private static int dataFreeMb = -1;

	public static char[] buffer = {};
	
	/**
	 * 创建目录，查看是否可写如果可写则返回完整路径，不可写则返回空.
	 */
	private static File createProbeDir(File dir) {
		// The random UUID name keeps the probe from clashing with real entries. A successful
		// mkdirs shows dir is writable; the probe is then deleted and dir is returned as an
		// absolute file. mkdirs also creates any missing parents of dir, and these stay.
		File probeDir = new File(dir, "" + UUID.randomUUID());

		if (probeDir.exists()) {
			probeDir.delete();
		}

		if (probeDir.mkdirs()) {
			//返回可申请到完整路径
			probeDir.delete();
			return dir.getAbsoluteFile();
		}

		return null;
	}

	public static String getCacheDir() {
		return cacheDir;
	}
	
	/**
	 * 获取SD卡的完整空间大小，返回MB.
	 *
	 * @return 外部存储的MB数
	 */
	private static int getExternalTotalMb() {
		if (externalTotalMb == -1) {
			try {
				// Computed once. If the first attempt throws, the value stays -1 and is retried on
				// the next call. Divides by 1000 twice, so 64,000,000,000 bytes becomes 64000 MB.
				externalTotalMb = new Long(getExternalTotalBytes() / 1000 / 1000).intValue();
			} catch (Throwable t) {
				Logger.error(TAG, t.getMessage(), t);
			}
		}
		return externalTotalMb;
	}

	/**
	 * 获取SD卡的完整空间大小，返回Bytes.
	 */
	@SuppressWarnings("deprecation")
	private static long getExternalTotalBytes() {
		long result = 0;
		if(isExternalStorageMounted()){
			try {
				File path = Environment.getExternalStorageDirectory();
				StatFs statFs = new StatFs(path.getPath());
				long blockSize = statFs.getBlockSize();
				long totalBlocks = statFs.getBlockCount();
				// blockSize is a long, so the product is computed in long and does not overflow
				// int. The result is 0 when storage is unmounted or StatFs fails.
				result = totalBlocks * blockSize;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}else{
			return result;
		}
		
	}

	/**
	 * 获取SD卡上的空闲存储，返回MB.
	 *
	 * @return 剩余空间MB
	 */
	private static int getExternalFreeMb() {
		try {
			Context context = AppContext.getInstance().getContext();
			long lastExternal = (Long) PreferenceUtil.getPref(context, StringDecoder.resolve(""), 0L);
			long now = System.currentTimeMillis();
			long elapsed = now - lastExternal;
			// Recomputes when more than 1,800,000 ms have passed since the stored timestamp, or
			// when nothing is cached yet. The cast needs the stored preference to be a Long.
			if (elapsed > (1000 * 60 * 30) || externalFreeMb == -1) {//如果超出30分钟刷新
				externalFreeMb = Long.valueOf(getExternalAvailableBytes() / 1000 / 1000).intValue();
				PreferenceUtil.putPref(context, StringDecoder.resolve(""), now);
			}
		} catch (Throwable t) {
			Logger.error(TAG, t.getMessage(), t);
		}
		return externalFreeMb;
	}

	/**
	 * 返回SD卡上的可用字节数.
	 */
	@SuppressWarnings("deprecation")
	public static long getExternalAvailableBytes() {

		long result = 0;
		if(isExternalStorageMounted()){
			try {
				File path = Environment.getExternalStorageDirectory();
				StatFs statFs = new StatFs(path.getPath());
				long blockSize = statFs.getBlockSize();
				long availableBlocks = statFs.getAvailableBlocks();
				result = availableBlocks * blockSize;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}else{
			return result;
		}
		
	}

	/**
	 * 获取数据分区的大小，以MB为单位.
	 *
	 * @return 数据分区的MB数
	 */
	private static int getDataTotalMb() {
		try {
			Context context = AppContext.getInstance().getContext();
			long lastData = (Long) PreferenceUtil.getPref(context, StringDecoder.resolve(""), 0L);
			long now = System.currentTimeMillis();
			long elapsed = now - lastData;
			if (elapsed > (1000 * 60 * 30) || dataTotalMb == -1) {
				File path = Environment.getDataDirectory();
				StatFs stat = new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long totalBlocks = stat.getBlockCount();
				// For example, 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes, which gives
				// 8192 MB.
				dataTotalMb = Long.valueOf(totalBlocks * blockSize / 1000 / 1000).intValue();
				PreferenceUtil.putPref(context, StringDecoder.resolve(""), now);
			}
		} catch (Throwable t) {
			Logger.error(TAG, t.getMessage(), t);
		}
		return dataTotalMb;
	}

	/**
	 * 获取数据分区中的可用空间，以MB为单位.
	 *
	 * @return 数据分区中的可用MB数
	 */
	private static int getDataFreeMb() {
		try {
			Context context = AppContext.getInstance().getContext();
			long lastData = (Long) PreferenceUtil.getPref(context, StringDecoder.resolve(""), 0L);
			long now = System.currentTimeMillis();
			long elapsed = now - lastData;
			if (elapsed > (1000 * 60 * 30) || dataFreeMb == -1) {
				File path = Environment.getDataDirectory();
				StatFs stat = new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				dataFreeMb = Long.valueOf(availableBlocks * blockSize / 1000 / 1000).intValue();
				PreferenceUtil.putPref(context, StringDecoder.resolve(""), now);
			}
		} catch (Throwable t) {
			Logger.error(TAG, t.getMessage(), t);
		}
		return dataFreeMb;
	}

	/**
	 * 获取数据分区中的可用空间，以字节为单位.
	 *
	 * @return 数据分区中的可用字节
	 */
	@SuppressWarnings("deprecation")
	private static long getDataFreeBytes() {
		// Not wrapped in try, so a StatFs failure reaches the caller.
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		return availableBlocks * blockSize;
	}

	/**
	 * 获取数据分区的大小，以字节为单位.
	 *
	 * @return 数据分区的字节数
	 */
	@SuppressWarnings("deprecation")
	private static long getDataTotalBytes() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		
		return totalBlocks * blockSize;
	}

	/**
	 * 检查外部资源是否可写.
	 */
	private static boolean isExternalWritable() {
		return externalWritable;
	}

	/**
	 * 要看有没有足够的空间.
	 */
	private static boolean hasEnoughSpace() {
		// 30 * 1024 * 1024 = 31,457,280 bytes, a binary megabyte threshold unlike the decimal MB
		// used above.
		return getExternalAvailableBytes() > (30 * 1024 * 1024);
	}

	public static void init(Context ctx) {

		if (initialized) {
			return;
		}

		try {
			// If anything below throws, the catch sets cacheDir again and retries initDiskCache
			// without the permission check; externalWritable keeps whatever value it had reached.
			cacheDir = ctx.getFilesDir().getAbsolutePath() + File.separator;

			// 检查外部存储的可写性
			int p = ctx.getPackageManager().checkPermission(
					StringDecoder.resolve(""), ctx.getPackageName());

			if (p == PackageManager.PERMISSION_GRANTED) {
				externalWritable = true;
			} else {
				externalWritable = false;
			}
			// Runs after externalWritable is set, because resolveCacheDir reads it.
			initDiskCache(ctx);
		} catch (Exception e) {
			try {
				cacheDir = ctx.getFilesDir().getAbsolutePath() + File.separator;
				initDiskCache(ctx);
			} catch (Exception ee) {
			}
		}
		initialized = true;
	}
	
	/**
	 * 外部存储的可用空间是否大于size.
	 */
	public static boolean hasFreeSpace(long size) {
		// When external storage is unmounted the available bytes are 0, so any non-negative size
		// gives false.
		return getExternalAvailableBytes() > size;
	}

	/**
	 * 计算磁盘缓存到哪个目录.
	 */
	private static void initDiskCache(Context ctx) {
		String cacheRoot = resolveCacheDir(ctx);
		AdCacheTree cacheDirTree = new AdCacheTree(cacheRoot);
		// The ad tree may live on external storage, while the video tree always uses the internal
		// cacheDir.
		VideoCacheTree videoDirTree = new VideoCacheTree(cacheDir);
		// 初始化缓存目录树
		CacheDirManager.init(cacheDirTree, videoDirTree);
		CacheDirManager.getInstance().createAll();
	}

	/**
	 * 检测是否有外部存储,是否可用.
	 */
	public static boolean isExternalStorageMounted() {
		try {
			String state = Environment.getExternalStorageState();
			if (StringDecoder.resolve("").equals(state)) {
				//表示外部SD卡已挂载
				return true;
			}
		} catch (Exception e) {
			Logger.warn("", StringDecoder.resolve(""));
		}
		return false;

	}

	/**
	 * 获取缓存根目录path.
	 */
	private static String resolveCacheDir(Context ctx) {
		// 如果大于4.3优先用getExternalFilesDir()来获取自定义目录
		File dir = null;
		// From API 18, the app-specific external dir is tried first and kept only if a probe
		// directory can be created in it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			try {
				File cacheDir = ctx.getExternalFilesDir(null);
				if (cacheDir != null) {
					dir = createProbeDir(cacheDir);
				}
			} catch (Throwable t) {
				Logger.error(tag, StringDecoder.resolve(""), t);
			}
		}

		// getExternalFilesDir()获取失败，使用SD卡自定义目录
		if (externalWritable) {
			if (dir == null) {
				File externalDir = Environment.getExternalStorageDirectory();
				String cacheDir = externalDir.getPath() + File.separator + StringDecoder.resolve("") + File.separator +
						StringDecoder.resolve("") + File.separator + ctx.getPackageName();
				File cacheDirFile = new File(cacheDir);
				dir = createProbeDir(cacheDirFile);
			}

			//外部存储空间不够，再使用内部存储
			if (! hasEnoughSpace()) {
				dir = null;
			}
		}
		//内部目录
		if (dir == null || !dir.exists()) {
			dir = ctx.getFilesDir().getAbsoluteFile();
		}

		return dir.getAbsolutePath();
	}
	
	/**
	 * 返回内部存储状态下的可用字节数.
	 */
	private static long getInternalAvailableBytes(Context context) {
        // Stays 0 if StatFs or the path lookup throws, because the exception is swallowed.
        long availableBlocks = 0;
        try {
            String path = context.getFilesDir().getAbsolutePath();
            StatFs statFs = new StatFs(path);
            statFs.restat(path);
            long sectorSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks() * sectorSize;
        } catch (Exception e) {
        }
        return availableBlocks; //单位是bytes
    }
}
