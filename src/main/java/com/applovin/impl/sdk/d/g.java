package com.applovin.impl.sdk.d;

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

    public long a(f type)
    {
        return a(type, 1);
    }

    public long a(f type, long countToAdd)
    {
        return 0;
    }

    public void a()
    {
    }

    public void b()
    {
    }

    public long b(f type)
    {
        return 0;
    }

    public void b(f type, long time)
    {
    }

    public void c(f type)
    {
    }
}
