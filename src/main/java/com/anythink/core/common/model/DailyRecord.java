package com.anythink.core.common.model;

import java.util.Map;

/**
 * Today's request and impression counts of one placement (day and hour), with the counts of each ad source.
 */
public class DailyRecord {

    public Map<String, Record> records;
    public int type;
    public String group;
    public int requestCount;
    public int impressCount;
    public long lastTime;

    /** The counts of one ad source. */
    public static class Record {
        public String key;
        public String requestKey;
        public int requestCount;
        public String impressKey;
        public int impressCount;
        public long time;
    }
}
