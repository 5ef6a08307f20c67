/*
 * Holds one native ad load's listeners, the loaded ad info and one prepared ad per template. The
 * template id in nativeAd decides which listener gets which prepared ad. The attribution fields
 * stay null and false until updateAttribution sets them.
 */
package ads;

import com.google.android.gms.internal.ads.NativeAdInfo;
import com.google.android.gms.internal.ads.NativeTemplateAd;

/**
 * Tells the listener that the loaded native ad's template picks, handing it the ad of that
 * template.
 */
public class NativeAdLoadNotifier {
    public final NativeAdListeners listeners = new NativeAdListeners();
    public NativeAdInfo nativeAd;
    public NativeTemplateAd templateOneAd;
    public NativeTemplateAd templateTwoAd;
    public NativeTemplateAd customTemplateAd;
    public NativeTemplateAd templateSixAd;
    public NativeTemplateAd templateSevenAd;
    public String attribution;
    public boolean attributionShown;

    /**
     * Sets both fields in one call, so the text and its shown flag always come from the same
     * update.
     */
    public void updateAttribution(String attribution, boolean shown) {
        this.attribution = attribution;
        this.attributionShown = shown;
    }
}
