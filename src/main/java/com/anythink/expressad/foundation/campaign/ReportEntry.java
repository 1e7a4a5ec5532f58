/*
 * Holds the fields of one report row and renders rows as text. formatEntries writes each entry as
 * decoded labels interleaved with field values, one newline-terminated line per entry. toString
 * gives a one-line form of a subset of the fields. Values arrive through the full constructor or
 * the setters; markReported is the one mutator that stores a fixed value rather than an argument.
 */
package com.anythink.expressad.foundation.campaign;

import com.app.resources.strings.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class ReportEntry {

    private String placementId;

    private String appId;

    private String appKey;

    private String templateId;

    private int priority;

    private String pageUrl;

    private String extraData;

    private String sourceTag;

    private int status;

    /**
     * Starts at whatever the constructor receives. Afterwards only markReported changes it, and
     * only to 1.
     */
    private int reported;

    private String title;

    private int width;

    private int height;

    private String content;

    private int retryCount;

    private String errorMessage;

    private int count;

    /**
     * Neither constructor sets this, so it starts at 0, and only the private setState changes it.
     */
    private int state;

    /**
     * Twenty-two public label constants, each resolved once through StringDecoder when the class
     * is initialized.
     */
    public static final String tagOne = StringDecoder.resolve("");

    public static final String tagTwo = StringDecoder.resolve("");

    public static final String tagThree = StringDecoder.resolve("");

    public static final String tagFour = StringDecoder.resolve("");

    public static final String tagFive = StringDecoder.resolve("");

    public static final String tagSix = StringDecoder.resolve("");

    public static final String tagSeven = StringDecoder.resolve("");

    public static final String tagEight = StringDecoder.resolve("");

    public static final String tagNine = StringDecoder.resolve("");

    public static final String tagTen = StringDecoder.resolve("");

    public static final String tagEleven = StringDecoder.resolve("");

    public static final String tagTwelve = StringDecoder.resolve("");

    public static final String tagThirteen = StringDecoder.resolve("");

    public static final String tagFourteen = StringDecoder.resolve("");

    public static final String tagFifteen = StringDecoder.resolve("");

    public static final String tagSixteen = StringDecoder.resolve("");

    public static final String tagSeventeen = StringDecoder.resolve("");

    public static final String tagEighteen = StringDecoder.resolve("");

    public static final String tagNineteen = StringDecoder.resolve("");

    public static final String tagTwenty = StringDecoder.resolve("");

    public static final String tagTwentyOne = StringDecoder.resolve("");

    public static final String tagTwentyTwo = StringDecoder.resolve("");

    public ReportEntry() {
    }

    /**
     * Parameter order differs from field order: count comes before errorMessage at the end. The
     * state field is not a parameter and stays 0.
     */
    public ReportEntry(String placementId, String appId, String appKey, String templateId, int priority,
                       String pageUrl, String extraData, String sourceTag, int status, int reported,
                       String title, int width, int height, String content, int retryCount, int count,
                       String errorMessage) {
        this.placementId = placementId;
        this.appId = appId;
        this.appKey = appKey;
        this.templateId = templateId;
        this.priority = priority;
        this.pageUrl = pageUrl;
        this.extraData = extraData;
        this.sourceTag = sourceTag;
        this.status = status;
        this.reported = reported;
        this.title = title;
        this.width = width;
        this.height = height;
        this.content = content;
        this.retryCount = retryCount;
        this.count = count;
        this.errorMessage = errorMessage;
    }

    /**
     * Formats a single entry as one line.
     */
    private static String toRecordString(ReportEntry entry) {
        // A null entry gives null instead of a line.
        if (entry == null)
            return null;

        // Each field follows its own decoded label. StringBuilder.append and String.valueOf both
        // turn a null string into the text null, so an unset field still yields a label plus that
        // text.
        String templateId = entry.templateId;
        // Unlike formatEntries, this form writes neither extraData nor sourceTag, and it orders
        // reported and status before appId and appKey.
        return new StringBuilder(StringDecoder.resolve("")).append(entry.placementId).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.reported).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.status).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.appId).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.appKey).toString()
                + StringDecoder.resolve("") + new StringBuilder(StringDecoder.resolve("")).append(entry.title).toString()
                + StringDecoder.resolve("").concat(String.valueOf(templateId))
                + new StringBuilder(StringDecoder.resolve("")).append(entry.priority).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.pageUrl).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.width).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.height).toString()
                + new StringBuilder(StringDecoder.resolve("")).append(entry.content).append("\n").toString();
    }

    /**
     * Formats the entries one per line; returns null for a null or empty list.
     */
    public static String formatEntries(List<ReportEntry> entries) {
        // Null and empty lists both give null rather than an empty string, so callers must be
        // ready for null.
        if (entries == null || entries.size() <= 0)
            return null;

        // One builder collects every entry, so the result is all lines concatenated in list order.
        // Elements must be non-null because their fields are read directly.
        StringBuilder tree = new StringBuilder();
        Iterator<ReportEntry> iter = entries.iterator();
        while (iter.hasNext()) {
            ReportEntry entry = iter.next();
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.placementId);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.appId);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.reported);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.status);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.appKey);
            // Two labels are appended back to back here, with no field value between them.
            tree.append(StringDecoder.resolve(""));
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.title);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.templateId);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.sourceTag);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.priority);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.pageUrl);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.extraData);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.width);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.height);
            tree.append(StringDecoder.resolve(""));
            tree.append(entry.content);
            // Ends each entry's line, so n entries produce n lines, each closed by a newline.
            tree.append("\n");
        }

        return tree.toString();
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private void setState(int state) {
        this.state = state;
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private int getState() {
        return this.state;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setTemplateId(String id) {
        this.templateId = id;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAppId(String AppId) {
        this.appId = AppId;
    }

    public final int getReported() {
        return this.reported;
    }

    public final void setAppKey(String key) {
        this.appKey = key;
    }

    /**
     * Stores 1 whatever the current value is; no method in this class sets reported back to 0.
     */
    public final void markReported() {
        this.reported = 1;
    }

    public final void setPlacementId(String pid) {
        this.placementId = pid;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final String getSourceTag() {
        return this.sourceTag;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    @Override
    public final String toString() {
        // Single-line form that starts with a label and covers appId through reported. It leaves
        // out placementId, title, size, content, retry count, count, error text and state, and
        // ends with one more label after reported.
        return new StringBuilder(StringDecoder.resolve(""))
                .append(this.appId).append(StringDecoder.resolve(""))
                .append(this.appKey).append(StringDecoder.resolve(""))
                .append(this.templateId).append(StringDecoder.resolve(""))
                .append(this.priority).append(StringDecoder.resolve(""))
                .append(this.pageUrl).append(StringDecoder.resolve(""))
                .append(this.extraData).append(StringDecoder.resolve(""))
                .append(this.sourceTag).append(StringDecoder.resolve(""))
                .append(this.status).append(StringDecoder.resolve(""))
                .append(this.reported)
                .append(StringDecoder.resolve("")).toString();
    }

}
