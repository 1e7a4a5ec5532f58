/*
 * Holds a provider's name, id and placement settings, and exposes values read straight from those
 * settings. The static createReport factory chooses a report builder by name first and then by
 * numeric format.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.utils.PlacementCapping;
import com.ironsource.sdk.placement.PlacementCollection;

public class ProviderInfo2 {

    /**
     * A formatName that matches either resolved name wins over the format number. Otherwise format
     * 2 gives a SummaryReport and 3 a RawReport. Any other value, such as 5, is logged with the
     * name and format and returns null, which callers must handle. A null formatName falls through
     * to the switch, because String.equals(null) is false.
     */
    public static ReportBuilder createReport(String formatName, int format) {
        if (StringResolver.resolve("").equals(formatName)) {
            return new SummaryReport(format);
        }
        if (StringResolver.resolve("").equals(formatName)) {
            return new RawReport(format);
        }
        switch (format) {
            case 2:
                return new SummaryReport(format);
            case 3:
                return new RawReport(format);
        }
        IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.NATIVE, new StringBuilder(StringResolver.resolve("")).append(formatName).append(StringResolver.resolve("")).append(format).append(StringResolver.resolve("")).toString(), 2);
        return null;
    }

    private String providerName;
    private String providerId;
    private PlacementCollection settings;

    public ProviderInfo2(final String name, final String id, final PlacementCollection details) {
        this.providerName = name;
        this.providerId = id;
        this.settings = details;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public String getProviderId() {
        return this.providerId;
    }

    /**
     * Enabled only when the capping limit is above zero, so a limit of 0 or less gives false. A
     * null settings object would throw NullPointerException here and in every getter below.
     */
    public boolean isEnabled() {
        return settings.getCapping().limit > 0;
    }

    public long getInterval() {
        return settings.getCapping().interval;
    }

    public int getRetryCount() {
        return settings.getRefreshRate();
    }

    public long getTotalSize() {
        return settings.getAuctionTime();
    }

    public int getPriority() {
        return settings.getConfigId();
    }

    public PlacementCapping getDetails() {
        return settings.getCapping();
    }

}
