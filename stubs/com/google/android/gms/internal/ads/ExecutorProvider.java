// Stand-in for an internal of the Google mobile ads SDK (not served): gives the executor that a load runs on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor f();
}
