// Stand-in for the IronSource mediation SDK (an ad service, not served): the error that a failed
// load or show reports.
package com.ironsource.mediationsdk.logger;

/**
 * Holds only a message; IronSource errors also carry a code.
 */
public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
