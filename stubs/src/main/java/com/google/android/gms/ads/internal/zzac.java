// Stand-in for the mobile-ads library (not served by any registry here): the controller that a
// native-ad click handler is handed.
package com.google.android.gms.ads.internal;

public class zzac {
}
