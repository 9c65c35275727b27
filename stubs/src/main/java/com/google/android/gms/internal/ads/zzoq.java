// Stand-in for the mobile-ads library (not served by any registry here): a built native app-install
// ad. Only the parts that are read back are kept.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class zzoq {
    private final String headline;
    private final List<?> images;
    private final String body;
    private final zzpw icon;
    private final String callToAction;
    private final String advertiser;
    private final Bundle extras;

    /**
     * The attribution, video controller, view, click view and template id arguments are dropped
     * here, unlike the library's app-install ad, which exposes its attribution and video
     * controller.
     */
    public zzoq(String headline, List<?> images, String body, zzpw icon, String callToAction,
            String advertiser, Object attribution, Bundle extras, Object videoController,
            View view, IObjectWrapper clickView, Object customTemplateId) {
        this.headline = headline;
        this.images = images;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.extras = extras;
    }

    public String getHeadline() { return headline; }
    public List<?> getImages() { return images; }
    public String getBody() { return body; }
    public zzpw zzkg() { return icon; }
    public String getCallToAction() { return callToAction; }
    public String getAdvertiser() { return advertiser; }
    public Bundle getExtras() { return extras; }
}
