// Stand-in for a Firebase components internal (a provider merged into the switchboards): the member they call.
package inject;

public interface Provider {
    Object get();
}
