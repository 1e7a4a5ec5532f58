package com.anythink.expressad.videocommon.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.CampaignStore;
import com.anythink.expressad.foundation.campaign.CacheRecord;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.tools.network.request.dispatcher.Entry;
import com.anythink.expressad.foundation.util.FileHashUtils;
import com.anythink.expressad.foundation.util.FileUtils;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.foundation.util.StorageUtil;
import com.anythink.expressad.videocommon.listener.CacheCallback;
import com.anythink.expressad.videocommon.manager.VideoManager;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class VideoCacheTask implements Serializable {
    private static final long SERIAL_VERSION = -510642107992871538L;

    private static final int MSG_INIT = 1;
    private static final int MSG_UPDATE = 1;
    private static final int MSG_DOWNLOAD = 2;
    private static final int MSG_PAUSE = 3;
    private static final int MSG_FINISH = 4;
    private static final int MSG_START = 5;
    private static final int MSG_STATS = 10010;
    private static final int RETRY_DELAY_MS = 2000;

    public static final String TAG_PREFIX = StringResolver.resolve("");
    public static final String LOG_TAG = StringResolver.resolve("");
    private static final String ERROR_TAG = StringResolver.resolve("");

    private boolean sizeRecorded = false;
    private int mode = 1;
    private long lastModified;
    private boolean pending = false;
    private Context context;
    private volatile int status = 0;
    private CampaignEx campaign;
    private String unitId;
    private CopyOnWriteArrayList<ProgressListener> progressCallbacks = new CopyOnWriteArrayList<>();
    private boolean started = false;
    private String requestId;
    private boolean enabled = true;
    private long progress = 0L;
    private File backupFile;
    private int retryCount = 0;
    private boolean checked = false;
    private boolean paused = false;
    private int cacheMode = 100;
    private boolean notified = false;
    private ExecutorService executor;
    private CampaignStore resourceStore;
    private String fileName;
    private CacheCallback secondListener;
    private String cacheDir;
    private String filePath;
    private Runnable task;
    private boolean ready = false;
    private ProgressListener callback;
    private CacheCallback listener;
    private int priority;
    private String sessionId;
    private Entry entry;
    private String extra;
    private int attempts;
    private File marker;

    private long totalSize;

    private Object primaryInstance;
    private Class primaryClass;

    private Object secondaryInstance;
    private Class secondaryClass;

    private NetworkRequest network;

    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public final void onProgress(long downloadedBytes, int state) {
            if (!isReady(VideoCacheTask.this)) {
                VideoCacheTask.onProgress(VideoCacheTask.this, downloadedBytes, state);
            }
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            resourceStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
            switch (msg.what) {
                case MSG_STATS:
                    if (msg.obj != null) {
                        VideoCacheTask.showStats();
                        return;
                    }
                    return;
                case MSG_INIT:
                    VideoCacheTask.onProgress(VideoCacheTask.this, progress, status);
                    return;
                case MSG_START:
                    start();
                    return;
                case MSG_DOWNLOAD:
                    if (status == 2) {
                        VideoCacheTask.onProgress(VideoCacheTask.this, progress, status);
                        release();
                        return;
                    }
                    return;
                case MSG_PAUSE:
                    if (status == 4) {
                        VideoCacheTask.onProgress(VideoCacheTask.this, progress, status);
                        release();
                        return;
                    }
                    return;
                case MSG_FINISH:
                    status = 5;
                    clearTasks();
                    resetSizeRecorded(VideoCacheTask.this);
                    VideoCacheTask.onProgress(VideoCacheTask.this, progress, status);
                    return;
                default:
                    return;
            }
        }
    };

    public VideoCacheTask(Context context, CampaignEx campaignEx, ExecutorService executor,
                          String requestId) {
        if (context == null && campaignEx == null) {
            return;
        }
        this.lastModified = System.currentTimeMillis();
        this.context = AppContext.getInstance().getContext();
        this.campaign = campaignEx;
        this.requestId = requestId;
        this.executor = executor;
        if (campaignEx != null) {
            this.unitId = campaignEx.getVideoUrl();
        }
        this.fileName = FileUtils.hashString(unitId);
        this.cacheDir = CacheDirManager.getPath(CacheDirType.DEFAULT);
        this.filePath = this.cacheDir + File.separator + this.fileName;
        pending = false;
        try {
            if (!TextUtils.isEmpty(unitId) && mode != 3) {
                File file = null;
                if (!TextUtils.isEmpty(cacheDir)) {
                    file = new File(cacheDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                if (file != null && file.exists() && (this.marker == null || !this.marker.exists())) {
                    File file2 = new File(file + StringResolver.resolve(""));
                    this.marker = file2;
                    if (!file2.exists()) {
                        this.marker.createNewFile();
                    }
                }
                loadLocalState(true);
                createDownloadTask(this.unitId);
            }
        } catch (Exception e) {
            Logger2.debug(StringResolver.resolve(""), e.getMessage());
        }
    }

    private void initReflectors() {
        try {
            if (primaryClass == null || primaryInstance == null) {
                primaryClass = Class.forName(StringResolver.resolve(""));
                primaryInstance = primaryClass.newInstance();
                Method method = primaryClass.getMethod(StringResolver.resolve(""), String.class, CampaignEx.class);
                method.invoke(primaryInstance, this.requestId, this.campaign);
            }
            if (secondaryClass == null || secondaryInstance == null) {
                secondaryClass = Class.forName(StringResolver.resolve(""));
                secondaryInstance = secondaryClass.newInstance();
                Method method2 = secondaryClass.getMethod(StringResolver.resolve(""), String.class, CampaignEx.class);
                method2.invoke(secondaryInstance, this.requestId, this.campaign);
            }
        } catch (Exception e) {
            Logger2.info(LOG_TAG, e.getMessage());
        }
    }

    private static void warmUp() {
    }

    private static void warmUpAgain() {
    }

    private void notifyStatus() {
        Message obtain = Message.obtain();
        obtain.what = MSG_STATS;
        String statusString = "";
        if (campaign != null && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(campaign.getId()) && !TextUtils.isEmpty(campaign.getVideoUrl())) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringResolver.resolve(""));
            sb.append(requestId);
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getId());
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getRequestId());
            sb.append(StringResolver.resolve(""));
            sb.append(AppContext.getInstance().getPackageName());
            sb.append(StringResolver.resolve(""));
            sb.append(AppContext.getInstance().getSdkName());
            sb.append(StringResolver.resolve(""));
            sb.append(URLEncoder.encode(campaign.getVideoUrl()));
            sb.append(StringResolver.resolve(""));
            sb.append(this.progress);
            sb.append(StringResolver.resolve(""));
            sb.append(this.totalSize);
            sb.append(StringResolver.resolve(""));
            sb.append(this.cacheMode);
            sb.append(StringResolver.resolve(""));
            sb.append(this.priority);
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getCreativeId());
            sb.append(StringResolver.resolve(""));
            sb.append(this.status);
            statusString = sb.toString();
        }
        obtain.obj = statusString;
        handler.sendMessage(obtain);
    }

    private static void initAppContext() {
        AppContext.getInstance();
    }

    private String buildStatusString() {
        if (campaign == null || TextUtils.isEmpty(requestId) || TextUtils.isEmpty(campaign.getId()) || TextUtils.isEmpty(campaign.getVideoUrl())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringResolver.resolve(""));
        sb.append(requestId);
        sb.append(StringResolver.resolve(""));
        sb.append(campaign.getId());
        sb.append(StringResolver.resolve(""));
        sb.append(campaign.getRequestId());
        sb.append(StringResolver.resolve(""));
        sb.append(AppContext.getInstance().getPackageName());
        sb.append(StringResolver.resolve(""));
        sb.append(AppContext.getInstance().getSdkName());
        sb.append(StringResolver.resolve(""));
        sb.append(URLEncoder.encode(campaign.getVideoUrl()));
        sb.append(StringResolver.resolve(""));
        sb.append(this.progress);
        sb.append(StringResolver.resolve(""));
        sb.append(this.totalSize);
        sb.append(StringResolver.resolve(""));
        sb.append(this.cacheMode);
        sb.append(StringResolver.resolve(""));
        sb.append(this.priority);
        sb.append(StringResolver.resolve(""));
        sb.append(campaign.getCreativeId());
        sb.append(StringResolver.resolve(""));
        sb.append(this.status);
        return sb.toString();
    }

    public static double divide2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, 4, 4).doubleValue();
    }

    public static int setStatus(VideoCacheTask videoCacheTask, int i) {
        videoCacheTask.status = i;
        return i;
    }

    public static long setTotalSize(VideoCacheTask videoCacheTask, long j) {
        videoCacheTask.totalSize = j;
        return j;
    }

    public static CampaignStore setResourceStore(VideoCacheTask videoCacheTask, CampaignStore resourceStore) {
        videoCacheTask.resourceStore = resourceStore;
        return resourceStore;
    }

    private void onProgress(long progress, int statusOrCode) {
        this.progress = progress;
        int cacheModeValue = cacheMode;

        if (100L * progress >= cacheModeValue * totalSize && !notified && statusOrCode != 4) {
            if (cacheModeValue == 100 && statusOrCode != 5) {
                status = 5;
                return;
            }

            notified = true;

            String checkResult;
            if (!TextUtils.isEmpty(getLocalPath()) && !TextUtils.isEmpty(checkResult = getLocalPathChecked())) {
                if (listener != null) {
                    listener.onResult(StringResolver.resolve("") + String.valueOf(checkResult), unitId);
                }
                if (secondListener != null) {
                    secondListener.onResult(StringResolver.resolve("") + String.valueOf(checkResult), unitId);
                }
            } else {
                if (listener != null) {
                    listener.onResult(unitId);
                }
                if (secondListener != null) {
                    secondListener.onResult(unitId);
                }
            }
        }

        if (!sizeRecorded && progress > 0) {
            sizeRecorded = true;
            if (resourceStore == null) {
                resourceStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
            }
            resourceStore.updateState(unitId, progress, status);
        }

        if (!started) {
            return;
        }

        CopyOnWriteArrayList<ProgressListener> callbacks = this.progressCallbacks;
        if (callbacks != null) {
            for (ProgressListener listener : callbacks) {
                if (listener != null) {
                    listener.onProgress(progress, statusOrCode);
                }
            }
        }

        if (callback == null) {
            return;
        }

        int currentStatus = status;
        if (currentStatus == 5 || currentStatus == 4 || currentStatus == 2 || currentStatus == 6) {
            callback.onProgress(progress, statusOrCode);
            callback = null;
        }
    }

    public static void onProgress(VideoCacheTask videoCacheTask, long progress, int statusOrCode) {
        videoCacheTask.progress = progress;
        int cacheModeValue = videoCacheTask.cacheMode;

        if (100L * progress >= cacheModeValue * videoCacheTask.totalSize && !videoCacheTask.notified && statusOrCode != 4) {
            if (cacheModeValue == 100 && statusOrCode != 5) {
                videoCacheTask.status = 5;
                return;
            }

            videoCacheTask.notified = true;

            String checkResult;
            if (!TextUtils.isEmpty(videoCacheTask.getLocalPath()) && !TextUtils.isEmpty(checkResult = videoCacheTask.getLocalPathChecked())) {
                if (videoCacheTask.listener != null) {
                    videoCacheTask.listener.onResult(StringResolver.resolve("") + String.valueOf(checkResult), videoCacheTask.unitId);
                }
                if (videoCacheTask.secondListener != null) {
                    videoCacheTask.secondListener.onResult(StringResolver.resolve("") + String.valueOf(checkResult), videoCacheTask.unitId);
                }
            } else {
                if (videoCacheTask.listener != null) {
                    videoCacheTask.listener.onResult(videoCacheTask.unitId);
                }
                if (videoCacheTask.secondListener != null) {
                    videoCacheTask.secondListener.onResult(videoCacheTask.unitId);
                }
            }
        }

        if (!videoCacheTask.sizeRecorded && progress > 0) {
            videoCacheTask.sizeRecorded = true;
            if (videoCacheTask.resourceStore == null) {
                videoCacheTask.resourceStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
            }
            videoCacheTask.resourceStore.updateState(videoCacheTask.unitId, progress, videoCacheTask.status);
        }

        if (!videoCacheTask.started) {
            return;
        }

        CopyOnWriteArrayList<ProgressListener> callbacks = videoCacheTask.progressCallbacks;
        if (callbacks != null) {
            for (ProgressListener listener : callbacks) {
                if (listener != null) {
                    listener.onProgress(progress, statusOrCode);
                }
            }
        }

        if (videoCacheTask.callback == null) {
            return;
        }

        int currentStatus = videoCacheTask.status;
        if (currentStatus == 5 || currentStatus == 4 || currentStatus == 2 || currentStatus == 6) {
            videoCacheTask.callback.onProgress(progress, statusOrCode);
            videoCacheTask.callback = null;
        }
    }

    public static void notifyFailed(VideoCacheTask videoCacheTask, String str) {
        videoCacheTask.retryCount++;
        try {
            Context context = videoCacheTask.context;
            if (context != null) {
                Object systemService = context.getSystemService(StringResolver.resolve(""));
                ConnectivityManager connectivityManager = null;
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                }
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable()) {
                    return;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (videoCacheTask.retryCount <= 1) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            videoCacheTask.resetCache();
            videoCacheTask.handler.sendEmptyMessageDelayed(5, 2000L);
            return;
        }
        videoCacheTask.initReflectors();
        videoCacheTask.notifyFailed(str);
    }

    public static boolean isReady(VideoCacheTask videoCacheTask) {
        return videoCacheTask.started;
    }

    public static long getProgress(VideoCacheTask videoCacheTask) {
        return videoCacheTask.progress;
    }

    private void setSecondListener(CacheCallback cacheCallback) {
        this.secondListener = cacheCallback;
    }

    public static int getStatus(VideoCacheTask videoCacheTask) {
        return videoCacheTask.status;
    }

    private void loadLocalState(boolean z) {
        CampaignStore store = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
        CacheRecord load = store.loadRecord(unitId);
        if (load != null) {
            progress = load.getProgress();
            if (status != 2) {
                status = load.getStatus();
            }
            if (z && status == 1) {
                status = 2;
            }
            totalSize = load.getTotalSize();
            if (load.getLastModified() > 0) {
                this.lastModified = load.getLastModified();
            }
            if (status == 5 && !checked) {
                File file = new File(cacheDir + File.separator + this.fileName);
                File file2 = new File(cacheDir + File.separator + this.fileName);
                if (file.exists()) {
                    filePath = cacheDir + File.separator + this.fileName;
                    return;
                } else if (file2.exists()) {
                    filePath = cacheDir + File.separator + this.fileName;
                    return;
                } else {
                    Logger2.info(LOG_TAG, StringResolver.resolve(""));
                    resetCache();
                    return;
                }
            }
            if (status != 0) {
                if (cacheMode == 100) {
                    filePath = cacheDir + File.separator + this.fileName;
                } else {
                    filePath = cacheDir + File.separator + this.fileName;
                }
                if (status == 6) {
                    filePath = cacheDir + File.separator + this.fileName;
                    return;
                }
                return;
            }
            return;
        }
        store.updateTime(unitId, lastModified);
    }

    private void createDownloadTask(final String downUrl) {
        task = new Runnable() {
            @Override
            public final void run() {
                String downLaodUrl = downUrl;
                reloadState(VideoCacheTask.this);
                if (getStatus(VideoCacheTask.this) == 5) {
                    if (VideoCacheTask.getListener(VideoCacheTask.this) != null) {
                        VideoCacheTask.getListener(VideoCacheTask.this).onResult(VideoCacheTask.getUnitId(VideoCacheTask.this));
                    }
                    if (VideoCacheTask.getSecondListener(VideoCacheTask.this) != null) {
                        VideoCacheTask.getSecondListener(VideoCacheTask.this).onResult(VideoCacheTask.getUnitId(VideoCacheTask.this));
                    }
                    return;
                }
                if (VideoCacheTask.getMode(VideoCacheTask.this) == 3) {
                    startDownload(0L, false);
                    return;
                }
                if (getStatus(VideoCacheTask.this) == 1) {
                    setStatus(VideoCacheTask.this, 2);
                }

                HttpURLConnection connection = null;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    if (status != 0 && status != 5 && status != 6) {
                        release();
                    }
                    if (status == 1 || status == 5) {
                        return;
                    }
                    if (TextUtils.isEmpty(downLaodUrl)) {
                        return;
                    }
                    if (status == 6) {
                        VideoCacheTask videoCacheTask = VideoCacheTask.this;
                        if (StateChecker.check(videoCacheTask, VideoCacheTask.getCacheMode(videoCacheTask))) {
                            return;
                        }
                    }

                    connection = (HttpURLConnection) new URL(downLaodUrl).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(600000);
                    connection.setRequestMethod(StringResolver.resolve(""));
                    connection.setInstanceFollowRedirects(true);

                    long availableSize = StorageUtil.getExternalAvailableBytes();
                    int responseCode = connection.getResponseCode();

                    if (responseCode != 200 && responseCode != 206) {
                        notifyFailed(VideoCacheTask.this, StringResolver.resolve(""));
                        return;
                    }
                    inputStream = connection.getInputStream();
                    VideoCacheTask.setTotalSize(VideoCacheTask.this, (long) connection.getContentLength());

                    // Not enough free storage for the whole video.
                    if (availableSize != 0 && availableSize <= VideoCacheTask.getTotalSize(VideoCacheTask.this)) {
                        VideoCacheTask.this.notifyFailed(StringResolver.resolve(""));
                        return;
                    }
                    VideoCacheTask.markReady(VideoCacheTask.this);

                    File file;
                    if (getCacheMode(VideoCacheTask.this) != 100 && getCacheMode(VideoCacheTask.this) != 0) {
                        VideoCacheTask videoCacheTask = VideoCacheTask.this;
                        if (StateChecker.check(videoCacheTask, getCacheMode(videoCacheTask))) {
                            return;
                        }
                        file = new File(VideoCacheTask.getCacheDir(VideoCacheTask.this), VideoCacheTask.getFileName(VideoCacheTask.this));
                    } else {
                        file = new File(VideoCacheTask.getCacheDir(VideoCacheTask.this), VideoCacheTask.getFileName(VideoCacheTask.this));
                    }
                    VideoCacheTask.setStatus(VideoCacheTask.this, 1);
                    if (downLaodUrl.equals(downUrl)) {
                        outputStream = new FileOutputStream(file);
                    }

                    VideoCacheTask videoCacheTask2 = VideoCacheTask.this;
                    if (VideoCacheTask.getResourceStore(videoCacheTask2) == null) {
                        VideoCacheTask.setResourceStore(videoCacheTask2, CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext())));
                    }

                    VideoCacheTask.getResourceStore(VideoCacheTask.this).insertCampaign(VideoCacheTask.getCampaign(VideoCacheTask.this), VideoCacheTask.getTotalSize(VideoCacheTask.this), VideoCacheTask.getFilePath(VideoCacheTask.this), VideoCacheTask.getStatus(VideoCacheTask.this));

                    byte[] buffer = new byte[4096];
                    if (!file.exists()) {
                        return;
                    }
                    int downloaded = 0;
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            if (downLaodUrl.equals(downUrl)) {
                                if (getCacheMode(VideoCacheTask.this) == 100 || getCacheMode(VideoCacheTask.this) == 0) {
                                    String md5 = VideoCacheTask.getCampaign(VideoCacheTask.this).videoMd5;
                                    if (TextUtils.isEmpty(md5)) {
                                        VideoCacheTask videoCacheTask4 = VideoCacheTask.this;
                                        startDownload(VideoCacheTask.getProgress(videoCacheTask4), false);
                                        sendStatusMessage();
                                        return;
                                    }
                                    try {
                                        if (md5.equals(FileHashUtils.fileToHash(file))) {
                                            VideoCacheTask videoCacheTask5 = VideoCacheTask.this;
                                            startDownload(VideoCacheTask.getProgress(videoCacheTask5), true);
                                            sendStatusMessage();
                                            return;
                                        }
                                    } catch (Throwable th6) {
                                        Logger2.debug(StringResolver.resolve(""), th6.getMessage(), th6);
                                    }
                                    notifyFailed(StringResolver.resolve(""));
                                } else {
                                    startDownload(downloaded, false);
                                    sendStatusMessage();
                                }
                            } else {
                                VideoCacheTask videoCacheTask7 = VideoCacheTask.this;
                                long currentProgress = VideoCacheTask.getProgress(videoCacheTask7);
                                boolean hasMd5 = !TextUtils.isEmpty(VideoCacheTask.getCampaign(VideoCacheTask.this).videoMd5);
                                startDownload(currentProgress, hasMd5);
                                sendStatusMessage();
                            }
                            return;
                        }

                        if (downLaodUrl.equals(downUrl)) {
                            outputStream.write(buffer, 0, bytesRead);
                            downloaded = bytesRead + downloaded;
                            try {
                                onProgress(VideoCacheTask.this, downloaded, VideoCacheTask.getStatus(VideoCacheTask.this));
                            } catch (Throwable th5) {
                                Logger2.debug(StringResolver.resolve(""), th5.getMessage(), th5);
                            }

                            // Partial caching stops once the configured percentage is reached.
                            if (getCacheMode(VideoCacheTask.this) != 100 && getCacheMode(VideoCacheTask.this) != 0 && divide2(downloaded, VideoCacheTask.getTotalSize(VideoCacheTask.this)) * 100.0d >= getCacheMode(VideoCacheTask.this)) {
                                VideoCacheTask.setStatus(VideoCacheTask.this, 6);
                                resetSizeRecorded(VideoCacheTask.this);
                                onProgress(VideoCacheTask.this, getProgress(VideoCacheTask.this), getStatus(VideoCacheTask.this));
                                sendStatusMessage();
                                return;
                            }
                            if (getStatus(VideoCacheTask.this) != 2 && getStatus(VideoCacheTask.this) != 4) {
                                continue;
                            }
                            Message message = Message.obtain();
                            message.what = getStatus(VideoCacheTask.this) == 4 ? 3 : 2;
                            VideoCacheTask.getHandler(VideoCacheTask.this).sendMessage(message);
                            return;
                        }
                    }
                } catch (Exception e) {
                    notifyFailed(VideoCacheTask.this, e.getMessage());
                } catch (Throwable th) {
                    notifyFailed(VideoCacheTask.this, th.getMessage());
                    th.printStackTrace();
                } finally {
                    if (status == 1) {
                        status = 2;
                    }

                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Throwable th) {
                            Logger2.debug(StringResolver.resolve(""), th.getMessage(), th);
                        }
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th2) {
                            Logger2.debug(StringResolver.resolve(""), th2.getMessage(), th2);
                        }
                    }

                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                        } catch (Throwable th3) {
                            Logger2.debug(StringResolver.resolve(""), th3.getMessage(), th3);
                        }

                        try {
                            outputStream.close();
                        } catch (Throwable th4) {
                            Logger2.debug(StringResolver.resolve(""), th4.getMessage(), th4);
                        }
                    }
                }
            }
        };
    }

    public static boolean resetSizeRecorded(VideoCacheTask videoCacheTask) {
        videoCacheTask.sizeRecorded = false;
        return false;
    }

    public static void reloadState(VideoCacheTask videoCacheTask) {
        videoCacheTask.loadLocalState(false);
    }

    @SuppressLint({"MissingPermission"})
    private void retryLoad(String str) {
        this.retryCount++;
        try {
            Context context = this.context;
            if (context != null) {
                Object systemService = context.getSystemService(StringResolver.resolve(""));
                ConnectivityManager connectivityManager = null;
                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                }
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && !connectivityManager.getActiveNetworkInfo().isAvailable()) {
                    return;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (this.retryCount <= 1) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            resetCache();
            this.handler.sendEmptyMessageDelayed(5, 2000L);
            return;
        }
        initReflectors();
        notifyFailed(str);
    }

    public static CacheCallback getListener(VideoCacheTask videoCacheTask) {
        return videoCacheTask.listener;
    }

    public static String getUnitId(VideoCacheTask videoCacheTask) {
        return videoCacheTask.unitId;
    }

    public static CacheCallback getSecondListener(VideoCacheTask videoCacheTask) {
        return videoCacheTask.secondListener;
    }

    public static int getMode(VideoCacheTask videoCacheTask) {
        return videoCacheTask.mode;
    }

    public static int getCacheMode(VideoCacheTask videoCacheTask) {
        return videoCacheTask.cacheMode;
    }

    public static long getTotalSize(VideoCacheTask videoCacheTask) {
        return videoCacheTask.totalSize;
    }

    public static boolean markReady(VideoCacheTask videoCacheTask) {
        videoCacheTask.enabled = true;
        return true;
    }

    public static String getCacheDir(VideoCacheTask videoCacheTask) {
        return videoCacheTask.cacheDir;
    }

    public static String getFileName(VideoCacheTask videoCacheTask) {
        return videoCacheTask.fileName;
    }

    public static CampaignStore getResourceStore(VideoCacheTask videoCacheTask) {
        return videoCacheTask.resourceStore;
    }

    public static CampaignEx getCampaign(VideoCacheTask videoCacheTask) {
        return videoCacheTask.campaign;
    }

    public static String getFilePath(VideoCacheTask videoCacheTask) {
        return videoCacheTask.filePath;
    }

    public static Handler getHandler(VideoCacheTask videoCacheTask) {
        return videoCacheTask.handler;
    }

    public static void clearTasks() {
    }

    public static void showStats() {
        AppContext.getInstance();
    }

    private void initCache() {
        try {
            if (!TextUtils.isEmpty(unitId) && mode != 3) {
                File file = null;
                if (!TextUtils.isEmpty(this.cacheDir)) {
                    file = new File(this.cacheDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
                if (file != null && file.exists() && (this.marker == null || !this.marker.exists())) {
                    File file2 = new File(file + StringResolver.resolve(""));
                    this.marker = file2;
                    if (!file2.exists()) {
                        this.marker.createNewFile();
                    }
                }
                loadLocalState(true);
                createDownloadTask(this.unitId);
            }
        } catch (Exception e) {
            Logger2.debug(LOG_TAG, e.getMessage());
        }
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private void resetCache() {
        if (resourceStore == null) {
            resourceStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
        }
        try {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            resourceStore.deleteRecord(unitId);
            File file = new File(this.filePath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Throwable unused) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
        } finally {
            status = 0;
        }
    }

    public final String getUnitIdValue() {
        return this.unitId;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void startDownload(long downloadedSize, boolean completed) {
        int currentCacheMode = cacheMode;
        if ((currentCacheMode != 100 && currentCacheMode != 0) || mode == 3 || downloadedSize == totalSize || completed) {
            Message obtain = Message.obtain();
            status = 5;
            obtain.what = 4;
            handler.sendMessage(obtain);
            return;
        }
        notifyFailed(StringResolver.resolve(""));
    }

    public final void setCampaign(CampaignEx campaign) {
        this.campaign = campaign;
    }

    public final void addProgressCallback(ProgressListener progressListener) {
        CopyOnWriteArrayList<ProgressListener> copyOnWriteArrayList = this.progressCallbacks;
        if (copyOnWriteArrayList != null) {
            copyOnWriteArrayList.add(progressListener);
        }
    }

    public final void setListener(CacheCallback listener) {
        this.listener = listener;
    }

    public final void notifyFailed(String reason) {
        if (listener != null) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            listener.onResult(reason, unitId);
        }
        if (secondListener != null) {
            secondListener.onResult(reason, unitId);
        }
        status = 4;
        Message obtain = Message.obtain();
        obtain.what = 3;
        handler.sendMessage(obtain);
    }

    public final void setReady(boolean z) {
        if (!z) {
            pending = false;
        }
        this.ready = z;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    public final void setCallback(ProgressListener progressListener) {
        this.callback = progressListener;
    }

    public final void setSessionId(String str) {
        this.sessionId = str;
    }

    public final void setPaused(boolean z) {
        this.paused = z;
    }

    public final boolean isReadyFlag() {
        return this.ready;
    }

    public final long getLastModifiedValue() {
        return this.lastModified;
    }

    public final void setCacheMode(int i) {
        this.cacheMode = i;
        Logger2.debug(LOG_TAG, StringResolver.resolve("") + this.cacheMode);
    }

    public final void setExtra(String str) {
        this.extra = str;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setAttempts(int i) {
        this.attempts = i;
    }

    public final long getTotalSizeValue() {
        return this.totalSize;
    }

    // Returns the download task.
    public final Runnable clear() {
        return this.task;
    }

    public final void start() {
        Runnable runnable = this.task;
        if (runnable != null) {
            executor.execute(runnable);
        } else {
            createDownloadTask(this.unitId);
            executor.execute(this.task);
        }
        this.started = true;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void pause() {
        initReflectors();
        this.status = 4;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void reset() {
        this.status = 0;
        if (this.resourceStore == null) {
            this.resourceStore = CampaignStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
        }
        this.resourceStore.updateState(this.unitId, 0L, 0);
    }

    // Returns an empty string when the cached file can be used, otherwise the reason it cannot.
    public final String getLocalPath() {
        String resolve;
        if (this.mode == 3) {
            return "";
        }
        String str = this.cacheDir + File.separator + this.fileName;
        File file = new File(str);
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    if (file.canRead()) {
                        if (file.length() > 0) {
                            this.filePath = str;
                            resolve = "";
                        } else {
                            resolve = StringResolver.resolve("");
                        }
                    } else {
                        resolve = StringResolver.resolve("");
                    }
                } else {
                    resolve = StringResolver.resolve("");
                }
            } else {
                resolve = StringResolver.resolve("");
            }
        } catch (Throwable th) {
            if (SdkConfig.DEBUG) {
                th.printStackTrace();
            }
            resolve = th.getMessage();
        }
        if (this.status == 5 && !TextUtils.isEmpty(resolve)) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            resetCache();
        }
        return resolve;
    }

    // Same check as getLocalPath, also when the mode is 3.
    public final String getLocalPathChecked() {
        String resolve;
        String str = this.cacheDir + File.separator + this.fileName;
        File file = new File(str);
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    if (file.canRead()) {
                        if (file.length() > 0) {
                            this.filePath = str;
                            resolve = "";
                        } else {
                            resolve = StringResolver.resolve("");
                        }
                    } else {
                        resolve = StringResolver.resolve("");
                    }
                } else {
                    resolve = StringResolver.resolve("");
                }
            } else {
                resolve = StringResolver.resolve("");
            }
        } catch (Throwable th) {
            if (SdkConfig.DEBUG) {
                th.printStackTrace();
            }
            resolve = th.getMessage();
        }
        if (this.status == 5 && !TextUtils.isEmpty(resolve)) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            resetCache();
        }
        return resolve;
    }

    public final CampaignEx getCampaignValue() {
        return this.campaign;
    }

    public final void releaseCallbacks() {
        CopyOnWriteArrayList<ProgressListener> copyOnWriteArrayList = this.progressCallbacks;
        if (copyOnWriteArrayList != null) {
            this.progressCallbacks = null;
        }
    }

    public final long getProgressValue() {
        return this.progress;
    }

    public final ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public final void release() {
        try {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
            resetCache();
            if (this.campaign != null && this.campaign.getLoadType() == 2) {
                return;
            }
            VideoManager manager = VideoManager.getInstance();
            if (manager != null) {
                manager.enqueue(this.campaign);
                return;
            }
            return;
        } catch (Exception unused) {
            Logger2.info(LOG_TAG, StringResolver.resolve(""));
        } finally {
            status = 0;
        }
    }

    public final void sendStatusMessage() {
        Message obtain = Message.obtain();
        obtain.what = MSG_STATS;
        String buildStatusString = "";
        if (campaign != null && !TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(campaign.getId()) && !TextUtils.isEmpty(campaign.getVideoUrl())) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringResolver.resolve(""));
            sb.append(requestId);
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getId());
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getRequestId());
            sb.append(StringResolver.resolve(""));
            sb.append(AppContext.getInstance().getPackageName());
            sb.append(StringResolver.resolve(""));
            sb.append(AppContext.getInstance().getSdkName());
            sb.append(StringResolver.resolve(""));
            sb.append(URLEncoder.encode(campaign.getVideoUrl()));
            sb.append(StringResolver.resolve(""));
            sb.append(this.progress);
            sb.append(StringResolver.resolve(""));
            sb.append(this.totalSize);
            sb.append(StringResolver.resolve(""));
            sb.append(this.cacheMode);
            sb.append(StringResolver.resolve(""));
            sb.append(this.priority);
            sb.append(StringResolver.resolve(""));
            sb.append(campaign.getCreativeId());
            sb.append(StringResolver.resolve(""));
            sb.append(this.status);
            buildStatusString = sb.toString();
        }
        obtain.obj = buildStatusString;
        handler.sendMessage(obtain);
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
