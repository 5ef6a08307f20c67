// Stand-in for an internal of the Google mobile ads SDK (not served): an ad event, with its code and message.
package com.google.android.gms.internal.ads;

public class oh {
    public final int code;
    public final String message;
    public final oh cause;

    private oh(int code, String message, oh cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static oh l(int code, String message, oh cause) {
        return new oh(code, message, cause);
    }
}
