// Stand-in for a Firebase transport internal (its backend registry, merged into CueTimeline).
package backend;

public class BackendLookup {
}
