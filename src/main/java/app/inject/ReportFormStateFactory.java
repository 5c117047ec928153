/*
 * Hands out one process-wide ReportFormStateImpl, kept in its static instance field and created on
 * first request with double-checked locking on the Companion object; get() and the static
 * provideReportFormState return that same object.
 */
package app.inject;

import app.di2.ReportFormState;
import app.di2.ReportFormStateImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportFormStateFactory implements Provider {
  public static ReportFormState provideReportFormState() {
    ReportFormStateImpl.Companion companion = ReportFormStateImpl.Companion;
    // Unlocked first read: once the instance exists, calls return it without taking the lock.
    ReportFormStateImpl instance = ReportFormStateImpl.instance;
    // Shared instance, created on first use
    if (instance == null) {
      synchronized (companion) {
        // Another thread may have stored one while this one waited for the lock.
        instance = ReportFormStateImpl.instance;
        if (instance == null) {
          instance = new ReportFormStateImpl();
          ReportFormStateImpl.instance = instance;
        }
      }
    }
    // This check cannot fail here, since either branch leaves instance set.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  @Override
  public Object get() {
    return provideReportFormState();
  }

  public static final class Holder {
    public static final ReportFormStateFactory INSTANCE = new ReportFormStateFactory();
  }
}
