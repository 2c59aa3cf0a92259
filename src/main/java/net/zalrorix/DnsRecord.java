/*
 * Base for DNS records, holding a name, a type and a numeric class, with equality over all three.
 */
package net.zalrorix;

import dns.RecordType;

import java.util.Objects;

public abstract class DnsRecord {
    public final int dnsClass;
    public final String name;
    public final RecordType type;

    public DnsRecord(String name, RecordType type, int dnsClass) {
        this.name = name;
        this.type = type;
        this.dnsClass = dnsClass;
    }

    public boolean equals(Object o) {
        // Comparing runtime classes keeps two different record subclasses with the same name, type
        // and class from being equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DnsRecord dns = (DnsRecord) o;
      return this.dnsClass == dns.dnsClass && Objects.equals(this.name, dns.name) && this.type == dns.type;
    }

    public int hashCode() {
        return Objects.hash(this.name, this.type, Integer.valueOf(this.dnsClass));
    }
}
