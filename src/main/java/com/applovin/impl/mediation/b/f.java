/*
 * Holds one com.applovin.impl.mediation.a.c and, as a subclass of w, writes that object's ad unit
 * id, placement and two other strings into a JSON object and logs messages that include the
 * object.
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.e.w;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public class f extends w
{

    private final com.applovin.impl.mediation.a.c a;
    public f(com.applovin.impl.mediation.a.c mediatedadreport, l sdk){
        super(StringResolver.resolve(""), sdk);
        a = mediatedadreport;
    }



    
    public String a()
    {
        return StringResolver.resolve("");
    }

    /**
     * The super call comes first; then a message is logged with the object and the int.
     */
    public void a(int i)
    {
        super.a(i);
        a((new StringBuilder()).append(StringResolver.resolve("")).append(a).append(StringResolver.resolve("")).append(i).toString());
    }

    public void a(JSONObject jsonobject)
    {
        JsonUtils.putString(jsonobject,StringResolver.resolve(""), a.getAdUnitId());
        JsonUtils.putString(jsonobject,StringResolver.resolve(""), a.getPlacement());
        String s = a.C();
        // Strings that StringUtils.isValidString rejects are swapped for a fixed fallback, so the
        // key is still written.
        JsonUtils.putString(jsonobject,StringResolver.resolve(""), !StringUtils.isValidString(s) ? StringResolver.resolve("") : s);
        s = a.B();
        JsonUtils.putString(jsonobject,StringResolver.resolve(""), !StringUtils.isValidString(s) ? StringResolver.resolve("") : s);
    }

    public com.applovin.impl.sdk.b.c b()
    {
        // Returns whatever the held object's F() gives.
        return a.F();
    }

    public void c()
    {
        d((new StringBuilder()).append(StringResolver.resolve("")).append(a).toString());
    }

    public void b(JSONObject jsonobject)
    {
        a((new StringBuilder()).append(StringResolver.resolve("")).append(a).toString());
    }


}
