// Stand-in for the beta part of the crash-reporting kit (Crashlytics), which is not served: a no-op.
package d.d.a.c;

public class a {
}
