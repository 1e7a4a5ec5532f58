/*
 * Wraps an ac record: a() serializes b for record type a through b.v, then adds c. A null result
 * is returned unchanged, and a put failure is printed rather than thrown.
 */
package com.anythink.core.common.e;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class e extends o
{

    public ac b;
    public int a;
    public long c;

    public e()
    {
    }

    @Override
    public final JSONObject a()
    {
        JSONObject result = b.v(a);
        if (result != null)
        {
            try
            {
                result.put(StringResolver.resolve(""), c);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return result;
    }
}
