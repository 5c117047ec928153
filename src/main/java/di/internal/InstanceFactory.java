/*
 * Returns the object given to the constructor from every get, so it never creates anything.
 */
package di.internal;

public final class InstanceFactory implements javax.inject.Provider, dagger.Lazy {
  public final Object instance;

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }
}
