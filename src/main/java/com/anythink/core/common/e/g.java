/*
 * Collects public string fields and, in a(), writes a, b and then d through x into a new JSON
 * object in declaration order, each under a name from StringResolver. Because org.json's put
 * removes a key when given null, any of these fields still null is absent from the output. Callers
 * fill the fields first, since a() only reads them.
 */
package com.anythink.core.common.e;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class g extends o
{

    /**
     * Every field starts as null until a caller assigns it.
     */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String z;
    public String A;

    public g()
    {
    }

    @Override
    public final JSONObject a()
    {
        // A fresh object is built on each call, so repeated calls reflect the current field
        // values.
        JSONObject json = new JSONObject();
        try
        {
            json.put(StringResolver.resolve(""), a);
            json.put(StringResolver.resolve(""), b);
            json.put(StringResolver.resolve(""), d);
            json.put(StringResolver.resolve(""), e);
            json.put(StringResolver.resolve(""), f);
            json.put(StringResolver.resolve(""), g);
            json.put(StringResolver.resolve(""), h);
            json.put(StringResolver.resolve(""), i);
            json.put(StringResolver.resolve(""), j);
            json.put(StringResolver.resolve(""), k);
            json.put(StringResolver.resolve(""), l);
            json.put(StringResolver.resolve(""), m);
            json.put(StringResolver.resolve(""), n);
            json.put(StringResolver.resolve(""), o);
            json.put(StringResolver.resolve(""), p);
            json.put(StringResolver.resolve(""), q);
            json.put(StringResolver.resolve(""), r);
            json.put(StringResolver.resolve(""), s);
            json.put(StringResolver.resolve(""), t);
            json.put(StringResolver.resolve(""), u);
            json.put(StringResolver.resolve(""), v);
            json.put(StringResolver.resolve(""), w);
            json.put(StringResolver.resolve(""), x);
        }
        catch (Exception exception)
        {
            // A failure is printed and the object built so far is returned, so callers may get
            // fewer entries than expected.
            exception.printStackTrace();
        }
        return json;
    }
}
