/*
 * Keeps one JSON object stored in a file under the directory given to the constructor, and offers
 * read, put, merge and remove on its top-level keys. Each change reads the whole file, edits the
 * parsed object and writes all of it back. The synchronized methods keep these read-modify-write
 * cycles from interleaving on one instance. The backing file is created holding an empty object on
 * first access, so a read always has JSON to parse.
 */
package com.ironsource.sdk.h;

import com.app.resources.strings.StringDecoder;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class d
{

    private String a;

    public d(String path)
    {
        this.a = path;
    }


    /**
     * Overwrites the backing file with the serialized object; true means saveFile reported a
     * nonzero result.
     */
    private boolean a(JSONObject json) throws IOException
    {
        int size = IronSourceStorageUtils.saveFile(json.toString().getBytes(), b().getPath());
        return size != 0;
    }


    /**
     * Resolves the backing file under the stored directory, seeding a missing one with "{}" so the
     * read in a() never meets a missing file.
     */
    private c b() throws IOException
    {

        c file = new c(a, StringDecoder.resolve(""));

        if (!file.exists())
        {
            JSONObject json = new JSONObject();

            IronSourceStorageUtils.saveFile(json.toString().getBytes(), file.getPath());
        }

        return file;
    }


    public final synchronized JSONObject a() throws IOException, JSONException
    {
        String json = IronSourceStorageUtils.readFile(b());
        return new JSONObject(json);
    }


    /**
     * An absent key writes nothing and still reports success.
     */
    public final synchronized boolean a(String key) throws IOException, JSONException
    {
        JSONObject json = a();
        if (json.has(key))
        {
            json.remove(key);
            return a(json);
        }
        return true;
    }


    public final synchronized boolean a(String key, JSONObject content) throws IOException, JSONException
    {
        JSONObject json = a();
        json.put(key, content);
        return a(json);
    }


    /**
     * Each removal goes through the synchronized single-key method. Every name is tried even after
     * a failure, and one failure makes the result false; an empty list returns true.
     */
    public final boolean a(ArrayList<c> files) throws IOException, JSONException
    {
        boolean success = true;

        for (c file : files)
        {
            if (!a(file.getName()))
            {
                success = false;
            }
        }
        return success;
    }

    public final synchronized boolean b(String key, JSONObject content) throws IOException, JSONException
    {
        JSONObject json = a();
        // optJSONObject yields null both when the key is absent and when its value is not an
        // object, so either case stores content as the value.
        JSONObject stashAppInfo = json.optJSONObject(key);
        if (stashAppInfo == null)
        {
            json.putOpt(key, content);
        } else
        {
            // A shallow merge into the nested object held by json, so the edits reach the write
            // below. Top-level entries of content replace same-named ones, and putOpt skips null
            // values.
            Iterator<String> keys = content.keys();
            while (keys.hasNext())
            {
                String appsKey = keys.next();
                stashAppInfo.putOpt(appsKey, content.opt(appsKey));
            }
        }

        return a(json);
    }

}
