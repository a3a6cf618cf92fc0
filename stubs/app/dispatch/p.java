// Stand-in for a Firebase transport internal under a shrunk name in this package (a context holder merged into MultiDispatcher): the field it reads.
package app.dispatch;

public class p {
    public Object b;
}
