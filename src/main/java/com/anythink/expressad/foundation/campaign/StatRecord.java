/*
 * Carries one statistic record and formats lists of records into text lines. The constructor sets
 * sequence, label, level, token, count, time and duration, while detail, code and flag come only
 * from setters. formatRecords writes each record as decoded labels interleaved with values, adding
 * one extra label when flag is 1.
 */
package com.anythink.expressad.foundation.campaign;

import com.app.resources.strings.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class StatRecord {

    private int sequence;

    private String label;

    private String detail;

    private String code;

    private int level;

    private String token;

    private int count;

    private int time;

    private int duration;

    /**
     * When set to 1, formatRecords inserts an extra label right after the count. Any other value,
     * including the default 0, adds nothing.
     */
    private int flag;

    /**
     * Eleven public label constants, each resolved once through StringDecoder when the class is
     * initialized.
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

    public StatRecord() {
    }

    /**
     * detail, code and flag are not parameters, so they stay null, null and 0 until their setters
     * run.
     */
    public StatRecord(int sequence, String label, int level, String token, int count, int time, int duration) {
        this.sequence = sequence;
        this.label = label;
        this.level = level;
        this.token = token;
        this.count = count;
        this.time = time;
        this.duration = duration;
    }

    /**
     * Formats the records one per line; returns null for a null or empty list.
     */
    private static String formatRecords(List<StatRecord> records) {
        // A null or empty list returns null, not an empty string.
        if (records != null && records.size() > 0) {
            // One buffer collects every record in list order. Elements must be non-null because
            // their fields are read directly.
            StringBuffer buffer = new StringBuffer();
            Iterator<StatRecord> iterator = records.iterator();

            while (iterator.hasNext()) {
                StatRecord record = iterator.next();
                buffer.append(StringDecoder.resolve(""));
                buffer.append(record.sequence);
                buffer.append(StringDecoder.resolve(""));
                buffer.append(record.label);
                buffer.append(StringDecoder.resolve(""));
                buffer.append(record.level);
                buffer.append(StringDecoder.resolve(""));
                buffer.append(record.token);
                // Two labels are appended in a row here, with no value between them.
                buffer.append(StringDecoder.resolve(""));
                buffer.append(StringDecoder.resolve(""));
                buffer.append(record.count);
                // Example: a record with count 5 and flag 1 writes 5, then the extra label, then
                // the time label and time. With flag 0 the extra label is skipped.
                if (record.flag == 1) {
                    buffer.append(StringDecoder.resolve(""));
                }

                buffer.append(StringDecoder.resolve(""));
                // Each line ends after time, so duration, detail and code never appear in this
                // output.
                buffer.append(record.time);
                buffer.append("\n");
            }

            return buffer.toString();
        } else {
            return null;
        }
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private void setSequence(int sequence) {
        this.sequence = sequence;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private void setLevel(int level) {
        this.level = level;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setDetail(String detail) {
        this.detail = detail;
    }

    private void setTime(int time) {
        this.time = time;
    }

    private void setDuration(int duration) {
        this.duration = duration;
    }

    private String getCode() {
        return this.code;
    }

    private String getDetail() {
        return this.detail;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getTime() {
        return this.time;
    }

    public final int getDuration() {
        return this.duration;
    }

}
