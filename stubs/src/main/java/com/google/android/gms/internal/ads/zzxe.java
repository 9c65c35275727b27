// Stand-in for the mobile-ads library (not served by any registry here): the information of a
// native ad: its templates and its adapter.
package com.google.android.gms.internal.ads;

public class zzxe {
    public zzwx zzbtw;
    public zzxn zzbtx;
}
