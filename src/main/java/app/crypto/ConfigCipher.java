package app.crypto;

/**
 * Cipher for the stored config blobs. The blobs stay sealed in this build: decrypt always refuses,
 * so the loaders fall back to the other config sources.
 */
public final class ConfigCipher {
    public final byte[] key;

    public ConfigCipher(byte[] key) {
        this.key = key;
    }

    public byte[] decrypt(byte[] data) {
        throw new UnsupportedOperationException("Stored config blobs are not decrypted in this build.");
    }
}
