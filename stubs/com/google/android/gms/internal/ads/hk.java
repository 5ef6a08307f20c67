// Stand-in for an internal of the Google mobile ads SDK (not served): MIME type checks.
package com.google.android.gms.internal.ads;

public final class hk {
    private hk() {
    }

    /** Whether the MIME type is a video type. */
    public static boolean f(String mimeType) {
        return "video".equals(topLevelType(mimeType));
    }

    /** Whether the MIME type is an audio type. */
    public static boolean d(String mimeType) {
        return "audio".equals(topLevelType(mimeType));
    }

    private static String topLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash);
    }
}
