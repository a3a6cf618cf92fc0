// Stand-in for a Google Mobile Ads internal (the ads context merged into CueTimeline): the members it reads.
package app.task;

public class AdsContext {
    public static AdsContext instance = new AdsContext();
    public Object reporter;
    public ClientInfo clientInfo = new ClientInfo();
    public static class ClientInfo { public Object version; }
}
