// Stand-in for an internal of the Google mobile ads SDK (not served): hears a native ad of template 6.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface TemplateSixListener {
    void H2(Object ad) throws RemoteException;
}
