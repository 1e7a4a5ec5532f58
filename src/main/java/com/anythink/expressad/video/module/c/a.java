package com.anythink.expressad.video.module.c;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.expressad.config.b_2;
import com.anythink.expressad.foundation.net.request.b;
import com.anythink.expressad.foundation.net.request.c;
import com.anythink.expressad.foundation.util.i;
import com.anythink.expressad.foundation.util.j;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class a extends b {
    public a(Context context) {
        super(context);
    }

    @Override
    public final void a(String requestKey, c params) {
        super.a(requestKey, params);
        params.a(StringResolver.resolve(""), StringResolver.resolve(""));
        params.a(StringResolver.resolve(""), Build.VERSION.RELEASE);
        params.a(StringResolver.resolve(""), j.e(a_4));
        params.a(StringResolver.resolve(""), j.d(a_4));
        params.a(StringResolver.resolve(""), "" + j.c(a_4));
        params.a(StringResolver.resolve(""), "" + j.b(a_4));
        params.a(StringResolver.resolve(""), "");
        params.a(StringResolver.resolve(""), com.anythink.expressad.out.b.a);
        b_2.a();
        com.anythink.expressad.foundation.b.a.b();
        // The encoded payload is only added when settings exist for the app
        if (b_2.a(com.anythink.expressad.foundation.b.a.e()) != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    String aResult = i.a(jsonObject.toString());
                    if (!TextUtils.isEmpty(aResult)) {
                        params.a(StringResolver.resolve(""), aResult);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
