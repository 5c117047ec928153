// Stand-in for the beta part of the crash-reporting kit (Crashlytics), which is not served: a no-op.
package com.crashlytics.android.beta;

public class Beta {
}
