/*
 * Static helpers: one applies the bundled mangal.ttf font to a TextView, the other reports whether
 * the device has a connected, available active network.
 */
package com.jp.hindijokes;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class Utility {

    /**
     * Shared across callers and overwritten on every setTypeface call.
     */
    static Typeface typeface;

    public static void setTypeface(Context context, TextView tv) {
         // The font is loaded from assets again on each call.
         typeface = Typeface.createFromAsset(context.getAssets(), "mangal.ttf");
        tv.setTypeface(typeface);
    }


    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo;
        networkinfo = connectivitymanager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when there is no active network, which yields false.
        if (networkinfo != null && networkinfo.isConnected() && networkinfo.isAvailable()) {
            return true;

        } else {
            return false;
        }

    }


}
