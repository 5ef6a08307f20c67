// Stand-in for the Facebook Audience Network SDK (an ad service, not served): initialization
// records the application it ran for and reports to its listener at once.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static Context initializedApp;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initializedApp != null && initializedApp == context.getApplicationContext();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    /**
     * Has no fields here, unlike Audience Network's InitResult, which reports isSuccess() and
     * getMessage().
     */
    public static final class InitResult {
    }

    public static final class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initializedApp = context.getApplicationContext();
            if (listener != null) {
                listener.onInitialized(new InitResult());
            }
        }
    }
}
