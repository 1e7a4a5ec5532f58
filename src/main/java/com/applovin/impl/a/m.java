package com.applovin.impl.a;

import android.net.Uri;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

import java.util.ArrayList;
import java.util.List;

/**
 * The companion ads of a VAST response, and how long they show.
 */
public class m {
    private final List<n> a;
    private final int b;

    private m(List<n> companions, int seconds) {
        this.a = companions;
        this.b = seconds;
    }

    /**
     * Adds the companions below the node (each with an image) to those found before.
     */
    public static m a(q node, m existing, e context, com.applovin.impl.sdk.l sdk) {
        List<n> companions = existing != null ? existing.a : new ArrayList<n>();
        int seconds = existing != null ? existing.b : 0;
        for (q companion : node.a(StringResolver.resolve(""))) {
            q image = companion.b(StringResolver.resolve(""));
            if (image == null || !StringUtils.isValidString(image.c())) continue;
            q click = companion.b(StringResolver.resolve(""));
            companions.add(new n(click != null ? Uri.parse(click.c()) : null, Uri.parse(image.c())));
            seconds = Math.max(seconds, StringUtils.parseInt(companion.b().get(StringResolver.resolve(""))));
        }
        return new m(companions, seconds);
    }

    public List<n> a() {
        return a;
    }

    public int b() {
        return b;
    }
}
