package ciphers;

/**
 * How the TLS client orders its cipher suites; id is the name used in the remote TLS config.
 */
public enum CipherStrategy {
    AS_GIVEN("as_given"),
    SORTED("sorted"),
    PERMUTED("permuted");

    public final String id;

    CipherStrategy(String id) {
        this.id = id;
    }
}
