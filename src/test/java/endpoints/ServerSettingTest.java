package endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import config.ConfigValues;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The server's address reaches the app only through the remote-config setting. */
public class ServerSettingTest {

    @Test
    public void endpointsComeFromTheSettingInItsOrder() {
        List<Endpoint> endpoints = Endpoint.fromConfig(config(Map.of(Endpoint.SERVERS_SETTING,
                "ws://127.0.0.1:4711/, wss://backup.invalid/ws  not-a-socket")));

        assertEquals(2, endpoints.size());
        assertEquals("ws://127.0.0.1:4711/", endpoints.get(0).address());
        assertEquals("wss://backup.invalid/ws", endpoints.get(1).address());
        // OkHttp opens a ws address as its http form
        assertEquals("http://127.0.0.1:4711/", endpoints.get(0).getNetworkRequest().url().toString());
    }

    @Test
    public void noSettingNoServer() {
        assertTrue(Endpoint.fromConfig(config(Map.of())).isEmpty());
    }

    private static ConfigValues config(Map<String, String> values) {
        return new ConfigValues() {
            @Override
            public String getString(String key) {
                return values.get(key);
            }

            @Override
            public Map<String, String> getAll() {
                return values;
            }
        };
    }
}
