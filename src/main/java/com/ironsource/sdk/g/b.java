/*
 * Parcelable settings holder whose constructors both start from the defaults set by a(). The two
 * maps travel through the parcel as JSON text and are rebuilt by a(String); the four lists are
 * reset by a() but never parcelled. The read order in the private constructor must match
 * writeToParcel field for field.
 */
package com.ironsource.sdk.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class b implements Parcelable {
    private ArrayList<String> n;
    public boolean d;
    private Map<String, String> o;
    private ArrayList<String> m;
    private ArrayList<String> l;
    public int e;
    private ArrayList<String> k;

    public String a;
    public String b;
    public String c;
    public String f;
    public String g;
    public boolean i;
    public boolean h;
    public Map<String, String> j;

    public b() {
        a();
    }

    // On any read error the defaults are restored.
    private b(Parcel source) {
        // Defaults first, so fields that are not parcelled hold sane values; a, b and c are not
        // touched by a(), so after a read error they keep whatever was already read.
        a();
        try {
            // Order: byte d, int e, strings a, b, c, f, g, JSON o, byte i, byte h, JSON j, the
            // same sequence writeToParcel uses.
            d = source.readByte() != 0;
            e = source.readInt();
            a = source.readString();
            b = source.readString();
            c = source.readString();
            f = source.readString();
            g = source.readString();
            o = a(source.readString());
            i = source.readByte() != 0;
            h = source.readByte() != 0;
            j = a(source.readString());
        } catch (Throwable t) {
            a();
        }
    }

    /**
     * Copies each top-level key of a JSON object into a string map. Any failure is printed and
     * returns the entries collected so far, which is an empty map for unparsable text, never null.
     */
    private static Map<String, String> a(String json) {
        Map<String, String> result = new HashMap<String, String>();
        try {
            JSONObject data = new JSONObject(json);
            Iterator<?> keys = data.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                result.put(key, data.getString(key));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * e becomes -1, h true, i false, f and g empty strings, and all lists and maps become new
     * empty collections.
     */
    private void a() {
        d = false;
        e = -1;
        k = new ArrayList<String>();
        l = new ArrayList<String>();
        m = new ArrayList<String>();
        n = new ArrayList<String>();
        h = true;
        i = false;
        g = "";
        f = "";
        o = new HashMap<String, String>();
        j = new HashMap<String, String>();
    }

    /**
     * Adds item to m at most once; null or empty items are ignored, and duplicates are found by
     * indexOf.
     */
    public final void a(String item, boolean withSubgroups) {
        if (!TextUtils.isEmpty(item)) {
            int index = m.indexOf(item);
            if (index == -1) {
                m.add(item);
            }
        }
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        // The try makes toString never throw; a failure returns only the text built so far.
        try {
            buffer.append(StringResolver.resolve(""));
            buffer.append(d);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(e);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(k);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(l);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(f);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(g);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(o);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(h);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(i);
            buffer.append(StringResolver.resolve(""));
            buffer.append(StringResolver.resolve(""));
            buffer.append(j);
            buffer.append(StringResolver.resolve(""));
        }
        catch (Throwable t) {
        }
        return buffer.toString();
    }

    /**
     * Required by Parcelable; each record is rebuilt through the private Parcel constructor.
     */
    public final static Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>() {
        @Override
        public final b createFromParcel(Parcel source) {
            return new b(source);
        }

        @Override
        public final b[] newArray(int size) {
            return new b[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Failures are swallowed, so a partial write goes unreported.
        try {
            dest.writeByte((byte) (d ? 1 : 0));
            dest.writeInt(e);
            dest.writeString(a);
            dest.writeString(b);
            dest.writeString(c);
            dest.writeString(f);
            dest.writeString(g);
            // Maps are written as JSON text, and a(String) reads every value back as a string.
            dest.writeString(new JSONObject(o).toString());
            dest.writeByte((byte) (i ? 1 : 0));
            dest.writeByte((byte) (h ? 1 : 0));
            dest.writeString(new JSONObject(j).toString());
        } catch (Throwable t) {
        }
    }
}
