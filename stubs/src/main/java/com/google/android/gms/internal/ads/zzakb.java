// Stand-in for the mobile-ads library (not served by any registry here): its logger, writing to
// android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzakb {
    private static final String TAG = "Ads";

    public static void zzdk(String message) {
        Log.w(TAG, message);
    }

    public static void zzc(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
