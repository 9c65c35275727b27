// Stand-in for the mobile-ads library (not served by any registry here): the callbacks that run
// once the ad web view's page has loaded.
package com.google.android.gms.internal.ads;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public final class zzasb {
    private final List<ValueCallback<String>> callbacks = new ArrayList<>();

    public void zza(ValueCallback<String> callback) {
        callbacks.add(callback);
    }

    /** Runs each callback once, with the address of the page that has loaded. */
    void zzb(String url) {
        List<ValueCallback<String>> due = new ArrayList<>(callbacks);
        callbacks.clear();
        for (ValueCallback<String> callback : due) {
            callback.onReceiveValue(url);
        }
    }
}
