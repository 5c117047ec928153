/*
 * Provider that returns a new SessionState on every get(), with one shared factory instance kept
 * in InstanceHolder.
 */
package app.di2;

import javax.inject.Provider;

public final class SessionStateFactory implements Provider {

  @Override
  public Object get() {
    return new SessionState();
  }

  public static final class InstanceHolder {
    public static final SessionStateFactory INSTANCE = new SessionStateFactory();
  }
}
