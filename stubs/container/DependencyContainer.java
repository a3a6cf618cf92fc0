// Stand-in for a Firebase components internal (the component container merged into MultiDispatchHandler).
package container;

public class DependencyContainer {
}
