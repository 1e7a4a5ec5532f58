/*
 * Wraps a file path and describes it as JSON or as text for the storage and download code. The
 * JSON object always holds the name, path and last-modified time under decoded keys. The text form
 * joins the name, path, file and directory flags, last-modified time and length with decoded
 * separators.
 */
package com.ironsource.sdk.h;

import com.app.resources.strings.StringDecoder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class c extends File
{


    public c(String path)
    {
        super(path);
    }

    public c(String parent, String file)
    {
        super(parent, file);
    }


    /**
     * The length entry is added only for regular files, so a directory or a missing path yields a
     * three-entry object; lastModified gives 0 when the path does not exist.
     */
    public final JSONObject a() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(StringDecoder.resolve(""), getName());
        jsonObject.put(StringDecoder.resolve(""), getPath());
        jsonObject.put(StringDecoder.resolve(""), lastModified());

        if (isFile())
        {
            jsonObject.put(StringDecoder.resolve(""), length());
        }

        return jsonObject;
    }


    @Override
    public final String toString()
    {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.resolve(""));
        stringBuilder.append(getName()).append(StringDecoder.resolve("")).append(getPath());
        stringBuilder.append(StringDecoder.resolve("")).append(isFile()).append(StringDecoder.resolve(""));
        stringBuilder.append(isDirectory()).append(StringDecoder.resolve("")).append(lastModified());
        stringBuilder.append(StringDecoder.resolve("")).append(length()).append(StringDecoder.resolve(""));

        return stringBuilder.toString();
    }

}
