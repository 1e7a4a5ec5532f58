/*
 * Fetches one file for a request key into a local path and reports the outcome through a Callback.
 * execute() serves an existing non-empty file straight from disk unless setForce(true) was called.
 * Otherwise it clears the destination and hands the File and key to RequestSender with a
 * DownloadCallback. Outcomes are reported through notifySuccess or notifyFailure, and after a
 * completed request notifyIfCached decides which one. setListener and setForce take effect only if
 * called before execute().
 */
package com.anythink.expressad.foundation.bitmap;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.request.queue.DownloadCallback;
import com.anythink.expressad.foundation.request.queue.DownloadError;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.anythink.expressad.foundation.net.request.RequestSender;
import com.anythink.expressad.foundation.core.task.Task;
import com.app.resources.StringResolver;

import java.io.File;

/**
 * 图片下载任务
 * 负责下载图片并保存到本地
 */
public final class BitmapDownloadTask extends Task {
	
	private static final String  TAG = StringResolver.resolve("");

	/** 下载结果回调 */
	public interface Callback {
		/** @param key 请求key @param filePath 本地文件路径 */
		void onSuccess(String key, String filePath);

		/** @param key 请求key @param error 错误信息 */
		void onFailure(String key, String error);
	}

	private String requestUrl;
	private String requestKey;
	private String localPath;
	/**
	 * When true, execute() skips the on-disk check and always downloads, even over an existing
	 * non-empty file.
	 */
	private boolean isForceDownload = false;
	/**
	 * May stay null; both notify helpers then drop the result without error.
	 */
	private Callback listener;

	public BitmapDownloadTask(String fileUrl, String key, String destPath) {
		this.requestUrl = fileUrl;
		this.requestKey = key;
		this.localPath = destPath;
	}

	private void notifySuccess(String key, String filePath) {
		if (listener != null){
			listener.onSuccess(key, filePath);
		}
	}

	private void notifyFailure(String key, String error) {
		if (listener != null){
			listener.onFailure(key, error);
		}
	}

	private String getUrl() {
		return requestUrl;
	}

	private String getKey() {
		return requestKey;
	}

	private String getDestPath() {
		return localPath;
	}

	private boolean isForce() {
		return isForceDownload;
	}

	private Callback getListener() {
		return listener;
	}

	private void downloadFile() {

		try {
			File destFile = new File(localPath);

			// mkdirs creates the whole path, the final entry included, as directories. The
			// following delete removes that final entry, or a stale file when forced, so missing
			// parent directories now exist while the target itself is absent.
			if (!destFile.exists()) {
				destFile.mkdirs();
			}

			if (destFile.exists()) {
				destFile.delete();
			}

			// The File and requestKey are passed along; errors go to reportFailure and completion
			// goes to notifyIfCached.
			RequestSender.uploadFile(destFile, requestKey, new DownloadCallback<Void>() {

				@Override
				public void onStart() {
				}

				@Override
				public void onError(RequestError error) {
					// The failure text joins the request error's message and the key, placed
					// between resolved separator strings.
					reportFailure(BitmapDownloadTask.this, getKey(BitmapDownloadTask.this), new StringBuilder(StringResolver.resolve("")).append(error.errorMessage).append(StringResolver.resolve("")).append(getKey(BitmapDownloadTask.this)).toString());
				}

				@Override
				public void onComplete(DownloadError downloadError) {
					getFilePath(BitmapDownloadTask.this);
					// Success is judged only by whether a file now exists at localPath; the value
					// returned by getFilePath above is not used.
					notifyIfCached();
				}

				@Override
				public void onFinish() {
				}
			});

		} catch (final Exception e) {
			// Any Exception while setting up the request, and OutOfMemoryError below, becomes a
			// failure carrying the throwable's message, which may be null.
			notifyFailure(requestKey, e.getMessage());
			if (SdkConfig.debug) {
				e.printStackTrace();
			}
		} catch (OutOfMemoryError e) {
			notifyFailure(requestKey, e.getMessage());
		}
	}

	private static void reset() {
	}

	/**
	 * These static accessors let the anonymous DownloadCallback reach the enclosing task's private
	 * members.
	 */
	public static void reportFailure(BitmapDownloadTask task, String key, String error) {
		task.notifyFailure(key, error);
	}

	public static String getFilePath(BitmapDownloadTask task) {
		return task.getDestPath();
	}

	public static String getKey(BitmapDownloadTask task) {
		return task.getKey();
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void execute() {
		// Example: with force off, an empty path fails at once, a 2048-byte file succeeds without
		// a download, and a zero-length or missing file is downloaded. With force on, every call
		// downloads.
		if (!isForceDownload) {
			if (TextUtils.isEmpty(localPath)) {
				notifyFailure(requestKey, StringResolver.resolve(""));
				return;
			}
			File f = new File(localPath);
			if (f.exists()) {
				if (f.length() > 0) {
					notifyIfCached();
				} else {
					downloadFile();
				}
			} else {
				downloadFile();
			}
		} else {
			downloadFile();
		}
	}

	public final void setListener(final Callback callback) {
		this.listener = callback;
	}

	public final void setForce(boolean isForce) {
		this.isForceDownload = isForce;
	}

	@Override
	public final void onFinish() {
	}
	
	/**
	 * Checks existence only, so a zero-length file still counts as success here; the success path
	 * passes localPath as the file path.
	 */
	public final void notifyIfCached() {
		File imgFile = new File(localPath);
		if (imgFile.exists()) {
			notifySuccess(requestKey, localPath);
		} else {
			notifyFailure(requestKey, new StringBuilder(StringResolver.resolve("")).append(localPath).append(StringResolver.resolve("")).toString());
		}
	}
}
