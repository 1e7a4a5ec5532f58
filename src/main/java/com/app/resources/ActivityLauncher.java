/*
 * Static helpers that start screens and outside actions through intents: opening another activity
 * (optionally closing the current one or waiting for a result), viewing a URI, sharing text and
 * composing an email. Every helper wraps its start call in a try block and only prints the stack
 * trace on failure, so a missing handler or bad intent never reaches the caller. The email helper
 * builds its intent completely and then passes it to chooseIntentPackage, which pins it to an
 * installed package that answers a query built from the address.
 */
package com.app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

public class ActivityLauncher {
    // Aims the intent at the first app that can handle the address, if there is one.
    private static Intent chooseIntentPackage(Context context, Intent intent, String address) {
        // One copy of the intent is collected per matching activity, but only the first copy is
        // used.
        Stack stack = new Stack();
        Intent queryIntent = new Intent(StringResolver.resolve(""), Uri.parse(StringResolver.resolve("") + address));
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(queryIntent, 0)) {
            // Copying leaves the caller's intent untouched, so when nothing matches, the intent
            // returned has no package set.
            Intent targeted = new Intent(intent);
            targeted.setPackage(resolveInfo.activityInfo.packageName);
            stack.add(targeted);
        }
        return !stack.isEmpty() ? (Intent) stack.remove(0) : intent;
    }

    public static void startActivity(Activity activity, Class<? extends AppCompatActivity> cls) {
        startActivityMaybeFinish(activity, cls, false);
    }

    public static void startActivityForResult(Activity activity, Class<? extends AppCompatActivity> cls, int requestCode) {
        try {
            // The request code comes back to the calling activity with the result, so callers must
            // pick a code they don't use elsewhere.
            activity.startActivityForResult(new Intent(activity, cls), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivityMaybeFinish(Activity activity, Class<? extends AppCompatActivity> cls, boolean finish) {
        try {
            activity.startActivity(new Intent(activity, cls));
            // finish runs only after startActivity returned without throwing, so a failed start
            // leaves the current activity open.
            if (finish) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivityFromContext(Context context, Class<? extends AppCompatActivity> cls) {
        try {
            context.startActivity(new Intent(context, cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUri(Context context, String uri) {
        try {
            Intent intent = new Intent(StringResolver.resolve(""));
            intent.setData(Uri.parse(uri));
            // NEW_TASK lets this start from any context, not only an activity; starting from a
            // non-activity context without it throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLink(Context context, String uri) {
        // Kept as an alias, so any change to openUri also applies here.
        openUri(context, uri);
    }

    public static void shareText(Context context, String text) {
        try {
            Intent intent = new Intent();
            intent.setType(StringResolver.resolve(""));
            intent.putExtra(StringResolver.resolve(""), text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringResolver.resolve(""));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendEmail(Context context, String address) {
        try {
            Intent intent = new Intent(StringResolver.resolve(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The single address goes in as a one-element String array.
            intent.putExtra(StringResolver.resolve(""), new String[]{address});
            intent.setType(StringResolver.resolve(""));
            intent.putExtra(StringResolver.resolve(""), StringResolver.resolve(""));
            // The package lookup runs last so that the copies it makes already carry the flags,
            // extras and type set above.
            context.startActivity(chooseIntentPackage(context, intent, address));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
