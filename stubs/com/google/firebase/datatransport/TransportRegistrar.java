// Stand-in for Firebase (its services need google-services config and Google servers, absent here): the data-transport component registrar.
package com.google.firebase.datatransport;

public class TransportRegistrar {
    /** The transport factories that merged component code creates; none are available here. */
    public static Object a(container.DependencyContainer container) {
        return null;
    }

    public static Object b(container.DependencyContainer container) {
        return null;
    }

    public static Object c(container.DependencyContainer container) {
        return null;
    }
}
