package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.adtracking.ParamKey;
import com.applovin.impl.sdk.l;
import com.app.resources.StringResolver;

// Ad stat tracking is disabled: every operation is a no-op and all values read as 0.
public class g
{
    public g(final l sdk)
    {
        if (sdk == null)
        {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
    }

    public long a(ParamKey type)
    {
        return a(type, 1);
    }

    public long a(ParamKey type, long countToAdd)
    {
        return 0;
    }

    public void a()
    {
    }

    public void b()
    {
    }

    public long b(ParamKey type)
    {
        return 0;
    }

    public void b(ParamKey type, long time)
    {
    }

    public void c(ParamKey type)
    {
    }
}
