// Stand-in for the mobile-ads library (not served by any registry here): an ad response: the native
// ad information, the web view of its loaded content and whether that content is to be shown.
package com.google.android.gms.internal.ads;

public class zzajh extends zzxe {
    public zzaqw zzbyo;
    public boolean zzceq;
}
