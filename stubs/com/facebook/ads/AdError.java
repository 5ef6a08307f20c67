// Stand-in for the Facebook Audience Network SDK (an ad service, not served): the error that a
// failed load reports.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
