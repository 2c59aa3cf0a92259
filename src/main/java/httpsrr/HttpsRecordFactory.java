package httpsrr;

import net.zalrorix.DnsRecord;
import net.zalrorix.HttpsRecord;
import net.zalrorix.RecordFactory;

/**
 * Builds records from their data, chosen by kind; kind 18 keeps an HTTPS record's data as it is.
 */
public final class HttpsRecordFactory implements RecordFactory {
    public final int kind;

    public HttpsRecordFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public DnsRecord create(String name, int dnsClass, byte[] data) {
        if (kind != 18) {
            throw new IllegalStateException("Unknown record factory " + kind);
        }
        return new HttpsRecord(name, dnsClass, data);
    }
}
