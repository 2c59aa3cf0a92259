package net.zalrorix;

import dns.RecordType;

/**
 * An A or AAAA record: the address the name resolves to, as text ("10.0.2.2", "2001:db8::1").
 */
public final class AddressRecord extends DnsRecord {
    public final String ip;

    public AddressRecord(String name, RecordType type, int dnsClass, String ip) {
        super(name, type, dnsClass);
        this.ip = ip;
    }

    @Override
    public String toString() {
        return name + " " + type.label + " " + ip;
    }
}
