// Stand-in for the core part of the crash-reporting kit (Crashlytics), which is not served: a no-op.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public CrashlyticsCore(float delay, Object listener, Object pinningInfoProvider, boolean disabled) {
    }
}
