/*
 * Supplies a fresh default-configured Gson on each get(); the factory itself holds no state and is
 * shared through Holder.INSTANCE.
 */
package app.inject;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerializerFactory implements Provider {
  @Override
  public Object get() {
    Gson gson = new Gson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  public static final class Holder {
    public static final SerializerFactory INSTANCE = new SerializerFactory();
  }
}
