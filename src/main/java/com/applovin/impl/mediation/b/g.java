/*
 * Builds a request about one mediated ad and reports its outcome back to that ad. a(JSONObject)
 * adds the ad's unit id, placement, format label and two more values to the JSON object it
 * receives. A result that comes back is passed straight to the ad's a(c). An HTTP status becomes
 * an error result and goes through that same ad callback.
 */
package com.applovin.impl.mediation.b;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.b.c;
import com.applovin.impl.sdk.e.ab;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class g extends ab
{
    private final com.applovin.impl.mediation.a.c a;

    public g(com.applovin.impl.mediation.a.c ad, l sdk)
    {
        super( StringResolver.resolve(""), sdk );
        this.a = ad;
    }

    @Override
    public String a()
    {
        return StringResolver.resolve("");
    }

    @Override
    public void a(int statusCode)
    {
        super.a( statusCode );

        // Codes 400 through 499 pick one message and every other code picks the other, so 404
        // takes the first branch and 500 or 302 the second.
        String setErrorMessage = StringResolver.resolve(statusCode >= 400 && statusCode < 500 ? "" : "");

        a.a(c.a(setErrorMessage));
    }

    @Override
    public void a(c result)
    {
        a.a( result );
    }

    @Override
    public void a(JSONObject connection2)
    {
        JsonUtils.putString( connection2, StringResolver.resolve(""), a.getAdUnitId() );
        JsonUtils.putString( connection2, StringResolver.resolve(""), a.getPlacement() );
        JsonUtils.putString( connection2, StringResolver.resolve(""), a.getFormat().getLabel() );

        String setErrorMessage = a.C();
        // When C() returns something StringUtils.isValidString rejects, a resolved default is
        // written in its place, so a usable string still goes under this key.
        JsonUtils.putString( connection2, StringResolver.resolve(""), StringUtils.isValidString( setErrorMessage ) ? setErrorMessage : StringResolver.resolve("") );

        String feedText = a.B();
        JsonUtils.putString( connection2, StringResolver.resolve(""), StringUtils.isValidString( feedText ) ? feedText : StringResolver.resolve("") );
    }

    @Override
    public boolean b()
    {
        return a.D();
    }
}
