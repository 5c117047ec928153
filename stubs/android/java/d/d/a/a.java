// Stand-in for the crash-reporting kit (Crashlytics), which is not served: a no-op.
package d.d.a;

public class a {
    public a(d.d.a.b.b answers, d.d.a.c.a beta, d.d.a.d.z core) {
    }

    /** Reports a caught exception; the stand-in does nothing. */
    public static void u(Throwable throwable) {
    }
}
