// Stand-in for the mobile-ads library (not served by any registry here): turns a binder into the
// image behind it.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzpx {
    public static zzpw zzh(IBinder binder) {
        return binder instanceof zzpw ? (zzpw) binder : null;
    }
}
