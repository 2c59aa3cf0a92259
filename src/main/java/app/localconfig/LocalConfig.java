package app.localconfig;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.configs.ConfigFactory;
import app.crypto.ConfigCipher;
import app.handlers.LocalConfigHandler;

/**
 * The config stored with the app, sealed with the cipher. load opens it once; a blob that is
 * missing or cannot be opened leaves no values, and getAll then throws.
 */
public final class LocalConfig {

    public final ConfigFactory factory;
    public final ConfigCipher cipher;
    public final LocalConfigHandler reader;
    public Map<String, String> values;
    public Exception failure;

    public LocalConfig(ConfigFactory factory, ConfigCipher cipher, LocalConfigHandler reader) {
        this.factory = factory;
        this.cipher = cipher;
        this.reader = reader;
    }

    public void load(byte[] sealed) {
        if (sealed == null || sealed.length == 0) {
            failure = new IllegalStateException("No local config is stored.");
            return;
        }
        try {
            values = reader.apply(new String(cipher.decrypt(sealed), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            failure = e;
        }
    }

    public Map<String, String> getAll() throws Exception {
        if (values == null) {
            throw failure != null ? failure : new IllegalStateException("Local config not loaded.");
        }
        return values;
    }
}
