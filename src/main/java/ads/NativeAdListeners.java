/*
 * A plain holder of per-template callbacks for one native ad load, and any of them may be null.
 * NativeAdLoadNotifier owns one, and a single listener is picked from it by template id. Custom
 * templates are looked up in the map by their string id.
 */
package ads;

import com.google.android.gms.internal.ads.CustomTemplateListener;
import com.google.android.gms.internal.ads.TemplateOneListener;
import com.google.android.gms.internal.ads.TemplateSixListener;
import com.google.android.gms.internal.ads.TemplateTwoListener;
import com.google.android.gms.internal.ads.p9;

import java.util.HashMap;
import java.util.Map;

/** The listeners of a native ad load, one per template; custom templates by their id. */
public class NativeAdListeners {
    /**
     * Keyed by custom template id; a missing key makes get return null.
     */
    public final Map<String, CustomTemplateListener> customTemplateListeners = new HashMap<>();
    public TemplateOneListener templateOneListener;
    public TemplateTwoListener templateTwoListener;
    public TemplateSixListener templateSixListener;
    public p9 templateSevenListener;
}
