// Stand-in for the mobile-ads library (not served by any registry here): the handler that counts
// the latch down when the native ad's assets have loaded in the web view.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class zzav implements zzv<zzaqw> {
    private final CountDownLatch latch;

    zzav(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void zza(zzaqw webView, Map<String, String> params) {
        latch.countDown();
    }
}
