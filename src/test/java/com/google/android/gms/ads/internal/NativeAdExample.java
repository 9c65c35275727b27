/*
 * Prints, rather than asserts, what zzas.zza does with a content ad. It shows the script evaluated
 * after the page finishes, then the return value and latch count. Last, it shows whether the
 * failure event destroyed the web view and released the latch.
 */
package com.google.android.gms.ads.internal;

import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.internal.ads.zzaqw;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.strings.StringTable;

/**
 * Renders a native content ad through zzas as the ad library does, then delivers the failure event.
 * Run only when asked: mvn -B test -Dtest=NativeAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdExample {

    @Test
    public void render() {
        zzaqw webView = new zzaqw(RuntimeEnvironment.getApplication());
        CountDownLatch latch = new CountDownLatch(1);
        boolean handed = zzas.zza(webView, NativeAds.info(NativeAds.contentAd(), null, StringTable.getContentTemplateId()), latch);
        // The page-finished callback is invoked directly; the tests expect nothing to reach the
        // page before this point.
        webView.getWebViewClient().onPageFinished(webView, "about:blank");
        System.out.println("page received: " + shadowOf(webView).getLastEvaluatedJavascript());
        System.out.println("zzas.zza returned " + handed + ", latch count " + latch.getCount());
        // An empty map is enough; the tests expect this event alone to bring the latch count from
        // 1 to 0.
        webView.zzc(StringTable.getDestroyEventName(), Collections.emptyMap());
        System.out.println("after " + StringTable.getDestroyEventName() + ": web view destroyed "
                + shadowOf(webView).wasDestroyCalled() + ", latch count " + latch.getCount());
    }
}
