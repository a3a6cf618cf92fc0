// Stand-in for an SDK internal (a client configuration merged into the switchboards): the field they read.
package config;

public class ClientConfig {
    public Object executor;
}
