// Stand-in for a QiYu SDK internal (a value transform merged into MultiDispatchHandler): the member it overrides.
package storage;

public interface StoreFunction {
    Object transform(Object value);
}
