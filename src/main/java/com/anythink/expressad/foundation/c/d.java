/*
 * Keeps one shared instance that writes b objects into an SQLite table as rows and builds b
 * objects back from query results. Every table and column name comes from StringDecoder.resolve.
 * Writes copy each getter of b into ContentValues, either as a plain insert or, in the public a(b,
 * String), as an update when an existence query finds a match. Reads rebuild objects column by
 * column, through a(Cursor) for a whole result or c(Cursor) for the current row. The other methods
 * delete rows, or set one resolved column to 0, 1 or 2, using where text built from their
 * arguments. The handle from b() serves every write and the one from a() every query, and most
 * instance methods are synchronized, so they run one at a time on the shared instance.
 */
package com.anythink.expressad.foundation.c;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.app.resources.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends a with the type argument f and passes the helper to its constructor. Instances come only
 * from the static a(e), which keeps the single object in c.
 */
public class d extends com.anythink.expressad.foundation.c.a<com.anythink.expressad.out.f> {
    /**
     * Log tag holding the fully qualified class name. Only a(long, String) passes it to n.c; every
     * other method passes a resolved string as the first argument.
     */
    private static final String b = "com.anythink.expressad.foundation.c.d";

    /**
     * The lazily created shared instance. It is read and written only inside the synchronized
     * static a(e), so two threads cannot each create one.
     */
    private static d c;

    /**
     * Private, so a(e) is the only way to build an instance.
     */
    private d(e dbHelper) {
        super(dbHelper);
    }

