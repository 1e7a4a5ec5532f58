/*
 * Holds the fields of one campaign record and renders them as delimited text. Each constructor
 * fills a different subset of fields, URL-encoding payload or path text on the way in, and the
 * setters fill the rest. A caller then passes the record, or a list of records, to one of the
 * static serializers. Each serializer joins its own fixed selection of fields, wraps every field
 * in prefix and suffix strings from StringDecoder.resolve, and most list forms end each record
 * with a newline. Fields that nothing filled are written as null or 0, so the fields set must
 * match the serializer used.
 */
package com.anythink.expressad.foundation.campaign;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.DeviceUtils;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Only serializeRecord and toString produce text from outside the class, because every other
 * serializer is private. The public constructors and public setters therefore decide which fields
 * a caller can fill before serializing.
 */
public final class TrackingRecord {
    /**
     * Public int codes for callers. No method in this class compares a stored field against them.
     * Several groups share numeric values: MODE_I, STATE_L, KIND_R and FORMAT_X are all 2, so a
     * stored int alone does not say which group it came from.
     */
    public static final int TYPE_A = 22;
    public static final int TYPE_B = 21;
    public static final int TYPE_C = 10;
    public static final int TYPE_D = 11;
    public static final int TYPE_E = 12;
    public static final int MODE_H = 1;
    public static final int MODE_I = 2;
    public static final int MODE_J = 3;
    public static final int STATE_K = 1;
    public static final int STATE_L = 2;
    public static final int STATE_M = 3;
    public static final int STATE_N = 4;
    public static final int STATE_O = 5;
    public static final int STATE_P = 6;
    public static final int KIND_Q = 1;
    public static final int KIND_R = 2;
    public static final int KIND_S = 3;
    public static final int KIND_T = 4;
    public static final int FORMAT_W = 1;
    public static final int FORMAT_X = 2;
    public static final int FORMAT_Y = 3;
    public static final int FORMAT_Z = 20;
    /**
     * Each string constant is resolved once, when the class is initialised. logTag is the tag that
     * serializeRawLines passes to Logger2.error. The serializers do not read these constants; they
     * call StringDecoder.resolve again for every prefix and suffix they append.
     */
    private static final String logTag = StringDecoder.resolve("");
    public static final String KEY_A = StringDecoder.resolve("");
    public static final String KEY_B = StringDecoder.resolve("");
    public static final String KEY_C = StringDecoder.resolve("");
    public static final String KEY_D = StringDecoder.resolve("");
    public static final String KEY_E = StringDecoder.resolve("");
    public static final String KEY_F = StringDecoder.resolve("");
    public static final String KEY_G = StringDecoder.resolve("");
    public static final String KEY_H = StringDecoder.resolve("");
    public static final String KEY_I = StringDecoder.resolve("");
    public static final String KEY_J = StringDecoder.resolve("");
    public static final String KEY_K = StringDecoder.resolve("");
    public static final String KEY_L = StringDecoder.resolve("");
    public static final String KEY_M = StringDecoder.resolve("");
    public static final String KEY_N = StringDecoder.resolve("");
    public static final String KEY_O = StringDecoder.resolve("");
    public static final String KEY_P = StringDecoder.resolve("");
    public static final String KEY_Q = StringDecoder.resolve("");
    public static final String KEY_R = StringDecoder.resolve("");
    public static final String KEY_S = StringDecoder.resolve("");
    public static final String KEY_T = StringDecoder.resolve("");
    public static final String KEY_U = StringDecoder.resolve("");
    public static final String KEY_V = StringDecoder.resolve("");
    public static final String CONST_F = StringDecoder.resolve("");
    public static final String CONST_G = StringDecoder.resolve("");
    public static final String CONST_U = StringDecoder.resolve("");
    public static final String CONST_V = StringDecoder.resolve("");
    public static final String CONST_W = StringDecoder.resolve("");
    public static final String CONST_X = StringDecoder.resolve("");
    public static final String CONST_Y = StringDecoder.resolve("");
    public static final String CONST_Z = StringDecoder.resolve("");
    public static final String CONST_AA = StringDecoder.resolve("");
    public static final String CONST_AB = StringDecoder.resolve("");
    public static final String CONST_AC = StringDecoder.resolve("");
    public static final String CONST_AD = StringDecoder.resolve("");
    public static final String CONST_AE = StringDecoder.resolve("");
    public static final String CONST_AF = StringDecoder.resolve("");
    public static final String CONST_AG = StringDecoder.resolve("");
    public static final String CONST_AH = StringDecoder.resolve("");
    public static final String CONST_AI = StringDecoder.resolve("");
    public static final String CONST_AJ = StringDecoder.resolve("");
    public static final String CONST_AK = StringDecoder.resolve("");
    public static final String CONST_AL = StringDecoder.resolve("");
    public static final String CONST_AM = StringDecoder.resolve("");
    public static final String CONST_AN = StringDecoder.resolve("");
    public static final String CONST_AO = StringDecoder.resolve("");
    public static final String CONST_AP = StringDecoder.resolve("");
    public static final String CONST_AQ = StringDecoder.resolve("");
    public static final String CONST_AR = StringDecoder.resolve("");
    public static final String CONST_AS = StringDecoder.resolve("");
    public static final String CONST_AT = StringDecoder.resolve("");
    public static final String CONST_AU = StringDecoder.resolve("");
    public static final String CONST_AV = StringDecoder.resolve("");
    public static final String CONST_AW = StringDecoder.resolve("");
    public static final String CONST_AX = StringDecoder.resolve("");
    public static final String CONST_AY = StringDecoder.resolve("");
    public static final String CONST_AZ = StringDecoder.resolve("");
    public static final String CONST_AA_CAP = StringDecoder.resolve("");
    public static final String CONST_AB_CAP = StringDecoder.resolve("");
    public static final String CONST_AC_CAP = StringDecoder.resolve("");
    public static final String CONST_AD_CAP = StringDecoder.resolve("");
    public static final String CONST_AE_CAP = StringDecoder.resolve("");
    public static final String CONST_AF_CAP = StringDecoder.resolve("");
    public static final String CONST_AG_CAP = StringDecoder.resolve("");
    public static final String CONST_AH_CAP = StringDecoder.resolve("");
    public static final String CONST_AI_CAP = StringDecoder.resolve("");
    public static final String CONST_AJ_CAP = StringDecoder.resolve("");
    public static final String CONST_AK_CAP = StringDecoder.resolve("");
    public static final String CONST_AL_CAP = StringDecoder.resolve("");
    public static final String CONST_AM_CAP = StringDecoder.resolve("");
    /**
     * Public mutable statics, shared by every instance and thread. A write from any caller is seen
     * by all others, with no synchronisation.
     */
    public static int debugLevel = 1;
    public static int debugCount = 0;
    /**
     * This segment is optional in three serializers: serializeAllFields, serializeFull and
     * serializeDetailed write it only when it is non-null. serializeList writes it
     * unconditionally, so a missing key appears there as the text null.
     */
    private String signKey;
    private String tokenValue;
    /**
     * Filled only through setEncodedUrl. serializeList always writes it, with no suffix.
     * serializeAllFields writes it only when it is non-null.
     */
    private String encodedUrl;
    /**
     * Filled only by setEncodedTitle, which stores it already URL-encoded. serializeRecord passes
     * it through CommonUtils.urlEncode a second time, while serializeUsers writes it as stored.
     */
    private String encodedTitle;
    private String appId;
    private String appVersion;
    /**
     * Filled by setEncodedContent. serializeCompactList and serializeAllFields are the serializers
     * that write it.
     */
    private String encodedContent;
    /**
     * Filled by setEncodedBody. serializeContent is the serializer that writes it.
     */
    private String encodedBody;
    /**
     * Written by serializeList, serializeWithTitle, serializeFull and serializeDetailed. In
     * serializeList it gets a prefix but no suffix.
     */
    private String channel;
    /**
     * No constructor other than the six-argument public one sets this. It stays 0 unless that
     * constructor or setFlags supplies a value, and serializeDetail is the serializer that writes
     * it.
     */
    private int flags = 0;
    /**
     * No constructor sets status, so every serializer that writes it emits 0 until setStatus is
     * called. Those serializers are serializeWithStatus, serializeFull, serializeDetailed and
     * serializeSimple.
     */
    private int status = 0;
    private String adUnitId;
    private String placement;
    private int networkType;
    /**
     * The constructors store the payload here already URL-encoded, but setEncodedPayload stores
     * its argument unchanged. serializeCompact and serializeCounts encode this field once more, so
     * a space that a constructor turned into + leaves those methods as %2B.
     */
    private String encodedPayload;
    private int reportType;
    /**
     * Held as text. The public path constructor parses it with Integer.valueOf to decide the
     * report type, so a value given there must be a decimal integer.
     */
    private String sendTime;
    /**
     * A long, although setDurationMs and two constructors take an int. Values from those paths are
     * widened, and only the Context constructor can store a duration beyond the int range, copied
     * from the campaign.
     */
    private long durationMs;
    /**
     * Filled only by the single-string constructor and setRawRecord. serializeRawLines writes it
     * verbatim as one line, and no other serializer reads it.
     */
    private String rawRecord;
    /**
     * Defaults to 0. The four- and six-argument public constructors set it to -1 instead, so
     * records built those ways print -1 wherever a serializer writes it.
     */
    private int resultCode;
    private int pageNo;
    private int pageSize;
    private String subTitle;
    /**
     * Supplied by the priority constructor or setPriority. It is written only by serializeCounts,
     * as that method's last segment.
     */
    private int priority;
    private String encodedPath;
    private String content;
    private String description;
    private String signature;
    private String label;
    /**
     * Supplied by the label constructor or setLevel. It is written only by serializeKey, where it
     * closes the key with no suffix.
     */
    private int level;
    /**
     * Supplied by the paging constructor, the priority constructor or setAttempts.
     * serializeCompact and serializeCounts write it.
     */
    private int attempts;
    /**
     * These three lines are filled by the eight-argument private constructor or their setters.
     * Only serializeParts writes them, each passed through CommonUtils.urlEncode first.
     */
    private String headerLine;
    private String bodyLine;
    private String footerLine;

