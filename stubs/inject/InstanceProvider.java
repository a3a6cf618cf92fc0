// Stand-in for a Firebase transport internal (a provider merged into CueTimeline): the member it calls.
package inject;

public interface InstanceProvider {
    Object get();
}
