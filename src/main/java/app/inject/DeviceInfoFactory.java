/*
 * Builds a new AndroidDeviceInfo around the resolved Application on every get call; nothing is
 * cached, so two calls give two objects.
 */
package app.inject;

import android.app.Application;

import javax.inject.Provider;

import app.device.AndroidDeviceInfo;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFactory implements Provider {
    public final Provider<Application> application;

    public DeviceInfoFactory(Provider<Application> appUtil) {
        this.application = appUtil;
    }

    @Override public Object get() {
        Application application = this.application.get();
        // A null Application fails here with an error naming the "application" parameter, before
        // the constructor runs.
        Intrinsics.checkNotNullParameter(application, "application");
        AndroidDeviceInfo androidDeviceInfo = new AndroidDeviceInfo(application);
        Preconditions.checkNotNull(androidDeviceInfo, "Cannot return null from a non-@Nullable @Provides method");
        return androidDeviceInfo;
    }
}