    /**
     * Leaves every String field null and every number 0. A record built this way has content only
     * after the public setters are called.
     */
    public TrackingRecord() {
    }

    /**
     * Builds a record from a campaign. The payload comes from the campaign's primary URL, or its
     * fallback URL when the primary is null. The duration also comes from the campaign when the
     * argument is zero. reportType and sendTime are copied as given, and no other field is
     * touched.
     */
    private TrackingRecord(Context context, CampaignEx campaignEx, int reportType, String sendTime, long durationMs, int code) {
        String fallbackUrl;
        // code is read only here. For 94 or 287, adUnitId receives a resolved string; for any
        // other code adUnitId stays null, and serializers print it as null.
        if (code == 94 || code == 287) {
            this.adUnitId = StringDecoder.resolve("");
        }
        // resultCode has not been assigned by this constructor, so DeviceUtils.getNetworkType
        // receives the field's default 0. Its result is stored as placement.
        this.placement = DeviceUtils.getNetworkType(context, this.resultCode);
        this.networkType = campaignEx.getNetworkType();
        try {
            // Any failure in this block is caught and printed, and the constructor continues. If
            // both URLs are null, URLEncoder.encode throws and encodedPayload stays null; an
            // unsupported encoding name ends the same way.
            String encoding = StringDecoder.resolve("");
            if (campaignEx.getPrimaryUrl() == null) {
                fallbackUrl = campaignEx.getFallbackUrl();
            } else {
                fallbackUrl = campaignEx.getPrimaryUrl();
            }
            this.encodedPayload = URLEncoder.encode(fallbackUrl, encoding);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.reportType = reportType;
        this.sendTime = sendTime;
        // A zero argument means "use the campaign's value". For example, 0 with a campaign
        // duration of 1500 stores 1500, while an argument of 200 is kept as 200 whatever the
        // campaign holds.
        this.durationMs = durationMs == 0 ? campaignEx.getDurationMs() : durationMs;
    }

    /**
     * Wraps a preformatted line. serializeRawLines later emits rawRecord untouched, so this text
     * must already be in its final form.
     */
    private TrackingRecord(String rawRecord) {
        this.rawRecord = rawRecord;
    }

    /**
     * Fills exactly the fields serializeCompact reads: paging, network type, attempt count and
     * payload, plus resultCode and placement. A null or empty payload leaves encodedPayload null,
     * which makes serializeCompact leave out its payload segment.
     */
    private TrackingRecord(String adUnitId, int resultCode, int pageNo, int pageSize, int networkType, String payload, int attempts, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.resultCode = resultCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.networkType = networkType;
        try {
            // TextUtils.isEmpty treats null and "" alike, so neither reaches URLEncoder.encode. An
            // unsupported encoding is caught and printed, leaving encodedPayload null while the
            // other fields stay set.
            if (!TextUtils.isEmpty(payload)) {
                this.encodedPayload = URLEncoder.encode(payload, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.attempts = attempts;
    }

    /**
     * Like the paging constructor, but it also fills subTitle, reportType, sendTime and
     * durationMs, the extra fields toString prints. It leaves attempts at 0, and the int duration
     * is widened to the long field.
     */
    private TrackingRecord(String adUnitId, int resultCode, int pageNo, int pageSize, int networkType, String payload, String subTitle, int reportType, String sendTime, int durationMs, String placement) {
        this.adUnitId = adUnitId;
        this.resultCode = resultCode;
        this.placement = placement;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.networkType = networkType;
        try {
            if (!TextUtils.isEmpty(payload)) {
                this.encodedPayload = URLEncoder.encode(payload, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.subTitle = subTitle;
        this.reportType = reportType;
        this.sendTime = sendTime;
        this.durationMs = durationMs;
    }

    /**
     * Matches serializeCounts: network type, payload, priority and attempts, with no paging
     * fields. pageNo and pageSize stay 0.
     */
    private TrackingRecord(String adUnitId, int resultCode, int networkType, String payload, int priority, int attempts, String placement) {
        this.adUnitId = adUnitId;
        this.resultCode = resultCode;
        this.placement = placement;
        this.networkType = networkType;
        try {
            if (!TextUtils.isEmpty(payload)) {
                this.encodedPayload = URLEncoder.encode(payload, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.priority = priority;
        this.attempts = attempts;
    }

    /**
     * Fills reportType, sendTime and durationMs without paging. This suits serializeAllFields,
     * which prints those fields alongside networkType and encodedPayload.
     */
    private TrackingRecord(String adUnitId, int resultCode, int networkType, String payload, int reportType, String sendTime, int durationMs, String placement) {
        this.adUnitId = adUnitId;
        this.resultCode = resultCode;
        this.placement = placement;
        this.networkType = networkType;
        try {
            if (!TextUtils.isEmpty(payload)) {
                this.encodedPayload = URLEncoder.encode(payload, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.reportType = reportType;
        this.sendTime = sendTime;
        this.durationMs = durationMs;
    }

    /**
     * The smallest payload variant. It sets only adUnitId, placement, resultCode, subTitle and the
     * encoded payload, and leaves networkType and the paging fields at 0.
     */
    private TrackingRecord(String adUnitId, int resultCode, String payload, String subTitle, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.resultCode = resultCode;
        try {
            if (!TextUtils.isEmpty(payload)) {
                this.encodedPayload = URLEncoder.encode(payload, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.subTitle = subTitle;
    }

    /**
     * Public constructor for path-based records. It stores adUnitId, sendTime and the text fields,
     * and URL-encodes path into encodedPath. A later check may override the reportType argument.
     */
    public TrackingRecord(String adUnitId, int reportType, String sendTime, String path, String content, String description, String subTitle, String signature) {
        this.adUnitId = adUnitId;
        this.reportType = reportType;
        this.sendTime = sendTime;
        try {
            // A null or empty path leaves encodedPath null. serializeDetailed then leaves out its
            // path segment, while serializeWithTitle and serializeFull print null.
            if (!TextUtils.isEmpty(path)) {
                this.encodedPath = URLEncoder.encode(path, StringDecoder.resolve(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.content = content;
        this.description = description;
        this.subTitle = subTitle;
        this.signature = signature;
        // Send times above 60000 switch the report type to 2
        if (Integer.valueOf(sendTime).intValue() > 60000) {
            this.reportType = 2;
        }
    }

    /**
     * Fills the fields serializeKey combines: adUnitId, label, description, content and level. It
     * also fills resultCode and placement for the line-style serializers.
     */
    private TrackingRecord(String adUnitId, String label, String description, int resultCode, String content, int level, String placement) {
        this.adUnitId = adUnitId;
        this.label = label;
        this.description = description;
        this.resultCode = resultCode;
        this.placement = placement;
        this.content = content;
        this.level = level;
    }

    /**
     * Public constructor for plain text records. resultCode is -1 here rather than the default 0,
     * and nothing is URL-encoded.
     */
    public TrackingRecord(String adUnitId, String content, String label, String description) {
        this.adUnitId = adUnitId;
        this.content = content;
        this.label = label;
        this.description = description;
        this.resultCode = -1;
    }

    /**
     * Adds flags and subTitle to the four-field form, which are the extra fields serializeDetail
     * writes. resultCode is again -1.
     */
    public TrackingRecord(String adUnitId, String content, String label, String description, int flags, String subTitle) {
        this.adUnitId = adUnitId;
        this.content = content;
        this.label = label;
        this.description = description;
        this.resultCode = -1;
        this.subTitle = subTitle;
        this.flags = flags;
    }

    /**
     * Fills the three line fields and the text fields serializeParts reads. No encoding happens
     * here, because serializeParts encodes each field as it writes it.
     */
    private TrackingRecord(String adUnitId, String headerLine, String bodyLine, String footerLine, String description, String content, int resultCode, String placement) {
        this.adUnitId = adUnitId;
        this.headerLine = headerLine;
        this.bodyLine = bodyLine;
        this.footerLine = footerLine;
        this.description = description;
        this.content = content;
        this.resultCode = resultCode;
        this.placement = placement;
    }

    private String getEncodedPayload() {
        return this.encodedPayload;
    }

    private String getSubTitle() {
        return this.subTitle;
    }

    private String getSendTime() {
        return this.sendTime;
    }

    private long getDurationMs() {
        return this.durationMs;
    }

    private int getResultCode() {
        return this.resultCode;
    }

    private String getPlacement() {
        return this.placement;
    }

    private int getPageNo() {
        return this.pageNo;
    }

    private int getReportType() {
        return this.reportType;
    }

    private int getFlags() {
        return this.flags;
    }

    /**
     * The public serializer. With no null check, a null record throws NullPointerException inside
     * the try, which is caught, printed and returned as null; a failure in CommonUtils.urlEncode
     * ends the same way. adUnitId is written raw and the other four fields URL-encoded. No newline
     * is appended.
     */
    public static String serializeRecord(TrackingRecord trackingRecord) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.appId)).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.encodedTitle)).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.description)).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.content)).append(StringDecoder.resolve("")).toString());
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String serializeList(List<TrackingRecord> list) {
        // A null or empty list yields null rather than "". The other list serializers apply the
        // same check.
        if (list == null || list.size() <= 0) {
            return null;
        }
        // Each record becomes one newline-terminated line. StringBuilder.append prints null fields
        // as null, and channel and encodedUrl get a prefix but no suffix.
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signKey).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.channel).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedUrl).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private String getSignKey() {
        return this.signKey;
    }

    /**
     * Returns null for a null record or on any exception, including an unsupported encoding name.
     * The numeric fields are always written, while the payload segment appears only when
     * encodedPayload is non-empty.
     */
    private static String serializeCompact(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.pageNo).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.pageSize).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.networkType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.attempts).append(StringDecoder.resolve("")).toString());
            if (!TextUtils.isEmpty(trackingRecord.encodedPayload)) {
                // encodedPayload is normally already URL-encoded by a constructor, so this encodes
                // it a second time. For example, "a b" stored as "a+b" is written here as "a%2Bb".
                stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(URLEncoder.encode(trackingRecord.encodedPayload, StringDecoder.resolve(""))).toString());
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One line per record, with subTitle, content, encodedContent, label, description and
     * encodedPayload. Unlike serializeCompact, the payload is written as stored without further
     * encoding, and it ends the line with no suffix.
     */
    private static String serializeCompactList(List<TrackingRecord> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedContent).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedPayload).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private String getTokenValue() {
        return this.tokenValue;
    }

    /**
     * Returns null for a null record. Otherwise it writes one newline-terminated line ending in
     * subTitle, which carries no suffix; resultCode is printed as its decimal value.
     */
    private static String serializeLine(TrackingRecord trackingRecord) {
        if (trackingRecord != null) {
            return new StringBuffer().append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).toString()).append("\n").toString();
        }
        return null;
    }

    /**
     * The widest list form. It writes reportType, sendTime, the long durationMs, networkType, the
     * text fields and encodedPayload for every record, then adds signKey and encodedUrl only when
     * they are non-null. Lines can therefore differ in their number of segments.
     */
    private static String serializeAllFields(List<TrackingRecord> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.reportType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.sendTime).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.durationMs).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.networkType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedContent).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedPayload).append(StringDecoder.resolve("")).toString());
            // A null check, not an emptiness check, so an empty signKey still produces its prefix
            // and suffix with nothing between them.
            if (trackingRecord.signKey != null) {
                stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signKey).append(StringDecoder.resolve("")).toString());
            }
            if (trackingRecord.encodedUrl != null) {
                stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedUrl).append(StringDecoder.resolve("")).toString());
            }
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private void setFlags(int flags) {
        this.flags = flags;
    }

    private String getEncodedUrl() {
        return this.encodedUrl;
    }

    /**
     * Returns null for a null record. It writes content, description, resultCode and status, then
     * ends with label and a newline. status is 0 unless setStatus was called.
     */
    private static String serializeWithStatus(TrackingRecord trackingRecord) {
        if (trackingRecord != null) {
            return new StringBuffer().append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.status).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).toString()).append("\n").toString();
        }
        return null;
    }

    /**
     * One newline-terminated line per record. encodedPath is written even when null, and signature
     * closes the line with no suffix.
     */
    private static String serializeWithTitle(List<TrackingRecord> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.reportType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.sendTime).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedPath).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.channel).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signature).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    private String getEncodedBody() {
        return this.encodedBody;
    }

    /**
     * Returns null for a null record. With no try block, the field order is fixed: encodedPath,
     * tokenValue and status always appear. signKey appears only when it is non-null, and label
     * ends the line before the newline.
     */
    private static String serializeFull(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.reportType).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.sendTime).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedPath).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signature).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.channel).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.tokenValue).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.status).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).append(StringDecoder.resolve("")).toString());
        if (trackingRecord.signKey != null) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signKey).append(StringDecoder.resolve("")).toString());
        }
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).toString());
        stringBuffer.append("\n");
        return stringBuffer.toString();
    }

    /**
     * One line per record with reportType, content, encodedTitle, subTitle, label and description.
     * encodedTitle is written as stored, without the extra encoding serializeRecord applies.
     */
    private static String serializeUsers(List<TrackingRecord> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.reportType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private String getEncodedContent() {
        return this.encodedContent;
    }

    /**
     * Close to serializeFull but in a different order, with no trailing newline. encodedPath is
     * written only when it is non-empty, after signKey, and signature always closes the string.
     */
    private static String serializeDetailed(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.reportType).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.sendTime).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.channel).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.status).append(StringDecoder.resolve("")).toString());
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.tokenValue).append(StringDecoder.resolve("")).toString());
        if (trackingRecord.signKey != null) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signKey).append(StringDecoder.resolve("")).toString());
        }
        if (!TextUtils.isEmpty(trackingRecord.encodedPath)) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedPath).append(StringDecoder.resolve("")).toString());
        }
        stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.signature).toString());
        return stringBuffer.toString();
    }

    /**
     * One line per record with content, encodedBody, subTitle, label and description. encodedBody
     * stays null, and prints as null, unless setEncodedBody received non-empty text.
     */
    private static String serializeContent(List<TrackingRecord> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (TrackingRecord trackingRecord : list) {
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.encodedBody).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    private void setLevel(int level) {
        this.level = level;
    }

    private String getEncodedPath() {
        return this.encodedPath;
    }

    /**
     * Writes networkType and attempts, then the payload encoded again when it is present, and ends
     * with priority, which has no suffix. A null record or any exception, such as an unsupported
     * encoding name, gives null.
     */
    private static String serializeCounts(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.networkType).append(StringDecoder.resolve("")).toString());
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.attempts).append(StringDecoder.resolve("")).toString());
            if (!TextUtils.isEmpty(trackingRecord.encodedPayload)) {
                stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(URLEncoder.encode(trackingRecord.encodedPayload, StringDecoder.resolve(""))).append(StringDecoder.resolve("")).toString());
            }
            stringBuffer.append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.priority).toString());
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins each record's rawRecord with a newline after every entry; a record without raw text
     * contributes the line null. A Throwable of any kind, including NullPointerException from a
     * null list element, is logged under logTag and turned into null.
     */
    private static String serializeRawLines(List<TrackingRecord> list) {
        try {
            if (list != null) {
                if (list.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (TrackingRecord trackingRecord : list) {
                        stringBuffer.append(trackingRecord.rawRecord);
                        stringBuffer.append("\n");
                    }
                    return stringBuffer.toString();
                }
            }
            return null;
        } catch (Throwable throwable) {
            Logger2.error(logTag, throwable.getMessage(), throwable);
            return null;
        }
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private String getSignature() {
        return this.signature;
    }

    /**
     * Builds a single key string from adUnitId, label, description, content and level, joined with
     * + rather than a shared buffer. A null record gives null, and level ends the key with no
     * suffix.
     */
    private static String serializeKey(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        try {
            String key = new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString() + new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString() + new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString() + new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString() + new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.level).toString();
            return key;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    private String getChannel() {
        return this.channel;
    }

    /**
     * Every field except adUnitId goes through CommonUtils.urlEncode. No newline is added, and any
     * exception from encoding is caught, printed and returned as null.
     */
    private static String serializeParts(TrackingRecord trackingRecord) {
        if (trackingRecord == null) {
            return null;
        }
        try {
            return new StringBuffer().append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.headerLine)).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.bodyLine)).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.footerLine)).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.description)).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(CommonUtils.urlEncode(trackingRecord.content)).append(StringDecoder.resolve("")).toString()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The int argument is widened to the long field. Durations beyond the int range cannot be set
     * here.
     */
    private void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }

    private int getAttempts() {
        return this.attempts;
    }

    /**
     * Unlike most serializers here, a null record returns "" rather than null. It writes content,
     * label, description, resultCode and status, then appends a final resolved string instead of a
     * newline.
     */
    private static String serializeSimple(TrackingRecord trackingRecord) {
        if (trackingRecord != null) {
            return new StringBuffer().append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.status).append(StringDecoder.resolve("")).toString()).append(StringDecoder.resolve("")).toString();
        }
        return "";
    }

    private void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    private int getPriority() {
        return this.priority;
    }

    /**
     * Also returns "" for a null record. It writes flags before resultCode, which ends the string
     * with no suffix or newline.
     */
    private static String serializeDetail(TrackingRecord trackingRecord) {
        if (trackingRecord != null) {
            return new StringBuffer().append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.adUnitId).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.content).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.label).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.description).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.subTitle).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.flags).append(StringDecoder.resolve("")).toString()).append(new StringBuilder(StringDecoder.resolve("")).append(trackingRecord.resultCode).toString()).toString();
        }
        return "";
    }

    private void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    private String getEncodedTitle() {
        return this.encodedTitle;
    }

    private void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    private String getAppId() {
        return this.appId;
    }

    private void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    private String getAppVersion() {
        return this.appVersion;
    }

    /**
     * The one-argument URLEncoder.encode uses the platform's default charset instead of the
     * resolved encoding name the other setters pass. There is no emptiness check and no try, so a
     * null url throws NullPointerException to the caller.
     */
    private void setEncodedUrl(String url) {
        this.encodedUrl = URLEncoder.encode(url);
    }

    private String getBodyLine() {
        return this.bodyLine;
    }

    /**
     * An empty or null body leaves any earlier encodedBody in place instead of clearing it. An
     * unsupported encoding is caught and printed, again keeping the old value.
     */
    private void setEncodedBody(String body) {
        try {
            if (!TextUtils.isEmpty(body)) {
                this.encodedBody = URLEncoder.encode(body, StringDecoder.resolve(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getHeaderLine() {
        return this.headerLine;
    }

    /**
     * Same rules as setEncodedBody: empty input changes nothing, and an encoding failure is
     * printed and keeps the previous encodedContent.
     */
    private void setEncodedContent(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                this.encodedContent = URLEncoder.encode(value, StringDecoder.resolve(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFooterLine() {
        return this.footerLine;
    }

    private void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    private String getRawRecord() {
        return this.rawRecord;
    }

    private void setBodyLine(String bodyLine) {
        this.bodyLine = bodyLine;
    }

    private int getStatus() {
        return this.status;
    }

    private void setHeaderLine(String headerLine) {
        this.headerLine = headerLine;
    }

    private String getLabel() {
        return this.label;
    }

    private void setFooterLine(String footerLine) {
        this.footerLine = footerLine;
    }

    private String getDescription() {
        return this.description;
    }

    private void setRawRecord(String rawRecord) {
        this.rawRecord = rawRecord;
    }

    private String getContent() {
        return this.content;
    }

    /**
     * Stores the value unchanged, unlike the constructors, which URL-encode the payload. Callers
     * must pass text that is already encoded if it should match constructor-built records.
     */
    private void setEncodedPayload(String encodedPayload) {
        this.encodedPayload = encodedPayload;
    }

    private int getLevel() {
        return this.level;
    }

    private void setPlacement(String placement) {
        this.placement = placement;
    }

    private String getAdUnitId() {
        return this.adUnitId;
    }

    private int getPageSize() {
        return this.pageSize;
    }

    private int getNetworkType() {
        return this.networkType;
    }

    /**
     * The only way to change status, which every record starts at 0. Serializers that print it
     * show 0 until this is called.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Replaces encodedPath only when path is non-empty, so passing null or "" keeps any value set
     * by the constructor. Any exception is caught and printed.
     */
    public final void setEncodedPath(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                this.encodedPath = URLEncoder.encode(path, StringDecoder.resolve(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Only UnsupportedEncodingException is caught here. Empty input leaves encodedTitle as it was,
     * and encodedTitle stays null until this is called with text.
     */
    public final void setEncodedTitle(String title) {
        try {
            if (!TextUtils.isEmpty(title)) {
                this.encodedTitle = URLEncoder.encode(title, StringDecoder.resolve(""));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public final String toString() {
        // Prints the paging and report fields in a fixed order, each after a resolved label
        // string. The payload appears in its stored, already encoded form, and none of the
        // serializers call this method.
        return new StringBuilder(StringDecoder.resolve("")).append(this.adUnitId).append(StringDecoder.resolve("")).append(this.resultCode).append(StringDecoder.resolve("")).append(this.pageNo).append(StringDecoder.resolve("")).append(this.pageSize).append(StringDecoder.resolve("")).append(this.networkType).append(StringDecoder.resolve("")).append(this.encodedPayload).append(StringDecoder.resolve("")).append(this.subTitle).append(StringDecoder.resolve("")).append(this.reportType).append(StringDecoder.resolve("")).append(this.sendTime).append(StringDecoder.resolve("")).append(this.durationMs).append(StringDecoder.resolve("")).toString();
    }
}
