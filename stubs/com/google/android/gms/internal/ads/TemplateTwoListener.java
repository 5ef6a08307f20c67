// Stand-in for an internal of the Google mobile ads SDK (not served): hears a native ad of template 2.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface TemplateTwoListener {
    void Q(Object ad) throws RemoteException;
}
