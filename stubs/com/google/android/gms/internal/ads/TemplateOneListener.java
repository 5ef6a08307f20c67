// Stand-in for an internal of the Google mobile ads SDK (not served): hears a native ad of template 1.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface TemplateOneListener {
    void e0(Object ad) throws RemoteException;
}
