/*
 * Runs a POST-style request on a background thread and passes the caller's list and a success flag
 * to the callback on the UI thread. The params are, in order, the body, the URL and the list to
 * hand back.
 */
package com.ironsource.b;

import android.os.AsyncTask;
import android.util.Pair;

import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;

public final class b extends AsyncTask {
    private ArrayList a;
    private c b_3;

    public b() {
    }

    public b(c callback) {
        this.b_3 = callback;
    }


    /**
     * The list is stored first, so the callback still receives it when the send fails. Any
     * exception, whether from a bad cast, a missing param or IO, yields false. Only status 200
     * counts as success.
     */
    private Boolean a(Object... params) {
        try {
            this.a = (ArrayList) params[2];
            String url = (String) params[1];
            String body = (String) params[0];
            ArrayList headers = new ArrayList();
            // The request always carries exactly this one header pair.
            headers.add(new Pair(StringDecoder.resolve(""), StringDecoder.resolve("")));
            return com.ironsource.c.b.a(url, body, headers).a == 200;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }



    @Override
    public final Object doInBackground(Object[] params) {
        return a(params);
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Without a callback, the result is dropped.
        Boolean result = (Boolean) obj;
        c callback = this.b_3;
        if (callback != null) {
            callback.a(a, result);
        }
    }
}
