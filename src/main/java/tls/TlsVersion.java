package tls;

/** A TLS protocol version; id is its name in the remote TLS config (the JSSE protocol name). */
public enum TlsVersion {
    TLS_1_0("TLSv1"),
    TLS_1_1("TLSv1.1"),
    TLS_1_2("TLSv1.2"),
    TLS_1_3("TLSv1.3");

    public final String id;

    TlsVersion(String id) {
        this.id = id;
    }
}
