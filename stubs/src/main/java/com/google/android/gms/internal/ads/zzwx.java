// Stand-in for the mobile-ads library (not served by any registry here): the templates of a native
// ad: the template ids, the JSON template of its extras, the page's HTML and its base address.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzwx {
    public List<String> zzbsi;
    public String zzbsh;
    public String zzbsf;
    public String zzbsg;
}
