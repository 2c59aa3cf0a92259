/*
 * Gathers the settings of a TlsConfig in public fields that callers assign directly, starting
 * either empty or from an existing config's values. build hands the builder itself to the
 * TlsConfig constructor, which reads each field back, so a field added here must also be read
 * there and copied in the constructor below.
 */
package tls;

import java.util.List;

import ciphers.CipherStrategy;

/** Collects the fields of a TlsConfig; build makes the config from what is set. */
public final class TlsConfigBuilder {

    public Boolean permute;
    public Boolean sortCiphers;
    public Boolean grease;
    public Boolean echGrease;
    public Boolean forceCtVerify;
    public Boolean useSessionTicket;
    public String alps;
    public String sni;
    public TlsVersion minVersion;
    public TlsVersion maxVersion;
    public List<?> ciphers;
    public CipherStrategy cipherStrategy;
    public byte[] echConfigList;
    public List<?> certCompressAlgs;
    public List<?> certVerifyAlgs;
    public List<?> overrideAlpn;
    public List<?> supportedGroups;

    TlsConfigBuilder(TlsConfig base) {
        // A null base leaves every field null, which TlsConfig treats as not set.
        if (base == null) {
            return;
        }
        permute = base.permute;
        sortCiphers = base.sortCiphers;
        grease = base.grease;
        echGrease = base.echGrease;
        forceCtVerify = base.forceCtVerify;
        useSessionTicket = base.useSessionTicket;
        alps = base.alps;
        sni = base.sni;
        minVersion = base.minVersion;
        maxVersion = base.maxVersion;
        ciphers = base.ciphers;
        cipherStrategy = base.cipherStrategy;
        echConfigList = base.echConfigList;
        certCompressAlgs = base.certCompressAlgs;
        certVerifyAlgs = base.certVerifyAlgs;
        overrideAlpn = base.overrideAlpn;
        supportedGroups = base.supportedGroups;
    }

    /**
     * Each call makes a new config from the fields as they stand at that moment.
     */
    public TlsConfig build() {
        return new TlsConfig(this);
    }
}
