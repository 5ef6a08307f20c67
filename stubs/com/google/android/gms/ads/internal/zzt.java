// Stand-in for an internal of the Google mobile ads SDK (not served): the SDK's shared services.
package com.google.android.gms.ads.internal;

import android.os.SystemClock;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.RegistryEntry;

public final class zzt {
    private static final Monitor MONITOR = new Monitor();
    private static final Clock CLOCK = new Clock();
    private static final Registry REGISTRY = new Registry();

    private zzt() {
    }

    public static Monitor zzg() {
        return MONITOR;
    }

    public static Clock zzj() {
        return CLOCK;
    }

    public static Registry zzy() {
        return REGISTRY;
    }

    /** The SDK's bookkeeping when a CSI entry is read; nothing here depends on it. */
    public static final class Monitor {
        public void a() {
        }
    }

    public static final class Clock {
        /** Milliseconds since boot. */
        public long b() {
            return SystemClock.elapsedRealtime();
        }
    }

    public static final class Registry {
        public final Set<RegistryEntry> entries = Collections.synchronizedSet(new HashSet<>());
    }
}
