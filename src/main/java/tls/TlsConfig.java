package tls;

import java.util.List;

import ciphers.CipherStrategy;

/**
 * How the TLS client shapes its handshake, as read from the remote config. A null field is not
 * set: the client keeps its own default for it.
 */
public final class TlsConfig {

    public final Boolean permute;
    public final Boolean sortCiphers;
    public final Boolean grease;
    public final Boolean echGrease;
    public final Boolean forceCtVerify;
    public final Boolean useSessionTicket;
    public final String alps;
    public final String sni;
    public final TlsVersion minVersion;
    public final TlsVersion maxVersion;
    public final List<?> ciphers;
    public final CipherStrategy cipherStrategy;
    public final byte[] echConfigList;
    public final List<?> certCompressAlgs;
    public final List<?> certVerifyAlgs;
    public final List<?> overrideAlpn;
    public final List<?> supportedGroups;

    TlsConfig(TlsConfigBuilder builder) {
        permute = builder.permute;
        sortCiphers = builder.sortCiphers;
        grease = builder.grease;
        echGrease = builder.echGrease;
        forceCtVerify = builder.forceCtVerify;
        useSessionTicket = builder.useSessionTicket;
        alps = builder.alps;
        sni = builder.sni;
        minVersion = builder.minVersion;
        maxVersion = builder.maxVersion;
        ciphers = builder.ciphers;
        cipherStrategy = builder.cipherStrategy;
        echConfigList = builder.echConfigList;
        certCompressAlgs = builder.certCompressAlgs;
        certVerifyAlgs = builder.certVerifyAlgs;
        overrideAlpn = builder.overrideAlpn;
        supportedGroups = builder.supportedGroups;
    }

    /** A builder that starts from base's values, or with nothing set when base is null. */
    public static TlsConfigBuilder builder(TlsConfig base) {
        return new TlsConfigBuilder(base);
    }
}
