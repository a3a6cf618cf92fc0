// Stand-in for Firebase (its services need google-services config and Google servers, absent here): the data-transport component registrar.
package com.google.firebase.datatransport;

public class TransportRegistrar {
}
