// Stand-in for an internal of the Google mobile ads SDK (not served): hears a native ad of a custom template (3).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface CustomTemplateListener {
    void A2(Object ad) throws RemoteException;
}
