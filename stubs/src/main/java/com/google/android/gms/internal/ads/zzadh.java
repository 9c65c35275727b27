// Stand-in for the mobile-ads library (not served by any registry here): the marker
// annotation of the library's classes.
package com.google.android.gms.internal.ads;

public @interface zzadh {
}
