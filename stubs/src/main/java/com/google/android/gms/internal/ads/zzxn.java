// Stand-in for the mobile-ads library (not served by any registry here): the adapter of a loaded
// native ad, which hands out its content-ad and app-install-ad mappers and its view.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzxn {
    private final zzxz contentAd;
    private final zzyc appInstallAd;
    private final IObjectWrapper view;

    public zzxn(zzxz contentAd, zzyc appInstallAd, IObjectWrapper view) {
        this.contentAd = contentAd;
        this.appInstallAd = appInstallAd;
        this.view = view;
    }

    public zzxz zzmo() throws RemoteException {
        return contentAd;
    }

    public zzyc zzmp() throws RemoteException {
        return appInstallAd;
    }

    public IObjectWrapper getView() throws RemoteException {
        return view;
    }
}
