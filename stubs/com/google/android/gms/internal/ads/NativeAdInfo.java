// Stand-in for an internal of the Google mobile ads SDK (not served): the loaded native ad: its template id, custom template id and attribution info.
package com.google.android.gms.internal.ads;

public class NativeAdInfo {
    private final int templateId;
    private final String customTemplateId;
    private final Object attributionInfo;

    public NativeAdInfo(int templateId, String customTemplateId, Object attributionInfo) {
        this.templateId = templateId;
        this.customTemplateId = customTemplateId;
        this.attributionInfo = attributionInfo;
    }

    public int t() {
        return templateId;
    }

    public String j() {
        return customTemplateId;
    }

    public Object k() {
        return attributionInfo;
    }
}
