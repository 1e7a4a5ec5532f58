/*
 * Background job that gathers pending report data from the local cache database and the report
 * directory, then posts it to SdkInitializer's main-thread handler. It reads offer entries,
 * resource stat records and report files in that order. Each batch goes out as a Message whose
 * what code tells the handler how to read obj: 4 for formatted offer entries, 5 for the joined
 * stat text, 3 for each file. The database helper is built from SdkInitializer's stored Context,
 * so init must have set it first.
 */
package com.anythink.expressad.foundation.init;

import android.os.Message;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.OfferCache;
import com.anythink.expressad.foundation.cache.ResourceInfoCache;
import com.anythink.expressad.foundation.campaign.ReportEntry;
import com.anythink.expressad.foundation.campaign.StatRecord;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

import java.io.File;
import java.util.List;

public final class ReportTask implements Runnable {
    public final SdkInitializer sdkInitializer;

    public ReportTask(SdkInitializer sdkInitializer) {
        this.sdkInitializer = sdkInitializer;
    }

    @Override
    public final void run() {
        try {
            // Any exception from here on ends the run at the catch below, so the later steps are
            // skipped.
            CacheDatabaseHelper cacheDatabaseHelper = CacheDatabaseHelper.getInstance(SdkInitializer.getContext(this.sdkInitializer));
            OfferCache offerCache = OfferCache.getInstance(cacheDatabaseHelper);
            // Offers are sent only once at least 20 are cached: 20 sends them, 19 sends nothing.
            if (offerCache.count() >= 20) {
                String formatEntries = ReportEntry.formatEntries(offerCache.getAll());
                Message obtain = Message.obtain();
                obtain.obj = formatEntries;
                obtain.what = 4;
                this.sdkInitializer.handler.sendMessage(obtain);
            }

            ResourceInfoCache resourceInfoCache = ResourceInfoCache.getInstance(cacheDatabaseHelper);
            // The test here is strict: 20 stat records are not enough, 21 are.
            if (resourceInfoCache.count() > 20) {

                // str stays null when fetchAll returns null or an empty list, and the message is
                // still sent with a null obj.
                String str = null;
                List<StatRecord> fetchAll = resourceInfoCache.fetchAll();
                if (fetchAll != null && fetchAll.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each record becomes one line: its fields with resolved separators, an extra
                    // marker only when flag equals 1, then the time and a newline.
                    for (StatRecord statRecord : fetchAll) {
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getSequence());
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getLabel());
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getLevel());
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getToken());
                        stringBuffer.append(StringDecoder.resolve(""));
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getCount());
                        if (statRecord.getFlag() == 1) {
                            stringBuffer.append(StringDecoder.resolve(""));
                        }
                        stringBuffer.append(StringDecoder.resolve("") + statRecord.getTime() + "\n");
                    }
                    str = stringBuffer.toString();
                }

                Message obtain = Message.obtain();
                obtain.obj = str;
                obtain.what = 5;
                this.sdkInitializer.handler.sendMessage(obtain);
            }
            // Hand every file in the report directory to the handler
            String path = CacheDirManager.getPath(CacheDirType.REPORT_DIR);
            String resolve = StringDecoder.resolve("");
            File file = new File(path);
            if (file.exists() && file.isDirectory() && file.list().length > 0) {
                for (String str2 : file.list()) {
                    // The full path is built by concatenating the directory path, the resolved
                    // separator and the entry name.
                    File file2 = new File(path + resolve + str2);
                    Message obtain2 = Message.obtain();
                    obtain2.obj = file2;
                    obtain2.what = 3;
                    this.sdkInitializer.handler.sendMessage(obtain2);
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the thread then ends and nothing is retried.
            Logger2.log(StringDecoder.resolve(""), e.getMessage());
        }
    }
}
