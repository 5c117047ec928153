// Stand-in for the answers part of the crash-reporting kit (Crashlytics), which is not served: a no-op.
package com.crashlytics.android.answers;

public class Answers {
}
