/*
 * Hands out a Consumer of Object on request; implementations choose which one.
 */
package di.core;

public interface ConsumerSource {
  Consumer<Object> provideConsumer();
}
