/*
 * Handles the web view's destroy event, registered by zzas.zza: it logs, releases one count of the
 * shared render latch, then destroys the web view that sent the event.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.data.strings.StringTable;

final class zzaw implements zzv {
    /**
     * Counter latch to be decremented when the event arrives.
     */
    private final CountDownLatch zzwd;

    zzaw(CountDownLatch latch) {
        this.zzwd = latch;
    }

    @Override
    public final void zza(Object target, Map map) {
        zzaqw webView = (zzaqw) target;
        zzakb.zzdk(StringTable.getDestroyMessage());
        // Counting down before destroy() means a waiting thread is released even if destroy
        // throws.
        this.zzwd.countDown();
        webView.destroy();
    }
}
