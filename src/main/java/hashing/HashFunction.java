package hashing;

/** Turns a block of bytes into its hash, computed over the whole input. */
public interface HashFunction {
    byte[] hash(byte[] data);
}
