package ipv6;

import dns.RecordType;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.zalrorix.AddressRecord;
import net.zalrorix.DnsRecord;
import net.zalrorix.RecordFactory;

/**
 * Builds records from their data, chosen by kind; kind 18 reads an AAAA record, whose data is the
 * 16 bytes of an IPv6 address.
 */
public final class Ipv6RecordFactory implements RecordFactory {
    public final int kind;

    public Ipv6RecordFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public DnsRecord create(String name, int dnsClass, byte[] data) {
        if (kind != 18) {
            throw new IllegalStateException("Unknown record factory " + kind);
        }
        if (data.length != 16) {
            throw new IllegalArgumentException("An AAAA record needs 16 bytes, got " + data.length);
        }
        try {
            return new AddressRecord(name, RecordType.AAAA, dnsClass, InetAddress.getByAddress(data).getHostAddress());
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
