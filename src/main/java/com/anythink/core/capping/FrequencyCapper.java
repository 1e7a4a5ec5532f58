/*
 * Counts impressions per unit and per ad in StatsStore under keys made from the current day and
 * hour strings, and decides whether a placement or ad has reached its daily or hourly cap.
 * recordImpression loads the current record, restarts or increments each counter depending on
 * whether its stored period key still matches, then saves it. isPlacementCapped and isAdCapped
 * read the summary or item for the current period and compare it with limits in which -1 means
 * unlimited. flushCache deletes stats for today's day string on TaskExecutor. The singleton keeps
 * the context from its first creation.
 */
package com.anythink.core.capping;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.cache2.DatabaseHelper;
import com.anythink.core.common.cache2.StatsStore;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.DailyRecord;
import com.anythink.core.common.util.thread.TaskExecutor;
import com.app.resources.StringResolver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class FrequencyCapper {

    private static FrequencyCapper instance = null;
    public StatsStore store;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat hourFormat;
    public Context context;

    private FrequencyCapper(Context context) {
        this.store = StatsStore.getInstance(DatabaseHelper.getInstance(context));
        this.context = context;
        // The day and hour strings built from these two patterns are the period keys that the
        // counters are compared against.
        this.dayFormat = new SimpleDateFormat(StringResolver.resolve(""));
        this.hourFormat = new SimpleDateFormat(StringResolver.resolve(""));
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static FrequencyCapper getInstance(Context context) {
        if (instance == null) {
            instance = new FrequencyCapper(context);

            return instance;
        } else {
            return instance;
        }
    }

    public final DailyRecord.Record getRecord(String unitId, String adId) {
        // One timestamp feeds both strings so the day and hour keys describe the same moment.
        long currentTime = System.currentTimeMillis();
        String day = this.dayFormat.format(new Date(currentTime));
        String hour = this.hourFormat.format(new Date(currentTime));

        return store.queryStatsItem(unitId, adId, day, hour);
    }

    public final DailyRecord getTodayRecord(String unitId) {
        long currentTime = System.currentTimeMillis();
        String day = this.dayFormat.format(new Date(currentTime));
        String hour = this.hourFormat.format(new Date(currentTime));

        return store.queryStatsSummary(unitId, day, hour);
    }

    public final Map<String, DailyRecord> getRecords(int type) {
        long currentTime = System.currentTimeMillis();
        String day = this.dayFormat.format(new Date(currentTime));
        String hour = this.hourFormat.format(new Date(currentTime));

        return store.queryStatsByType(type, day, hour);
    }

    /**
     * Runs off the caller's thread, so the deletion may not be done when this returns.
     */
    public final void flushCache() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                store.deleteStats(FrequencyCapper.this.dayFormat.format(new Date(System.currentTimeMillis())));
            }
        });
    }

    public final void recordImpression(String unitType, String unitId, String adId) {
        long currentTime = System.currentTimeMillis();
        String day = this.dayFormat.format(new Date(currentTime));
        String hour = this.hourFormat.format(new Date(currentTime));

        // A non-numeric unitType throws NumberFormatException before any record is read or saved.
        int type = Integer.parseInt(unitType);

        DailyRecord.Record record = this.getRecord(unitId, adId);
        // With no stored record, a new one keyed by the ad id is created and then counted.
        if (record == null) {
            record = new DailyRecord.Record();
            record.key = adId;
        }

        // A change of day restarts the daily count at 1; a stored count of 7 under the previous
        // day's key becomes 1.
        if (!TextUtils.equals(day, record.impressKey)) {
            record.impressCount = 1;
            record.impressKey = day;
        } else {
            ++record.impressCount;
        }

        // requestCount is the hourly counterpart, restarting at 1 whenever the hour string
        // changes.
        if (!TextUtils.equals(hour, record.requestKey)) {
            record.requestCount = 1;
            record.requestKey = hour;
        } else {
            ++record.requestCount;
        }

        record.time = currentTime;
        this.store.saveStatsItem(type, unitId, record);
    }

    public final boolean isPlacementCapped(PlacementConfig config, String unitId) {
        // When both limits are -1 the store is not queried at all.
        if (config.getDelayMs() != -1L || config.getHourCap() != -1L) {
            long currentTime = System.currentTimeMillis();
            String day = this.dayFormat.format(new Date(currentTime));
            String hour = this.hourFormat.format(new Date(currentTime));
            DailyRecord record = store.queryStatsSummary(unitId, day, hour);
            // A missing summary counts as zero impressions for both periods.
            int dayImpCount = record != null ? record.impressCount : 0;
            int hourImpCount = record != null ? record.requestCount : 0;

            // Either limit alone can cap; because the test is >=, a daily limit of 5 caps from the
            // fifth impression on.
            return (config.getDelayMs() != -1L && dayImpCount >= config.getDelayMs()) || (config.getHourCap() != -1L && hourImpCount >= config.getHourCap());
        } else {
            return false;
        }
    }

    public final boolean isAdCapped(String unitId, AdCandidate candidate) {
        // The hour cap is checked against requestCount and the day cap against impressCount, with
        // -1 meaning unlimited.
        if (candidate.getHourCap() != -1 || candidate.getDayCap() != -1) {
            long currentTime = System.currentTimeMillis();
            String day = dayFormat.format(new Date(currentTime));
            String hour = hourFormat.format(new Date(currentTime));
            DailyRecord.Record record = store.queryStatsItem(unitId, candidate.getAdId(), day, hour);
            if (record == null) {
                record = new DailyRecord.Record();
            }

            return (candidate.getHourCap() != -1 && record.requestCount >= candidate.getHourCap()) || (candidate.getDayCap() != -1 && record.impressCount >= candidate.getDayCap());
        } else {
            return false;
        }
    }
}
