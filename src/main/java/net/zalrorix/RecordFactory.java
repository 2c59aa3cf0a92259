/*
 * Builds a DnsRecord from a name, a numeric class and raw bytes.
 */
package net.zalrorix;

public interface RecordFactory {
    DnsRecord create(String name, int dnsClass, byte[] data);
}
