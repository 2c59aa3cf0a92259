package net.zalrorix;

import dns.RecordType;

/**
 * An HTTPS record: its data as the server sent it (priority, target and parameters).
 */
public final class HttpsRecord extends DnsRecord {
    public final byte[] data;

    public HttpsRecord(String name, int dnsClass, byte[] data) {
        super(name, RecordType.HTTPS, dnsClass);
        this.data = data;
    }
}
