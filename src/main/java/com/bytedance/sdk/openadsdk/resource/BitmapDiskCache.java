/*
 * Adds a disk layer under the SDK cache path to an in-memory bitmap cache. Cache keys are file
 * names derived from the image URL and remembered per URL. put first stores the bitmap in memory.
 * Unless a non-empty file already exists, it then writes a PNG to a temporary file and renames it
 * into place. On a memory miss, getBitmap decodes that file and puts the result back into memory.
 */
package com.bytedance.sdk.openadsdk.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.request.MemoryBitmapCache;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.files.FileRecorder;
import com.bytedance.sdk.openadsdk.files.FileRecorderImpl;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

public class BitmapDiskCache extends MemoryBitmapCache {

	/**
	 * Static, so it is resolved and created once per process on first use and shared by all
	 * instances.
	 */
	private static String cacheDir;

	/**
	 * Keys are URL strings held weakly, so an entry can disappear once callers drop that URL
	 * string; the name is then simply recomputed.
	 */
	private WeakHashMap<String, String> pathMap = new WeakHashMap<String, String>();

	private final FileRecorder recorder = new FileRecorderImpl();

	private BitmapDiskCache() {
	}

	public static BitmapDiskCache create() {
		return new BitmapDiskCache();
	}

	private static String getCacheDir() {
		if (TextUtils.isEmpty(cacheDir)) {
			File dir = new File(AdNetSdk.getCachePath(SdkManager.getContext()), StringResolver.resolve(""));
			dir.mkdirs();

			cacheDir = dir.getAbsolutePath();
		}

		return cacheDir;
	}

	/**
	 * 磁盘缓存文件名由网络图片路径生成, 并按路径缓存.
	 */
	@Override
	public String createCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		// Width, height and scale type are ignored, so every requested size of one URL maps to the
		// same key and the same disk file.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		String cachedKey = pathMap.get(url);
		if (!TextUtils.isEmpty(cachedKey)) {
			return cachedKey;
		}

		cachedKey = FileNameUtils.toFileName(url);
		pathMap.put(url, cachedKey);
		return cachedKey;
	}

	@Override
	public void put(String key, Bitmap bitmap, byte[] data) {
		if (bitmap == null) {
			return;
		}

		super.put(key, bitmap, data);

		// 缓存图片到磁盘.
		File cachedFile = new File(getCacheDir(), key);
		// An existing non-empty file is treated as current, so a later bitmap for the same key is
		// never written to disk.
		if (cachedFile.exists() && cachedFile.isFile() && cachedFile.length() > 0) {
			return;
		}

		// Writing to a sibling temporary file means the final name only appears after the PNG has
		// been fully written.
		File cachingFile = new File(cachedFile + StringResolver.resolve(""));
		// Removes leftovers from an earlier failed write before the file is recreated.
		cachingFile.delete();

		FileOutputStream fos = null;
		try {
			cachingFile.createNewFile();

			fos = new FileOutputStream(cachingFile);
			// The quality value has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();

			if (cachingFile.exists() && cachingFile.length() > 0) {
				cachingFile.renameTo(cachedFile);
			}

			// 记录缓存文件.
			recorder.record(cachedFile);
		} catch (Throwable e) {
			LogUtils.logException(StringResolver.resolve(""), StringResolver.resolve(""),
					e);

			// Removing both files on failure lets a later put for this key write again, instead of
			// hitting the existing-file check.
			cachingFile.delete();
			cachedFile.delete();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public Bitmap getBitmap(String key) {
		Bitmap bmp = super.getBitmap(key);
		if (bmp == null) {
			File cachedFile = new File(getCacheDir(), key);
			if (cachedFile.exists()) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(cachedFile);
					bmp = BitmapFactory
							.decodeFileDescriptor(
									fis.getFD(), null, null);
					if (bmp != null) {
						// No raw bytes are kept for a decoded file, so an empty array is passed.
						// Promoting the bitmap to memory lets the next lookup skip the disk.
						super.put(key, bmp, new byte[0]);
					}
				} catch (Throwable e) {
					LogUtils.logException(
							StringResolver.resolve(""), StringResolver.resolve(""),
							e);
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException ignored) {
						}
					}
				}
			}
		}

		return bmp;
	}
}