    /**
     * Inserts one row for campaign without first querying for a match, unlike the public a(b,
     * String). It returns 0 for a null campaign, and -1 when b() gives no handle or when anything
     * throws while values are built or inserted. Otherwise it returns what insert returns, which
     * the platform defines as the new row id, or -1 on failure. Inside this class it is reached
     * only through a(List, String, String).
     */
    private synchronized long a(com.anythink.expressad.foundation.d.b campaign, String adSourceName, String adSourceId) {
        if (campaign == null) {
            return 0L;
        }
        try {
            // The handle is checked before any value is built, so no work is done for a write that
            // cannot happen.
            if (b() == null) {
                return -1L;
            }
            ContentValues values = new ContentValues();
            // The id list from c() is written as JSON array text only when it has at least one
            // entry. With a null or empty list the key is left out, and the inserted row gets the
            // column default. Example: a list holding x and y becomes the text ["x","y"], which
            // the readers parse back one element at a time.
            if (campaign.c() != null && campaign.c().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String id : campaign.c()) {
                    jsonArray.put(id);
                }
                values.put(StringDecoder.resolve(""), jsonArray.toString());
            }
            values.put(StringDecoder.resolve(""), campaign.aX());
            // A null or empty adSourceName is stored as the empty string, not NULL. adSourceId is
            // stored exactly as given, null included.
            values.put(StringDecoder.resolve(""), TextUtils.isEmpty(adSourceName) ? "" : adSourceName);
            values.put(StringDecoder.resolve(""), adSourceId);
            // Primitive getters are boxed because ContentValues takes wrapper objects. Each value
            // is keyed by its resolved column name, and a later put with the same key would
            // replace an earlier one.
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.at()));
            values.put(StringDecoder.resolve(""), campaign.aY());
            values.put(StringDecoder.resolve(""), campaign.aZ());
            values.put(StringDecoder.resolve(""), campaign.ba());
            values.put(StringDecoder.resolve(""), campaign.bf());
            values.put(StringDecoder.resolve(""), campaign.aD());
            values.put(StringDecoder.resolve(""), campaign.bb());
            values.put(StringDecoder.resolve(""), campaign.bc());
            values.put(StringDecoder.resolve(""), campaign.ay());
            values.put(StringDecoder.resolve(""), campaign.az());
            values.put(StringDecoder.resolve(""), campaign.au());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.av()));
            values.put(StringDecoder.resolve(""), campaign.aw());
            // ax() is stored as the text that Boolean.toString produces, true or false, and not as
            // the integer 1 or 0.
            values.put(StringDecoder.resolve(""), Boolean.toString(campaign.ax()));
            values.put(StringDecoder.resolve(""), campaign.aA());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.be()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aC()));
            values.put(StringDecoder.resolve(""), campaign.ap());
            values.put(StringDecoder.resolve(""), campaign.aq());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ab()));
            values.put(StringDecoder.resolve(""), Double.valueOf(campaign.aV()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.al()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ak()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bd()));
            values.put(StringDecoder.resolve(""), campaign.bR);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ar()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.as()));
            values.put(StringDecoder.resolve(""), campaign.R());
            values.put(StringDecoder.resolve(""), campaign.ag());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ah()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bg()));
            values.put(StringDecoder.resolve(""), campaign.ai());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.G()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aj()));
            values.put(StringDecoder.resolve(""), campaign.ad());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ac()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.af()));
            values.put(StringDecoder.resolve(""), campaign.V());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.W()));
            values.put(StringDecoder.resolve(""), campaign.X());
            values.put(StringDecoder.resolve(""), campaign.Y());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.Z()));
            values.put(StringDecoder.resolve(""), campaign.aa());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.U()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.T()));
            values.put(StringDecoder.resolve(""), campaign.P());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.N()));
            values.put(StringDecoder.resolve(""), campaign.M());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.J()));
            // bk and bR are read as public fields of b rather than through getters. The readers
            // assign bk back the same way.
            values.put(StringDecoder.resolve(""), campaign.bk);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.B()));
            values.put(StringDecoder.resolve(""), campaign.C());
            // S() may be null. In that case its key is left out, which avoids calling a() on null,
            // and the row keeps the column default.
            if (campaign.S() != null) {
                values.put(StringDecoder.resolve(""), campaign.S().a());
            }
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.am()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.I()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.H()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.y()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.z()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.A()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.x()));
            // Stamps the row with the time of this call, in milliseconds since the epoch, written
            // as decimal text through String.valueOf rather than as a number.
            values.put(StringDecoder.resolve(""), String.valueOf(System.currentTimeMillis()));
            values.put(StringDecoder.resolve(""), campaign.t());
            values.put(StringDecoder.resolve(""), campaign.v());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.u()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.w()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.q()));
            values.put(StringDecoder.resolve(""), campaign.r());
            values.put(StringDecoder.resolve(""), campaign.s());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.p()));
            values.put(StringDecoder.resolve(""), campaign.o());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.m()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.l()));
            values.put(StringDecoder.resolve(""), campaign.n());
            // The three values from the object returned by k() are written only when k() is
            // non-null. Otherwise all three keys are absent from the row.
            com.anythink.expressad.foundation.d.b.a playableInfo = campaign.k();
            if (playableInfo != null) {
                values.put(StringDecoder.resolve(""), playableInfo.c());
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.b()));
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.a()));
            }
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.f()));
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.g()));
            values.put(StringDecoder.resolve(""), campaign.b());
            values.put(StringDecoder.resolve(""), campaign.a());
            values.put(StringDecoder.resolve(""), campaign.h());
            values.put(StringDecoder.resolve(""), campaign.i());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.j()));
            // The platform binds Boolean values from ContentValues as the integers 1 and 0, unlike
            // ax() above, which becomes text.
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.E()));
            values.put(StringDecoder.resolve(""), campaign.F());
            values.put(StringDecoder.resolve(""), campaign.K());
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.L()));
            values.put(StringDecoder.resolve(""), campaign.aR());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aK()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aG()));
            values.put(StringDecoder.resolve(""), campaign.aH());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aI()));
            values.put(StringDecoder.resolve(""), campaign.aJ());
            values.put(StringDecoder.resolve(""), campaign.aL());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.d()));
            values.put(StringDecoder.resolve(""), campaign.an());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aO()));
            // insert gets a null nullColumnHack, so an empty ContentValues would make the insert
            // fail. Here several keys are always put, so the values are never empty.
            return b().insert(StringDecoder.resolve(""), null, values);
        } catch (Exception ex) {
            // Any exception lands here, including one thrown by a getter of campaign. Its
            // localized message goes to n.c, and the caller sees -1, the same value as for a
            // missing handle.
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
            return -1L;
        }
    }

    /**
     * Returns the shared instance, building it on the first call with the given helper. Later
     * calls ignore dbHelper, so a different helper passed afterwards still gets the object bound
     * to the first one. The method is synchronized on the class, so two concurrent first calls
     * cannot both construct an instance.
     */
    public static synchronized d a(e dbHelper) {
        if (c == null) {
            c = new d(dbHelper);
        }
        return c;
    }

    /**
     * Turns every row of cursor into a new b, in cursor order, and closes the cursor once the try
     * block is entered. It reads from the current position with moveToNext, so a freshly queried
     * cursor, which sits before its first row, yields every row. It returns null for a null
     * cursor, for a cursor with no rows, and when anything throws part way; in that last case the
     * objects already built are dropped. The public a(String, int) and b(String, int, boolean)
     * pass their query results here.
     */
    private synchronized List<com.anythink.expressad.foundation.d.b> a(Cursor cursor) {
        // A null cursor returns before the try, so there is nothing to close. This is the path
        // taken when a caller's query threw and left its cursor variable null.
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, not an empty list, so callers must test for null. The
            // finally block still closes the cursor on this path.
            if (cursor.getCount() <= 0) {
                return null;
            }
            List<com.anythink.expressad.foundation.d.b> campaignList = new ArrayList<>();
            while (cursor.moveToNext()) {
                com.anythink.expressad.foundation.d.b campaign = new com.anythink.expressad.foundation.d.b();
                // The id list column holds JSON array text. A null or empty value leaves the
                // object's list unset. Malformed JSON throws JSONException, which here ends the
                // whole read with a null result.
                String idListJson = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                if (!TextUtils.isEmpty(idListJson)) {
                    JSONArray jsonArray = new JSONArray(idListJson);
                    List<String> idList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        idList.add(jsonArray.getString(i));
                    }
                    campaign.a(idList);
                }
                // Each setter receives one column, looked up by its resolved name. The cursor
                // getter used, getString, getInt or getLong, decides how the stored value is
                // converted. Several setters share a name and differ only in parameter type, such
                // as F(int) and F(String), so overload resolution follows the getter.
                campaign.N(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.F(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.O(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.P(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.Q(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.T(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.G(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.R(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.S(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.D(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.E(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.B(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.G(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.C(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // Boolean.parseBoolean returns true only for the text true, in any letter case.
                // NULL or any other text gives false.
                campaign.c(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
                campaign.F(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.H(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.A(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.v(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.z(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // Double.parseDouble throws on NULL (a NullPointerException) or on text that is
                // not a number. One such row therefore makes this method return null for the
                // entire cursor.
                campaign.a(Double.parseDouble(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
                campaign.O(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.B(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.d(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.A(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.P(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.v(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.D(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.E(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.q(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.S(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.y(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.y(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.m(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.x(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.z(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.x(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.w(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.w(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.t(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.r(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.s(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.t(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.u(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.u(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.s(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.r(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.o(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // The column text goes through the static b.H before it reaches the matching a
                // overload. Anything b.H throws is caught below and ends the read.
                campaign.a(com.anythink.expressad.foundation.d.b.H(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
                campaign.p(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.p(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.n(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.q(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.a(com.anythink.expressad.foundation.d.b.c.a(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
                // bk is assigned directly as a public field, mirroring how the insert paths read
                // it.
                campaign.bk = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                campaign.k(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.l(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.C(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.o(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.n(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.c(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.b(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.e(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // The text is passed to a.a nested in b only when it is non-empty. A NULL or empty
                // column leaves that part of the object unset instead of being parsed.
                String playableInfo = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
                if (!TextUtils.isEmpty(playableInfo)) {
                    campaign.a(com.anythink.expressad.foundation.d.b.a.a(playableInfo));
                }
                campaign.R(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.Q(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.a(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.b(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.a(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.b(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.c(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.d(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.c(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // An integer column becomes a boolean by comparing it with 1. Only 1 gives true;
                // 0, any other number and NULL, which getInt reads as 0, all give false.
                campaign.a(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))) == 1);
                campaign.l(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.e(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.m(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.b(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))) == 1);
                campaign.L(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.I(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.I(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.J(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.J(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.K(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.K(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.L(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.M(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
                campaign.M(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                // Objects are appended in row order, so list index i holds the i-th row of the
                // query result.
                campaignList.add(campaign);
            }
            return campaignList;
        } catch (Exception ex) {
            // Logs the failure through n.c and turns the whole result into null. The finally block
            // still closes the cursor afterwards.
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
            return null;
        } finally {
            // The cursor is closed here on every path inside the try, so the caller must not use
            // it after this call.
            cursor.close();
        }
    }

    /**
     * Deletes rows whose where text places value and then key between resolved fragments. No
     * selection arguments are bound. Failures go only to n.c, and a missing handle returns
     * quietly.
     */
    private synchronized void a(int value, String key) {
        try {
            // Both arguments are written into the where text in their string form, so value 7
            // contributes the character 7 and a null key contributes the text null.
            String where = new StringBuilder(StringDecoder.resolve("")).append(value).append(StringDecoder.resolve("")).append(key)
                    .toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Same delete pattern with key, first and second written into the where text in that order.
     * The where text is built before b() is checked.
     */
    private synchronized void a(String key, int first, int second) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(first)
                    .append(StringDecoder.resolve("")).append(second).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Like the three-argument a(String, int, int), but it also appends flag as the digit 1 for
     * true or 0 for false. Example: key k, first 2, second 3 and flag true add k, 2, 3 and then 1
     * between the resolved fragments.
     */
    private synchronized void a(String key, int first, int second, boolean flag) {
        try {
            String prefix = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(first)
                    .append(StringDecoder.resolve("")).append(second).toString();
            String where = new StringBuilder().append(prefix).append(StringDecoder.resolve(""))
                    .append(flag ? 1 : 0).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Deletes rows matched by key, value and pairValue, all written into the where text. The
     * method returns nothing and reports failures only through n.c.
     */
    private synchronized void a(String key, int value, String pairValue) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(value)
                    .append(StringDecoder.resolve("")).append(pairValue).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Deletes rows matched by key, pairValue, first and second. flag selects the branch that
     * appends the closing resolved fragment.
     */
    private synchronized void a(String key, String pairValue, int first, int second, boolean flag) {
        try {
            String prefix = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(pairValue)
                    .append(StringDecoder.resolve("")).append(first).append(StringDecoder.resolve("")).append(second)
                    .toString();
            StringBuilder builder;
            if (flag) {
                builder = new StringBuilder();
                builder.append(prefix);
                builder.append(StringDecoder.resolve(""));
            } else {
                builder = new StringBuilder();
                builder.append(prefix);
                builder.append(StringDecoder.resolve(""));
            }
            String where = builder.toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * The full form of the existence check. It delegates with useSimple set to false, so all five
     * values are bound.
     */
    private synchronized boolean a(String adSourceId, int value, String pairValue, int value2, int value3) {
        return a(adSourceId, value, pairValue, value2, value3, false);
    }

    /**
     * Reports whether at least one row matches, selecting a single resolved column because only
     * the row count matters. With useSimple true, only pairValue and a resolved constant are
     * bound, and the other four inputs are ignored. Otherwise the bound values are adSourceId,
     * value1, pairValue, value2 and value3, in that order, followed by a resolved constant. The
     * query sits outside any try, so its exceptions reach the caller; the public a(b, String)
     * catches them.
     */
    private synchronized boolean a(String adSourceId, int value1, String pairValue, int value2, int value3, boolean useSimple) {
        String[] selectionArgs;
        String selection;
        if (useSimple) {
            selection = StringDecoder.resolve("");
            selectionArgs = new String[]{pairValue, StringDecoder.resolve("")};
        } else {
            selection = StringDecoder.resolve("");
            // Numbers are bound as decimal text. Example: value1 3 and value3 5 become "3" and "5"
            // in the argument array.
            selectionArgs = new String[]{adSourceId, String.valueOf(value1), pairValue, String.valueOf(value2), String.valueOf(value3), StringDecoder.resolve("")};
        }
        Cursor cursor = a().query(StringDecoder.resolve(""), new String[]{StringDecoder.resolve("")}, selection, selectionArgs, null, null, null);
        // The cursor is closed on both the true and the false path, because the caller never
        // receives it.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Returns the integer in the first column of the first matching row. It returns 0 when nothing
     * matches, when the query throws, or when the value is NULL, which getInt reads as 0, so a
     * stored 0 cannot be told apart from a missing row. If two rows match, only the first in query
     * order counts.
     */
    private synchronized int b(int value, String key) {
        String where = new StringBuilder(StringDecoder.resolve("")).append(value).append(StringDecoder.resolve("")).append(key)
                .toString();
        String[] columns = new String[]{StringDecoder.resolve("")};
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = a().query(StringDecoder.resolve(""), columns, where, null, null, null, null);
            // moveToFirst both moves onto the first row and reports whether one exists, so getInt
            // is never called on an empty cursor.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads one resolved column from the cursor's current row without moving the cursor, so the
     * caller must already have placed it on a row. It returns the empty string for a null or empty
     * cursor, and it neither closes the cursor nor catches exceptions.
     */
    private static String b(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            return cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
        }
        return "";
    }

    /**
     * Deletes rows whose where text holds key and then value. A null handle returns quietly, and
     * failures are logged through n.c.
     */
    private synchronized void b(String key, int value) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(value)
                    .toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Hands the whole list to a new thread that runs the upsert a(b, String) on each element in
     * order, then returns at once, so results and failures of the writes are never reported back.
     * The instance lock is held only while the thread starts; each upsert then takes the lock on
     * its own, so other calls can run between elements. The list is iterated on that thread, so
     * the caller must not change it afterwards. A null or empty list starts no thread.
     */
    private synchronized void b(List<com.anythink.expressad.foundation.d.b> campaigns, String adSourceId) {
        if (campaigns != null && campaigns.size() != 0) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                        // d.this.a is the outer instance's two-argument a(b, String), not a method
                        // of the Runnable.
                        d.this.a(campaign, adSourceId);
                    }
                }
            }).start();
        }
    }

    /**
     * Existence check that binds adSourceId, value and pairValue in that order, with value as
     * decimal text. It closes the cursor before returning, and query exceptions reach the caller
     * because there is no try.
     */
    private synchronized boolean b(String adSourceId, int value, String pairValue) {
        Cursor cursor = a()
                .query(StringDecoder.resolve(""), new String[]{StringDecoder.resolve("")}, StringDecoder.resolve(""),
                new String[]{adSourceId, String.valueOf(value), pairValue}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * Builds one b from the row the cursor currently points at, leaving the cursor open and in
     * place; callers move it with moveToNext and close it themselves. It returns null for a null
     * or empty cursor. Only JSONException from the id list is swallowed, so any other exception
     * propagates, whereas a(Cursor) turns those into a null list. It also calls several setters
     * that a(Cursor) does not, such as k(int), h(int) and j(String).
     */
    private static com.anythink.expressad.foundation.d.b c(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }

        com.anythink.expressad.foundation.d.b campaign = new com.anythink.expressad.foundation.d.b();
        try {
            String idListJson = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
            if (!TextUtils.isEmpty(idListJson)) {
                JSONArray jsonArray = new JSONArray(idListJson);
                List<String> idList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    idList.add(jsonArray.getString(i));
                }
                campaign.a(idList);
            }
        } catch (JSONException ignored) {
        }
        // Reached even when the id-list JSON was malformed: that JSONException is swallowed above
        // and the list simply stays unset.
        campaign.N(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.F(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.O(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.P(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.Q(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.T(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.G(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.R(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.S(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.D(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.E(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.B(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.G(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.C(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.c(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
        campaign.F(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.H(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.A(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.v(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.z(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        // parseDouble is unguarded here. NULL or non-numeric text throws out of this method, and
        // each caller's own catch decides whether rows already read are kept.
        campaign.a(Double.parseDouble(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
        campaign.O(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.B(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.d(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.A(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.v(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.E(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.q(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.S(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.y(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.y(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.m(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.x(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.z(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.x(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.w(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.w(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.r(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.t(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.s(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.r(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.s(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.t(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.u(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.u(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.s(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.r(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.o(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.a(com.anythink.expressad.foundation.d.b.H(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
        campaign.p(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.p(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.n(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.q(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.a(com.anythink.expressad.foundation.d.b.c.a(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")))));
        campaign.bk = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
        campaign.k(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.l(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.C(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.o(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.n(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        // Here begin the integer and string setters, k(int) through j(String), that a(Cursor)
        // leaves at the object's defaults. A row read through a(Cursor) therefore carries fewer
        // fields than one read here.
        campaign.k(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.i(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.j(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.h(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.d(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.f(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.g(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.e(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.g(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.h(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.f(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.j(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.i(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.c(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.b(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.e(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        // As in a(Cursor), a NULL or empty text leaves this part unset and is not passed to a.a
        // nested in b.
        String playableInfo = cursor.getString(cursor.getColumnIndex(StringDecoder.resolve("")));
        if (!TextUtils.isEmpty(playableInfo)) {
            campaign.a(com.anythink.expressad.foundation.d.b.a.a(playableInfo));
        }
        campaign.R(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.Q(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.a(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.b(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.a(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.b(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.c(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.d(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.c(cursor.getLong(cursor.getColumnIndex(StringDecoder.resolve(""))));
        // The same comparison with 1 as in a(Cursor): only 1 gives true, and NULL reads as 0,
        // which gives false.
        campaign.a(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))) == 1);
        campaign.l(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.m(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.b(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))) == 1);
        campaign.L(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.I(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.I(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.J(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.J(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.K(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.K(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.L(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.M(cursor.getInt(cursor.getColumnIndex(StringDecoder.resolve(""))));
        campaign.M(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
        // The cursor goes back to the caller still open and on the same row.
        return campaign;
    }

    /**
     * Removes every row of the resolved table, because a null where clause makes delete apply to
     * all rows. It does nothing when b() is null and logs any failure through n.c.
     */
    private synchronized void c() {
        try {
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), null, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Deletes rows whose where text holds key between two resolved fragments. StringBuilder
     * appends a null key as the text null.
     */
    private synchronized void c(String key) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Behaves exactly like b(List, String): a new thread upserts each element through a(b,
     * String), under the same rules for the list and the lock.
     */
    private synchronized void c(List<com.anythink.expressad.foundation.d.b> campaigns, String adSourceId) {
        if (campaigns != null && campaigns.size() != 0) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                        d.this.a(campaign, adSourceId);
                    }
                }
            }).start();
        }
    }

    /**
     * Deletes rows compared against one threshold, computed once per call and written into the
     * where text.
     */
    private synchronized void d() {
        try {
            // rows older than one hour
            long threshold = System.currentTimeMillis() - 3600000L;
            // The threshold is written as digits. Example: at 7,200,000 ms it is 3,600,000, and
            // that text sits between the two resolved fragments.
            String where = new StringBuilder(StringDecoder.resolve("")).append(threshold).append(StringDecoder.resolve("")).toString();
            if (b() != null) {
                b().delete(StringDecoder.resolve(""), where, null);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * String.valueOf turns a null key into the text null before concat, so concat never receives
     * null and throws nothing on that account.
     */
    private synchronized void d(String key) {
        try {
            String where = StringDecoder.resolve("").concat(String.valueOf(key));
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Like b(List, String), but the background thread calls the plain insert b(b, String). Each
     * element therefore adds a new row with no existence query first.
     */
    private synchronized void d(List<com.anythink.expressad.foundation.d.b> campaigns, String adSourceId) {
        if (campaigns != null && campaigns.size() != 0) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                        d.this.b(campaign, adSourceId);
                    }
                }
            }).start();
        }
    }

    /**
     * Sets one resolved column to 1 on rows matched by key. Only SQLException is caught here; any
     * other exception reaches the caller.
     */
    private synchronized void e(String key) {
        try {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), Integer.valueOf(1));
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).toString();
            b().update(StringDecoder.resolve(""), values, where, null);
        } catch (SQLException ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Returns an open cursor over all columns of the rows matching the single bound key, since a
     * null projection selects every column. It returns null if the query throws. The caller owns
     * the cursor and must close it; g and h both do.
     */
    private Cursor f(String key) {
        try {
            return a().query(StringDecoder.resolve(""), null, StringDecoder.resolve(""), new String[]{key}, null, null, null);
        } catch (Throwable t) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), t.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Collects one resolved column from every row f(key) returns, in cursor order. It returns an
     * empty list, never null, when nothing matches or the query fails, and it always closes the
     * cursor. NULL column values are added as null entries.
     */
    private List<String> g(String key) {
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = f(key);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))));
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Builds the same kind of list as g(String) from the rows of f(key). The result is empty when
     * nothing matches or something throws, and the cursor is closed in every case.
     */
    private List<String> h(String key) {
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = f(key);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    result.add(cursor.getCount() > 0 ? cursor.getString(cursor.getColumnIndex(StringDecoder.resolve(""))) : "");
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Deletes rows whose where text holds key and then pairValue. A null handle returns quietly,
     * and failures go to n.c.
     */
    private synchronized void i(String key, String pairValue) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                    .append(pairValue).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Looks up rows with adSourceId bound first and id second, converts each with c(Cursor) and
     * keeps only the last one. With rows r1 and r2 matching, r2 is returned; with none, the result
     * is null. If c(Cursor) throws on a later row, the previous row's object is returned after
     * logging.
     */
    private com.anythink.expressad.foundation.d.b j(String id, String adSourceId) {
        Cursor cursor = null;
        com.anythink.expressad.foundation.d.b result = null;
        try {
            cursor = a()
                    .query(StringDecoder.resolve(""), null, StringDecoder.resolve(""),
                    new String[]{adSourceId, id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    result = c(cursor);
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Updates the matching row if one already exists, otherwise inserts a new one.
     */
    public final synchronized long a(com.anythink.expressad.foundation.d.b campaign, String adSourceId) {
        // A null campaign returns 0 and a missing handle returns -1, both before any value is
        // built.
        if (campaign == null) {
            return 0L;
        }
        try {
            if (b() == null) {
                return -1L;
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), campaign.aX());
            if (campaign.c() != null && campaign.c().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String id : campaign.c()) {
                    jsonArray.put(id);
                }
                values.put(StringDecoder.resolve(""), jsonArray.toString());
            }
            // adSourceId is stored as given, null included. Unlike the private insert, there is no
            // adSourceName value here.
            values.put(StringDecoder.resolve(""), adSourceId);
            values.put(StringDecoder.resolve(""), campaign.an());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.at()));
            values.put(StringDecoder.resolve(""), campaign.aY());
            values.put(StringDecoder.resolve(""), campaign.aZ());
            values.put(StringDecoder.resolve(""), campaign.ba());
            values.put(StringDecoder.resolve(""), campaign.bf());
            values.put(StringDecoder.resolve(""), campaign.aD());
            values.put(StringDecoder.resolve(""), campaign.bb());
            values.put(StringDecoder.resolve(""), campaign.bc());
            values.put(StringDecoder.resolve(""), campaign.ay());
            values.put(StringDecoder.resolve(""), campaign.az());
            values.put(StringDecoder.resolve(""), campaign.au());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.av()));
            values.put(StringDecoder.resolve(""), campaign.aw());
            values.put(StringDecoder.resolve(""), Boolean.toString(campaign.ax()));
            values.put(StringDecoder.resolve(""), campaign.aA());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.be()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aC()));
            values.put(StringDecoder.resolve(""), campaign.ap());
            values.put(StringDecoder.resolve(""), campaign.aq());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ab()));
            values.put(StringDecoder.resolve(""), Double.valueOf(campaign.aV()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.al()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ak()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bd()));
            values.put(StringDecoder.resolve(""), campaign.bR);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ar()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.as()));
            values.put(StringDecoder.resolve(""), campaign.R());
            values.put(StringDecoder.resolve(""), campaign.ag());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ah()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bg()));
            values.put(StringDecoder.resolve(""), campaign.ai());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.G()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aj()));
            values.put(StringDecoder.resolve(""), campaign.ad());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ac()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.af()));
            values.put(StringDecoder.resolve(""), campaign.V());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.W()));
            values.put(StringDecoder.resolve(""), campaign.X());
            values.put(StringDecoder.resolve(""), campaign.Y());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.Z()));
            values.put(StringDecoder.resolve(""), campaign.aa());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.U()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.T()));
            values.put(StringDecoder.resolve(""), campaign.P());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.N()));
            values.put(StringDecoder.resolve(""), campaign.M());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.J()));
            values.put(StringDecoder.resolve(""), campaign.bk);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.B()));
            values.put(StringDecoder.resolve(""), campaign.C());
            if (campaign.S() != null) {
                values.put(StringDecoder.resolve(""), campaign.S().a());
            }
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.am()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.I()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.H()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.y()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.z()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.A()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.x()));
            // Each call records its own current time, so an update also refreshes this column on
            // the matched rows.
            values.put(StringDecoder.resolve(""), String.valueOf(System.currentTimeMillis()));
            values.put(StringDecoder.resolve(""), campaign.t());
            values.put(StringDecoder.resolve(""), campaign.v());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.u()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.w()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.q()));
            values.put(StringDecoder.resolve(""), campaign.r());
            values.put(StringDecoder.resolve(""), campaign.s());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.p()));
            values.put(StringDecoder.resolve(""), campaign.o());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.m()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.l()));
            values.put(StringDecoder.resolve(""), campaign.n());
            com.anythink.expressad.foundation.d.b.a playableInfo = campaign.k();
            if (playableInfo != null) {
                values.put(StringDecoder.resolve(""), playableInfo.c());
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.b()));
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.a()));
            }
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.f()));
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.g()));
            values.put(StringDecoder.resolve(""), campaign.b());
            values.put(StringDecoder.resolve(""), campaign.a());
            values.put(StringDecoder.resolve(""), campaign.h());
            values.put(StringDecoder.resolve(""), campaign.i());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.j()));
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.E()));
            values.put(StringDecoder.resolve(""), campaign.F());
            values.put(StringDecoder.resolve(""), campaign.K());
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.L()));
            values.put(StringDecoder.resolve(""), campaign.aR());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aK()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aG()));
            values.put(StringDecoder.resolve(""), campaign.aH());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aI()));
            values.put(StringDecoder.resolve(""), campaign.aJ());
            values.put(StringDecoder.resolve(""), campaign.aL());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.d()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aO()));
            // aU() is written here and in b(b, String), but not by the private three-argument
            // insert.
            values.put(StringDecoder.resolve(""), campaign.aU());
            // The existence check receives aX() in the parameter named adSourceId and adSourceId
            // in pairValue, followed by 0 and bd(). When E() is true, the short form binds only
            // adSourceId. Example: E() false, aX() x1, at() 3, bd() 5 and adSourceId s9 bind x1,
            // 3, s9, 0, 5 and a resolved constant. With no match, the row is inserted and the new
            // row id, or -1, is returned.
            if (!a(campaign.aX(), campaign.at(), adSourceId, 0, campaign.bd(), campaign.E())) {
                return b().insert(StringDecoder.resolve(""), null, values);
            }
            // The update's where text uses only adSourceId when E() is true, and aX() with
            // adSourceId otherwise. at() and bd() from the existence check play no part in it.
            String whereClause = campaign.E()
                    ? new StringBuilder(StringDecoder.resolve("")).append(adSourceId)
                    .append(StringDecoder.resolve("")).toString()
                    : new StringBuilder(StringDecoder.resolve("")).append(campaign.aX()).append(StringDecoder.resolve(""))
                    .append(adSourceId).append(StringDecoder.resolve("")).toString();
            // update returns the number of changed rows, widened to long. A positive result
            // therefore means a row id after an insert but a row count after an update, and
            // callers cannot tell which from the value alone.
            return b().update(StringDecoder.resolve(""), values, whereClause, null);
        } catch (Exception ex) {
            // Any exception, including one thrown by the existence query, is logged here and gives
            // -1.
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
            return -1L;
        }
    }

    /**
     * Binds adSourceId, a resolved constant and value as text, then hands the cursor to a(Cursor),
     * which converts and closes it. A failing query is swallowed and leaves cursor null, so the
     * result is null, the same as for no matches. This method is not synchronized, but a(Cursor)
     * takes the instance lock while converting.
     */
    public final List<com.anythink.expressad.foundation.d.b> a(String adSourceId, int value) {
        String selection = StringDecoder.resolve("");
        Cursor cursor = null;
        try {
            cursor = a()
                    .query(StringDecoder.resolve(""), null, selection, new String[]{adSourceId, StringDecoder.resolve(""), String.valueOf(value)}, null, null,
                    null);
        } catch (Throwable ignored) {
        }
        return a(cursor);
    }

    /**
     * Deletes rows using two times written into the where text, now and now minus maxAge, both in
     * milliseconds; argument is the only bound value. Example: now 10,000,000 with maxAge
     * 3,600,000 writes 10,000,000 and 6,400,000. A negative maxAge makes the second time later
     * than now.
     */
    public final synchronized void a(long maxAge, String argument) {
        try {
            long now = System.currentTimeMillis();
            String where = new StringBuilder(StringDecoder.resolve("")).append(now)
                    .append(StringDecoder.resolve("")).append(now - maxAge)
                    .append(StringDecoder.resolve("")).toString();
            String[] whereArgs = {argument};
            if (b() != null) {
                b().delete(StringDecoder.resolve(""), where, whereArgs);
            }
        } catch (Exception ex) {
            // Uses the class-name tag b and getMessage, where the other methods use a resolved tag
            // and getLocalizedMessage.
            com.anythink.expressad.foundation.g.n.c(b, ex.getMessage());
        }
    }

    /**
     * An empty or null key returns before any database work, so no delete ever runs with an empty
     * value in its where text.
     */
    public final synchronized void a(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            StringBuilder condition = new StringBuilder().append(StringDecoder.resolve("")).append(key)
                    .append(StringDecoder.resolve(""));
            SQLiteDatabase database = b();
            if (database != null) {
                database.delete(StringDecoder.resolve(""), condition.toString(), null);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * With condition true, the where text is built from key and idx; with false, key is ignored
     * and only idx is appended as decimal text. Example: key k, idx 4 and condition false give a
     * resolved fragment followed by 4.
     */
    public final synchronized void a(String key, int idx, boolean condition) {
        try {
            String whereClause = condition
                    ? new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                    .append(idx).toString() : StringDecoder.resolve("").concat(String.valueOf(idx));
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), whereClause, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Deletes rows whose where text holds key and then pairValue between resolved fragments. A
     * missing handle returns quietly, and failures go to n.c.
     */
    public final synchronized void a(String key, String pairValue) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(pairValue)
                    .toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Joins adSourceId, adTitle, a fragment chosen by timed, and id into the where text, then sets
     * one resolved column to 2 on matching rows. The row count from update is discarded, so
     * callers learn nothing about how many rows changed.
     */
    public final synchronized void a(String adSourceId, String adTitle, boolean timed, String id) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(adSourceId).append(StringDecoder.resolve("")).append(adTitle)
                    .append(StringDecoder.resolve("")).append(StringDecoder.resolve(timed ? "" : ""))
                    .append(StringDecoder.resolve("")).append(id).append(StringDecoder.resolve("")).toString();
            if (b() == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), Integer.valueOf(2));
            b().update(StringDecoder.resolve(""), values, where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * For each element, deletes rows matched by key, aX() and aA(). Each element has its own try,
     * so a failed delete, or a null element failing at aX(), is logged and the loop moves on. b()
     * is checked once, before the loop.
     */
    public final synchronized void a(String key, List<com.anythink.expressad.foundation.d.b> list) {
        if (list != null && list.size() != 0) {
            if (b() == null) {
                return;
            }
            for (com.anythink.expressad.foundation.d.b campaign : list) {
                try {
                    String whereClause = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                            .append(campaign.aX()).append(StringDecoder.resolve("")).append(campaign.aA())
                            .append(StringDecoder.resolve("")).toString();
                    b().delete(StringDecoder.resolve(""), whereClause, null);
                } catch (Exception ex) {
                    com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Sets the caller-named column to value on rows matched by key, aX() and an(), for each
     * non-null element. Nothing happens when key or column is empty, or when the list is null or
     * empty.
     */
    public final synchronized void a(String key, List<com.anythink.expressad.foundation.d.b> campaigns, String column, int value) {
        if (!TextUtils.isEmpty(key) && campaigns != null && campaigns.size() > 0 && !TextUtils.isEmpty(column)) {
            SQLiteDatabase database = b();
            if (database == null) {
                return;
            }
            // One try wraps the whole loop and discards exceptions without logging, so the first
            // failure silently skips every remaining element.
            try {
                for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                    if (campaign != null) {
                        String whereClause = new StringBuilder(StringDecoder.resolve("")).append(key)
                                .append(StringDecoder.resolve("")).append(campaign.aX())
                                .append(StringDecoder.resolve("")).append(campaign.an()).append(StringDecoder.resolve(""))
                                .toString();
                        ContentValues values = new ContentValues();
                        // column is used as the ContentValues key exactly as passed; it is not
                        // resolved like the other keys.
                        values.put(column, Integer.valueOf(value));
                        database.update(StringDecoder.resolve(""), values, whereClause, null);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs two passes in a fixed order. First, each markList element whose aO() is 0 gets a
     * resolved column set to 2; then each resetList element gets a resolved column set to 0. If
     * both passes write the same column of the same row, the later 0 wins. A null handle stops
     * everything before either pass begins.
     */
    public final synchronized void a(String key, List<com.anythink.expressad.foundation.d.b> resetList,
            List<com.anythink.expressad.foundation.d.b> markList, boolean flag) {
        if (b() == null) {
            return;
        }
        try {
            if (markList != null && markList.size() > 0) {
                for (com.anythink.expressad.foundation.d.b campaign : markList) {
                    try {
                        // Elements with a non-zero aO() are skipped in this pass only; the reset
                        // pass below never looks at aO().
                        if (campaign.aO() == 0) {
                            StringBuilder condition = new StringBuilder().append(StringDecoder.resolve("")).append(key)
                                    .append(StringDecoder.resolve("")).append(campaign.aX())
                                    .append(StringDecoder.resolve("")).append(campaign.an())
                                    .append(StringDecoder.resolve(""))
                                    .append(flag ? StringDecoder.resolve("")
                                    : StringDecoder.resolve(""));
                            ContentValues values = new ContentValues();
                            values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                            b().update(StringDecoder.resolve(""), values, condition.toString(), null);
                        }
                    } catch (SQLException ex) {
                        com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                    }
                }
            }
            if (resetList != null && resetList.size() > 0) {
                for (com.anythink.expressad.foundation.d.b campaign : resetList) {
                    try {
                        ContentValues values = new ContentValues();
                        // Writes 0, using where text built from key, aX(), an() and a closing
                        // fragment chosen by flag. Each element has its own try that catches
                        // Exception.
                        values.put(StringDecoder.resolve(""), Integer.valueOf(0));
                        String prefix = new StringBuilder(StringDecoder.resolve("")).append(key)
                                .append(StringDecoder.resolve("")).append(campaign.aX())
                                .append(StringDecoder.resolve("")).append(campaign.an()).append(StringDecoder.resolve(""))
                                .toString();
                        StringBuilder builder;
                        if (flag) {
                            builder = new StringBuilder();
                            builder.append(prefix);
                            builder.append(StringDecoder.resolve(""));
                        } else {
                            builder = new StringBuilder();
                            builder.append(prefix);
                            builder.append(StringDecoder.resolve(""));
                        }
                        String whereClause = builder.toString();
                        b().update(StringDecoder.resolve(""), values, whereClause, null);
                    } catch (Exception ex) {
                        com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Uses the same rule as the mark pass of the four-argument a: only elements whose aO() is 0
     * get the column set to 2, matched by id, aX(), an() and a fragment chosen by flag. b() is
     * fetched for each element, and a null handle skips just that element.
     */
    public final synchronized void a(String id, List<com.anythink.expressad.foundation.d.b> campaigns, boolean flag) {
        if (campaigns != null && campaigns.size() > 0) {
            for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                try {
                    if (campaign.aO() == 0) {
                        StringBuilder condition = new StringBuilder().append(StringDecoder.resolve("")).append(id)
                                .append(StringDecoder.resolve("")).append(campaign.aX())
                                .append(StringDecoder.resolve("")).append(campaign.an()).append(StringDecoder.resolve(""))
                                .append(flag ? StringDecoder.resolve("")
                                : StringDecoder.resolve(""));
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                        SQLiteDatabase database = b();
                        if (database != null) {
                            database.update(StringDecoder.resolve(""), values, condition.toString(), null);
                        }
                    }
                } catch (SQLException ex) {
                    com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Marks every element with 2, whatever its aO(), matched by key, aX() and an(). By contrast,
     * a(String, List, boolean) marks only elements whose aO() is 0.
     */
    public final synchronized void a(List<com.anythink.expressad.foundation.d.b> campaigns, String key) {
        if (campaigns != null && campaigns.size() > 0) {
            for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                try {
                    StringBuilder condition = new StringBuilder().append(StringDecoder.resolve("")).append(key)
                            .append(StringDecoder.resolve("")).append(campaign.aX())
                            .append(StringDecoder.resolve("")).append(campaign.an()).append(StringDecoder.resolve(""));
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                    SQLiteDatabase database = b();
                    if (database != null) {
                        database.update(StringDecoder.resolve(""), values, condition.toString(), null);
                    }
                } catch (SQLException ex) {
                    com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Inserts each element through the private three-argument a on the calling thread, in list
     * order, with no existence check; the per-element results are dropped. b() is checked once, up
     * front, and the instance lock is held for the whole batch, so no other synchronized call runs
     * in between.
     */
    public final synchronized void a(List<com.anythink.expressad.foundation.d.b> campaigns, String adSourceName, String adSourceId) {
        if (campaigns != null && campaigns.size() != 0) {
            if (b() == null) {
                return;
            }
            for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                a(campaign, adSourceName, adSourceId);
            }
        }
    }

    /**
     * A plain insert of one element, with no existence query first. It returns 0 for a null
     * campaign, -1 for a missing handle or any exception, and otherwise insert's row id, or -1
     * when the platform's insert fails. Unlike the upsert, it does not write campaign.b() or
     * campaign.a().
     */
    public final synchronized long b(com.anythink.expressad.foundation.d.b campaign, String adSourceId) {
        if (campaign == null) {
            return 0L;
        }
        try {
            if (b() == null) {
                return -1L;
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), campaign.aX());
            values.put(StringDecoder.resolve(""), adSourceId);
            if (campaign.c() != null && campaign.c().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String id : campaign.c()) {
                    jsonArray.put(id);
                }
                values.put(StringDecoder.resolve(""), jsonArray.toString());
            }
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.at()));
            values.put(StringDecoder.resolve(""), campaign.aY());
            values.put(StringDecoder.resolve(""), campaign.aZ());
            values.put(StringDecoder.resolve(""), campaign.ba());
            values.put(StringDecoder.resolve(""), campaign.bf());
            values.put(StringDecoder.resolve(""), campaign.aD());
            values.put(StringDecoder.resolve(""), campaign.bb());
            values.put(StringDecoder.resolve(""), campaign.bc());
            values.put(StringDecoder.resolve(""), campaign.ay());
            values.put(StringDecoder.resolve(""), campaign.az());
            values.put(StringDecoder.resolve(""), campaign.au());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.av()));
            values.put(StringDecoder.resolve(""), campaign.aw());
            values.put(StringDecoder.resolve(""), Boolean.toString(campaign.ax()));
            values.put(StringDecoder.resolve(""), campaign.aA());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.be()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aC()));
            values.put(StringDecoder.resolve(""), campaign.ap());
            values.put(StringDecoder.resolve(""), campaign.aq());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ab()));
            values.put(StringDecoder.resolve(""), Double.valueOf(campaign.aV()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.al()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ak()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bd()));
            values.put(StringDecoder.resolve(""), campaign.bR);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ar()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.as()));
            values.put(StringDecoder.resolve(""), campaign.R());
            values.put(StringDecoder.resolve(""), campaign.ag());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ah()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.bg()));
            values.put(StringDecoder.resolve(""), campaign.ai());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.G()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aj()));
            values.put(StringDecoder.resolve(""), campaign.ad());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.ac()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.af()));
            values.put(StringDecoder.resolve(""), campaign.V());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.W()));
            values.put(StringDecoder.resolve(""), campaign.X());
            values.put(StringDecoder.resolve(""), campaign.Y());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.Z()));
            values.put(StringDecoder.resolve(""), campaign.aa());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.U()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.T()));
            values.put(StringDecoder.resolve(""), campaign.P());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.N()));
            values.put(StringDecoder.resolve(""), campaign.M());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.J()));
            values.put(StringDecoder.resolve(""), campaign.bk);
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.B()));
            values.put(StringDecoder.resolve(""), campaign.C());
            if (campaign.S() != null) {
                values.put(StringDecoder.resolve(""), campaign.S().a());
            }
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.am()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.I()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.H()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.y()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.z()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.A()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.x()));
            // Each insert records its own time, so rows inserted on the thread started by d(List,
            // String) carry the moment of each insert, not of the d call.
            values.put(StringDecoder.resolve(""), String.valueOf(System.currentTimeMillis()));
            values.put(StringDecoder.resolve(""), campaign.t());
            values.put(StringDecoder.resolve(""), campaign.v());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.u()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.w()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.q()));
            values.put(StringDecoder.resolve(""), campaign.r());
            values.put(StringDecoder.resolve(""), campaign.s());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.p()));
            values.put(StringDecoder.resolve(""), campaign.o());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.l()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.m()));
            values.put(StringDecoder.resolve(""), campaign.n());
            com.anythink.expressad.foundation.d.b.a playableInfo = campaign.k();
            if (playableInfo != null) {
                values.put(StringDecoder.resolve(""), playableInfo.c());
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.b()));
                values.put(StringDecoder.resolve(""), Integer.valueOf(playableInfo.a()));
            }
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.f()));
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.g()));
            values.put(StringDecoder.resolve(""), campaign.h());
            values.put(StringDecoder.resolve(""), campaign.i());
            values.put(StringDecoder.resolve(""), Long.valueOf(campaign.j()));
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.E()));
            values.put(StringDecoder.resolve(""), campaign.F());
            values.put(StringDecoder.resolve(""), campaign.K());
            values.put(StringDecoder.resolve(""), Boolean.valueOf(campaign.L()));
            values.put(StringDecoder.resolve(""), campaign.aR());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aK()));
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aG()));
            values.put(StringDecoder.resolve(""), campaign.aH());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aI()));
            values.put(StringDecoder.resolve(""), campaign.aJ());
            values.put(StringDecoder.resolve(""), campaign.aL());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.d()));
            values.put(StringDecoder.resolve(""), campaign.an());
            values.put(StringDecoder.resolve(""), Integer.valueOf(campaign.aO()));
            values.put(StringDecoder.resolve(""), campaign.aU());
            // A repeated call with the same campaign adds another row; any rejection of duplicates
            // would have to come from the table definition.
            return b().insert(StringDecoder.resolve(""), null, values);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
            return -1L;
        }
    }

    /**
     * Binds adSourceId and a resolved constant, then returns every matching row built with
     * c(Cursor), or null when nothing matches. Any Throwable, including one from c(Cursor) part
     * way through, gives null without logging, and the objects already built are discarded.
     */
    public final synchronized List<com.anythink.expressad.foundation.d.b> b(String adSourceId) {
        try {
            Cursor cursor = a()
                    .query(StringDecoder.resolve(""), null, StringDecoder.resolve(""),
                    new String[]{adSourceId, StringDecoder.resolve("")}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                List<com.anythink.expressad.foundation.d.b> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    result.add(c(cursor));
                }
                // The cursor is closed before the list is returned, since c(Cursor) leaves closing
                // to its caller.
                cursor.close();
                return result;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Binds adSourceId, a resolved constant, idx as text and a fragment chosen by flag. A failing
     * query is swallowed, and a(Cursor) turns the resulting null cursor into a null result. The
     * instance lock covers both the query and the conversion.
     */
    public final synchronized List<com.anythink.expressad.foundation.d.b> b(String adSourceId, int idx, boolean flag) {
        String selection = StringDecoder.resolve("");
        String[] selectionArgs = {adSourceId, StringDecoder.resolve(""), String.valueOf(idx), StringDecoder.resolve(flag ? "" : "")};
        Cursor cursor = null;
        try {
            cursor = a().query(StringDecoder.resolve(""), null, selection, selectionArgs, null, null, null);
        } catch (Throwable ignored) {
        }
        return a(cursor);
    }

    /**
     * Deletes rows against one threshold, now minus maxAge milliseconds, written into the where
     * text, with argument as the single bound value. Example: now 5,000,000 and maxAge 1,000,000
     * give 4,000,000; a maxAge of 0 makes the threshold the current time.
     */
    public final synchronized void b(long maxAge, String argument) {
        try {
            long threshold = System.currentTimeMillis() - maxAge;
            String where = new StringBuilder(StringDecoder.resolve("")).append(threshold).append(StringDecoder.resolve("")).toString();
            String[] whereArgs = {argument};
            if (b() != null) {
                b().delete(StringDecoder.resolve(""), where, whereArgs);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Deletes rows whose where text holds key and pairValue, followed by a closing resolved
     * fragment. A missing handle returns quietly.
     */
    public final synchronized void b(String key, String pairValue) {
        try {
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve("")).append(pairValue)
                    .append(StringDecoder.resolve("")).toString();
            if (b() == null) {
                return;
            }
            b().delete(StringDecoder.resolve(""), where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Marks each element with 2 on rows matched by aX(), adSourceId, an() and E() written as 1 or
     * 0. Example: for an element whose E() is true, the where text ends with 1.
     */
    public final synchronized void b(String adSourceId, List<com.anythink.expressad.foundation.d.b> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                String prefix = new StringBuilder(StringDecoder.resolve("")).append(campaign.aX()).append(StringDecoder.resolve(""))
                        .append(adSourceId).append(StringDecoder.resolve("")).append(campaign.an()).append(StringDecoder.resolve(""))
                        .toString();
                // The where text is built outside the per-element try, so a null element throws
                // out of the method and skips the rest. Inside the try, only SQLException is
                // caught, and a null handle skips just that element.
                String where = new StringBuilder().append(prefix).append(StringDecoder.resolve(""))
                        .append(campaign.E() ? 1 : 0).toString();
                try {
                    SQLiteDatabase db = b();
                    if (db != null) {
                        db.update(StringDecoder.resolve(""), values, where, null);
                    }
                } catch (SQLException ex) {
                    com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Has two query forms: with conditional true it binds adSourceId and count, with false only
     * count, and adSourceId is ignored. Rows become objects through c(Cursor). The result is null
     * when nothing matches; if c(Cursor) throws part way, the objects built so far are returned
     * after logging, because result already exists. The method is not synchronized, and the cursor
     * is always closed.
     */
    public final List<com.anythink.expressad.foundation.d.b> c(String adSourceId, int count, boolean conditional) {
        Cursor cursor = null;
        List<com.anythink.expressad.foundation.d.b> result = null;
        try {
            String selection;
            String[] selectionArgs;
            if (conditional) {
                selection = StringDecoder.resolve("");
                // count is bound as decimal text. Example: 10 becomes "10".
                selectionArgs = new String[]{adSourceId, String.valueOf(count)};
            } else {
                selection = StringDecoder.resolve("");
                selectionArgs = new String[]{String.valueOf(count)};
            }
            cursor = a().query(StringDecoder.resolve(""), null, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    result.add(c(cursor));
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Sets a resolved column to 2 on rows matched by key and pairValue. b() is checked before the
     * where text is built, and the row count from update is discarded.
     */
    public final synchronized void c(String key, String pairValue) {
        try {
            if (b() == null) {
                return;
            }
            String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                    .append(pairValue).append(StringDecoder.resolve("")).toString();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.resolve(""), Integer.valueOf(2));
            b().update(StringDecoder.resolve(""), values, where, null);
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Resets a resolved column to 0 on rows matched by key, aX() and an() of each element. Each
     * element has its own try, so a failure is logged and the next element still runs; a null
     * handle skips only that element.
     */
    public final synchronized void c(String key, List<com.anythink.expressad.foundation.d.b> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.resolve(""), Integer.valueOf(0));
                    SQLiteDatabase db = b();
                    if (db != null) {
                        db.update(StringDecoder.resolve(""), values,
                                new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                                .append(campaign.aX()).append(StringDecoder.resolve("")).append(campaign.an())
                                .append(StringDecoder.resolve("")).toString(), null);
                    }
                } catch (Exception ex) {
                    com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Deletes rows matched by key and pairValue. b() is checked first and then fetched again for
     * the delete. Only SQLException is caught, so any other exception reaches the caller.
     */
    public final synchronized void d(String key, String pairValue) {
        if (b() != null) {
            try {
                String where = new StringBuilder(StringDecoder.resolve("")).append(key).append(StringDecoder.resolve(""))
                        .append(pairValue).append(StringDecoder.resolve("")).toString();
                b().delete(StringDecoder.resolve(""), where, null);
            } catch (SQLException ex) {
                com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Binds adSourceId first and id second, and returns the object built from the last matching
     * row, or null when nothing matches. It follows the same steps as the private j, and a failure
     * on a later row returns the previous row's object after logging.
     */
    public final com.anythink.expressad.foundation.d.b e(String id, String adSourceId) {
        Cursor cursor = null;
        com.anythink.expressad.foundation.d.b result = null;
        try {
            cursor = a()
                    .query(StringDecoder.resolve(""), null,
                    StringDecoder.resolve(""), new String[]{adSourceId, id}, null,
                    null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    result = c(cursor);
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Binds pairValue first and adSourceId second, the reverse of the parameter order, and returns
     * every matching row built with c(Cursor). The result is null when nothing matches; after an
     * exception part way, the objects read so far are returned once the failure is logged.
     */
    public final List<com.anythink.expressad.foundation.d.b> f(String adSourceId, String pairValue) {
        Cursor cursor = null;
        List<com.anythink.expressad.foundation.d.b> result = null;
        try {
            cursor = a()
                    .query(StringDecoder.resolve(""), null, StringDecoder.resolve(""),
                    new String[]{pairValue, adSourceId}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    result.add(c(cursor));
                }
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Only when both ids are non-empty does it set a resolved column to 2 on rows matched by
     * taskId and adSourceId; otherwise it does nothing. Any exception, including a
     * NullPointerException if b() gives no handle, is caught and logged.
     */
    public final synchronized void g(String taskId, String adSourceId) {
        try {
            if (!TextUtils.isEmpty(adSourceId) && !TextUtils.isEmpty(taskId)) {
                String whereClause = new StringBuilder(StringDecoder.resolve("")).append(taskId)
                        .append(StringDecoder.resolve("")).append(adSourceId)
                        .append(StringDecoder.resolve("")).toString();
                ContentValues values = new ContentValues();
                values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                b().update(StringDecoder.resolve(""), values, whereClause, null);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Same structure and value as g(String, String): both ids must be non-empty, and matching rows
     * get 2 in a resolved column. Its where fragments come from separate resolve calls.
     */
    public final synchronized void h(String taskId, String adSourceId) {
        try {
            if (!TextUtils.isEmpty(adSourceId) && !TextUtils.isEmpty(taskId)) {
                String whereClause = new StringBuilder(StringDecoder.resolve("")).append(taskId)
                        .append(StringDecoder.resolve("")).append(adSourceId)
                        .append(StringDecoder.resolve("")).toString();
                ContentValues values = new ContentValues();
                values.put(StringDecoder.resolve(""), Integer.valueOf(2));
                b().update(StringDecoder.resolve(""), values, whereClause, null);
            }
        } catch (Exception ex) {
            com.anythink.expressad.foundation.g.n.c(StringDecoder.resolve(""), ex.getLocalizedMessage());
        }
    }

    /**
     * Holds string constants, each produced by StringDecoder.resolve once, when this nested class
     * is first initialised. None of the methods above refers to them; those methods call resolve
     * inline instead.
     */
    public static final class a {
        public static final String a = StringDecoder.resolve("");
        public static final String b = StringDecoder.resolve("");
        public static final String c = StringDecoder.resolve("");
        public static final String d = StringDecoder.resolve("");
        public static final String e = StringDecoder.resolve("");
        public static final String f = StringDecoder.resolve("");
        public static final String g = StringDecoder.resolve("");
        public static final String h = StringDecoder.resolve("");
        public static final String i = StringDecoder.resolve("");
        public static final String j = StringDecoder.resolve("");
        public static final String k = StringDecoder.resolve("");
        public static final String l = StringDecoder.resolve("");
        public static final String m = StringDecoder.resolve("");
        public static final String n = StringDecoder.resolve("");
        public static final String o = StringDecoder.resolve("");
        public static final String p = StringDecoder.resolve("");
        public static final String q = StringDecoder.resolve("");
        public static final String r = StringDecoder.resolve("");
        public static final String s = StringDecoder.resolve("");
        public static final String t = StringDecoder.resolve("");
        public static final String u = StringDecoder.resolve("");
        public static final String v = StringDecoder.resolve("");
        public static final String w = StringDecoder.resolve("");
        public static final String x = StringDecoder.resolve("");
        public static final String y = StringDecoder.resolve("");
        public static final String z = StringDecoder.resolve("");
        /**
         * The upper-case series follows the lower-case one. A and a are distinct fields because
         * Java names are case-sensitive, and the field a does not clash with the class name a
         * because fields and types live in separate namespaces.
         */
        public static final String A = StringDecoder.resolve("");
        public static final String B = StringDecoder.resolve("");
        public static final String C = StringDecoder.resolve("");
        public static final String D = StringDecoder.resolve("");
        public static final String E = StringDecoder.resolve("");
        public static final String F = StringDecoder.resolve("");
        public static final String G = StringDecoder.resolve("");
        public static final String H = StringDecoder.resolve("");
        public static final String I = StringDecoder.resolve("");
        public static final String J = StringDecoder.resolve("");
        public static final String K = StringDecoder.resolve("");
        public static final String L = StringDecoder.resolve("");
        public static final String M = StringDecoder.resolve("");
        public static final String N = StringDecoder.resolve("");
        public static final String O = StringDecoder.resolve("");
        public static final String P = StringDecoder.resolve("");
        public static final String Q = StringDecoder.resolve("");
        public static final String R = StringDecoder.resolve("");
        public static final String S = StringDecoder.resolve("");
        public static final String T = StringDecoder.resolve("");
        public static final String U = StringDecoder.resolve("");
        public static final String V = StringDecoder.resolve("");
        public static final String W = StringDecoder.resolve("");
        public static final String X = StringDecoder.resolve("");
        public static final String Y = StringDecoder.resolve("");
        public static final String Z = StringDecoder.resolve("");
        public static final String aa = StringDecoder.resolve("");
        public static final String ab = StringDecoder.resolve("");
        public static final String ac = StringDecoder.resolve("");
        public static final String ad = StringDecoder.resolve("");
        public static final String ae = StringDecoder.resolve("");
        public static final String af = StringDecoder.resolve("");
        public static final String ag = StringDecoder.resolve("");
        public static final String ah = StringDecoder.resolve("");
        public static final String ai = StringDecoder.resolve("");
        /**
         * aZ is the only private constant of this nested class. It can be read only from within
         * this nested class and the enclosing d, and it is resolved between ai and aj in
         * declaration order.
         */
        private static final String aZ = StringDecoder.resolve("");
        public static final String aj = StringDecoder.resolve("");
        public static final String ak = StringDecoder.resolve("");
        public static final String al = StringDecoder.resolve("");
        public static final String am = StringDecoder.resolve("");
        public static final String an = StringDecoder.resolve("");
        public static final String ao = StringDecoder.resolve("");
        public static final String ap = StringDecoder.resolve("");
        public static final String aq = StringDecoder.resolve("");
        public static final String ar = StringDecoder.resolve("");
        public static final String as = StringDecoder.resolve("");
        public static final String at = StringDecoder.resolve("");
        public static final String au = StringDecoder.resolve("");
        public static final String av = StringDecoder.resolve("");
        public static final String aw = StringDecoder.resolve("");
        public static final String ax = StringDecoder.resolve("");
        public static final String ay = StringDecoder.resolve("");
        public static final String az = StringDecoder.resolve("");
        public static final String aA = StringDecoder.resolve("");
        public static final String aB = StringDecoder.resolve("");
        public static final String aC = StringDecoder.resolve("");
        public static final String aD = StringDecoder.resolve("");
        public static final String aE = StringDecoder.resolve("");
        public static final String aF = StringDecoder.resolve("");
        public static final String aG = StringDecoder.resolve("");
        public static final String aH = StringDecoder.resolve("");
        public static final String aI = StringDecoder.resolve("");
        public static final String aJ = StringDecoder.resolve("");
        public static final String aK = StringDecoder.resolve("");
        public static final String aL = StringDecoder.resolve("");
        public static final String aM = StringDecoder.resolve("");
        public static final String aN = StringDecoder.resolve("");
        public static final String aO = StringDecoder.resolve("");
        public static final String aP = StringDecoder.resolve("");
        public static final String aQ = StringDecoder.resolve("");
        public static final String aR = StringDecoder.resolve("");
        public static final String aS = StringDecoder.resolve("");
        public static final String aT = StringDecoder.resolve("");
        public static final String aU = StringDecoder.resolve("");
        public static final String aV = StringDecoder.resolve("");
        public static final String aW = StringDecoder.resolve("");
        public static final String aX = StringDecoder.resolve("");
        public static final String aY = StringDecoder.resolve("");
    }
}
