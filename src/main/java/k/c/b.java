package k.c;

/**
 * Caches the first value from the wrapped provider and returns that same object on every later
 * get, null included.
 */
public final class b<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  public static final Object UNINITIALIZED = new Object();

  // holds UNINITIALIZED until the provider has produced the instance
  public volatile Object instance = UNINITIALIZED;

  // set to null if already initialized
  public volatile javax.inject.Provider<T> provider;

  public b(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
  @Override
  public T get() {
    // Double-checked locking; the reentrant check catches a recursive call
    // that already stored a different instance.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // A recursive get inside provider.get may already have stored a value. The same object
          // passes; a different one throws.
          reentrantCheck(instance, result);
          instance = result;
          // The provider is released after first use and is never called again.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> asProvider(P provider) {
    // An existing b is returned as is, so it is never wrapped twice.
    return provider instanceof b ? (b<T>) provider : new b<>(provider);
  }

  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> asLazy(P provider) {
    if (provider instanceof dagger.Lazy<?>) {
      return (dagger.Lazy<T>) provider;
    } else {
      // A null argument is not a dagger.Lazy, so it always reaches this branch and throws.
      if (provider == null) {
        throw new NullPointerException();
      }
      return new b<T>(provider);
    }
  }

  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
      throw new IllegalStateException(
        "Scoped provider was invoked recursively returning "
          + "different results: "
          + currentInstance
          + " & "
          + newInstance
          + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }
}
