package locale;

import app.crypto.ConfigCipher;

import crypto.PayloadDecoder;

/**
 * Decodes the stored remote-config payload with the config cipher. The payload stays sealed in
 * this build: the cipher refuses, so the config is parsed as failed and the other config sources
 * are used.
 */
public final class LocaleManager implements PayloadDecoder {
    public final ConfigCipher cipher;

    public LocaleManager(ConfigCipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public byte[] decode(byte[] data) {
        return cipher.decrypt(data);
    }
}
