// Stand-in for the crash-reporting kit (Crashlytics), which is not served: a no-op.
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    public Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
    }

    /** Reports a caught exception; the stand-in does nothing. */
    public static void logException(Throwable throwable) {
    }
}
