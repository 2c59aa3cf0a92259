package setters;

import java.io.Serializable;
import java.util.List;
import java.util.function.BiConsumer;

import ciphers.CipherStrategy;

import tls.TlsConfigBuilder;
import tls.TlsVersion;

/**
 * Sets one field of a TLS config builder; kind names the field: 1 cipher strategy, 2 ECH config
 * list, 3 certificate compression algorithms, 4 certificate verify algorithms, 5 ALPN override,
 * 6 supported groups, 7 permute, 8 sort ciphers, 9 grease, 10 ECH grease, 11 force CT verify,
 * 12 use session ticket, 13 ALPS, 14 SNI, 15 minimum version, 16 maximum version, 17 ciphers.
 */
public final class BuilderSetter implements BiConsumer<TlsConfigBuilder, Serializable> {

    public final int kind;

    public BuilderSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(TlsConfigBuilder builder, Serializable value) {
        switch (kind) {
            case 1: builder.cipherStrategy = (CipherStrategy) value; return;
            case 2: builder.echConfigList = (byte[]) value; return;
            case 3: builder.certCompressAlgs = (List<?>) value; return;
            case 4: builder.certVerifyAlgs = (List<?>) value; return;
            case 5: builder.overrideAlpn = (List<?>) value; return;
            case 6: builder.supportedGroups = (List<?>) value; return;
            case 7: builder.permute = (Boolean) value; return;
            case 8: builder.sortCiphers = (Boolean) value; return;
            case 9: builder.grease = (Boolean) value; return;
            case 10: builder.echGrease = (Boolean) value; return;
            case 11: builder.forceCtVerify = (Boolean) value; return;
            case 12: builder.useSessionTicket = (Boolean) value; return;
            case 13: builder.alps = (String) value; return;
            case 14: builder.sni = (String) value; return;
            case 15: builder.minVersion = (TlsVersion) value; return;
            case 16: builder.maxVersion = (TlsVersion) value; return;
            case 17: builder.ciphers = (List<?>) value; return;
            default: throw new IllegalArgumentException("Unknown TLS config field " + kind);
        }
    }
}
