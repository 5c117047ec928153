package di.internal;

/**
 * Can be handed out before its target exists, then wired exactly once.
 */
public final class DelegateFactory implements n.a.a {
  public n.a.a delegate;

  /** Sets {@code delegateFactory}'s delegate provider to {@code delegate}; fails if one is already set. */
  public static <T> void setDelegate(n.a.a<T> delegateFactory, n.a.a<T> delegate) {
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
