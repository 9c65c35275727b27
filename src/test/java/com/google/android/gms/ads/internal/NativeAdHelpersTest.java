/*
 * These tests check zzas against ads built by NativeAds, with Robolectric supplying the Android
 * views. PageWebView records the last event and JSON sent to the page, and lets a test remove its
 * view. finishLoading fires the page-finished callback, and the render event waits on it. The
 * tests cover the full content payload and the choice between the two ad kinds by template id.
 * They cover the false return and single latch count-down on each failure, and the failure event.
 * They also cover where zze finds the ad view and the click handler that zzas builds.
 */
package com.google.android.gms.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxn;
import com.google.android.gms.internal.ads.zzxz;
import com.google.android.gms.internal.ads.zzyc;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelpersTest {

    /** Keeps the last event sent to the page. */
    static class PageWebView extends zzaqw {
        String event;
        /**
         * Each zzb call overwrites the last event and data, so only the most recent send can be
         * checked.
         */
        JSONObject data;
        /**
         * This starts as the web view itself. Setting it to null makes getView return null, which
         * gives the no-view failure case.
         */
        View view = this;

        PageWebView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void zzb(String event, JSONObject data) {
            this.event = event;
            this.data = data;
        }

        void finishLoading() {
            // This fires the page-finished callback of whichever client the web view holds. Tests
            // call it after zzas.zza, so the render event goes out at this point.
            getWebViewClient().onPageFinished(this, "about:blank");
        }
    }

    @Test
    public void contentAdSendsEveryAssetOnceThePageHasLoaded() throws Exception {
        PageWebView webView = new PageWebView();
        CountDownLatch latch = new CountDownLatch(1);
        assertTrue(zzas.zza(webView, NativeAds.info(NativeAds.contentAd(), null, StringTable.getContentTemplateId()), latch));
        // Although zza has already returned true, nothing has been sent to the page yet.
        assertNull(webView.event);
        webView.finishLoading();
        assertEquals(StringTable.getContentAdEventName(), webView.event);
        assertEquals(StringTable.getContentAdType(), webView.data.getString(StringTable.getAdTypeKey()));
        JSONObject assets = webView.data.getJSONObject(StringTable.getAssetsKey());
        assertEquals("Fresh bread", assets.getString(StringTable.getHeadlineKey()));
        assertEquals("Baked every morning", assets.getString(StringTable.getBodyKey()));
        assertEquals("Order", assets.getString(StringTable.getCallToActionKey()));
        assertEquals("2.50", assets.getString(StringTable.getPriceKey()));
        // JSONObject.getString also accepts a number, so the rating 4.5 reads back as "4.5"
        // whether it is stored as a number or as text.
        assertEquals("4.5", assets.getString(StringTable.getStarRatingKey()));
        assertEquals("Corner bakery", assets.getString(StringTable.getStoreKey()));
        assertEquals("http://localhost:8000/logo.png", assets.getString(StringTable.getContentPrimaryImageKey()));
        // By address, else the bitmap as PNG data, else ""; a non-binder item gives "" too.
        JSONArray images = assets.getJSONArray(StringTable.getImagesKey());
        assertEquals(4, images.length());
        assertEquals("http://localhost:8000/loaf.png", images.getString(0));
        // Index 1 has a null Uri and a 2x2 bitmap drawable, so it is encoded to PNG behind the
        // data prefix. Index 2 holds a ColorDrawable, which is not a bitmap.
        assertTrue(images.getString(1).startsWith(StringTable.getBitmapDataPrefix()));
        assertEquals("", images.getString(2));
        assertEquals("", images.getString(3));
        JSONObject extras = assets.getJSONObject(StringTable.getExtrasKey());
        // Only keys named in TEMPLATE are sent. The Bundle also holds "unlisted", yet extras has
        // two entries, not three.
        assertEquals(2, extras.length());
        assertEquals("Warm", extras.getString("caption"));
        assertTrue(extras.getString("picture").length() > StringTable.getBitmapDataPrefix().length());
        // Success leaves the latch untouched; only a failure or the failure event counts it down.
        assertEquals(1, latch.getCount());
        // The HTML placed in zzbsf by NativeAds.info is what the web view is given to load.
        assertEquals("<html><body></body></html>", shadowOf(webView).getLastLoadData().data);
    }

    @Test
    public void contentAdWinsOverAppInstallWhichIsUsedAlone() throws Exception {
        PageWebView webView = new PageWebView();
        // Both ids are listed, with app_install first, and the content ad still wins; list order
        // does not decide.
        zzas.zza(webView, NativeAds.info(NativeAds.contentAd(), NativeAds.appInstallAd(),
                StringTable.getAppInstallTemplateId(), StringTable.getContentTemplateId()), new CountDownLatch(1));
        webView.finishLoading();
        assertEquals(StringTable.getContentAdEventName(), webView.event);

        webView = new PageWebView();
        assertTrue(zzas.zza(webView, NativeAds.info(NativeAds.contentAd(), NativeAds.appInstallAd(),
                StringTable.getAppInstallTemplateId()), new CountDownLatch(1)));
        webView.finishLoading();
        assertEquals(StringTable.getAppInstallAdEventName(), webView.event);
        JSONObject assets = webView.data.getJSONObject(StringTable.getAppAssetsKey());
        assertEquals("Kitchen apps", assets.getString(StringTable.getAdvertiserKey()));
        // appInstallAd sets no images, so the array comes back empty rather than missing.
        assertEquals(0, assets.getJSONArray(StringTable.getAppImagesKey()).length());
    }

    @Test
    public void eachFailureReturnsFalseAndCountsTheLatchDownOnce() {
        PageWebView noView = new PageWebView();
        noView.view = null;
        // There are three failures: a web view without a view, an empty template id list, and only
        // an id that matches neither ad.
        Object[][] cases = {{noView, NativeAds.info(NativeAds.contentAd(), null, StringTable.getContentTemplateId())},
            {new PageWebView(), NativeAds.info(NativeAds.contentAd(), null)},
            {new PageWebView(), NativeAds.info(NativeAds.contentAd(), null, "other")}};
        for (Object[] failing : cases) {
            // Starting at 2 proves a single count-down; a second count-down would leave 0 and fail
            // the check.
            CountDownLatch latch = new CountDownLatch(2);
            assertFalse(zzas.zza((zzaqw) failing[0], (zzxe) failing[1], latch));
            assertEquals(1, latch.getCount());
        }
    }

    @Test
    public void failureEventReleasesTheLatchAndDestroysTheWebView() {
        PageWebView webView = new PageWebView();
        CountDownLatch latch = new CountDownLatch(1);
        zzas.zza(webView, NativeAds.info(NativeAds.contentAd(), null, StringTable.getContentTemplateId()), latch);
        webView.zzc(StringTable.getDestroyEventName(), Collections.emptyMap());
        assertEquals(0, latch.getCount());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void adViewComesFromTheLoadedContentOrTheMapper() {
        zzajh response = new zzajh();
        response.zzceq = true;
        response.zzbtw = NativeAds.info(null, null).zzbtw;
        response.zzbyo = new PageWebView();
        // With zzceq true, zze returns the web view stored in zzbyo.
        assertSame(response.zzbyo, zzas.zze(response));

        View mapperView = new View(RuntimeEnvironment.getApplication());
        response.zzceq = false;
        response.zzbtx = new zzxn(null, null, ObjectWrapper.wrap(mapperView));
        // With zzceq false, zze returns the view wrapped as the third zzxn argument.
        assertSame(mapperView, zzas.zze(response));

        response.zzbtx = new zzxn(null, null, null);
        // A null wrapper gives null, and so does a null response.
        assertNull(zzas.zze(response));
        assertNull(zzas.zze(null));
    }

    @Test
    public void clickHandlerHoldsBothAdsAndTheController() {
        zzxz contentAd = NativeAds.contentAd();
        zzyc appInstallAd = NativeAds.appInstallAd();
        zzac controller = new zzac();
        // zza with two ads and a controller returns a zzax that holds each argument as given.
        zzax handler = (zzax) zzas.zza(contentAd, appInstallAd, controller);
        assertSame(contentAd, handler.contentAd);
        assertSame(appInstallAd, handler.appInstallAd);
        assertSame(controller, handler.controller);
    }
}
