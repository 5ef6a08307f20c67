// Stand-in for an internal of the Google mobile ads SDK (not served): a controller that task 25 hands on to.
package com.google.android.gms.internal.ads;

public interface AdController {
    void f();
}
