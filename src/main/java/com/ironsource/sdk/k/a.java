/*
 * Delivers download results posted by worker threads to the callback in field a. A what of 1016
 * passes the downloaded file as a success. Any other what is treated as an error code: it is
 * wrapped with its message into an error object and passed with the file. With no callback the
 * message is only logged, and any throwable from the callback is caught and logged.
 */
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Message;

import com.app.resources.strings.StringDecoder;
import com.ironsource.environment.b$1;
import com.ironsource.sdk.g.e;
import com.ironsource.sdk.utils.Logger;

public final class a extends Handler
{

    public c a;


    @Override
    public final void handleMessage(Message msg)
    {

        // Read once into a local, since the downloader's a() can clear the field from another
        // thread between the check and the use.
        c resultCallback = a;


        if (resultCallback == null)
        {

            Logger.i(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve(""))
                    .append(msg.toString()).toString());
            return;
        }

        try
        {

            int status = msg.what;

            switch (status)
            {

                // 1016: the file was downloaded and stored
                case 1016:
                {
                    resultCallback.a((com.ironsource.sdk.h.c) msg.obj);
                    break;
                }

                default:
                {

                    e errorInfo = new e(status, b$1.a(status));
                    a.a((com.ironsource.sdk.h.c) msg.obj, errorInfo);
                    break;
                }

            }
        }

        catch (Throwable throwable)
        {
            Logger.i(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve(""))
                    .append(throwable.getMessage()).toString());
            throwable.printStackTrace();
        }

    }

}
