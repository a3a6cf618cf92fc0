// Stand-in for a Glide internal (a pooled object factory merged into SdkAdapter): the member it overrides.
package pool;

public interface InstanceFactory {
    Object create();
}
