/*
 * A single-method callback type, plus a factory that makes one callback for each given value.
 */
package di.core;

public interface Consumer<T> {
  void accept(T t);

  interface ConsumerFactory<TT> {
    Consumer<TT> create(TT consumable);
  }
}
