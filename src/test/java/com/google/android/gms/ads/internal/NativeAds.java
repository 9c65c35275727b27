/*
 * Builds what the native-ad tests and the example pass to zzas. This includes image objects from a
 * Uri and a drawable, small bitmaps, a filled content ad and a minimal app-install ad. It also
 * builds the zzxe that wraps them. info puts both ads, the template ids, the extras template and
 * the page HTML into one object. Each test then chooses the ads and template ids through its
 * arguments alone.
 */
package com.google.android.gms.ads.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzwx;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxn;
import com.google.android.gms.internal.ads.zzxz;
import com.google.android.gms.internal.ads.zzyc;

import java.util.Arrays;

import app.data.strings.StringTable;

/** Does the ad library's part for the tests and the example: builds the ads that zzas renders. */
final class NativeAds {
    /**
     * Maps extra keys to types: caption is text and picture is a bitmap. An extra missing from
     * this map, such as unlisted, is expected to be left out of the output.
     */
    static final String TEMPLATE = "{\"caption\": \"text\", \"picture\": \"" + StringTable.getBitmapTemplateType() + "\"}";

    static zzpw image(Uri uri, Drawable drawable) {
        return new zzpw() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public IObjectWrapper zzjy() {
                return ObjectWrapper.wrap(drawable);
            }
        };
    }

    static Bitmap bitmap() {
        // A 2x2 ARGB_8888 bitmap; it only has to exist so that it can be encoded.
        return Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    }

    /** A content ad whose images are one by address, one bitmap only, one not a bitmap, and one not a binder. */
    static zzxz contentAd() {
        zzxz ad = new zzxz();
        ad.headline = "Fresh bread";
        ad.body = "Baked every morning";
        ad.callToAction = "Order";
        ad.price = "2.50";
        ad.starRating = 4.5;
        ad.store = "Corner bakery";
        ad.logo = image(Uri.parse("http://localhost:8000/logo.png"), null);
        ad.images = Arrays.asList(image(Uri.parse("http://localhost:8000/loaf.png"), null),
                image(null, new BitmapDrawable(null, bitmap())), image(null, new android.graphics.drawable.ColorDrawable()), "not a binder");
        ad.extras = new Bundle();
        ad.extras.putString("caption", "Warm");
        ad.extras.putParcelable("picture", bitmap());
        ad.extras.putString("unlisted", "left out");
        return ad;
    }

    static zzyc appInstallAd() {
        zzyc ad = new zzyc();
        ad.headline = "Recipe book";
        ad.advertiser = "Kitchen apps";
        return ad;
    }

    static zzxe info(zzxz contentAd, zzyc appInstallAd, String... templateIds) {
        zzxe info = new zzxe();
        info.zzbtw = new zzwx();
        // Ids are kept in the order given; passing none yields an empty list, which one failure
        // case uses.
        info.zzbtw.zzbsi = Arrays.asList(templateIds);
        info.zzbtw.zzbsh = TEMPLATE;
        info.zzbtw.zzbsf = "<html><body></body></html>";
        // The mapper view is left null; the view test builds its own zzxn when it needs one.
        info.zzbtx = new zzxn(contentAd, appInstallAd, null);
        return info;
    }
}
