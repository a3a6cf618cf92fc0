// Stand-in for a Glide internal (a pool factory merged into MultiModeHandler): the member it overrides.
package pools;

public interface PoolFactory<T> {
    T create();
}
