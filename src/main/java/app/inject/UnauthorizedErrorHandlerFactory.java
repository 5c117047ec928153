/*
 * Supplies a new UnauthorizedErrorHandler on each get call, built from the UserStorage the wrapped
 * provider returns at that moment; because it implements the raw Provider type, callers receive an
 * Object they must cast.
 */
package app.inject;

import app.database.UserStorage;
import app.network.core.UnauthorizedErrorHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthorizedErrorHandlerFactory implements Provider {
  public final Provider<UserStorage> userStorageProvider;
  public UnauthorizedErrorHandlerFactory(Provider<UserStorage> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }
  @Override
  public Object get() {
    // The storage is fetched on every call rather than once in the constructor, so each handler
    // gets whatever the wrapped provider returns at that time.
    UserStorage userStorage = userStorageProvider.get();
    UnauthorizedErrorHandler errorHandler = new UnauthorizedErrorHandler(userStorage);
    Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable @Provides method");
    return errorHandler;
  }
}
