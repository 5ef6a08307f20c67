// Stand-in for an internal of the Google mobile ads SDK (not served): hears that an ad failed to load.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdLoadListener {
    void e(int errorCode) throws RemoteException;
}
