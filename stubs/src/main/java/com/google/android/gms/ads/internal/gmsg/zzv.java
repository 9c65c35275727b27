// Stand-in for the mobile-ads library (not served by any registry here): the handler of an event
// that the ad web view receives from its page.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzv<T> {
    void zza(T target, Map<String, String> params);
}
