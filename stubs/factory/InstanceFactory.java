// Stand-in for a Firebase components internal (a component factory merged into MultiDispatchHandler): the member it overrides.
package factory;

public interface InstanceFactory {
    Object create(container.DependencyContainer container);
}
