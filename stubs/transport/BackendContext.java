// Stand-in for a Firebase transport internal (a transport context merged into MultiDispatchHandler): its builder.
package transport;

public class BackendContext {
    public static Builder builder() {
        return null;
    }
    public static class Builder { public Object priority; public byte[] extras; public Builder setBackendName(String name) { return this; } public BackendContext build() { return new BackendContext(); } }
}
