// Stand-in for the mobile-ads library (not served by any registry here): an image of a native ad,
// handed over as a binder: its address and its drawable.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zzpw extends Binder {
    public abstract Uri getUri() throws RemoteException;

    public abstract IObjectWrapper zzjy() throws RemoteException;
}
