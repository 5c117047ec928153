// Stand-in for the crash-reporting kit's start-up class (Fabric), which is not served: a no-op.
package m.a.a.a;

import android.content.Context;

public class f {
    /** Starts the given kits; the stand-in does nothing. */
    public static f f(Context context, Object... kits) {
        return new f();
    }
}
