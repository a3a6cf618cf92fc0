// Stand-in for a Firebase messaging internal (a preferences-backed queue merged into DispatchRunnable): the fields it reads.
package group.deny.ad.core;

public class OperationQueue {
    public Object entries = new java.util.ArrayDeque<String>();
    public Object preferences;
    public Object key;
    public Object separator = ",";
}
