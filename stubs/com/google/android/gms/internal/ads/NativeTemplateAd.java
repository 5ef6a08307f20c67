// Stand-in for an internal of the Google mobile ads SDK (not served): wraps a native ad of one template.
package com.google.android.gms.internal.ads;

public class NativeTemplateAd {
    private final Object ad;

    public NativeTemplateAd(Object ad) {
        this.ad = ad;
    }

    public Object zzb() {
        return ad;
    }
}
