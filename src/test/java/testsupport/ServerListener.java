package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.ReplacementServer;

/**
 * Starts the replacement for the app's server once per test run, before the first test, and points
 * the app at it through the legendnovel.server setting (the app reads it when it starts).
 */
public final class ServerListener extends RunListener {
    private static ReplacementServer server;

    /** The server this run started, or null when the setting pointed elsewhere before the run. */
    public static ReplacementServer running() {
        return server;
    }

    /**
     * Starts the server for the run unless one runs, and points the app at it whatever the setting
     * was before: AppTestRunner calls this before any test, so the app and the tests that read the
     * server's records share one server also in a run started without this listener.
     */
    public static synchronized ReplacementServer start() throws java.io.IOException {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("legendnovel.server", server.baseUrl());
        }
        return server;
    }

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (server == null && System.getProperty("legendnovel.server") == null) {
            server = ReplacementServer.start(0);
            System.setProperty("legendnovel.server", server.baseUrl());
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
