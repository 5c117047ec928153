package di.internal;

/**
 * Can be handed out before its target exists, then wired exactly once.
 */
public final class DelegateFactory implements javax.inject.Provider {
  public javax.inject.Provider delegate;

  /** Sets {@code delegateFactory}'s delegate provider to {@code delegate}; fails if one is already set. */
  public static <T> void setDelegate(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
    // An argument that is not a DelegateFactory fails here with ClassCastException.
    DelegateFactory asDelegateFactory = (DelegateFactory) delegateFactory;
    if (asDelegateFactory.delegate != null) throw new IllegalStateException();
    asDelegateFactory.delegate = delegate;
  }

  @Override
  public Object get() {
    // Calling get before setDelegate throws rather than returning null.
    if (delegate == null) throw new IllegalStateException();
    return delegate.get();
  }
}
