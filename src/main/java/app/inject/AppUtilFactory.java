package app.inject;

import android.app.Application;

import javax.inject.Provider;

import app.device.AndroidDeviceInfo;
import d.e.a.b.g.a.n3;
import o.g.b.g;

/**
 * Each get() creates a fresh AndroidDeviceInfo from the resolved Application.
 */
public final class AppUtilFactory implements Provider {
    public final Provider<Application> application;

    /**
     * The parameter is named appUtil, but it supplies the Application.
     */
    public AppUtilFactory(Provider<Application> appUtil) {
        this.application = appUtil;
    }

    @Override public Object get() {
        Application application = this.application.get();
        g.f(application, "application");
        AndroidDeviceInfo androidDeviceInfo = new AndroidDeviceInfo(application);
        n3.w(androidDeviceInfo, "Cannot return null from a non-@Nullable @Provides method");
        return androidDeviceInfo;
    }
}
