// Stand-in for an SDK internal (a remote service interface that TaggedHolder creates through the API client): no member is called.
package api;

public interface RemoteService {
}
