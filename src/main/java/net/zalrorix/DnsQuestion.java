/*
 * Value object pairing a query name with a record type, with equality and hashing over both
 * fields.
 */
package net.zalrorix;

import dns.RecordType;

import java.util.Objects;

public final class DnsQuestion {
    public final String name;
    public final RecordType type;

    public DnsQuestion(String name, RecordType type) {
        this.name = name;
        this.type = type;
    }

    public final boolean equals(Object other) {
        // Requires the exact class, so only another DnsQuestion can be equal; type is compared by
        // reference.
        if (other == null || other.getClass() != DnsQuestion.class) {
            return false;
        }
        DnsQuestion that = (DnsQuestion) other;
        return Objects.equals(this.name, that.name) && this.type == that.type;
    }

    public final int hashCode() {
        return Objects.hash(this.name, this.type);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DnsQuestion{name='");
        sb.append(this.name);
        sb.append("', type=");
        // Reads the type's label, so a question with a null type throws here.
        sb.append(this.type.label);
        sb.append('}');
        return sb.toString();
    }
}
