// Stand-in for the mobile-ads library (not served by any registry here): the click handler of a
// native content or app-install ad. It keeps the ads and the controller; reporting a click goes to
// the ad service, which is not rebuilt here, so a click event does nothing.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzxz;
import com.google.android.gms.internal.ads.zzyc;

import java.util.Map;

final class zzax implements zzv<zzaqw> {
    final zzxz contentAd;
    final zzac controller;
    final zzyc appInstallAd;

    zzax(zzxz contentAd, zzac controller, zzyc appInstallAd) {
        this.contentAd = contentAd;
        this.controller = controller;
        this.appInstallAd = appInstallAd;
    }

    @Override
    public void zza(zzaqw webView, Map<String, String> params) {
    }
}
