// Stand-in for the mobile-ads library (not served by any registry here): the mapper of a native
// app-install ad, whose getters are remote calls.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Callers set ad values in public fields; each getter only returns its field, never throwing the
 * declared RemoteException.
 */
public class zzyc {
    public String headline;
    public List<?> images;
    public String body;
    public zzpw icon;
    public String callToAction;
    public String advertiser;
    public Bundle extras;
    public IObjectWrapper view;
    public IObjectWrapper clickView;

    public String getHeadline() throws RemoteException { return headline; }
    public List<?> getImages() throws RemoteException { return images; }
    public String getBody() throws RemoteException { return body; }
    public zzpw zzkg() throws RemoteException { return icon; }
    public String getCallToAction() throws RemoteException { return callToAction; }
    public String getAdvertiser() throws RemoteException { return advertiser; }
    public Bundle getExtras() throws RemoteException { return extras; }
    public IObjectWrapper zzmw() throws RemoteException { return view; }
    public IObjectWrapper zzke() throws RemoteException { return clickView; }
}
