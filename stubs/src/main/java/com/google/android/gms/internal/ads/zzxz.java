// Stand-in for the mobile-ads library (not served by any registry here): the mapper of a native
// content ad, whose getters are remote calls.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class zzxz {
    public String headline;
    public List<?> images;
    public String body;
    public zzpw logo;
    public String callToAction;
    public double starRating;
    public String store;
    public String price;
    public Bundle extras;
    public IObjectWrapper view;
    public IObjectWrapper clickView;

    /**
     * Each getter here returns its public field and never throws, though it declares
     * RemoteException; in the library these getters are calls across a binder that can fail.
     */
    public String getHeadline() throws RemoteException { return headline; }
    public List<?> getImages() throws RemoteException { return images; }
    public String getBody() throws RemoteException { return body; }
    public zzpw zzjz() throws RemoteException { return logo; }
    public String getCallToAction() throws RemoteException { return callToAction; }
    public double getStarRating() throws RemoteException { return starRating; }
    public String getStore() throws RemoteException { return store; }
    public String getPrice() throws RemoteException { return price; }
    public Bundle getExtras() throws RemoteException { return extras; }
    public IObjectWrapper zzmw() throws RemoteException { return view; }
    public IObjectWrapper zzke() throws RemoteException { return clickView; }
}
