// Stand-in for a Firebase components internal (an optional provider merged into DispatchRunnable): the members it uses.
package components;

public class OptionalProvider {
    public static final Object NOT_PROVIDED = new Object();
    public Object delegate = NOT_PROVIDED;
    public Handler handler;
    public interface Handler { void handle(inject.Provider provider); }
}
