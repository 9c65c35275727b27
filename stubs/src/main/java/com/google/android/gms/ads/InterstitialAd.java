// Stand-in for the mobile-ads library's full-screen ad, which no registry here serves. It never
// loads an ad, so show() has nothing to show.
package com.google.android.gms.ads;

public class InterstitialAd {
    public void show() {
    }
}
