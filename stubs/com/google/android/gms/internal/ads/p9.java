// Stand-in for an internal of the Google mobile ads SDK (not served): hears a native ad of template 7.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface p9 {
    void c0(Object ad) throws RemoteException;
}
