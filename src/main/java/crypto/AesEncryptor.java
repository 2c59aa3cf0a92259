package crypto;

import app.providers.Provider2;

/**
 * Gives the AES key that payloads sent to the app in links are encrypted with; the key is read
 * from its provider each time it is needed.
 */
public final class AesEncryptor {
    public final Provider2 keyProvider;

    public AesEncryptor(Provider2 keyProvider) {
        this.keyProvider = keyProvider;
    }
}
