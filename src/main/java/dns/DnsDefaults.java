/*
 * Builds DNS queries for lookups over HTTPS through one shared QueryEncoder. encode writes the
 * 12-byte header, then the name as length-prefixed labels, then type and class IN. When the
 * request carries a subnet, it also appends an OPT record whose body clientSubnet builds.
 * writeShort writes every 16-bit field.
 */
package dns;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * What DNS lookups over HTTPS share: the encoder of the queries they send.
 */
public final class DnsDefaults {
    public static final QueryEncoder encoder = new QueryEncoder();

    private DnsDefaults() {
    }

    /**
     * Writes a DNS query in wire format (RFC 1035): one question, recursion desired. When the
     * request names a subnet ("address/prefix"), an EDNS client-subnet option (RFC 7871) is added
     * so the answer suits that network.
     */
    public static final class QueryEncoder {
        public byte[] encode(short id, DnsRequest request) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(64);
            byte[] subnetOption = request.subnet != null ? clientSubnet(request.subnet) : null;
            writeShort(out, id);
            // 0x0100 sets only the recursion-desired flag; then one question, no answers or
            // authority records, and one additional record only when the OPT record follows.
            writeShort(out, 0x0100);
            writeShort(out, 1);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, subnetOption != null ? 1 : 0);
            for (String label : request.question.name.split("\\.")) {
                // Empty labels from a leading, trailing or doubled dot are skipped, so
                // "example.com." encodes like "example.com".
                if (label.isEmpty()) {
                    continue;
                }
                byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
                if (bytes.length > 63) {
                    throw new IllegalArgumentException("DNS label longer than 63 bytes: " + label);
                }
                out.write(bytes.length);
                out.write(bytes, 0, bytes.length);
            }
            // A zero-length label ends the name.
            out.write(0);
            writeShort(out, request.question.type.type);
            writeShort(out, 1);
            if (subnetOption != null) {
                // OPT record: root name, type 41, payload size 4096 in the class field, TTL 0,
                // then a data length of the option body plus 4 for option code 8 and its own
                // length.
                out.write(0);
                writeShort(out, 41);
                writeShort(out, 4096);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, subnetOption.length + 4);
                writeShort(out, 8);
                writeShort(out, subnetOption.length);
                out.write(subnetOption, 0, subnetOption.length);
            }
            return out.toByteArray();
        }

        /** The body of a client-subnet option: family, source prefix, scope 0, address prefix. */
        static byte[] clientSubnet(String subnet) {
            int slash = subnet.indexOf('/');
            String address = slash >= 0 ? subnet.substring(0, slash) : subnet;
            byte[] bytes;
            try {
                bytes = InetAddress.getByName(address).getAddress();
            } catch (UnknownHostException e) {
                throw new IllegalArgumentException("Not an IP address: " + address, e);
            }
            // Without "/prefix" the whole address counts: 32 bits for IPv4, 128 for IPv6.
            int prefix = slash >= 0 ? Integer.parseInt(subnet.substring(slash + 1)) : bytes.length * 8;
            int length = (prefix + 7) / 8;
            ByteArrayOutputStream body = new ByteArrayOutputStream(4 + length);
            // Address family 1 is IPv4, 2 is IPv6.
            writeShort(body, bytes.length == 4 ? 1 : 2);
            body.write(prefix);
            body.write(0);
            body.write(bytes, 0, length);
            return body.toByteArray();
        }

        static void writeShort(ByteArrayOutputStream out, int value) {
            // High byte first, in network order: 0x0100 writes 0x01 then 0x00.
            out.write((value >> 8) & 0xFF);
            out.write(value & 0xFF);
        }
    }
}
