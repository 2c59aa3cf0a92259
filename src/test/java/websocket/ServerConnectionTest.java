package websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.RegistrationRequest;
import app.model.Destination;
import c70.k_2;
import config.ConfigValues;
import encoding.MessageWriter;
import endpoints.Endpoint;
import java.util.Map;
import java.util.concurrent.Executors;
import network.ClientManager;
import network.OkHttpInitializer;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import request.NetworkRequest;
import standin.BackendStandIn;
import standin.DriverAccount;
import transport.SyncSocket;

/**
 * Job 1, the connection: the app's socket layer opens its websocket to the server the
 * remote-config setting names, and what it writes with the codec reaches the server, which keeps
 * it in its state.
 */
public class ServerConnectionTest {
    private final DriverAccount account = new DriverAccount("+218910000001", "Sami Driver", "profile-1");
    private BackendStandIn server;
    private SyncSocket socket;

    @After
    public void tearDown() throws Exception {
        if (socket != null) {
            socket.close();
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void registrationReachesTheServerOfTheSetting() throws Exception {
        server = new BackendStandIn(account);
        ConfigValues remoteConfig = config(Map.of(Endpoint.SERVERS_SETTING, server.url()));
        Endpoint endpoint = Endpoint.fromConfig(remoteConfig).get(0);

        // The executor's thread factory makes a daemon thread named core-sync, so a thread left
        // running does not keep the JVM alive after the tests.
        SocketRequestFactory factory = new SocketRequestFactory(new ClientManager(new OkHttpClient()),
                new OkHttpInitializer(new k_2(Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "core-sync");
                    thread.setDaemon(true);
                    return thread;
                }), 0)));
        // blockingGet waits for the single result. The cast fails with ClassCastException if the
        // factory returns anything but a SyncSocket.
        socket = (SyncSocket) factory.execute(new NetworkRequest(endpoint)).rx().blockingGet();

        RegistrationRequest request = new RegistrationRequest();
        request.appId = "driver";
        request.appVersion = "7.1";
        request.installationId = new Destination("installation-on-device");
        new MessageWriter(socket.getConnection()).write(request);

        // The server records the message on its own thread, so the test checks every 20 ms for up
        // to 5000 ms. On a timeout the loop ends and the assertion below reports the empty map.
        long deadline = System.currentTimeMillis() + 5000;
        while (account.installations.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The installation id maps to the app version sent, giving exactly one entry.
        assertEquals(Map.of("installation-on-device", "7.1"), account.installations);
        assertTrue(server.received.get(0) instanceof RegistrationRequest);
    }

    private static ConfigValues config(Map<String, String> values) {
        return new ConfigValues() {
            @Override
            public String getString(String key) {
                // A key absent from the map yields null.
                return values.get(key);
            }

            @Override
            public Map<String, String> getAll() {
                return values;
            }
        };
    }
}
