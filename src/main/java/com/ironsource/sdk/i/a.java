/*
 * Reads a stored setting as a number and maps 0, 1 and any other value to three display modes.
 * Only the mode whose entry in the switch map is 3 builds a message and hands it to the controller
 * held by the SDK instance for the activity. The result is true when that branch finishes without
 * an exception.
 */
package com.ironsource.sdk.i;

import android.app.Activity;
import android.content.Context;

import com.app.resources.strings.StringDecoder;
import com.ironsource.sdk.controller.w;
import com.ironsource.sdk.settings.d;
import com.ironsource.sdk.utils.b;

public final class a
{

    public static boolean a(Activity activity)
    {

        boolean isSent = false;

        String orientation = b.a().a.getString(StringDecoder.resolve(""), StringDecoder.resolve(""));
        // This parse is outside the try, so a stored value that is not an integer throws
        // NumberFormatException to the caller.
        int value = Integer.parseInt(orientation);
        int displayMode = value == 0 ? d.a.a : value == 1 ? d.a.b : d.a.c;

        // a$1 maps the display mode to its case
        switch (a$1.a_4[displayMode - 1])
        {
            case 3:

                try
                {

                    w controller = (w) com.ironsource.sdk.d.b.a((Context) activity).a_4.a_4;

                    if (controller != null)
                    {
                        String content = StringDecoder.resolve("");

                        String signal = w.a(StringDecoder.resolve(""), content, null,
                                null, null, null, null, null, null, false);

                        controller.b(w.b(StringDecoder.resolve(""), signal));
                    }

                    // Set even when no controller exists, so true means the branch ran without
                    // throwing, not that a message was delivered.
                    isSent = true;
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

        return isSent;
    }

}
