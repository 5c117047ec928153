// Stand-in for the core part of the crash-reporting kit (Crashlytics), which is not served: a no-op.
package d.d.a.d;

public class z {
    public z(float delay, Object listener, Object pinningInfoProvider, boolean disabled) {
    }
}
