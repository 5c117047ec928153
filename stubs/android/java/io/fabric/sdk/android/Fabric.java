// Stand-in for the crash-reporting kit's start-up class (Fabric), which is not served: a no-op.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /** Starts the given kits; the stand-in does nothing. */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
