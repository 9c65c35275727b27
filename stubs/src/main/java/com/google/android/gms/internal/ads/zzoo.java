// Stand-in for the mobile-ads library (not served by any registry here): a built native content ad.
// Only the parts that are read back are kept.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class zzoo {
    private final String headline;
    private final List<?> images;
    private final String body;
    private final zzpw logo;
    private final String callToAction;
    private final double starRating;
    private final String store;
    private final String price;
    private final Bundle extras;

    /**
     * The attribution, video controller, view, click view and template id arguments are dropped
     * here, so nothing returns them, unlike the library's content ad, which exposes its
     * attribution and video controller.
     */
    public zzoo(String headline, List<?> images, String body, zzpw logo, String callToAction,
            double starRating, String store, String price, Object attribution, Bundle extras,
            Object videoController, View view, IObjectWrapper clickView, Object customTemplateId) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.logo = logo;
        this.callToAction = callToAction;
        this.starRating = starRating;
        this.store = store;
        this.price = price;
        this.extras = extras;
    }

    public String getHeadline() { return headline; }
    public List<?> getImages() { return images; }
    public String getBody() { return body; }
    public zzpw zzjz() { return logo; }
    public String getCallToAction() { return callToAction; }
    public double getStarRating() { return starRating; }
    public String getStore() { return store; }
    public String getPrice() { return price; }
    public Bundle getExtras() { return extras; }
}
