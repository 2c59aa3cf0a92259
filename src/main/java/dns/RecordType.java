/*
 * Lists the DNS record types that are handled, each with its label, its numeric type code and the
 * RecordFactory used for it.
 */
package dns;

import app.bridge2.Dispatcher;

import net.zalrorix.RecordFactory;

import ipv6.Ipv6RecordFactory;

import httpsrr.HttpsRecordFactory;

/** DNS record types */
public enum RecordType {
    /**
     * The codes 1, 28 and 65 are the standard DNS type values for A, AAAA and HTTPS.
     */
    A("A", 0x01, new Dispatcher(18)),
    AAAA("AAAA", 28, new Ipv6RecordFactory(18)),
    HTTPS("HTTPS", 65, new HttpsRecordFactory(18));

    public final String label;
    public final int    type;
    public final RecordFactory provider;

    RecordType(String label, int type, RecordFactory provider) {
        this.label = label;
        this.type = type;
        this.provider = provider;
    }
}
